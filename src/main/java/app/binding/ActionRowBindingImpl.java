/*
 * Concrete action-row binding that finds its views once, at construction. It has no variables and
 * no observed fields, so its only state is whether a rebind is pending. invalidateAll sets
 * dirtyFlags, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class ActionRowBindingImpl extends ActionRowBinding {
    
    private static final IncludedLayouts includes = null;
    
    /**
     * Maps each view id to a slot in the array that mapBindings fills; slot 0 is not listed here
     * and holds the root, as the constructor reads it.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.subtitle_text, 1);
        viewIdMap.put(R.id.title_text, 2);
        viewIdMap.put(R.id.action_text, 3);
    }
    
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    
    public ActionRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    
    private ActionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // The root's lookup tag is cleared, and setRootTag then links the root view to this
        // binding.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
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
        // Reports every id as accepted even though nothing is stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can mark this binding dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the pending bit.
            this.dirtyFlags = 0;
        }
    }
}
