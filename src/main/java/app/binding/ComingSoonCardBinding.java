/*
 * Binds a coming-soon card: an image from the info's photo URL, a formatted due date shown only
 * when a due date exists, the title, and a description view shown only when incomeDeduct is true.
 * A click anywhere on the card goes through numbered callback 1 to _internalCallbackOnClick, which
 * hands the current info to the event handler. Setters set dirty bits and request a rebind, and
 * executeBindings applies them in one pass. The click listener is attached only on a full rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo;

import app.comingsoon.ComingSoonContract;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComingSoonCardBinding extends ComingSoonBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks new info, 0x2 a new event handler and 0x4 a full invalidation.
   */
  private long mDirtyFlags = -1L;


  public ComingSoonCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ComingSoonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 43 sets the info and id 106 the event handler; other ids return false and store nothing.
    if (43 == variableId) {
      setComingSoonInfo((com.lornera.wadiz.network.dto.vo.ComingSoonInfo) variable);
    }
    else if (106 == variableId) {
      setEventHandler((ComingSoonContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComingSoonInfo(@Nullable com.lornera.wadiz.network.dto.vo.ComingSoonInfo ComingSoonInfo) {
    this.info = ComingSoonInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  public void setEventHandler(@Nullable ComingSoonContract EventHandler) {
    this.listener = EventHandler;
    synchronized(this) {
        // No view update tests this bit, because executeBindings checks only 0x5 and 0x4, and the
        // click callback reads the listener when the click happens, so a new handler takes effect
        // on the next click.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean incomeDeduct = false;
    java.lang.String infoPhotoUrl = null;
    java.lang.String infoTitle = null;
    java.lang.String infoDueDate = null;
    java.lang.String titleTextResourcesGetStringR_string_due_date_infoDueDate = null;
    boolean infoDueDatejavaLangObjectNull = false;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lornera.wadiz.network.dto.vo.ComingSoonInfo info = this.info;

    // Mask 0x5 covers new info and a full rebind; with null info every string stays null and both
    // booleans stay false, so the date and description views are hidden.
    if ((dirtyFlags & 0x5L) != 0) {
      if (info != null) {
        // read info.incomeDeduct
        incomeDeduct = info.isIncomeDeduct();
        // read info.photoUrl
        infoPhotoUrl = info.getPhotoUrl();
        // read info.title
        infoTitle = info.getTitle();
        // read info.dueDate
        infoDueDate = info.getDueDate();
      }


      // read (info.dueDate != null)
      infoDueDatejavaLangObjectNull = (infoDueDate) != (null);
      // read titleText.getResources().getString(R.string.due_date, info.dueDate)
      titleTextResourcesGetStringR_string_due_date_infoDueDate = titleText.getResources().getString(R.string.due_date, infoDueDate);
    }
    // The due-date string is formatted even when dueDate is null, but titleText is hidden in that
    // case; dateText, not titleText, receives the title.
    if ((dirtyFlags & 0x5L) != 0) {
      // Only the photo URL varies between binds; every other argument is fixed.
      ViewExtensionsKt.loadImageWithOptions(this.image, infoPhotoUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);
      TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringR_string_due_date_infoDueDate);
      VisibilityBindingAdapter.setVisible(this.titleText, infoDueDatejavaLangObjectNull);
      TextViewBindingAdapter.setText(this.dateText, infoTitle);
      VisibilityBindingAdapter.setVisible(this.descriptionText, incomeDeduct);
    }
    // The callback object never changes after construction, so attaching it on full rebinds alone
    // is enough.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback1, null, null);
    }
  }

  // click on the card hands the bound info to the listener
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackView) {
    // Both fields are read at click time, so the handler gets the latest info even before a rebind
    // has run; null info is passed on as is.
    ComingSoonContract listener = this.listener;
    ComingSoonInfo info = this.info;

    if ((listener) != (null)) {
        listener.openComingSoon(info, null);
    }
  }
}
