/*
 * Binds three variables to a skeleton loading layout. visibleFlag shows or hides a group, a
 * shimmer and a placeholder; loadingFlag swaps the first skeleton view for the other three; and
 * titleText is forwarded to an included binding. Each setter records its own dirty bit (0x2, 0x4,
 * 0x8) and requests a rebind, and invalidateAll sets 0x10. executeBindings applies only the parts
 * whose own bit or the full-refresh bit is set. Two included layouts are registered as children,
 * invalidated with this binding, given the same lifecycle owner and executed at the end of every
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class SkeletonListBinding extends FundingSkeletonBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twelve slots. Slot 3 includes two layouts whose bindings land in slots 9 and
        // 10, and the thirdSkeleton id, which has no expression, is mapped to slot 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(3,
                new String[]{"item_skeleton_category", "item_funding_skeleton_list_shimmer"},
                new int[]{9, 10},
                new int[]{R.layout.item_skeleton_category, R.layout.item_funding_skeleton_list_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thirdSkeleton, 11);
    }

    private final TextBinding2 skeletonListBinding;
    private final Group groupView;

    public SkeletonListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SkeletonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, the category skeleton include, which onFieldChange
        // watches.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ShimmerFrameLayout) bindings[2]
            , (View) bindings[11]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[1]
            , (CategorySkeletonBinding) bindings[9]
            );
        this.skeletonContainer.setTag(null);
        this.loadingContainer.setTag(null);
        this.skeletonListBinding = (TextBinding2) bindings[10];
        // Both includes become children, so their rebind requests route through this binding.
        this.setContainedBinding(this.skeletonListBinding);;
        this.groupView = (Group) bindings[4];
        this.groupView.setTag(null);
        this.shimmerLayout.setTag(null);
        this.firstSkeleton.setTag(null);
        this.secondSkeleton.setTag(null);
        this.thirdSkeleton.setTag(null);
        this.fourthSkeleton.setTag(null);
        this.placeholder.setTag(null);
        this.setContainedBinding(this.categorySkeleton);;
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so each view is refreshed. The
                // children keep their own flags and are invalidated separately.
                mDirtyFlags = 0x10L;
        }
        categorySkeleton.invalidateAll();
        skeletonListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (categorySkeleton.hasPendingBindings()) {
            return true;
        }
        if (skeletonListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 81, 75 and 37 are accepted, and any other id returns false. Each cast throws
        // ClassCastException on a value of the wrong type.
        if (81 == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (75 == variableId) {
            setTitleText((String) variable);
        }
        else if (37 == variableId) {
            setLoadingFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setLoadingFlag(Boolean loadingFlag) {
        this.loadingFlag = loadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.categorySkeleton.setLifecycleOwner(lifecycleOwner);
        this.skeletonListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategorySkeleton((CategorySkeletonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategorySkeleton(CategorySkeletonBinding categorySkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks used in executeBindings, so a change here
                    // only schedules a pass in which the children are executed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes made during the
            // pass set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visibleFlag = this.visibleFlag;
        String titleText = this.titleText;
        Boolean loadingFlag = this.loadingFlag;
        long visibleFlagDirty = 0x12L & dirtyFlags;
        boolean boolLoadingFlagGetValueBoolLoadingFlagGetValue = false;
        boolean boolVisibleFlagGetValue;
        if (visibleFlagDirty != 0L) {
            // A null Boolean unboxes to false, which hides the group, the shimmer and the
            // placeholder.
            boolVisibleFlagGetValue = ViewDataBinding.safeUnbox(visibleFlag);
        } else {
            boolVisibleFlagGetValue = false;
        }
        long titleTextDirty = 0x14L & dirtyFlags;
        long loadingFlagDirty = dirtyFlags & 0x18L;
        boolean boolLoadingFlagGetValue;
        if (loadingFlagDirty != 0L) {
            boolLoadingFlagGetValue = ViewDataBinding.safeUnbox(loadingFlag);
            // For example, loadingFlag true hides the first skeleton and shows the other three;
            // false or null gives the reverse.
            boolLoadingFlagGetValueBoolLoadingFlagGetValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!boolLoadingFlagGetValue));
        } else {
            boolLoadingFlagGetValue = false;
        }
        if (titleTextDirty != 0L) {
            // The title is handed to the included binding, which applies it in its own pass
            // executed below.
            this.skeletonListBinding.setText(titleText);
        }
        if (visibleFlagDirty != 0L) {
            // The group and the placeholder go through setVisibleOrInvisible and the shimmer goes
            // through setVisibility, all driven by the same flag.
            ViewExtensionsKt.setVisibleOrInvisible(this.groupView, boolVisibleFlagGetValue);
            VisibilityBindingAdapter.setVisibility(this.shimmerLayout, boolVisibleFlagGetValue);
            ViewExtensionsKt.setVisibleOrInvisible(this.placeholder, boolVisibleFlagGetValue);
        }
        if (loadingFlagDirty != 0L) {
            VisibilityBindingAdapter.setVisibility(this.firstSkeleton, boolLoadingFlagGetValueBoolLoadingFlagGetValue);
            VisibilityBindingAdapter.setVisibility(this.secondSkeleton, boolLoadingFlagGetValue);
            VisibilityBindingAdapter.setVisibility(this.thirdSkeleton, boolLoadingFlagGetValue);
            VisibilityBindingAdapter.setVisibility(this.fourthSkeleton, boolLoadingFlagGetValue);
        }
        // The children run after this layout's views on every pass, each checking its own dirty
        // flags.
        executeBindingsOn(this.categorySkeleton);
        executeBindingsOn(this.skeletonListBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
