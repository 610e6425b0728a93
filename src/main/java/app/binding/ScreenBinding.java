/*
 * Binds a static layout that has no variables and no observed fields. The constructor maps 26
 * views into the parent's fields, and each binding pass only clears the dirty flag. invalidateAll
 * sets a single bit, hasPendingBindings reports it and executeBindings zeroes it, so after the
 * first pass the binding reports no pending work until invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;

public class ScreenBinding extends ScreenBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps every view id in the layout to a slot from 1 to 25. Slot 0 holds the root, which the
     * constructor casts to NestedScrollView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_notice_guideline, 1);
        sViewsWithIds.put(R.id.add_summary_guideline, 2);
        sViewsWithIds.put(R.id.corp_logo, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.layer_basic, 5);
        sViewsWithIds.put(R.id.title_explain_5, 6);
        sViewsWithIds.put(R.id.others_title, 7);
        sViewsWithIds.put(R.id.others_explain, 8);
        sViewsWithIds.put(R.id.promotion_media_title, 9);
        sViewsWithIds.put(R.id.promotion_media_explain, 10);
        sViewsWithIds.put(R.id.return_policy_title, 11);
        sViewsWithIds.put(R.id.return_policy_explain, 12);
        sViewsWithIds.put(R.id.profile_link_title, 13);
        sViewsWithIds.put(R.id.profile_link_explain, 14);
        sViewsWithIds.put(R.id.intro_title, 15);
        sViewsWithIds.put(R.id.intro_explain, 16);
        sViewsWithIds.put(R.id.project_budget_title, 17);
        sViewsWithIds.put(R.id.title_group_3, 18);
        sViewsWithIds.put(R.id.profile_link_edit_button, 19);
        sViewsWithIds.put(R.id.intro_edit_button, 20);
        sViewsWithIds.put(R.id.project_budget_edit_button, 21);
        sViewsWithIds.put(R.id.profile_inform_title, 22);
        sViewsWithIds.put(R.id.profile_inform_edit_button, 23);
        sViewsWithIds.put(R.id.guidelines, 24);
        sViewsWithIds.put(R.id.detail_guideline, 25);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScreenBinding(DataBindingComponent bindingComponent, View view) {
        // 26 slots: the root plus the 25 ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26,
                sIncludes, sViewsWithIds));
    }

    private ScreenBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observable fields, so onFieldChange never has registrations to handle. The cast
        // order must match sViewsWithIds; for example, slot 25 (detail_guideline) is cast to
        // Group.
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (ShapeableImageView) bindings[3]
                , (Group) bindings[25]
                , (NestedScrollView) bindings[0]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (MaterialButton) bindings[22]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[19]
                , (View) bindings[24]
                , (View) bindings[8]
                , (View) bindings[10]
                , (View) bindings[12]
                , (View) bindings[16]
                , (View) bindings[18]
                , (View) bindings[14]
                );
        // Only the root scroll view's tag is cleared; every other view is located through
        // sViewsWithIds.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; no individual bit is ever tested.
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

    /**
     * No variables are bound, so nothing is stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * There are no expressions to evaluate. Clearing the flags is the whole pass, which is what
     * turns hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
