/*
 * Abstract data-binding holder for a layout made of a ConstraintLayout and a ComposeView. A
 * concrete subclass inflates the layout and passes both views to the constructor, which keeps them
 * as final public fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    protected ComposeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.compose.ui.platform.ComposeView composeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }
}
