package com.lornera.wadiz.view.main.web;

/**
 * Dependency injection for the Hilt [androidx.fragment.app.Fragment]
 */
public interface BaseFragmentInjector {
    /**
     * Called at most once per instance, from SearchWebFragment.injectOnce.
     */
    void injectBaseFragment(WebPageFragment fragment);
}
