/*
 * Binds a password confirmation layout to a PasswordConfirmationViewModel: the password field
 * edits a LiveData both ways, a show-password LiveData drives an error message, a submit-enabled
 * LiveData drives the confirm button, and the two buttons call back into the view model. The three
 * LiveData are watched as local fields 0 to 2, each mapped to one dirty bit, so executeBindings
 * rereads only the values whose bits are set. Click listeners, a clear button on the input and the
 * text watcher are attached only on a pass after invalidateAll. All work on the view model is
 * skipped while it is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;


public class PasswordConfirmationBinding2 extends PasswordConfirmationBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slots 1 to 4 are tagged in the layout; only the title and error text
    // views, slots 5 and 6, are found by id.
    sViewsWithIds.put(R.id.title_text_2, 5);
    sViewsWithIds.put(R.id.error_text, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Bits: 0x1 password, 0x2 show-password, 0x4 submit-enabled, 0x8 view model, 0x10 full
   * invalidate; -1 leaves all set until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public PasswordConfirmationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PasswordConfirmationBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Clears the tags the layout used to mark these views for binding; the views stay reachable
    // through the fields.
    this.confirmButton.setTag(null);
    this.passwordInput.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageText.setTag(null);
    this.cancelButton.setTag(null);
    setRootTag(root);
    // The ids match the switch in _internalCallbackOnClick: executeBindings wires 2 to the confirm
    // button and 1 to the cancel button.
    mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x10 is set; that bit alone triggers the listener setup, and since 0x10 is inside
      // every mask below, all three values are reread as well.
      mDirtyFlags = 0x10L;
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
    // 102 is the id for the view model; other ids return false.
    if (102 == variableId) {
      setViewModel((com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // A new view model sets 0x8, which the masks 0x19, 0x1a and 0x1c all include, so all three
      // LiveData are re-registered and reread from it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field ids 0, 1 and 2 are the slots passed to updateLiveDataRegistration for
        // password, show-password and submit-enabled.
        return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onShowPasswordChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onSubmitEnabledChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Password, int fieldId) {
    // Field id 0 is the LiveData value change; it marks only the password bit, so the next pass
    // rereads just the password.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onShowPasswordChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ShowPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubmitEnabledChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> SubmitEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset under the lock, so a change reported while this pass runs sets
      // a fresh bit and is handled by the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String passwordErrorText = null;
    com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
    java.lang.Boolean showPasswordGet = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowPassword = null;
    java.lang.String viewModelPasswordGet = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
    java.lang.Boolean submitEnabledGet = null;
    boolean showPassword = false;
    boolean viewModelSubmitEnabledGet = false;

    // 0x1f covers all five bits; no LiveData is read unless some bit is set.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is password, view model or invalidate: a password edit sets only 0x1, so 0x1 & 0x19
      // is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are 0, and only this block runs.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.password
          viewModelPassword = viewModel.getPassword();
        }
        // Runs even when the LiveData is null, so a previous view model's LiveData stops being
        // observed under slot 0.
        updateLiveDataRegistration(0, viewModelPassword);


        if (viewModelPassword != null) {
          // read viewModel.password.getValue()
          viewModelPasswordGet = viewModelPassword.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.showPassword
          viewModelShowPassword = viewModel.getPasswordLock();
        }
        updateLiveDataRegistration(1, viewModelShowPassword);


        if (viewModelShowPassword != null) {
          // read viewModel.showPassword.getValue()
          showPasswordGet = viewModelShowPassword.getValue();
        }


        // safeUnbox turns a null value, or a missing view model, into false, which leaves the
        // error text null and the message hidden.
        showPassword = safeUnbox(showPasswordGet);
        if((dirtyFlags & 0x1aL) != 0) {
          if(showPassword) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }


        // The text is the error string only while the flag is true; otherwise null is set,
        // emptying the message view.
        passwordErrorText = showPassword ? this.messageText.getResources().getString(R.string.password_confirmation_password_error_text) : null;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.submitEnabled
          viewModelSubmitEnabled = viewModel.getConfirmEnabled();
        }
        updateLiveDataRegistration(2, viewModelSubmitEnabled);


        if (viewModelSubmitEnabled != null) {
          // read viewModel.submitEnabled.getValue()
          submitEnabledGet = viewModelSubmitEnabled.getValue();
        }


        // A null value unboxes to false, so the confirm button stays disabled until the LiveData
        // holds true.
        viewModelSubmitEnabledGet = safeUnbox(submitEnabledGet);
      }
    }
    // Only invalidateAll sets 0x10, so these listeners and the input's clear button are attached
    // on the first pass and after each full invalidate, not on every value change.
    if ((dirtyFlags & 0x10L) != 0) {
      ViewExtensionsKt.setDebounceClick(this.confirmButton, mCallback2);
      app.ext.EditTextExtKt.attachClearButton(this.passwordInput, AppCompatResources.getDrawable(this.passwordInput.getContext(), R.drawable.change_password_current_password_input_icon));
      // Installs a watcher whose only job is to call the inverse listener on each text change, so
      // edits flow back to the view model.
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
      ViewExtensionsKt.setTraceClick(this.cancelButton, mCallback1, null, null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.confirmButton.setEnabled(viewModelSubmitEnabledGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so a
      // value that came from this same field does not reset it or loop back.
      TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.messageText, passwordErrorText);
      // Text and visibility follow the same flag, so the message is shown only while it has text.
      VisibilityBindingAdapter.setVisible(this.messageText, showPassword);
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    // Edits are dropped while there is no view model or its password LiveData is null; otherwise
    // setValue raises the password bit, and the next pass writes the same text back, which the
    // adapter skips as unchanged.
    @Override
    public void onChange() {
      // writes the edited text back into viewModel.password
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
      // viewModel.password
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
      // viewModel
      com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.password != null
      boolean viewModelPasswordJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPassword = viewModel.getPassword();

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {




          viewModelPassword.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * sourceId is the id given to the click listener in the constructor; each branch does nothing
   * while the view model is null.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel
        com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel viewModel = mViewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          // Source 1, the cancel button: hands a fixed path to the view model's trackUrl.
          viewModel.trackUrl("/web/waccount/find/pwd");
        }
        break;
      }
      case 2: {
        // com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel
        com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel viewModel = mViewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          // Source 2, the confirm button, whose listener setDebounceClick wraps in
          // executeBindings.
          viewModel.onConfirmButtonClicked();
        }
        break;
      }
    }
  }
}
