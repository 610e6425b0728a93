/*
 * An abstract data-binding base wrapping one ComposeView. The view is exposed both as composeView
 * and as a second field, cv, which points to the same view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView composeView;

    protected ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        // Assigned right after composeView, so both fields refer to the one view instance. Because
        // cv is final, it has to be set in this constructor.
        this.cv = this.composeView;
    }

    /** composeView under the name SocialSettingsFragment reads. */
    public final androidx.compose.ui.platform.ComposeView cv;
}
