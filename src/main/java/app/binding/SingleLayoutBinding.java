/*
 * Abstract binding base that stores the ConstraintLayout passed in by a subclass constructor as a
 * public final field, and declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {

    protected SingleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;
}
