/*
 * Base binding for a simple container layout, with no views of its own and a protected category
 * home view model for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category2.CategoryHomeViewModel;

public abstract class BaseSimpleContainerBinding extends ViewDataBinding {

    protected BaseSimpleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected CategoryHomeViewModel item;
}
