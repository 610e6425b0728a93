/*
 * Abstract binding base that exposes one ConstraintLayout as the final field rootLayout; the
 * constructor sets it once and subclasses add the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected ContainerLayoutBinding(Object object, View view2, int i, ConstraintLayout constraintLayout) {
        super(object, view2, i);
        this.rootLayout = constraintLayout;
    }
}
