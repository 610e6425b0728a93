/*
 * Abstract data-binding base for a layout whose only bound variable is a LoadingProvider handler;
 * the constructor just forwards to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import loadingstate.LoadingProvider;

public abstract class ActionBinding extends androidx.databinding.ViewDataBinding {

    protected LoadingProvider mActionHandler;

    protected ActionBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
