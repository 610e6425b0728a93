/*
 * Concrete binding for a menu label layout that maps the root ConstraintLayout and two text views
 * and binds no variables. Its dirty flag only tracks whether a rebind is pending: invalidateAll
 * sets a bit and schedules a rebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class MenuLabelBinding extends TitleSubtitleBinding2 {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array: submenu_text goes to index 1 and title_text
     * to index 2, while index 0 is left for the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.submenu_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MenuLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for three slots, so the array holds the root plus the two ids
        // registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MenuLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 (title_text) is passed before index 1 (submenu_text); localFieldCount is 0
        // because this binding registers no observables.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout tag mapBindings read, and setRootTag then
        // ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region Bind & Excute & Apply
    // ---------------------------------------------------------------------------------- //
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    // endregion

    // region etc.
    // ---------------------------------------------------------------------------------- //
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since executeBindings reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion
}
