package com.lornera.wadiz.view.main.home;

public interface HomeFragmentInjector {
  /**
   * Type that the generatedComponent() result is cast to before filling a HomeFragment.
   */
  void inject(HomeFragment fragment);
}
