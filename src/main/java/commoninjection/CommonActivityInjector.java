package commoninjection;

import com.lornera.wadiz.view.common.CommonActivity;

/**
 * Type that the component is cast to before filling a CommonActivity.
 */
public interface CommonActivityInjector {
  void injectCommonActivity(CommonActivity target);
}
