/*
 * A concrete binding for a list layout with a header, a registration area, a navigation list and a
 * lockable recycler view. It binds no variables, so its only work is locating the eight views. The
 * static table maps seven view ids to slots 1 to 7, and slot 0 is the tagged listLayout. Because
 * nothing is data-bound, executeBindings just clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class RecyclerLayoutBinding3 extends RecyclerLayoutBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a layout id with the bindings-array index the private constructor
        // reads. If an index changes here without the matching cast below changing too, a view
        // goes to the wrong field or the cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regDate, 1);
        sViewsWithIds.put(R.id.registerLayout, 2);
        sViewsWithIds.put(R.id.headerTitleText, 3);
        sViewsWithIds.put(R.id.listNavigation, 4);
        sViewsWithIds.put(R.id.listRecycler, 5);
        sViewsWithIds.put(R.id.listRegLayout, 6);
        sViewsWithIds.put(R.id.listRegister, 7);
    }

    public RecyclerLayoutBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecyclerLayoutBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not in index order: 3, 6, 2, 0, 1,
        // 4, 5, 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lornera.wadiz.view.custom.LockableRecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Only listLayout carries a binding tag that needs clearing; the other views are found by
        // id through the table above.
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x01L;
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
        // Returns true for any id without storing or using the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flag that invalidateAll set, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
