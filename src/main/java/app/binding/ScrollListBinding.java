/*
 * Binds a scrolling list screen whose title and empty text are enabled or disabled from two
 * ObservableBoolean flags of a category view model. Each flag is registered as its own local
 * field, so a change to one flag rebinds only the text it drives. A new view model or a full
 * invalidate re-reads both flags. The two recyclers are found by id and held in fields, but
 * nothing here binds them.
 */
package app.binding;

import com.lornera.wadiz.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryViewModel2;

import com.lornera.wadiz.view.custom.LockableRecyclerView;

/**
 * Dirty bits: 1 is local field 0 (businessVisible), 2 is local field 1 (techVisible), 4 is the
 * view model, 8 is a full invalidate. Mask 13 (1|4|8) drives titleText and mask 14 (2|4|8)
 * drives emptyText.
 */
public class ScrollListBinding extends LockableListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView rootScrollView;
    private long mDirtyFlags = -1L;

    public ScrollListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are filled: the root at 0, the two texts at 1 and 2, and the two recyclers at
        // 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScrollListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two observed local fields: 0 for businessVisible and 1 for techVisible.
        super(component, root, 2, (LockableRecyclerView) bindings[3], (LockableRecyclerView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called for local field 0, which executeBindings registers to businessVisible. fieldId 0 sets
     * bit 1.
     */
    private boolean onOpenChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Called for local field 1, which executeBindings registers to techVisible. fieldId 0 sets bit
     * 2.
     */
    private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean viewModelBusinessVisibleGet;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CategoryViewModel2 viewModel = this.viewModel;
        boolean viewModelTechVisibleGet = false;
        // Mask 15 covers every bit; the two inner masks decide which flag is fetched and
        // re-registered.
        if ((dirtyFlags & 15) != 0) {
            ObservableBoolean businessVisible = null;
            ObservableBoolean techVisible = null;
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    businessVisible = viewModel.getBusinessVisible();
                }
                // Re-registering on bit 1, 4 or 8 means setViewModel moves local field 0 onto the
                // new model's flag. A null view model leaves nothing registered, and the value
                // reads false.
                updateRegistration(0, businessVisible);
                if (businessVisible != null) {
                    viewModelBusinessVisibleGet = businessVisible.get();
                } else {
                    viewModelBusinessVisibleGet = false;
                }
            } else {
                viewModelBusinessVisibleGet = false;
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    techVisible = viewModel.getTechVisible();
                }
                // The same applies to local field 1. For example, a missing view model leaves
                // techVisible false, so emptyText is disabled.
                updateRegistration(1, techVisible);
                if (techVisible != null) {
                    viewModelTechVisibleGet = techVisible.get();
                } else {
                    viewModelTechVisibleGet = false;
                }
            }
        } else {
            viewModelBusinessVisibleGet = false;
            viewModelTechVisibleGet = false;
        }
        if ((dirtyFlags & 13) != 0) {
            // Each text is touched only when its own mask hits. A change reported through local
            // field 1 (bit 2) leaves titleText as it is.
            ViewExtensionsKt.setEnabledState(this.titleText, viewModelBusinessVisibleGet);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewExtensionsKt.setEnabledState(this.emptyText, viewModelTechVisibleGet);
        }
    }

    @Override
    public void setViewModel(CategoryViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with 8, which hits masks 13 and 14 so both texts are set
            // on the first pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onOpenChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onLoadingChanged((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 106, the view model, is accepted; other ids return false and change nothing.
        if (106 != variableId) {
            return false;
        }
        setViewModel((CategoryViewModel2) variable);
        return true;
    }

    static {
        // Only the two recyclers are looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.businessRecycler, 3);
        sViewsWithIds.put(R.id.techRecycler, 4);
    }
}
