package com.lornera.wadiz.view.main.web;

/**
 * Dependency injection for the Hilt [androidx.fragment.app.Fragment]
 */
public interface StoreScreenInjector {
    /**
     * Called at most once per instance, from StoreScreenWebFragment.injectOnce.
     */
    void injectStoreScreen(LnbWebFragment fragment);
}
