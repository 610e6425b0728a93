package com.lornera.wadiz.view.main.web;

/**
 * Dependency injection for the Hilt [androidx.fragment.app.Fragment]
 */
public interface WishGnbInjector {
    /**
     * Fills the injected fields of the given WishGnbWebFragment.
     */
    void injectWishFragment(WishGnbWebFragment fragment);
}
