/*
 * Binds a fixed menu layout of fifteen views that has no variables and no expressions. The
 * constructor maps the root and fourteen id-listed views, hands those fourteen to the base class
 * and marks the binding dirty. executeBindings then only clears that flag, so a rebind never
 * changes any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;

public class MyPageMenuBinding2 extends MyPageMenuBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout_app_permission_viewN id maps to array index N, from 1 to 14, so mapBindings can
     * place each view it finds by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_app_permission_view1, 1);
        sViewsWithIds.put(R.id.layout_app_permission_view2, 2);
        sViewsWithIds.put(R.id.layout_app_permission_view3, 3);
        sViewsWithIds.put(R.id.layout_app_permission_view4, 4);
        sViewsWithIds.put(R.id.layout_app_permission_view5, 5);
        sViewsWithIds.put(R.id.layout_app_permission_view6, 6);
        sViewsWithIds.put(R.id.layout_app_permission_view7, 7);
        sViewsWithIds.put(R.id.layout_app_permission_view8, 8);
        sViewsWithIds.put(R.id.layout_app_permission_view9, 9);
        sViewsWithIds.put(R.id.layout_app_permission_view10, 10);
        sViewsWithIds.put(R.id.layout_app_permission_view11, 11);
        sViewsWithIds.put(R.id.layout_app_permission_view12, 12);
        sViewsWithIds.put(R.id.layout_app_permission_view13, 13);
        sViewsWithIds.put(R.id.layout_app_permission_view14, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings builds a 15-slot array, with the root layout at index 0 and the fourteen
     * id-mapped views at 1 to 14.
     */
    public MyPageMenuBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyPageMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, not by index: index 2 comes first and
        // index 1 near the end. Any layout change means rechecking each cast here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; once set, hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only resets the flag, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
