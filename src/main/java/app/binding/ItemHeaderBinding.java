/*
 * Binds one string variable, title, to a skeleton placeholder layout by passing it to
 * setAspectRatio on the skeleton content view. Five placeholder views found by id go to the
 * superclass with the root and content views; none of them receives a value here. With no
 * observable slots, only setTitle and invalidateAll schedule a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class ItemHeaderBinding extends FundingSkeletonItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each placeholder id maps to a fixed index (2 to 6) in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_funding_skeleton_list_view2, 2);
        sViewsWithIds.put(R.id.item_funding_skeleton_list_view3, 3);
        sViewsWithIds.put(R.id.item_funding_skeleton_list_view4, 4);
        sViewsWithIds.put(R.id.item_funding_skeleton_list_view5, 5);
        sViewsWithIds.put(R.id.item_funding_skeleton_list_view6, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the content view at 1 (found by tag), and the five id-mapped
        // views at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are passed in the superclass's parameter order (4, 3, 5, 6, 2), not in index
        // order. Reordering them would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[4]
            , (View) bindings[3]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[2]
            );
        this.skeletonLayout.setTag(null);
        this.skeletonContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation and 0x1 is the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots, there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 0x3 covers a title change or a full invalidation. A null title is passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setAspectRatio(this.skeletonContent, title);
        }
    }
}
