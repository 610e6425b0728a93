/*
 * Base binding for a layout whose only exposed view is a ComposeView, which subclasses pass in
 * through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeViewBinding(Object component, View rootView, int localFieldCount, ComposeView composeView2) {
        super(component, rootView, localFieldCount);
        this.composeView = composeView2;
    }
}
