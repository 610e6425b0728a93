package com.lornera.wadiz.view.main.home.lab;

/**
 * The result of generatedComponent() is cast to this in BaseLabMainFragment.inject.
 */
public interface LabMainFragmentInjector {

    void inject(LabMainFragment fragment);
}
