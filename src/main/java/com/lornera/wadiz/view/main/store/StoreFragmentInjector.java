package com.lornera.wadiz.view.main.store;

/**
 * Interface for Hilt field injection
 */
public interface StoreFragmentInjector {
    /**
     * Called at most once per instance, from StoreBaseFragment.injectOnce.
     */
    void injectStoreFragment(StoreFragment fragment);
}
