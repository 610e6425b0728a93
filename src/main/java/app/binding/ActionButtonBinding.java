/*
 * Abstract data-binding base for a layout with one MaterialButton: the constructor passes the
 * binding component, root view and observable-field count to ViewDataBinding and keeps the button,
 * while the item and handler fields are left for a subclass to fill.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    // variables
    protected app.category2.CategoryItem mItem;

    protected app.category2.SectionListViewModel mHandler;


    protected ActionButtonBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        com.google.android.material.button.MaterialButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
