package login;

import com.lornera.wadiz.view.login.LogInActivity;

/**
 * Type that the activity component is cast to before filling a LogInActivity.
 */
public interface LoginActivityInjector {
  void inject(LogInActivity activity);
}
