/*
 * Binds a vertical skeleton placeholder made of thirteen included item layouts, all of the same
 * layout, and gives each one the same text as its title. This container owns the included
 * bindings. Invalidation, pending-binding checks, the lifecycle owner and binding execution are
 * each passed on to all thirteen children. No fields are observed, so work is triggered only by
 * setText and invalidateAll. During a pass, titles are pushed into every child before the children
 * run their own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;

/**
 * The parent type declares the text variable that is fanned out to the children.
 */
public class FundingSkeletonBindingImpl extends TextBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Size 14 covers the root at index 0 plus thirteen includes. All of them are declared
        // under root index 0, at binding indices 1 to 13, each using the same item layout.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, new String[] {"item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list", "item_funding_skeleton_list"},
            new int[] {1,  2,  3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list, R.layout.item_funding_skeleton_list});
        // No non-included views need ids, so only the root and the includes are mapped.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem1;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem10;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem11;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem12;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem13;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem2;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem3;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem4;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem5;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem6;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem7;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem8;
    @NonNull
    private final FundingSkeletonItemBinding skeletonItem9;
    @NonNull
    private final LinearLayout rootLayout;

    public FundingSkeletonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 matches the include table: bindings[0] is the root layout and bindings[1]
        // to bindings[13] are the child bindings.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private FundingSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        // setContainedBinding registers each child with this binding as its container, so the
        // child's rebind requests are routed through this parent.
        this.skeletonItem1 = (FundingSkeletonItemBinding) bindings[1];
        setContainedBinding(this.skeletonItem1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each numeric field suffix equals its bindings index, so skeletonItem10 is read from
        // bindings[10].
        this.skeletonItem10 = (FundingSkeletonItemBinding) bindings[10];
        setContainedBinding(this.skeletonItem10);
        this.skeletonItem11 = (FundingSkeletonItemBinding) bindings[11];
        setContainedBinding(this.skeletonItem11);
        this.skeletonItem12 = (FundingSkeletonItemBinding) bindings[12];
        setContainedBinding(this.skeletonItem12);
        this.skeletonItem13 = (FundingSkeletonItemBinding) bindings[13];
        setContainedBinding(this.skeletonItem13);
        this.skeletonItem2 = (FundingSkeletonItemBinding) bindings[2];
        setContainedBinding(this.skeletonItem2);
        this.skeletonItem3 = (FundingSkeletonItemBinding) bindings[3];
        setContainedBinding(this.skeletonItem3);
        this.skeletonItem4 = (FundingSkeletonItemBinding) bindings[4];
        setContainedBinding(this.skeletonItem4);
        this.skeletonItem5 = (FundingSkeletonItemBinding) bindings[5];
        setContainedBinding(this.skeletonItem5);
        this.skeletonItem6 = (FundingSkeletonItemBinding) bindings[6];
        setContainedBinding(this.skeletonItem6);
        this.skeletonItem7 = (FundingSkeletonItemBinding) bindings[7];
        setContainedBinding(this.skeletonItem7);
        this.skeletonItem8 = (FundingSkeletonItemBinding) bindings[8];
        setContainedBinding(this.skeletonItem8);
        this.skeletonItem9 = (FundingSkeletonItemBinding) bindings[9];
        setContainedBinding(this.skeletonItem9);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Invalidating every child as well means the whole
                // tree, not just the titles, is redrawn on the next pass.
                mDirtyFlags = 0x2L;
        }
        skeletonItem1.invalidateAll();
        skeletonItem2.invalidateAll();
        skeletonItem3.invalidateAll();
        skeletonItem4.invalidateAll();
        skeletonItem5.invalidateAll();
        skeletonItem6.invalidateAll();
        skeletonItem7.invalidateAll();
        skeletonItem8.invalidateAll();
        skeletonItem9.invalidateAll();
        skeletonItem10.invalidateAll();
        skeletonItem11.invalidateAll();
        skeletonItem12.invalidateAll();
        skeletonItem13.invalidateAll();
        // A single rebind request follows all the child invalidations, so the parent pass runs the
        // children too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent's own bits are checked first. After that, any one child with pending work
            // is enough to return true, and the scan stops there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonItem1.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem2.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem3.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem4.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem5.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem6.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem7.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem8.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem9.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem10.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem11.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem12.hasPendingBindings()) {
            return true;
        }
        if (skeletonItem13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 75 is the only variable here. Any other id returns false and changes nothing.
        if (75 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            // Bit 0x1 marks only the text as changed. The mask 0x3 in executeBindings picks it up
            // along with the full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is set on this binding and then handed to each child separately,
        // because each child binding keeps its own owner.
        super.setLifecycleOwner(lifecycleOwner);
        skeletonItem1.setLifecycleOwner(lifecycleOwner);
        skeletonItem2.setLifecycleOwner(lifecycleOwner);
        skeletonItem3.setLifecycleOwner(lifecycleOwner);
        skeletonItem4.setLifecycleOwner(lifecycleOwner);
        skeletonItem5.setLifecycleOwner(lifecycleOwner);
        skeletonItem6.setLifecycleOwner(lifecycleOwner);
        skeletonItem7.setLifecycleOwner(lifecycleOwner);
        skeletonItem8.setLifecycleOwner(lifecycleOwner);
        skeletonItem9.setLifecycleOwner(lifecycleOwner);
        skeletonItem10.setLifecycleOwner(lifecycleOwner);
        skeletonItem11.setLifecycleOwner(lifecycleOwner);
        skeletonItem12.setLifecycleOwner(lifecycleOwner);
        skeletonItem13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observed field, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Mask 0x3 runs on a text change (0x1) or a full invalidation (0x2). The same text, even
        // when null, is given to all thirteen children.
        if ((dirtyFlags & 0x3L) != 0) {
            this.skeletonItem1.setTitle(text);
            this.skeletonItem10.setTitle(text);
            this.skeletonItem11.setTitle(text);
            this.skeletonItem12.setTitle(text);
            this.skeletonItem13.setTitle(text);
            this.skeletonItem2.setTitle(text);
            this.skeletonItem3.setTitle(text);
            this.skeletonItem4.setTitle(text);
            this.skeletonItem5.setTitle(text);
            this.skeletonItem6.setTitle(text);
            this.skeletonItem7.setTitle(text);
            this.skeletonItem8.setTitle(text);
            this.skeletonItem9.setTitle(text);
        }
        // The children run after their titles are set, so a new title reaches them in the same
        // pass. They run on every parent pass, not only when the parent's bits are set, so a child
        // with its own pending changes is still bound.
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem3);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem4);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem5);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem6);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem7);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem8);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem9);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem10);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem11);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem12);
        androidx.databinding.ViewDataBinding.executeBindingsOn(skeletonItem13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
