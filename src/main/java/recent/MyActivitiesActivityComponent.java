package recent;

import com.lornera.wadiz.view.recent.MyActivitiesActivity;

/**
 * Type that the component is cast to before filling a MyActivitiesActivity.
 */
public interface MyActivitiesActivityComponent {
  void injectActivity(MyActivitiesActivity target);
}
