/*
 * Concrete binding for a layout whose root is a single RecyclerView, with one grid variable
 * reachable through setVariable under id 43. The grid value is only stored: no dirty bit is raised
 * for it and executeBindings reads nothing, so its work reduces to clearing the bit invalidateAll
 * raised.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public class MoreGridBinding extends HomeMoreGridBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table and one slot, mapBindings returns only the tagged root, which is the
     * RecyclerView at index 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public MoreGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MoreGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // Clearing the tag mapBindings used lets setRootTag attach this binding to the root;
        // invalidateAll then schedules the first executeBindings.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Override
    public void setGrid(@Nullable HomeMoreViewModel.MoreMenuViewType.MoreGrid grid) {
        // Stores the grid and nothing more; it calls neither notifyPropertyChanged nor
        // requestRebind, so the view is not refreshed by this call.
        this.grid = grid;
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
            // Replaces the initial -1 with 0x2; any nonzero value keeps hasPendingBindings true
            // until executeBindings clears it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 43 returns false, telling the caller this binding does not take that
        // variable.
        if (43 == variableId) {
            setGrid((HomeMoreViewModel.MoreMenuViewType.MoreGrid) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion
}
