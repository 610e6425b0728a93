package com.lornera.wadiz.view.main.home.lab;

/**
 * The result of generatedComponent() is cast to this in BaseLabActivity.injectActivity.
 */
public interface LabActivityInjector {

    void inject(LabActivity activity);
}
