package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hilt.view.AttractInvestmentViewModel;

import com.lornera.wadiz.R;

/**
 * Binds no expressions: executeBindings only clears the dirty flags, so nothing set on this
 * binding changes the views.
 */
public class RecyclerLayoutBinding4 extends RecyclerBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 1 of the mapped array; the constructor casts it to RecyclerView, so this index and
        // the count of 2 given to mapBindings must stay in step.
        VIEW_IDS.put(R.id.recyclerView, 1);
    }

    public RecyclerLayoutBinding4(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used here; any nonzero value keeps hasPendingBindings true
            // until the next pass clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.RecyclerBindingBase
    public void setItems(AttractInvestmentViewModel attractInvestmentViewModel) {
        // Stored without marking anything dirty or requesting a rebind, since no binding
        // expression reads it.
        this.items = attractInvestmentViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (106 != i) {
            return false;
        }
        setItems((AttractInvestmentViewModel) obj);
        return true;
    }

    private RecyclerLayoutBinding4(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
