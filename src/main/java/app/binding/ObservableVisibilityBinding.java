/*
 * Shows or hides the root layout from an observable loading flag. setLoading registers the
 * ObservableBoolean so that later changes to it mark the binding dirty, and executeBindings makes
 * the root visible only while the flag is true. Bit 1 is the flag and bit 2 is the full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;

public class ObservableVisibilityBinding extends ObservableListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Neither child view is tagged for binding, so both are found by id into slots 1 and 2.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.list_2, 2);
    }

    public ObservableVisibilityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ObservableVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // A local field count of 1 means slot 0 holds the observed loading flag.
        super(bindingComponent, root, 1, (RecyclerView) pBindings[2], (View) pBindings[1]);
        this.rootLayout = (ConstraintLayout) pBindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeFlag((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeFlag(ObservableBoolean ObservableBooleanOld, int fieldId) {
        // An ObservableBoolean reports a value change with field id 0; marking bit 1 and returning
        // true makes data binding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirty = 0L;
        synchronized (this) {
            mDirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean loading = false;
        final ObservableBoolean loadingData = this.loading;

        // Mask 3 covers a flag change and a full invalidation; a null flag reads as false, which
        // hides the root.
        if ((mDirty & 3L) != 0L) {
            loading = false;

            if (loadingData != null) {
                loading = loadingData.get();
            }
        }

        if ((mDirty & 3L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.rootLayout, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops the initial -1; bit 2 alone still passes mask 3, so the first pass
            // applies the current flag.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int vIndex, Object variable) {
        boolean namedTransitionPropertyId1Set = false;

        // Only id 41 is accepted; every other id returns false.
        if (41 == vIndex) {
            this.setLoading((ObservableBoolean) variable);
            namedTransitionPropertyId1Set = true;
        }
        return namedTransitionPropertyId1Set;
    }

    @Override
    public void setLoading(ObservableBoolean loadingData) {
        // Registers the flag in slot 0, replacing any earlier one, so later set calls on it reach
        // onFieldChange.
        this.updateRegistration(0, loadingData);
        this.loading = loadingData;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }
}
