/*
 * Binds a DialogModel to a dialog layout: title and message texts, an optional icon, and two
 * button labels that fall back to string resources when the model gives null. Setting the model
 * marks dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, then updates only the views whose bits are set. The
 * fixed background tints depend on no variable, so only a full rebind applies them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.dialog.DialogModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogBinding2 extends DialogBinding {

  /**
   * There are no included layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the views that have an id but no binding expression their slots, 7 to 10, in the array
   * mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.param_app_compat_button2, 9);
    sViewsWithIds.put(R.id.guideleft, 7);
    sViewsWithIds.put(R.id.guideline, 8);
    sViewsWithIds.put(R.id.guide, 10);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs. Bit 0x1 means a new model and 0x2 means a full rebind.
   */
  private long mDirtyFlags = -1L;

  private final CoordinatorLayout mboundView0;

  public DialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Collects the layout's 11 views into slots 0 to 10 and hands them on as one array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of observed fields is 0 because the model is a plain variable with nothing
    // registered for change events.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (AppCompatButton) bindings[9], (AppCompatButton) bindings[6], (Guideline) bindings[10], (Guideline) bindings[7], (Guideline) bindings[8], (AppCompatImageView) bindings[1], (ScrollView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
    // Clears the tags that mapBindings used to find these views.
    this.firstButton.setTag(null);
    this.thirdButton.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.contentScroll.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    // Tags the root with this binding so it can be looked up from the view.
    setRootTag(root);
    // Schedules the first pass with bit 0x2 so every view, tints included, is set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a setter called during this pass marks the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // dialogModel
        DialogModel dialogModel = this.dialogModel;
        // dialogModel.image
        Integer dialogModelImage = null;
        // dialogModel.image != null
        boolean dialogModelImageJavaLangObjectNull = false;
        // unboxed dialogModel.image
        int dialogModelImageUnboxed = 0;
        // dialogModel.message
        String dialogModelMessage = null;
        // dialogModel.negativeButtonText
        String dialogModelNegativeButtonText = null;
        // dialogModel.negativeButtonText != null
        boolean dialogModelNegativeButtonTextJavaLangObjectNull = false;
        // dialogModel.positiveButtonText
        String dialogModelPositiveButtonText = null;
        // dialogModel.positiveButtonText != null
        boolean dialogModelPositiveButtonTextJavaLangObjectNull = false;
        // dialogModel.title
        String dialogModelTitle = null;
        // negative button text, or the default string when it is null
        String negativeButtonText = null;
        // positive button text, or the default string when it is null
        String positiveButtonText = null;

        // 0x3 matches a new model or a full rebind. With a null model every value read here stays
        // null or false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dialogModel != null) {
                    // read dialogModel.image
                    dialogModelImage = dialogModel.getImage();
                    // read dialogModel.message
                    dialogModelMessage = dialogModel.getMessage();
                    // read dialogModel.negativeButtonText
                    dialogModelNegativeButtonText = dialogModel.getNegativeButtonText();
                    // read dialogModel.positiveButtonText
                    dialogModelPositiveButtonText = dialogModel.getPositiveButtonText();
                    // read dialogModel.title
                    dialogModelTitle = dialogModel.getTitle();
                }

                // read dialogModel.image != null
                dialogModelImageJavaLangObjectNull = (dialogModelImage) != (null);
                // read unboxed dialogModel.image
                dialogModelImageUnboxed = ViewDataBinding.safeUnbox(dialogModelImage);
                // read dialogModel.negativeButtonText != null
                dialogModelNegativeButtonTextJavaLangObjectNull = (dialogModelNegativeButtonText) != (null);
                // read dialogModel.positiveButtonText != null
                dialogModelPositiveButtonTextJavaLangObjectNull = (dialogModelPositiveButtonText) != (null);
            // Bits 0x20/0x10 and 0x8/0x4 mark in the local copy only whether each button text was
            // present or null; the stored flags were already cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogModelNegativeButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogModelPositiveButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A null text falls back to a resource. For example, a null positiveButtonText
                // shows R.string.dialog_button_confirm on thirdButton, and a null
                // negativeButtonText shows R.string.all_cancel on firstButton.
                positiveButtonText = dialogModelPositiveButtonTextJavaLangObjectNull ? dialogModelPositiveButtonText : thirdButton.getResources().getString(R.string.dialog_button_confirm);
                negativeButtonText = dialogModelNegativeButtonTextJavaLangObjectNull ? dialogModelNegativeButtonText : firstButton.getResources().getString(R.string.all_cancel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstButton, negativeButtonText);
            TextViewBindingAdapter.setText(this.thirdButton, positiveButtonText);
            // The icon is visible only when the model has an image. A null image unboxes to 0, and
            // that 0 is still passed as the resource id.
            VisibilityBindingAdapter.setVisible(this.iconView, dialogModelImageJavaLangObjectNull);
            ViewExtensionsKt.setImageResourceId(this.iconView, dialogModelImageUnboxed);
            TextViewBindingAdapter.setText(this.titleText, dialogModelMessage);
            TextViewBindingAdapter.setText(this.messageText, dialogModelTitle);
        }
        // Only bit 0x2 reapplies the orange and white tints; a model change alone skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewExtensionsKt.setBackgroundTintColor(this.thirdButton, ViewDataBinding.getColorFromResource(this.thirdButton, R.color.orange07));
            ViewExtensionsKt.setBackgroundTintColor(this.contentScroll, ViewDataBinding.getColorFromResource(this.contentScroll, R.color.white));
        }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, which drops any pending 0x1, but 0x2 is inside the 0x3 mask,
      // so the model views are still refreshed.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit remains set.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 60 is the dialogModel variable id; any other id returns false.
    if (60 == variableId) {
      setDialogModel((DialogModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the model, marks 0x1, notifies observers of variable 60 and schedules a rebind; the
   * views change only when executeBindings runs later.
   */
  public void setDialogModel(DialogModel dialogModel) {
    this.dialogModel = dialogModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field change returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
