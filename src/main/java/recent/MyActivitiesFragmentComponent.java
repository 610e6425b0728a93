package recent;

import com.lornera.wadiz.view.recent.MyActivitiesMainFragment;

/**
 * Type that the component is cast to before filling a MyActivitiesMainFragment.
 */
public interface MyActivitiesFragmentComponent {
  void inject(MyActivitiesMainFragment target);
}
