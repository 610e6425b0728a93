/*
 * Wraps a layout whose only named view is its ConstraintLayout root, stored by the constructor
 * once the superclass is initialised; no variables or setters are declared.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that ConstraintSingleViewBinding binds: its views and variables. */
public abstract class ConstraintSingleViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    protected ConstraintSingleViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
