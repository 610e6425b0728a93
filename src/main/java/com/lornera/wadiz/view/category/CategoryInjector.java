/*
 * Declares the single call through which the component injects a CategoryBottomSheetDialog.
 */
package com.lornera.wadiz.view.category;

public interface CategoryInjector {
    void injectFragment(CategoryBottomSheetDialog fragment);

}
