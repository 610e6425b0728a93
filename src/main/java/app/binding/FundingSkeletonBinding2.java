/*
 * Binds a loading placeholder with two child bindings: a title string goes to the included text
 * binding, and a loading flag sets the visibility of a group, the shimmer layout and a divider.
 * Setters and invalidateAll record work as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under the lock, applies only the flagged parts, then
 * runs both children. Bit 1 marks a change reported by the footer child, 2 the title, 4 the
 * loading flag and 8 a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lornera.wadiz.R;

public class FundingSkeletonBinding2 extends ShimmerPlaceholderBinding {
    // Views the base class holds under other names.
    private final android.view.View divider = view5;
    private final CategorySkeletonBinding footerView = footer;

    /**
     * There are ten slots; the view in slot 3 holds the two included layouts, whose bindings go to
     * slots 5 and 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    private final TextBinding2 categoryBinding;
    private final Group fundingGroup;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(3, new String[]{"item_skeleton_category", "item_funding_skeleton_list_shimmer"}, new int[]{5, 6},
                new int[]{R.layout.item_skeleton_category, R.layout.item_funding_skeleton_list_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_store_home_skeleton_view7, 7);
        sViewsWithIds.put(R.id.item_store_home_skeleton_view8, 8);
        sViewsWithIds.put(R.id.item_store_home_skeleton_view9, 9);
    }

    public FundingSkeletonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Reached for local field 0, the CategorySkeletonBinding child. A fieldId of 0 sets bit 1 and
     * returns true so the base class schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModel(CategorySkeletonBinding footerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String title;
        Boolean loading;
        long dirtyFlags;
        boolean loadingValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        title = this.placeholderText;
        loading = this.loadingFlag;
        // The title applies when bit 2 or 8 is set (mask 10), the loading flag when bit 4 or 8 is
        // set (mask 12). After invalidateAll the flags are 8, so 8&10 and 8&12 are both non-zero
        // and every view is refreshed.
        long titleDirty = dirtyFlags & 10;
        if ((dirtyFlags & 12) != 0) {
            // safeUnbox turns a null flag into false before it reaches the views.
            loadingValue = ViewDataBinding.safeUnbox(loading);
        } else {
            loadingValue = false;
        }
        if (titleDirty != 0) {
            this.categoryBinding.setText(title);
        }
        if ((dirtyFlags & 12) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.fundingGroup, loadingValue);
            ViewExtensionsKt.setVisibleOrInvisible(this.shimmerLayout, loadingValue);
            ViewExtensionsKt.setVisibleOrInvisible(this.divider, loadingValue);
        }
        // The child bindings run on every pass, whatever the dirty bits, so their own pending
        // changes are flushed together with the parent.
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.categoryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while either child still has work, because executeBindings is what drives
        // them.
        if(this.footerView.hasPendingBindings()) {
            return true;
        }
        return this.categoryBinding.hasPendingBindings() ? true : false;
    }

    public void setLoading(Boolean value) {
        this.loadingFlag = value;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since a full refresh needs only bit 8, which both masks in
            // executeBindings include.
            this.mDirtyFlags = 8;
        }
        this.footerView.invalidateAll();
        this.categoryBinding.invalidateAll();
        this.requestRebind();
    }

    public void setTitle(String title) {
        this.placeholderText = title;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModel(((CategorySkeletonBinding)object), fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.categoryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if(75 == variableId) {
            this.setTitle(((String)variable));
            return true;
        }
        if(36 != variableId) {
            return false;
        }
        this.setLoading(((Boolean)variable));
        return true;
    }

    private FundingSkeletonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fills the base view fields from the mapped slots; the 1 reserves one observable local
        // field, used for the footer child.
        super(bindingComponent, root, 1, ((ConstraintLayout)bindings[3]), ((ConstraintLayout)bindings[0]), ((ShimmerFrameLayout)bindings[2]), ((View)bindings[9]), ((View)bindings[8]), ((View)bindings[7]), ((CategorySkeletonBinding)bindings[5]), ((View)bindings[1]));
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.categoryBinding = (TextBinding2)bindings[6];
        // Registering the child makes this binding its container, so its rebinds are driven from
        // here.
        this.setContainedBinding(this.categoryBinding);
        this.fundingGroup = (Group)bindings[4];
        this.fundingGroup.setTag(null);
        this.shimmerLayout.setTag(null);
        this.setContainedBinding(this.footerView);
        this.divider.setTag(null);
        this.setRootTag(root);
        // Ends fully dirty so the first rebind fills every view.
        this.invalidateAll();
    }
}
