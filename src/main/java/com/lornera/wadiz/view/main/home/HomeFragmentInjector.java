package com.lornera.wadiz.view.main.home;

public interface HomeFragmentInjector {
  /**
   * Type that the x0() result is cast to before filling a HomeFragment.
   */
  void inject(HomeFragment fragment);
}
