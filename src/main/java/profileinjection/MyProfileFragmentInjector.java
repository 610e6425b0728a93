package profileinjection;

import com.lornera.wadiz.view.common.myprofile.MyProfileFragment;

/**
 * Type that the component is cast to before filling a MyProfileFragment.
 */
public interface MyProfileFragmentInjector {
  void injectMyProfileFragment(MyProfileFragment target);
}
