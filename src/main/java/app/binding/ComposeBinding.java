/*
 * An abstract data-binding base whose layout holds a single ComposeView, which lets Compose
 * content sit inside a data-bound view hierarchy. It only keeps that view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView composeView;

    protected ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
