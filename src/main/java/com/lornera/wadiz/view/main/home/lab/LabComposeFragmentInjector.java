package com.lornera.wadiz.view.main.home.lab;

/**
 * The result of generatedComponent() is cast to this in BaseLabComposeFragment.inject.
 */
public interface LabComposeFragmentInjector {

    void inject(LabComposeDesignSystemFragment fragment);
}
