package com.lornera.wadiz.view.main.home.earlybird;

/**
 * The result of x0() is cast to this in BaseEarlyBirdFragment.inject.
 */
public interface EarlyBirdFragmentInjector {

    void inject(HomeEarlyBirdFragment fragment);
}
