/*
 * Binds a dialog layout that has close, cancel and OK buttons, a left, right and button guideline,
 * an image, a title and a scrolling message, and that declares no binding variables. The
 * constructor maps the inflated tree into an 11-slot array and hands each slot to the parent
 * constructor. The dirty flag moves between invalidateAll and executeBindings, but no view content
 * is ever set, so the class only exposes the views.
 */
package com.lornera.wadiz.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.R;

public class DialogNewCommonBindingImpl extends DialogNewCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root container, so
        // the numbering starts at 1 and mapBindings is asked for 11 slots (0 to 10).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_common_new_left, 1);
        sViewsWithIds.put(R.id.guide_common_new_right, 2);
        sViewsWithIds.put(R.id.bt_common_new_close, 3);
        sViewsWithIds.put(R.id.iv_common_new_image, 4);
        sViewsWithIds.put(R.id.tv_common_new_title, 5);
        sViewsWithIds.put(R.id.sv_common_new_message, 6);
        sViewsWithIds.put(R.id.tv_common_new_message, 7);
        sViewsWithIds.put(R.id.guide_common_new_button_left, 8);
        sViewsWithIds.put(R.id.bt_common_new_cancel, 9);
        sViewsWithIds.put(R.id.bt_common_new_ok, 10);
    }
    /**
     * All bits start set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogNewCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // return false. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tag that mapping used to locate the root container, before setRootTag stores
        // this binding on the root.
        this.clNewDialogContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
