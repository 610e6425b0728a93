package com.lornera.wadiz.view.main.web;

/**
 * Dependency injection for the Hilt [androidx.fragment.app.Fragment]
 */
public interface RootWebInjector {
    /**
     * Called from HiltWebBaseFragment.injectOnce, with the fragment cast to RootWebFragment.
     */
    void injectRootFragment(ChildContainerFragment fragment);
}
