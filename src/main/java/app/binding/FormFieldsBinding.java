/*
 * Binds a form layout that has no variables or expressions. mapBindings finds the root at slot 0
 * and five views by id at slots 1 to 5, and these are handed to the superclass in its own
 * parameter order. After that, the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class FormFieldsBinding extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // sIncludes is null because nothing is included. The slot numbers here decide which array
        // entry each cast in the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fieldContainer, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.support, 5);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FormFieldsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots. The edit text passed first is the nickname view at slot 4,
        // not the first id in the map.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[4]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change is reported.
        return false;
    }

}
