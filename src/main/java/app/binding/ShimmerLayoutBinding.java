/*
 * Binds a fixed layout made of a root ConstraintLayout and a ShimmerFrameLayout. The layout has no
 * variables or bound values, so executeBindings only clears the pending flag and setVariable
 * accepts every id without storing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lornera.wadiz.R;

public class ShimmerLayoutBinding extends ShimmerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps shimmer_layout to slot 1 so mapBindings finds it by id; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    public ShimmerLayoutBinding(
            final DataBindingComponent dataBindingComponent,
            final View view
    ) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.shimmer_layout, 1);
    }

    /**
     * With no bound values to evaluate, clearing the flag is all a rebind does.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit keeps hasPendingBindings true until the first pass runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    private ShimmerLayoutBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final Object[] bindings
    ) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (ShimmerFrameLayout) bindings[1]);
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
