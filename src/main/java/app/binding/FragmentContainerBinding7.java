/*
 * Concrete binding for a layout whose one mapped view is a FragmentContainerView. It declares no
 * variables, so the dirty-flag cycle only records whether a first pass is still pending, and each
 * pass binds nothing but clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding7 extends FragmentContainerBinding6 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public FragmentContainerBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds one view under the root, with no included layouts and no id table, and
        // its array feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FragmentContainerBinding7(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 0 because no observable fields are watched.
        super(bindingComponent, root, 0,
                (FragmentContainerView) bindings[0]);
        // Clears the tag the view was found by, then tags the root and schedules the first pass.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
