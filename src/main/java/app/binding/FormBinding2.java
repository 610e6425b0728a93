/*
 * Binds a form layout of eleven views and takes no variables. The constructor finds the views
 * through the id table and hands them to FormBindingBase. The dirty-flag methods keep the usual
 * rebind bookkeeping, but the binding pass writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class FormBinding2 extends FormBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the array returned by mapBindings, with slot 0 as the root, so
        // the count of 11 passed below must cover the highest slot, 10.
        sViewsWithIds.put(R.id.visitor_layout, 1);
        sViewsWithIds.put(R.id.baby_button, 2);
        sViewsWithIds.put(R.id.teenager_button, 3);
        sViewsWithIds.put(R.id.baby_edit_text, 4);
        sViewsWithIds.put(R.id.three_layout_view, 5);
        sViewsWithIds.put(R.id.man_button, 6);
        sViewsWithIds.put(R.id.woman_button, 7);
        sViewsWithIds.put(R.id.ech_layout_view, 8);
        sViewsWithIds.put(R.id.yes_button, 9);
        sViewsWithIds.put(R.id.no_button, 10);
    }
    private long mDirtyFlags = -1L;

    public FormBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: slots 6, 7, 9 and 10 become the four buttons,
        // slots 4, 2 and 3 the edit texts, and slots 5 and 8 the first two layouts, while the root
        // in slot 0 becomes thirdLayout and slot 1 the spinner.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Spinner) bindings[1]
            );
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, because this binding has no variables or observed
            // fields to push into the views.
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
