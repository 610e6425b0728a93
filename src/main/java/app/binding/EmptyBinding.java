package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with no bound views or variables.
 */
public abstract class EmptyBinding extends ViewDataBinding {

    /**
     * Only passes through to super; there are no views or variables to store.
     */
    protected EmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
