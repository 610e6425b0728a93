/*
 * Abstract data-binding base for a toggle row. It keeps the root ConstraintLayout and two nullable
 * bindable variables, checked and label, whose setters a subclass must implement.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected Boolean checked;
    @Bindable
    protected String label;

    protected ToggleBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
    }

    /**
     * Takes a boxed Boolean, so null is an accepted value distinct from false.
     */
    public abstract void setChecked(@Nullable Boolean bool);

    public abstract void setLabel(@Nullable String str);
}
