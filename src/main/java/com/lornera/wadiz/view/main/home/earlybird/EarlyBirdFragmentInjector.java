package com.lornera.wadiz.view.main.home.earlybird;

/**
 * The result of generatedComponent() is cast to this in BaseEarlyBirdFragment.inject.
 */
public interface EarlyBirdFragmentInjector {

    void inject(HomeEarlyBirdFragment fragment);
}
