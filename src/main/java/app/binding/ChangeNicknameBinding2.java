/*
 * Binds a nickname edit screen to its view model in both directions. The view model's nickname
 * flow fills the input, and the input's text watcher writes edits back into that flow. The
 * validity flow enables the save button, and a click on that button calls submitNickname. Setters
 * and flow changes only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits and updates just the views tied to them.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class ChangeNicknameBinding2 extends ChangeNicknameBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Registers the helper text view by its id so that mapBindings puts it in slot 3 of the
    // bindings array.
    sViewsWithIds.put(R.id.helper_text, 3);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  private final android.view.View.OnClickListener clickListener;

  public ChangeNicknameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots, matching the casts in the private constructor: 0 is the root layout, 1 the
    // nickname input, 2 the save button and 3 the helper text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ChangeNicknameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // The 2 is the number of observed local fields, one for each state flow registered in
    // executeBindings: slot 0 for the nickname and slot 1 for validity.
    super(bindingComponent, root, 2
      , (androidx.appcompat.widget.AppCompatButton) bindings[2]
      , (com.lornera.wadiz.view.custom.WadizClearEditText) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.saveButton.setTag(null);
    this.nicknameInput.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with bit 0x8 alone instead of OR-ing it in. That bit is part of both
        // 0xd and 0xe, so the next pass still refreshes every view and also attaches the click
        // listener and the text watcher.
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
    boolean variableSet = true;
    // Only accepts the id that setViewModel also passes to notifyPropertyChanged; any other id
    // leaves the binding unchanged and returns false.
    if (106 == variableId) {
      setViewModel((ChangeNicknameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ChangeNicknameViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model re-registers both flows and
      // refreshes both the text and the button.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field ids 0 and 1 are the ids that updateStateFlowRegistration received for the
        // nickname and validity flows; any other id is ignored.
        return onChangeViewModelNickname((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelNicknameValidityState((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNickname(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelNickname, int fieldId) {
    // Only field id 0 marks the binding dirty; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNicknameValidityState(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNicknameValidityState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are read and cleared under the same lock the setters use. A change that arrives during
    // this pass therefore sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNicknameValue = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelNicknameValidityState = null;
    com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel viewModel = mViewModel;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNickname = null;
    boolean viewModelNicknameValidityStateValue = false;
    java.lang.Boolean viewModelNicknameValidityStateGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Example: a nickname emission sets only 0x1. That matches 0xd but not 0xe, so the text is
        // rewritten while the validity flow and the button are left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameValue = viewModelNickname.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nicknameValidityState
                    viewModelNicknameValidityState = viewModel.getNicknameValidityState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNicknameValidityState);


                if (viewModelNicknameValidityState != null) {
                    // read viewModel.nicknameValidityState.getValue()
                    viewModelNicknameValidityStateGetValue = viewModelNicknameValidityState.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.nicknameValidityState.getValue())
                viewModelNicknameValidityStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNicknameValidityStateGetValue);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.saveButton.setEnabled(viewModelNicknameValidityStateValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Runs only under bit 0x8, so the click listener and text watcher are attached on the
        // first pass and after invalidateAll, not on every data change.
        ViewExtensionsKt.setTraceClick(this.saveButton, this.clickListener, null, null);
        TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, null, null, nicknameWatcher);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.nicknameInput, viewModelNicknameValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        // viewModel.submitNickname()
        viewModel.submitNickname();
    }
  }
  /**
   * Inverse side of the two-way binding: it reads the input's current text and stores it in the
   * nickname flow. It does nothing when either the view model or its flow is null. The resulting
   * emission is observed through slot 0 and sets bit 0x1.
   */
  private androidx.databinding.InverseBindingListener nicknameWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.nickname
        //         is viewModel.nickname.setValue((java.lang.String) newValue)
        // localize variables for thread safety
        // nicknameInput.getText()
        java.lang.String nicknameInputAndroidTextObject = null;
        // viewModel
        com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.nickname
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNickname = null;



        // nicknameInput.getText()
        nicknameInputAndroidTextObject = TextViewBindingAdapter.getTextString(nicknameInput);
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.nickname
            viewModelNickname = viewModel.getNickname();
            if (viewModelNickname != null) {
                // viewModel.nickname.setValue((java.lang.String) newValue)
                viewModelNickname.setValue(nicknameInputAndroidTextObject);
            }
        }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.nickname
      flag 1 (0x2L): viewModel.nicknameValidityState
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
