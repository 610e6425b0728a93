/*
 * Binds a vertical layout that includes the same skeleton item layout eight times and pushes one
 * label string into every included item binding. setLoadingTitle, or setVariable with id 75,
 * stores the label, sets bit 1 and requests a rebind. executeBindings then copies the label into
 * all eight children when bit 1 or the full-invalidation bit 2 is set, and afterwards runs each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the
 * same eight children, so the children stay in step with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;

public class FundingSoonSkeletonListBinding extends LabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final OptionListBinding skeletonItem1;
    @NonNull
    private final OptionListBinding skeletonItem2;
    @NonNull
    private final OptionListBinding skeletonItem3;
    @NonNull
    private final OptionListBinding skeletonItem4;
    @NonNull
    private final OptionListBinding skeletonItem5;
    @NonNull
    private final OptionListBinding skeletonItem6;
    @NonNull
    private final OptionListBinding skeletonItem7;
    @NonNull
    private final OptionListBinding skeletonItem8;
    /**
     * The constructor's invalidateAll call replaces the -1 start value with 2. Bit 1 marks a new
     * label and bit 2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // Includes are attached under view index 0, the root container. The eight item layouts
        // fill binding indices 1 to 8, and all of them come from the same layout resource.
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = sIncludes2;
        sIncludes2.setIncludes(0, new String[] { "item_funding_soon_skeleton_list", "item_funding_soon_skeleton_list",
                "item_funding_soon_skeleton_list", "item_funding_soon_skeleton_list",
                "item_funding_soon_skeleton_list", "item_funding_soon_skeleton_list",
                "item_funding_soon_skeleton_list", "item_funding_soon_skeleton_list" }, new int[] { 1, 2, 3, 4, 5,
                        6, 7, 8 }, new int[] { R.layout.item_funding_soon_skeleton_list,
                                R.layout.item_funding_soon_skeleton_list, R.layout.item_funding_soon_skeleton_list,
                                R.layout.item_funding_soon_skeleton_list, R.layout.item_funding_soon_skeleton_list,
                                R.layout.item_funding_soon_skeleton_list, R.layout.item_funding_soon_skeleton_list,
                                R.layout.item_funding_soon_skeleton_list });
        // No extra id lookups are registered, so mapBindings fills only the container and the
        // eight included bindings.
        sViewsWithIds = null;
    }

    public FundingSoonSkeletonListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns nine entries, which the private constructor
        // casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a concurrent setter either lands in
        // this pass or leaves a nonzero flag for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The label field is inherited and holds whatever setLoadingTitle last stored, which may
        // be null.
        String label = this.label;
        // Mask 3 is bit 1 or bit 2. For example, after construction the flags are 2, and 2 & 3 is
        // nonzero, so the label, even if null, is pushed to all eight items.
        if ((3 & dirtyFlags) != 0) {
            this.skeletonItem1.setText(label);
            this.skeletonItem2.setText(label);
            this.skeletonItem3.setText(label);
            this.skeletonItem4.setText(label);
            this.skeletonItem5.setText(label);
            this.skeletonItem6.setText(label);
            this.skeletonItem7.setText(label);
            this.skeletonItem8.setText(label);
        }
        // These calls run outside the mask check, so each child flushes its own pending changes
        // even when only a child was invalidated.
        ViewDataBinding.executeBindingsOn(this.skeletonItem1);
        ViewDataBinding.executeBindingsOn(this.skeletonItem2);
        ViewDataBinding.executeBindingsOn(this.skeletonItem3);
        ViewDataBinding.executeBindingsOn(this.skeletonItem4);
        ViewDataBinding.executeBindingsOn(this.skeletonItem5);
        ViewDataBinding.executeBindingsOn(this.skeletonItem6);
        ViewDataBinding.executeBindingsOn(this.skeletonItem7);
        ViewDataBinding.executeBindingsOn(this.skeletonItem8);
    }

    /**
     * The label is stored before the flag is set, so executeBindings reads the new value.
     * Notifying 75 informs observers of this binding, and requestRebind schedules executeBindings.
     */
    public void setLoadingTitle(@Nullable String loadingTitle) {
        this.label = loadingTitle;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is pending if its own flags are nonzero or if any of the eight children is
        // pending; the first match returns at once.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.skeletonItem1.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonItem2.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonItem3.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonItem4.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonItem5.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonItem6.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonItem7.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonItem8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits with bit 2, which mask 3 in executeBindings
            // still covers.
            this.dirtyFlags = 2;
        }
        this.skeletonItem1.invalidateAll();
        this.skeletonItem2.invalidateAll();
        this.skeletonItem3.invalidateAll();
        this.skeletonItem4.invalidateAll();
        this.skeletonItem5.invalidateAll();
        this.skeletonItem6.invalidateAll();
        this.skeletonItem7.invalidateAll();
        this.skeletonItem8.invalidateAll();
        requestRebind();
    }

    /**
     * The superclass was given 0 observable fields, so there are no field changes to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware data in the items follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem1.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem2.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem3.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem4.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem5.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem6.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem7.setLifecycleOwner(lifecycleOwner);
        this.skeletonItem8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 75 is accepted, and any other id returns false. A non-String value fails the
        // cast with ClassCastException.
        if (75 != variableId) {
            return false;
        }
        setLoadingTitle((String) variable);
        return true;
    }

    private FundingSoonSkeletonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        this.skeletonItem1 = (OptionListBinding) bindings[1];
        // setContainedBinding makes this binding the container of the included binding, so the
        // child's rebind requests go through this parent.
        setContainedBinding(this.skeletonItem1);
        this.container = (LinearLayout) bindings[0];
        // Clearing the tag removes the data binding marker left on the view by the layout.
        this.container.setTag(null);
        this.skeletonItem2 = (OptionListBinding) bindings[2];
        setContainedBinding(this.skeletonItem2);
        this.skeletonItem3 = (OptionListBinding) bindings[3];
        setContainedBinding(this.skeletonItem3);
        this.skeletonItem4 = (OptionListBinding) bindings[4];
        setContainedBinding(this.skeletonItem4);
        this.skeletonItem5 = (OptionListBinding) bindings[5];
        setContainedBinding(this.skeletonItem5);
        this.skeletonItem6 = (OptionListBinding) bindings[6];
        setContainedBinding(this.skeletonItem6);
        this.skeletonItem7 = (OptionListBinding) bindings[7];
        setContainedBinding(this.skeletonItem7);
        this.skeletonItem8 = (OptionListBinding) bindings[8];
        setContainedBinding(this.skeletonItem8);
        setRootTag(root);
        // This sets the flags to 2, so the first executeBindings pushes the initial label and
        // flushes every child.
        invalidateAll();
    }

}
