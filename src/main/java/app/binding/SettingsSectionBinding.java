/*
 * Binds a fixed skeleton layout that has no variables. The constructor locates sixteen views,
 * passes the root and fourteen skeleton views to the superclass, and keeps the inner LinearLayout
 * privately. setVariable returns true for any id without storing anything, and executeBindings
 * only clears the dirty flag, so this binding writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class SettingsSectionBinding extends MakerSkeletonLayoutBinding {

    @SuppressWarnings("FieldCanBeLocal")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view2, 2);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view3, 3);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view4, 4);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view5, 5);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view6, 6);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view7, 7);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view8, 8);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view9, 9);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view10, 10);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view11, 11);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view12, 12);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view13, 13);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view14, 14);
        sViewsWithIds.put(R.id.layout_mywadiz_maker_skeleton_view15, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as minus one, so every bit is set and hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SettingsSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 the root ConstraintLayout, 1 the LinearLayout, and 2 through 15 the ids
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SettingsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (4, 5, 2, 6 and so on, ending with 3) to match the
        // superclass parameter order. Reordering this list assigns views to the wrong superclass
        // fields.
        super(bindingComponent, root, 0


                , (ConstraintLayout) bindings[0], (View) bindings[4], (View) bindings[5], (View) bindings[2], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[11], (View) bindings[12], (View) bindings[10], (View) bindings[9], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[3])

        ;
        this.skeletonContainer.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[1];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding has; the rebind it requests just clears it
            // again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
