package talnotec;

import com.lornera.wadiz.view.startup.success.StartUpSuccessPackageActivity;

/**
 * Type that the component is cast to before filling a StartUpSuccessPackageActivity.
 */
public interface StartUpSuccessPackageActivityInjector {
  void injectStartUpSuccessPackageActivity(StartUpSuccessPackageActivity target);
}
