/*
 * Binds a layout whose root ConstraintLayout holds a ComposeView, with no variables and no
 * observed fields, so its only state is one pending-rebind flag. The public constructor maps the
 * inflated views into a two-slot array. The private constructor passes slot 1 to
 * ComposeBaseBinding and keeps slot 0 as the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

/**
 * Binding for a layout whose root hosts a {@link ComposeView}.
 */
public class ComposeViewBinding3 extends ComposeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 of the mapped array is the ComposeView and slot 0 is the root, which is why
        // mapBindings is asked for two entries.
        viewIdMap.put(R.id.compose_view, 1);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before the first executeBindings; any nonzero
     * value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public ComposeViewBinding3(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        includes,
                        viewIdMap
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object observable,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object value
    ) {
        return true;
    }

    private ComposeViewBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields: nothing is registered for observation, and onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0, (ComposeView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
}
