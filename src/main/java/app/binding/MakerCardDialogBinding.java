/*
 * Binds a dialog layout to a ButtonActionDialog and a MyWadizCommentViewModel. The layout has a
 * title, a message, a main button and two link buttons with badges. Setting either variable
 * records a dirty bit and requests a rebind. executeBindings then copies the dialog's title,
 * message, badge texts and visibility flags into the views, and uses string resources when the
 * title or message is null. Click listeners are attached on a full invalidation. Each listener
 * carries a source id that routes the click back into one of two callback methods, which read the
 * current dialog and view model to dismiss, open a link or record an event.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MakerCardDialogBinding extends DialogMakerCardBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views without a layout expression get fixed slots 8 and 9. The root is at 0 and the bound
    // views are at 1 to 7, so the size 10 passed to mapBindings covers the highest slot.
    sViewsWithIds.put(R.id.scrollView_info, 8);
    sViewsWithIds.put(R.id.button_main, 9);
  }

  /**
   * Bit 0x1 marks a new dialog, 0x2 a new view model and 0x4 a full invalidation. The initial -1
   * keeps every bit dirty until the constructor's invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  /**
   * Each listener wraps this binding plus a fixed source id from 1 to 6, which the callback
   * switches use to tell the clicked view apart.
   */
  private final View.OnClickListener mainActionListener1;

  private final View.OnClickListener firstLinkListener2;

  private final TraceClickListener firstTraceListener3;

  private final View.OnClickListener secondLinkListener4;

  private final TraceClickListener secondTraceListener5;

  private final View.OnClickListener secondLinkListener6;

  public MakerCardDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MakerCardDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tag markers that mapBindings read to locate each bound view.
    this.secondButton.setTag(null);
    this.firstButton.setTag(null);
    this.mainButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondBadge.setTag(null);
    this.messageText.setTag(null);
    this.firstBadge.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.mainActionListener1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    this.firstLinkListener2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    this.firstTraceListener3 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 3);
    // Ids 4 and 6 both lead to the second button's link: 4 is attached to the second button and 6
    // to its badge, so tapping either passes the same URL to trackUrl.
    this.secondLinkListener4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
    this.secondTraceListener5 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 5);
    this.secondLinkListener6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
    // This call must come after the listeners are created, because the first executeBindings sees
    // bit 0x4 and attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced rather than ORed. This is enough because executeBindings treats
        // 0x4 as covering the dialog work too, through its 0x5 mask.
        dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 43 goes to setDialog and 102 to setViewModel, the same ids each setter passes to
    // notifyPropertyChanged. Any other id returns false so the caller learns the variable does not
    // belong to this layout. A value of the wrong type fails the cast with a ClassCastException.
    if (43 == variableId) {
      setDialog((com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonActionDialog) variable);
    }
    else if (102 == variableId) {
      setViewModel((com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonActionDialog Dialog) {
    this.Dialog = Dialog;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings refresh every dialog text and visibility but leaves
      // the listeners alone.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  @Override
  public void setViewModel(com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentViewModel ViewModel) {
    this.ViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 matches no mask in executeBindings, so a new view model changes no view. The click
      // callbacks still use it because they read this.ViewModel when a click happens.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits and schedules another rebind rather than being lost. Example: the first pass
    // after setDialog on a new binding sees 0x4 | 0x1 = 0x5, so both the text block and the
    // listener block run. A later setDialog alone gives 0x1, and only the texts change.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonActionDialog dialog = this.Dialog;
    // Every value starts as null or false. A null dialog therefore gets the fallback title and
    // message, null badge texts and false for both badges and the second button.
    java.lang.String dialogMessage = null;
    com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonData dialogSecondBtn = null;
    boolean dialogSecondBtnShowBadge = false;
    java.lang.String dialogFirstBtnBadgeText = null;
    boolean dialogFirstBtnShowBadge = false;
    java.lang.String dialogSecondBtnBadgeText = null;
    com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonData dialogFirstBtn = null;
    boolean dialogSecondBtnNull = false;
    java.lang.String dialogTitle = null;
    boolean dialogTitleJavaLangStringNull = false;
    boolean dialogMessageJavaLangStringNull_1 = false;

    // Mask 0x5 means a new dialog or a full invalidation.
    if ((dirtyFlags & 0x5L) != 0) {



        if (dialog != null) {
            // read dialog.message
            dialogMessage = dialog.getMessage();
            // read dialog.secondBtn
            dialogSecondBtn = dialog.getSecondBtn();
            // read dialog.firstBtn
            dialogFirstBtn = dialog.getFirstBtn();
            // read dialog.title
            dialogTitle = dialog.getTitle();
        }


        // read dialog.title == null
        dialogTitleJavaLangStringNull = (dialogTitle) == (null);
        // read dialog.secondBtn != null
        dialogSecondBtnNull = (dialogSecondBtn) != (null);
        // read dialog.message == null
        dialogMessageJavaLangStringNull_1 = (dialogMessage) == (null);
        if((dirtyFlags & 0x5L) != 0) {
            // The local flags record whether the title takes the fallback (0x10) or the dialog's
            // own text (0x8).
            if(dialogTitleJavaLangStringNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        if((dirtyFlags & 0x5L) != 0) {
            // The same choice for the message: 0x40 for the fallback, 0x20 for the dialog's own
            // text.
            if(dialogMessageJavaLangStringNull_1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // When the first button is absent, its badge text stays null and false is later passed to
        // setVisible for its badge.
        if (dialogFirstBtn != null) {
            // read dialog.firstBtn.showBadge
            dialogFirstBtnShowBadge = dialogFirstBtn.isShowBadge();
            // read dialog.firstBtn.badgeText
            dialogFirstBtnBadgeText = dialogFirstBtn.getBadgeText();
        }
        if (dialogSecondBtn != null) {
            // read dialog.secondBtn.badgeText
            dialogSecondBtnBadgeText = dialogSecondBtn.getBadgeText();
            // read dialog.secondBtn.showBadge
            dialogSecondBtnShowBadge = dialogSecondBtn.isShowBadge();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // missing title or message falls back to the default text
        if (dialogTitleJavaLangStringNull) {
            // The fallback is looked up through the view's resources at bind time, so it follows
            // the current locale and configuration.
            dialogTitle = this.titleText.getResources().getString(R.string.maker_card_dialog_dialog_title_text);
        }
        if (dialogMessageJavaLangStringNull_1) {
            dialogMessage = this.messageText.getResources().getString(R.string.maker_card_dialog_dialog_message_text);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        // The second button's visibility follows whether the dialog has a second button at all,
        // while each badge follows its own showBadge flag. The first button gets no visibility
        // binding here.
        VisibilityBindingAdapter.setVisible(this.secondButton, dialogSecondBtnNull);
        TextViewBindingAdapter.setText(this.secondBadge, dialogSecondBtnBadgeText);
        VisibilityBindingAdapter.setVisible(this.secondBadge, dialogSecondBtnShowBadge);
        TextViewBindingAdapter.setText(this.messageText, dialogMessage);
        TextViewBindingAdapter.setText(this.firstBadge, dialogFirstBtnBadgeText);
        VisibilityBindingAdapter.setVisible(this.firstBadge, dialogFirstBtnShowBadge);
        TextViewBindingAdapter.setText(this.titleText, dialogTitle);
    }

    // Listeners are attached only on a full invalidation, which the constructor triggers once. The
    // setters never set 0x4, so later dialog changes keep the same listeners.
    if ((dirtyFlags & 0x4L) != 0) {
        // The two link buttons get both a click listener and a trace listener. The main button and
        // the second badge get only a click listener, with null in the trace slot.
        ViewExtensionsKt.setTraceClick(this.secondButton, this.secondLinkListener4, this.secondTraceListener5, null);
        ViewExtensionsKt.setTraceClick(this.firstButton, this.firstLinkListener2, this.firstTraceListener3, null);
        ViewExtensionsKt.setTraceClick(this.mainButton, this.mainActionListener1, null, null);
        ViewExtensionsKt.setTraceClick(this.secondBadge, this.secondLinkListener6, null, null);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies the fields into locals before checking them, so a setter on another thread
    // can't swap a value between the null check and the call.
    switch(sourceId) {
      // Main button: only needs the view model, and does nothing when it is null.
      case 1: {
        // localize variables for thread safety
        // viewModel
        MyWadizCommentViewModel viewModel = this.ViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.dismissDialog();
        }
        break;
      }
      // First button: passes its link URL to trackUrl. Nothing happens if the dialog, the view
      // model or the first button is null.
      case 2: {
        // localize variables for thread safety
        // dialog.firstBtn
        BaseMakerCardType.ButtonData radiusButtonData = null;
        // viewModel
        MyWadizCommentViewModel viewModel = this.ViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        BaseMakerCardType.ButtonActionDialog dialog = this.Dialog;



        dialogJavaLangObjectNull = (dialog) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dialogJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {

          radiusButtonData = dialog.getFirstBtn();
          if (radiusButtonData != null) {
            viewModel.trackUrl(radiusButtonData.getLinkUrl());
          }
        }
        break;
      }
      // Second badge: runs the same steps as id 4, calling trackUrl with the second button's link.
      case 6: {
        // localize variables for thread safety
        // dialog.secondBtn
        BaseMakerCardType.ButtonData radiusButtonData = null;
        // viewModel
        MyWadizCommentViewModel viewModel = this.ViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        BaseMakerCardType.ButtonActionDialog dialog = this.Dialog;



        dialogJavaLangObjectNull = (dialog) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dialogJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {

          radiusButtonData = dialog.getSecondBtn();
          if (radiusButtonData != null) {
            viewModel.trackUrl(radiusButtonData.getLinkUrl());
          }
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // dialog.secondBtn
        BaseMakerCardType.ButtonData radiusButtonData = null;
        // viewModel
        MyWadizCommentViewModel viewModel = this.ViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        BaseMakerCardType.ButtonActionDialog dialog = this.Dialog;



        dialogJavaLangObjectNull = (dialog) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dialogJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {

          radiusButtonData = dialog.getSecondBtn();
          if (radiusButtonData != null) {
            viewModel.trackUrl(radiusButtonData.getLinkUrl());
          }
        }
        break;
      }
    }
  }
  @Override
  public final void _internalCallbackOnTraceClick(int sourceId , android.view.View callbackArg_0) {
    // Only ids 3 and 5 arrive here, because the first and second buttons are the only views given
    // a trace listener.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // dialog.firstBtn
        BaseMakerCardType.ButtonData dialogFirstBtn = null;
        // viewModel
        MyWadizCommentViewModel viewModel = this.ViewModel;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        BaseMakerCardType.ButtonActionDialog dialog = this.Dialog;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dialogJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {

          // read dialog.firstBtn
          dialogFirstBtn = dialog.getFirstBtn();
          if (dialogFirstBtn != null) {
            // Reports the first button's event type together with a fixed string resource as its
            // label, looked up through the first button's resources.
            viewModel.trackMakerEvent(dialogFirstBtn.getEventType(), firstButton.getResources().getString(R.string.maker_card_dialog_first_button_text));
          }
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // dialog.secondBtn
        BaseMakerCardType.ButtonData dialogSecondBtn = null;
        // viewModel
        MyWadizCommentViewModel viewModel = this.ViewModel;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        BaseMakerCardType.ButtonActionDialog dialog = this.Dialog;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dialogJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {

          // read dialog.secondBtn
          dialogSecondBtn = dialog.getSecondBtn();
          if (dialogSecondBtn != null) {
            // Same as id 3 but for the second button, which has its own string resource as the
            // label.
            viewModel.trackMakerEvent(dialogSecondBtn.getEventType(), secondButton.getResources().getString(R.string.maker_card_dialog_second_button_text));
          }
        }
        break;
      }
    }
  }
}
