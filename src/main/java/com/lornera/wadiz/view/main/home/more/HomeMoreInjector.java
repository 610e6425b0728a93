package com.lornera.wadiz.view.main.home.more;

/**
 * Contract that HomeMoreFragmentBase casts its component to in order to inject a HomeMoreFragment.
 */
public interface HomeMoreInjector {
  void inject(HomeMoreFragment fragment);
}
