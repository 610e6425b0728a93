/*
 * Fills the round dialog's views from a DialogModel and two click listeners. Each setter stores
 * its value, ORs one dirty bit (item 0x1, positive 0x2, negative 0x4) and requests a rebind, while
 * invalidateAll sets 0x8 to force every update. executeBindings takes and clears the flags under
 * the lock, then touches only what changed. Item-driven text and visibility update on 0x1 or 0x8,
 * the cancel listener on 0x4 or 0x8, and the OK listener on 0x2 or 0x8. Missing button labels fall
 * back to string resources, and the title and cancel button become visible only when the model's
 * title or negative callback is non-null.
 */
package com.lornera.wadiz.dialog.databinding;

import app.binding.VisibilityBindingAdapter;

import kotlin.Unit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.BR;
import com.lornera.wadiz.dialog.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class DialogRoundBindingImpl extends DialogRoundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container has an id but no expression, so it takes slot 6. Slot 0 is the root
        // and slots 1 to 5 are the bound views, giving the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.round_dialog_container, 6);
    }
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapping used to find each bound view, before the binding is stored
        // on the root.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roundDialogCancel.setTag(null);
        this.roundDialogMessage.setTag(null);
        this.roundDialogOk.setTag(null);
        this.roundDialogTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask in executeBindings includes it (0x9,
                // 0xc, 0xa), so one call reapplies all views.
                mDirtyFlags = 0x8L;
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
        // Any unknown id returns false and stores nothing. A value of the wrong type for a known
        // id throws ClassCastException from the cast.
        if (BR.item == variableId) {
            setItem((com.lornera.wadiz.dialog.DialogModel) variable);
        }
        else if (BR.positive == variableId) {
            setPositive((android.view.View.OnClickListener) variable);
        }
        else if (BR.negative == variableId) {
            setNegative((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs after this point
        // raises a fresh bit for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass uses one consistent set of values.
        com.lornera.wadiz.dialog.DialogModel item = mItem;
        android.view.View.OnClickListener positive = mPositive;
        android.view.View.OnClickListener negative = mNegative;

        java.lang.String itemNegativeButtonText = null;
        java.lang.String itemPositiveButtonText = null;
        java.lang.String itemMessage = null;
        java.lang.String itemTitle = null;
        boolean itemExistCloseBtn = false;
        Function0<Unit> itemNegativeCallback = null;
        boolean itemTitleJavaLangObjectNull = false;
        boolean itemNegativeButtonTextJavaLangObjectNull = false;
        boolean itemPositiveButtonTextJavaLangObjectNull = false;
        boolean itemNegativeCallbackJavaLangObjectNul = false;
        java.lang.String itemNegativeButtonTextJavaLangObjectNullRou = null;
        java.lang.String roundDialogOkAndroidStringOk = null;

        // Entered when the item changed (0x1) or on a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, every value keeps its default. The close icon, title and
                // cancel button get false visibility, the texts get null, and both buttons fall
                // back to the resource labels.
                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.isExistCloseBtn()
                    itemExistCloseBtn = item.isExistCloseBtn();
                    // read item.getNegativeButtonText()
                    itemNegativeButtonText = item.getNegativeButtonText();
                    // read item.getPositiveButtonText()
                    itemPositiveButtonText = item.getPositiveButtonText();
                    // read item.getMessage()
                    itemMessage = item.getMessage();
                    // read item.getNegativeCallback()
                    itemNegativeCallback = item.getNegativeCallback();
                }


                // read (item.getTitle()) != (null)
                itemTitleJavaLangObjectNull = (itemTitle) != (null);
                // read (item.getNegativeButtonText()) == (null)
                itemNegativeButtonTextJavaLangObjectNull = (itemNegativeButtonText) == (null);
                // read (item.getPositiveButtonText()) == (null)
                itemPositiveButtonTextJavaLangObjectNull = (itemPositiveButtonText) == (null);
                // read (item.getNegativeCallback()) != (null)
                itemNegativeCallbackJavaLangObjectNul = (itemNegativeCallback) != (null);
            // The bits 0x10/0x20 and 0x40/0x80 are OR'd only into the local copy, recording which
            // label branch applies. mDirtyFlags is not changed.
            if((dirtyFlags & 0x9L) != 0) {
                if(itemNegativeButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemPositiveButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // fall back to the default button labels when the model gives none
                itemNegativeButtonTextJavaLangObjectNullRou = ((itemNegativeButtonTextJavaLangObjectNull) ? (roundDialogCancel.getResources().getString(R.string.cancel)) : (itemNegativeButtonText));
                // For example, a model positive label of "Confirm" is kept as is, while null
                // yields R.string.ok from the OK button's resources.
                roundDialogOkAndroidStringOk = ((itemPositiveButtonTextJavaLangObjectNull) ? (roundDialogOk.getResources().getString(R.string.ok)) : (itemPositiveButtonText));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            VisibilityBindingAdapter.setVisibility(this.ivClose, itemExistCloseBtn);
            TextViewBindingAdapter.setText(this.roundDialogCancel, itemNegativeButtonTextJavaLangObjectNullRou);
            // Cancel visibility follows whether the model carries a negative callback, not whether
            // a negative listener variable was set.
            VisibilityBindingAdapter.setVisibility(this.roundDialogCancel, itemNegativeCallbackJavaLangObjectNul);
            TextViewBindingAdapter.setText(this.roundDialogMessage, itemMessage);
            TextViewBindingAdapter.setText(this.roundDialogOk, roundDialogOkAndroidStringOk);
            TextViewBindingAdapter.setText(this.roundDialogTitle, itemTitle);
            VisibilityBindingAdapter.setVisibility(this.roundDialogTitle, itemTitleJavaLangObjectNull);
        }
        // 0xc is negative (0x4) plus full refresh (0x8). A null listener is passed straight to
        // setOnClickListener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.roundDialogCancel.setOnClickListener(negative);
        }
        // 0xa is positive (0x2) plus full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.roundDialogOk.setOnClickListener(positive);
        }
    }

    @Override
    public void setItem(@Nullable com.lornera.wadiz.dialog.DialogModel Item) {
        // The field is written before the flag is raised, so any pass that sees the flag also sees
        // the new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then requestRebind schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPositive(@Nullable android.view.View.OnClickListener Positive) {
        this.mPositive = Positive;
        synchronized(this) {
            // Only the OK listener depends on 0x2, so this setter leaves text and visibility
            // untouched on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.positive);
        super.requestRebind();
    }
    @Override
    public void setNegative(@Nullable android.view.View.OnClickListener Negative) {
        this.mNegative = Negative;
        synchronized(this) {
            // Only the cancel listener depends on 0x4. Cancel visibility still comes from the
            // model's negative callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.negative);
        super.requestRebind();
    }
}
