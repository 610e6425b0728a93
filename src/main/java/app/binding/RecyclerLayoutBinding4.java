/*
 * Binds a layout that holds one RecyclerView and keeps an items view model, but binds nothing from
 * it: executeBindings only clears the dirty bits. The recycler view sits in slot 1, which VIEW_IDS
 * maps by id, and the root layout sits in slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hilt.view.AttractInvestmentViewModel;

import com.lornera.wadiz.R;

public class RecyclerLayoutBinding4 extends RecyclerBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.recyclerView, 1);
    }

    public RecyclerLayoutBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    /**
     * No view depends on a variable, so a pass just marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit ever set, so hasPendingBindings stays true from here until the
            // next pass clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItems(AttractInvestmentViewModel attractInvestmentViewModel) {
        // Stores the view model without raising a bit or requesting a rebind.
        this.items = attractInvestmentViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 106 goes to setItems; any other id returns false.
        if (106 != variableId) {
            return false;
        }
        setItems((AttractInvestmentViewModel) variable);
        return true;
    }

    private RecyclerLayoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
