/*
 * Concrete binding for a coordinator layout that hosts a fragment container. It finds both views
 * once, at construction, and has no variables or observed fields. dirtyFlags only records that a
 * pass is pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lornera.wadiz.R;

public class CoordinatorFragmentBindingImpl extends CoordinatorBinding {
    
    private static final IncludedLayouts includes = null;
    
    /**
     * The container id maps to slot 1; slot 0 is left for the root coordinator layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.nav_host_fragment, 1);
    }
    
    /**
     * Starts at -1, all bits set, so the binding is pending until invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;
    
    public CoordinatorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    
    private CoordinatorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (FragmentContainerView) bindings[1]);
        // The root's lookup tag is cleared before setRootTag links the root to this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, but nothing is stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only resets the pending bit.
            this.dirtyFlags = 0;
        }
    }
}
