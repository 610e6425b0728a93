/*
 * Concrete binding for the big-button dialog. It tracks changes to the model and to the negative
 * listener as bits in mDirtyFlags and applies them in executeBindings to the title, message,
 * cancel text and close icon. The negative listener is attached to both the close icon and the
 * cancel text, so both run the same handler. As in the round dialog binding, flags are read and
 * cleared under the object lock, and each setter that sets a bit also requests a rebind.
 */
package com.lornera.wadiz.dialog.databinding;

import app.binding.VisibilityBindingAdapter;

import kotlin.Unit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.BR;
import com.lornera.wadiz.dialog.DialogModel;
import com.lornera.wadiz.dialog.R;

import kotlin.jvm.functions.Function0;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogBigButtonBindingImpl extends DialogBigButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The container has an id but no expression, so mapBindings places it in slot 5.
    sViewsWithIds.put(R.id.round_dialog_container, 5);
  }

  private final ConstraintLayout rootLayout;

  // bits: 0x1 item, 0x4 negative, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  public DialogBigButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fills a 6-slot array: slot 0 is the root, slots 1 to 4 are the views with expressions, and
    // slot 5 is the container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private DialogBigButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are 1 close icon, 4 cancel text, 5 container, 3 message and 2 title. No observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.ivClose.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.roundDialogCancel.setTag(null);
    this.roundDialogMessage.setTag(null);
    this.roundDialogTitle.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so the first pass writes both the model views and the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside both the item mask 0x9 and the negative mask 0xc, so one bit selects
      // every branch.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Unknown ids return false. A known id with a value of the wrong type fails at the cast.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((DialogModel) variable);
    }
    else if (BR.positive == variableId) {
      setPositive((View.OnClickListener) variable);
    }
    else if (BR.negative == variableId) {
      setNegative((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(DialogModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers of the item change, then schedules a binding pass.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPositive(View.OnClickListener Positive) {
    this.mPositive = Positive;
  }

  @Override
  public void setNegative(View.OnClickListener Negative) {
    this.mNegative = Negative;
    // Bit 0x4 reaches the listener branch through the mask 0xc.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.negative);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding registers no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The snapshot and the reset happen together under the lock, so a concurrent setter's bit is
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DialogModel item = mItem;
    View.OnClickListener negative = mNegative;
    // For example, after only setNegative the flags are 0x4 and 0x4 & 0x9 is 0, so the listeners
    // are rebound while the texts and visibility stay as they were.
    long itemDirty = dirtyFlags & 0x9L;
    java.lang.String cancelText = null;
    boolean negativeButtonTextNull = false;
    java.lang.String itemTitle;
    boolean itemExistCloseBtn;
    java.lang.String itemMessage;
    java.lang.String itemNegativeButtonText;
    boolean cancelVisible;
    boolean titleVisible;

    if (itemDirty != 0) {
      Function0<Unit> itemNegativeCallback;
      // With a null model the title, cancel text and close icon are hidden, and the cancel label
      // falls back to the resource string.
      if (item != null) {
        itemTitle = item.getTitle();
        itemExistCloseBtn = item.isExistCloseBtn();
        itemMessage = item.getMessage();
        itemNegativeButtonText = item.getNegativeButtonText();
        itemNegativeCallback = item.getNegativeCallback();
      }
      else {
        itemNegativeCallback = null;
        itemTitle = null;
        itemMessage = null;
        itemNegativeButtonText = null;
        itemExistCloseBtn = false;
      }
      titleVisible = itemTitle != null;
      negativeButtonTextNull = itemNegativeButtonText == null;
      cancelVisible = itemNegativeCallback != null;
      if (itemDirty != 0) {
        // These branch bits are set only on the local copy and are never written back to
        // mDirtyFlags.
        dirtyFlags |= negativeButtonTextNull ? 0x20L : 0x10L;
      }
    }
    else {
      itemTitle = null;
      itemMessage = null;
      itemNegativeButtonText = null;
      cancelVisible = false;
      titleVisible = false;
      itemExistCloseBtn = false;
    }
    long negativeDirty = dirtyFlags & 0xcL;
    long itemBindDirty = dirtyFlags & 0x9L;
    if (itemBindDirty != 0) {
      // A null model label becomes R.string.cancel from the cancel view's resources; otherwise the
      // model's text is used as given.
      cancelText = (negativeButtonTextNull) ? (roundDialogCancel.getResources().getString(R.string.cancel)) : (itemNegativeButtonText);
    }
    if (negativeDirty != 0) {
      // The same listener goes on both views, so a null negative listener removes the handler from
      // both.
      this.ivClose.setOnClickListener(negative);
      this.roundDialogCancel.setOnClickListener(negative);
    }
    // Texts and visibility are rewritten only when the model changed or everything was
    // invalidated.
    if (itemBindDirty != 0) {
      VisibilityBindingAdapter.setVisible(this.ivClose, itemExistCloseBtn);
      TextViewBindingAdapter.setText(this.roundDialogCancel, cancelText);
      VisibilityBindingAdapter.setVisible(this.roundDialogCancel, cancelVisible);
      TextViewBindingAdapter.setText(this.roundDialogMessage, itemMessage);
      TextViewBindingAdapter.setText(this.roundDialogTitle, itemTitle);
      VisibilityBindingAdapter.setVisible(this.roundDialogTitle, titleVisible);
    }
  }
}
