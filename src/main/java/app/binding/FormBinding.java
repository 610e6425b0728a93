/*
 * Holds the views of a form layout without binding any data. The root and five views found by id
 * are mapped once, and with no variables or observed fields each rebind only clears the dirty
 * flags.
 */
package app.binding;

import com.lornera.wadiz.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormBinding extends FormFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled: the root at 0, and the five ids from the static block at slots 1
        // to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(component, root, 0, (AppCompatEditText) bindings[4], (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, but no value is stored.
        return true;
    }

    static {
        // Each listed id fills the slot it is paired with in the array returned by mapBindings,
        // and the constructor casts that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHolder, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.contentsView, 3);
        sViewsWithIds.put(R.id.formInput, 4);
        sViewsWithIds.put(R.id.buttonView, 5);
    }
}
