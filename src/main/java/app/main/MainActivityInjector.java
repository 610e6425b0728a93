package app.main;

import com.lornera.wadiz.view.main.MainActivity;

/**
 * MainActivityBase casts the activity component to this type before filling a MainActivity.
 */
public interface MainActivityInjector {
  void inject(MainActivity activity);
}
