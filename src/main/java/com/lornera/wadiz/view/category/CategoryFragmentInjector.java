/*
 * Declares the single call through which the component injects a CategoryFragment.
 */
package com.lornera.wadiz.view.category;

public interface CategoryFragmentInjector {
    void injectFragment(CategoryFragment fragment);
}
