/*
 * Concrete binding for the round alert dialog. It records changes to item, positive and negative
 * as bits in mDirtyFlags and later, in executeBindings, copies the model's texts, line limits and
 * visibility flags and the two listeners onto the views. Each setter stores its value, sets its
 * bit under the object lock, notifies observers and requests a rebind, and invalidateAll marks
 * every binding dirty. executeBindings takes and clears the flags under that lock, so a setter
 * called during a pass marks work for the next pass instead of being lost. Null model values fall
 * back to string resources or fixed line limits.
 */
package com.lornera.wadiz.dialog.databinding;

import app.binding.VisibilityBindingAdapter;

import kotlin.Unit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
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

public class DialogAlertRoundBindingImpl extends DialogAlertRoundBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression. Slot 6 of the bindings array is the
   * container, which nothing here sets from the model.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.round_dialog_container, 6);
  }

  private final ConstraintLayout rootLayout;

  // bits: 0x1 item, 0x2 positive, 0x4 negative, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  public DialogAlertRoundBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills a 7-slot array. Slot 0 is the root, slots 1 to 5 are
    // the views with expressions, and slot 6 is the container from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private DialogAlertRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order is 1 close icon, 5 cancel text, 6 container, 3 message, 4 OK button and 2
    // title. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (AppCompatButton) bindings[4]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the tag each view carried so that mapBindings could find it.
    this.ivClose.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.roundDialogCancel.setTag(null);
    this.roundDialogMessage.setTag(null);
    this.roundDialogOk.setTag(null);
    this.roundDialogTitle.setTag(null);
    // setRootTag stores this binding on the root, so a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough, because 0x8 falls inside every mask
      // executeBindings tests: item 0x9, positive 0xa and negative 0xc.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from construction until the first pass clears the flags, and again after any
      // setter.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
    // The field is stored before the bit is set, so a pass that sees the bit also reads this
    // value.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers that item changed; requestRebind schedules executeBindings instead
    // of running it here.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPositive(View.OnClickListener Positive) {
    this.mPositive = Positive;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.positive);
    super.requestRebind();
  }

  @Override
  public void setNegative(View.OnClickListener Negative) {
    this.mNegative = Negative;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.negative);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields were registered (the local field count is 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes a snapshot of the flags and resets them in one locked step, so bits set later
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DialogModel item = mItem;
    View.OnClickListener positive = mPositive;
    View.OnClickListener negative = mNegative;
    // 0x9 is the item bit 0x1 plus the invalidate-all bit 0x8. For example, after only setPositive
    // the flags are 0x2, 0x2 & 0x9 is 0, and the model is not reread.
    long itemDirty = dirtyFlags & 0x9L;
    int descriptionMaxLinesValue = 0;
    java.lang.String itemTitle;
    boolean itemExistCloseBtn;
    java.lang.String itemNegativeButtonText;
    java.lang.Integer itemDescriptionMaxLines;
    java.lang.String itemPositiveButtonText;
    java.lang.Integer itemTitleMaxLines;
    boolean negativeButtonTextNull;
    boolean descriptionMaxLinesNull;
    boolean positiveButtonTextNull;
    boolean titleMaxLinesNull;
    java.lang.String itemMessage;
    boolean cancelVisible;
    boolean titleVisible;

    if (itemDirty != 0) {
      Function0<Unit> itemNegativeCallback;
      // A null model is handled like a model whose values are all null: the title, cancel text and
      // close icon are hidden, and the button texts fall back to resources.
      if (item != null) {
        itemTitle = item.getTitle();
        itemExistCloseBtn = item.isExistCloseBtn();
        itemNegativeButtonText = item.getNegativeButtonText();
        itemDescriptionMaxLines = item.getDescriptionMaxLines();
        itemPositiveButtonText = item.getPositiveButtonText();
        itemTitleMaxLines = item.getTitleMaxLines();
        itemMessage = item.getMessage();
        itemNegativeCallback = item.getNegativeCallback();
      }
      else {
        itemExistCloseBtn = false;
        itemNegativeCallback = null;
        itemTitle = null;
        itemNegativeButtonText = null;
        itemDescriptionMaxLines = null;
        itemPositiveButtonText = null;
        itemTitleMaxLines = null;
        itemMessage = null;
      }
      titleVisible = itemTitle != null;
      negativeButtonTextNull = itemNegativeButtonText == null;
      descriptionMaxLinesNull = itemDescriptionMaxLines == null;
      positiveButtonTextNull = itemPositiveButtonText == null;
      titleMaxLinesNull = itemTitleMaxLines == null;
      // The cancel text is shown only when the model has a negative callback. Its label and its
      // click listener are set separately.
      cancelVisible = itemNegativeCallback != null;
      if (itemDirty != 0) {
        // Bits from 0x10 upward record which branch each null test took. They live only in the
        // local dirtyFlags, and the 0x9 tests that follow are already known to be non-zero here.
        dirtyFlags |= negativeButtonTextNull ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= descriptionMaxLinesNull ? 0x800L : 0x400L;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= positiveButtonTextNull ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= titleMaxLinesNull ? 0x80L : 0x40L;
      }
    }
    else {
      cancelVisible = false;
      titleVisible = false;
      itemExistCloseBtn = false;
      negativeButtonTextNull = false;
      descriptionMaxLinesNull = false;
      positiveButtonTextNull = false;
      titleMaxLinesNull = false;
      itemMessage = null;
      itemTitle = null;
      itemNegativeButtonText = null;
      itemDescriptionMaxLines = null;
      itemPositiveButtonText = null;
      itemTitleMaxLines = null;
    }
    // 0xa is positive 0x2 plus all 0x8, and 0xc is negative 0x4 plus all 0x8.
    long positiveDirty = dirtyFlags & 0xaL;
    long negativeDirty = dirtyFlags & 0xcL;
    long itemBindDirty = dirtyFlags & 0x9L;
    int titleMaxLinesValue;
    java.lang.String positiveText;
    if (itemBindDirty != 0) {
      if (negativeButtonTextNull) {
        // The fallback label comes from R.string.cancel through the cancel view's own resources.
        itemNegativeButtonText = roundDialogCancel.getResources().getString(R.string.cancel);
      }
      java.lang.Integer titleMaxLines = (titleMaxLinesNull) ? (null) : (itemTitleMaxLines);
      positiveText = (positiveButtonTextNull) ? (roundDialogOk.getResources().getString(R.string.ok)) : (itemPositiveButtonText);
      // The message limit defaults to 10 lines: null gives 10, and a model value of 3 gives 3.
      descriptionMaxLinesValue = (descriptionMaxLinesNull) ? (10) : (itemDescriptionMaxLines.intValue());
      // A null title limit leaves the title unlimited, as in the TextView default. The title is
      // hidden only if the title text is null.
      titleMaxLinesValue = (titleMaxLinesNull) ? (java.lang.Integer.MAX_VALUE) : (ViewDataBinding.safeUnbox(titleMaxLines));
    }
    else {
      // These placeholders are not applied, because the write block below tests the same mask.
      titleMaxLinesValue = 0;
      positiveText = null;
      itemNegativeButtonText = null;
    }
    // All model-derived views are written under one mask, so a change that only touches a listener
    // leaves texts, limits and visibility as they were.
    if (itemBindDirty != 0) {
      VisibilityBindingAdapter.setVisible(this.ivClose, itemExistCloseBtn);
      TextViewBindingAdapter.setText(this.roundDialogCancel, itemNegativeButtonText);
      VisibilityBindingAdapter.setVisible(this.roundDialogCancel, cancelVisible);
      this.roundDialogMessage.setMaxLines(descriptionMaxLinesValue);
      TextViewBindingAdapter.setText(this.roundDialogMessage, itemMessage);
      TextViewBindingAdapter.setText(this.roundDialogOk, positiveText);
      this.roundDialogTitle.setMaxLines(titleMaxLinesValue);
      TextViewBindingAdapter.setText(this.roundDialogTitle, itemTitle);
      VisibilityBindingAdapter.setVisible(this.roundDialogTitle, titleVisible);
    }
    // A null listener is applied too, which removes any listener set earlier on that view.
    if (negativeDirty != 0) {
      this.roundDialogCancel.setOnClickListener(negative);
    }
    if (positiveDirty != 0) {
      this.roundDialogOk.setOnClickListener(positive);
    }
  }
}
