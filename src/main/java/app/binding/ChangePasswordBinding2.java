/*
 * Binds a password-change form to ChangePasswordViewModel in both directions: three text inputs, a
 * submit button and a mismatch flag. View-model LiveData changes come in through onFieldChange,
 * which sets one bit per source in mDirtyFlags. executeBindings takes and clears those bits and
 * refreshes only the views whose bits are set. Typed text flows back through the three
 * InverseBindingListener fields into the matching MutableLiveData. A full pass (bit 0x40) also
 * attaches clear buttons and text watchers, so the constructor calls invalidateAll only after
 * every view field is assigned.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.changepassword.ChangePasswordViewModel;

import app.ext.EditTextExtKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding that fills the view fields declared by ChangePasswordBinding from the mapped
 * bindings array and keeps its pending work as bits in mDirtyFlags.
 */
public class ChangePasswordBinding2 extends ChangePasswordBinding {
  /**
   * Passed to mapBindings as null because this layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps view ids to fixed slots 5 to 9 of the bindings array so mapBindings can place them; slots
   * 1 to 4 hold the three inputs and the button used by the constructor.
   */
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.error_text_2, 5);
    viewIdMap.put(R.id.current_password_label, 6);
    viewIdMap.put(R.id.confirm_password_label, 7);
    viewIdMap.put(R.id.new_password_label, 8);
    viewIdMap.put(R.id.helper_text_2, 9);
  }

  private final ConstraintLayout root;

  /**
   * Reverse half of the two-way binding for currentPasswordInput: on each text change it reads the
   * text and writes it into getCurrentPassword(); with no view model or no LiveData the change is
   * dropped, so text typed before setViewModel is not stored.
   */
  private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(currentPasswordInput);
      // localize variables for thread safety
      ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelCurrentPassword = viewModel.getCurrentPassword();
        if (viewModelCurrentPassword != null) {
          viewModelCurrentPassword.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same reverse path for newPasswordInput, writing into getNewPassword().
   */
  private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordInput);
      // localize variables for thread safety
      ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelNewPassword = viewModel.getNewPassword();
        if (viewModelNewPassword != null) {
          viewModelNewPassword.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same reverse path for confirmPasswordInput, writing into getConfirmPassword().
   */
  private InverseBindingListener thirdFieldWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordInput);
      // localize variables for thread safety
      ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelConfirmPassword = viewModel.getConfirmPassword();
        if (viewModelConfirmPassword != null) {
          viewModelConfirmPassword.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Pending-update bits: 0x1 mismatch state, 0x2 confirm text, 0x4 current text, 0x8 new text,
   * 0x10 submit enabled, 0x20 view model, 0x40 full rebind. Starts as -1 (every bit set) until the
   * constructor's invalidateAll narrows it to 0x40.
   */
  private long mDirtyFlags = -1;

  public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
    // 10 is the size of the bindings array: slot 0 for the root and slots 1 to 9 for the child
    // views.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange; each
    // array index here must match the slot mapBindings filled for that view.
    super(bindingComponent, root, 5, (androidx.appcompat.widget.AppCompatButton) bindings[4],
        (androidx.appcompat.widget.AppCompatEditText) bindings[2],
        (androidx.appcompat.widget.AppCompatEditText) bindings[3],
        (androidx.appcompat.widget.AppCompatEditText) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[8],
        (androidx.appcompat.widget.AppCompatTextView) bindings[9],
        (androidx.appcompat.widget.AppCompatTextView) bindings[7],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    // Once a view sits in its slot, its tag is cleared.
    this.confirmButton.setTag(null);
    this.currentPasswordInput.setTag(null);
    this.newPasswordInput.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Ties this binding to the root view.
    setRootTag(root);
    // Schedules the first full bind; it comes last so the watchers and clear buttons it attaches
    // find every view already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Every mask tested in executeBindings includes 0x40, so this one
      // bit makes every branch run.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from any set bit until executeBindings clears the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 102 is accepted. Any other id changes nothing and returns false.
    if (102 == variableId) {
      setViewModel((com.lornera.wadiz.view.common.changepassword.ChangePasswordViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      ChangePasswordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x20 is in every per-source mask, so the next pass re-reads all five LiveData from the
      // new model and moves each observer registration onto them.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 mismatch,
    // 1 confirm, 2 current, 3 new, 4 submit enabled. An unknown slot returns false and schedules
    // nothing.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelMismatchState((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
      case 1:
        return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2:
        return onChangeViewModelCurrentPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3:
        return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4:
        return onChangeViewModelEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEnabled(MediatorLiveData<Boolean> ViewModelEnabled, int fieldId) {
    // fieldId 0 means the observed value as a whole changed. That sets bit 0x10 and returns true
    // so a rebind follows; other field ids are ignored. The four handlers below follow the same
    // pattern with their own bits.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmPassword(
      MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMismatchState(MediatorLiveData<Boolean> ViewModelMismatchState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNewPassword(
      MutableLiveData<String> ViewModelNewPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPassword(
      MutableLiveData<String> ViewModelCurrentPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a change that lands during this pass sets
    // fresh bits and gets its own rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNewPasswordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
    boolean viewModelMismatchStateGetValue = false;
    java.lang.String viewModelConfirmPasswordGetValue = null;
    java.lang.String viewModelCurrentPasswordGetValue = null;
    boolean viewModelSubmitEnabledGetValue = false;
    float viewModelSubmitEnabledViewAlpha = 0f;
    LiveData<java.lang.Boolean> viewModelMismatchState = null;
    com.lornera.wadiz.view.common.changepassword.ChangePasswordViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentPassword = null;
    LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;

    // 0x7f covers every source bit. Example: after typing in the new-password field only 0x8 is
    // set, so only the 0x68 branch reads newPassword and only newPasswordInput's text is
    // reapplied.
    if ((dirtyFlags & 0x7fL) != 0) {


      // Runs on a mismatch change, a new view model or a full rebind. Registering slot 0 again
      // moves the observer to the current LiveData, and a null LiveData or null value unboxes to
      // false.
      if ((dirtyFlags & 0x61L) != 0) {

            if (viewModel != null) {
              // read viewModel.mismatchState
              viewModelMismatchState = viewModel.getMismatchState();
            }
        updateLiveDataRegistration(0, viewModelMismatchState);

        viewModelMismatchStateGetValue = androidx.databinding.ViewDataBinding
            .safeUnbox(viewModelMismatchState != null ? viewModelMismatchState.getValue() : null);
      }
      // Slot 1, confirmPassword. A null view model or LiveData leaves the text null.
      if ((dirtyFlags & 0x62L) != 0) {

            if (viewModel != null) {
              // read viewModel.confirmPassword
              viewModelConfirmPassword = viewModel.getConfirmPassword();
            }
        updateLiveDataRegistration(1, viewModelConfirmPassword);


        if (viewModelConfirmPassword != null) {
          // read viewModel.confirmPassword.getValue()
          viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
        }
      }
      // Slot 2, currentPassword, with the same null handling.
      if ((dirtyFlags & 0x64L) != 0) {

            if (viewModel != null) {
              // read viewModel.currentPassword
              viewModelCurrentPassword = viewModel.getCurrentPassword();
            }
        updateLiveDataRegistration(2, viewModelCurrentPassword);


        if (viewModelCurrentPassword != null) {
          // read viewModel.currentPassword.getValue()
          viewModelCurrentPasswordGetValue = viewModelCurrentPassword.getValue();
        }
      }
      // Slot 3, newPassword, with the same null handling.
      if ((dirtyFlags & 0x68L) != 0) {

            if (viewModel != null) {
              // read viewModel.newPassword
              viewModelNewPassword = viewModel.getNewPassword();
            }
        updateLiveDataRegistration(3, viewModelNewPassword);


        if (viewModelNewPassword != null) {
          // read viewModel.newPassword.getValue()
          viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
        }
      }
      // Slot 4, submitEnabled. It feeds both the button's enabled state and its alpha.
      if ((dirtyFlags & 0x70L) != 0) {

            if (viewModel != null) {
              // read viewModel.submitEnabled
              viewModelSubmitEnabled = viewModel.getSubmitEnabled();
            }
        updateLiveDataRegistration(4, viewModelSubmitEnabled);

        viewModelSubmitEnabledGetValue = androidx.databinding.ViewDataBinding
            .safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
        if ((dirtyFlags & 0x70L) != 0) {
          if (viewModelSubmitEnabledGetValue) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }

        // Example: true gives alpha 1.0 and an enabled button; false or null gives 0.4 and a
        // disabled button.
        viewModelSubmitEnabledViewAlpha = viewModelSubmitEnabledGetValue ? 1.0f : 0.4f;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x70L) != 0) {
      // api target 11

        if (getBuildSdkInt() >= 11) { this.confirmButton.setAlpha(viewModelSubmitEnabledViewAlpha); }
      // Enabled state is set on any API level, alpha only from API 11, where View.setAlpha exists.
      this.confirmButton.setEnabled(viewModelSubmitEnabledGetValue);
    }
    // Pushes the model's new-password text into the input after a text, view-model or full change.
    if ((dirtyFlags & 0x68L) != 0) {
      // api target 1


      TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordGetValue);
    }
    // Only a full rebind (0x40) reaches this block, so clear buttons and text watchers are
    // attached once per invalidateAll, not on every keystroke. Each setTextWatcher passes the
    // field's InverseBindingListener as the text-changed callback, which links the input to its
    // LiveData.
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      EditTextExtKt.attachClearButton(this.currentPasswordInput, AppCompatResources.getDrawable(this.currentPasswordInput.getContext(), R.drawable.change_password_current_password_input_icon));

      TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, null, null, null, firstFieldWatcher);
      EditTextExtKt.attachClearButton(this.newPasswordInput, AppCompatResources.getDrawable(this.newPasswordInput.getContext(), R.drawable.change_password_current_password_input_icon));

      TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, secondFieldWatcher);
      EditTextExtKt.attachClearButton(this.confirmPasswordInput, AppCompatResources.getDrawable(this.confirmPasswordInput.getContext(), R.drawable.change_password_current_password_input_icon));

      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, thirdFieldWatcher);
    }
    // Pushes the confirm text after a confirm, view-model or full change.
    if ((dirtyFlags & 0x62L) != 0) {
      // api target 1


      TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordGetValue);
    }
    // mismatchState and helperText are passed together to bindPasswordField for
    // confirmPasswordInput, the field that must match the new one.
    if ((dirtyFlags & 0x61L) != 0) {
      // api target 1
      EditTextExtKt.attachPasswordToggle(this.confirmPasswordInput,
          AppCompatResources.getDrawable(this.confirmPasswordInput.getContext(), R.drawable.change_password_value_icon),
          AppCompatResources.getDrawable(this.confirmPasswordInput.getContext(), R.drawable.change_password_value_icon_2),
          AppCompatResources.getDrawable(this.confirmPasswordInput.getContext(), R.drawable.change_password_value_icon_3),
          viewModelMismatchStateGetValue, helperText,
          AppCompatResources.getDrawable(this.confirmPasswordInput.getContext(), R.drawable.change_password_current_password_input_icon));
    }
    // Pushes the current-password text after a current, view-model or full change.
    if ((dirtyFlags & 0x64L) != 0) {
      // api target 1


      TextViewBindingAdapter.setText(this.currentPasswordInput, viewModelCurrentPasswordGetValue);
    }
  }
}
