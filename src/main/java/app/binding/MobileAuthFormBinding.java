/*
 * Drives the mobile authentication form from a MobileAuthViewModel by turning five observable
 * fields into a bit set of pending changes. Only the affected views are applied on the next
 * executeBindings. setViewModel and invalidateAll mark bits and request a rebind, and
 * onFieldChange marks one bit per observed field. executeBindings snapshots and clears the bits,
 * re-reads and re-registers the dirty fields, then writes the views. Edits in the two inputs flow
 * back through the two InverseBindingListeners, and button clicks come back through
 * _internalCallbackOnClick as ids 1 and 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class MobileAuthFormBinding extends MobileAuthBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 6 to 9 are found by view id; mapBindings fills the other slots of the ten-entry
        // array from the layout's bound views, with slot 0 as the root.
        viewIdMap.put(R.id.timer_layout, 6);
        viewIdMap.put(R.id.onepass_layout, 7);
        viewIdMap.put(R.id.phone_layout, 8);
        viewIdMap.put(R.id.top_layout, 9);
    }

    /**
     * Created once in the constructor with ids 1 and 2, and attached to the confirm and resend
     * buttons on a full bind.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final ConstraintLayout rootLayout;

    // Two-way binding: pushes the edited text back into the view model.
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the current phoneInput text into the model's authKeyInput field; with no
            // model or no field the edit is dropped. Setting the field fires onPhoneChanged, which
            // schedules setText back onto the same input, and TextViewBindingAdapter.setText skips
            // text that is unchanged.
            String textValue = TextViewBindingAdapter.getTextString(phoneInput);
            MobileAuthViewModel viewModel = MobileAuthFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> input = viewModel.getAuthKeyInput();
                if (input != null) {
                    input.set(textValue);
                }
            }
        }
    };

    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip for codeInput, writing into the model's mobileInput field.
            String textValue = TextViewBindingAdapter.getTextString(codeInput);
            MobileAuthViewModel viewModel = MobileAuthFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> mobile = viewModel.getMobileInput();
                if (mobile != null) {
                    mobile.set(textValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 authKeyInput, 0x2 timerText, 0x4 authRequested, 0x8 mobileInput, 0x10
     * confirmEnabled, 0x20 a new view model, 0x40 a full invalidate; -1 sets all of them until the
     * first pass.
     */
    private long dirtyFlags = -1L;

    public MobileAuthFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private MobileAuthFormBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Five local field slots, 0 to 4, matching the updateRegistration calls and the
        // onFieldChange switch.
        super(
                bindingComponent,
                root,
                5,
                (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[2],
                (EditText) bindings[3],
                (EditText) bindings[1],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[6],
                (TextView) bindings[4],
                (View) bindings[7],
                (View) bindings[9]
        );

        // Drops the binding tags now that the views are held in fields.
        this.confirmButton.setTag(null);
        this.resendButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timerText.setTag(null);
        setRootTag(root);

        this.mCallback11 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.mCallback12 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);

        // Sets the full-invalidate bit, so the first executeBindings reads every field and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object observable,
            int fieldId
    ) {
        // localFieldId is the slot given to updateRegistration: 0 authKeyInput, 1 timerText, 2
        // authRequested, 3 mobileInput, 4 confirmEnabled; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onPhoneChanged(
                        (ObservableField<String>) observable,
                        fieldId
                );
            case 1:
                return onTimerChanged(
                        (ObservableField<String>) observable,
                        fieldId
                );
            case 2:
                return onEnabledChanged(
                        (ObservableBoolean) observable,
                        fieldId
                );
            case 3:
                return onCodeChanged(
                        (ObservableField<String>) observable,
                        fieldId
                );
            case 4:
                return onLoadingChanged(
                        (ObservableBoolean) observable,
                        fieldId
                );
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 106 is accepted, as the view model; any other id returns false and
        // leaves the binding unchanged.
        if (106 == variableId) {
            setViewModel((MobileAuthViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    private boolean onEnabledChanged(
            ObservableBoolean observable,
            int fieldId
    ) {
        // fieldId 0 is the whole-value notification that ObservableField and ObservableBoolean
        // send on set; any other id is not treated as a change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onPhoneChanged(
            ObservableField<String> observable,
            int fieldId
    ) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onCodeChanged(
            ObservableField<String> observable,
            int fieldId
    ) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onTimerChanged(
            ObservableField<String> observable,
            int fieldId
    ) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onLoadingChanged(
            ObservableBoolean observable,
            int fieldId
    ) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, but 0x40 is part of every mask in
            // executeBindings, so the next pass redoes everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String buttonText = null;
        String phoneText = null;
        String timerText = null;
        String codeText = null;
        boolean enabled = false;
        boolean confirmEnabled = false;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        MobileAuthViewModel viewModel = this.viewModel;

        if ((dirty & 0x7fL) != 0L) {
            // Each mask is one field bit plus 0x20 and 0x40. For example, after setViewModel alone
            // dirty is 0x20, which hits all five groups, so every field is re-read from the new
            // model while the listener setup under 0x40 is skipped.
            if ((dirty & 0x61L) != 0L) {
                ObservableField<String> phoneField = viewModel != null
                        ? viewModel.getAuthKeyInput()
                        : null;
                // Registering null, when there is no model or no field, stops observing whatever
                // slot 0 watched before, and phoneText stays null.
                updateRegistration(0, phoneField);
                if (phoneField != null) {
                    phoneText = phoneField.get();
                }
            }

            if ((dirty & 0x62L) != 0L) {
                ObservableField<String> timerField = viewModel != null
                        ? viewModel.getTimerText()
                        : null;
                updateRegistration(1, timerField);
                if (timerField != null) {
                    timerText = timerField.get();
                }
            }

            if ((dirty & 0x64L) != 0L) {
                ObservableBoolean enableField = viewModel != null
                        ? viewModel.getAuthRequested()
                        : null;
                updateRegistration(2, enableField);
                if (enableField != null) {
                    enabled = enableField.get();
                }
            }

            if ((dirty & 0x68L) != 0L) {
                ObservableField<String> codeField = viewModel != null
                        ? viewModel.getMobileInput()
                        : null;
                updateRegistration(3, codeField);
                if (codeField != null) {
                    codeText = codeField.get();
                }
            }

            if ((dirty & 0x70L) != 0L) {
                ObservableBoolean confirmField = viewModel != null
                        ? viewModel.getConfirmEnabled()
                        : null;
                updateRegistration(4, confirmField);
                if (confirmField != null) {
                    confirmEnabled = confirmField.get();
                }
                if ((dirty & 0x70L) != 0L) {
                    dirty |= confirmEnabled ? 0x100L : 0x80L;
                }
                // The resend button's label follows confirmEnabled: true picks
                // mobile_auth_value_text_3 and false picks mobile_auth_form_resend_button_text,
                // both read from the button's resources.
                buttonText = confirmEnabled
                        ? resendButton.getResources().getString(R.string.mobile_auth_value_text_3)
                        : resendButton.getResources().getString(R.string.mobile_auth_form_resend_button_text);
            }
        }

        if ((dirty & 0x64L) != 0L) {
            ViewExtensionsKt.setEnabledState(confirmButton, enabled);
        }

        // Click listeners and text watchers are attached only on a full invalidate, including the
        // constructor's, and not on ordinary field changes.
        if ((dirty & 0x40L) != 0L) {
            ViewExtensionsKt.setTraceClick(
                    confirmButton,
                    mCallback12,
                    null,
                    null
            );

            ViewExtensionsKt.setTraceClick(
                    resendButton,
                    mCallback11,
                    null,
                    null
            );

            // Only the inverse listener is passed, so each edit runs phoneWatcher; the before, on
            // and after callbacks are null.
            TextViewBindingAdapter.setTextWatcher(
                    phoneInput,
                    null,
                    null,
                    null,
                    phoneWatcher
            );

            TextViewBindingAdapter.setTextWatcher(
                    codeInput,
                    null,
                    null,
                    null,
                    codeWatcher
            );
        }

        if ((dirty & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(resendButton, buttonText);
        }

        if ((dirty & 0x61L) != 0L) {
            // With no model, phoneText is still null here, so the input is set to null.
            TextViewBindingAdapter.setText(phoneInput, phoneText);
        }

        if ((dirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, codeText);
        }

        if ((dirty & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.timerText, timerText);
        }
    }

    // Dispatches clicks from the generated click listeners by their id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 comes from mCallback11 on the resend button and id 2 from mCallback12 on the
        // confirm button; each posts its own fixed event code, and a click with no model does
        // nothing.
        if (sourceId == 1) {
            MobileAuthViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.postEmptyIntEvent(65283);
            }
        } else if (sourceId == 2) {
            MobileAuthViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.postEmptyIntEvent(65284);
            }
        }
    }

    @Override
    public void setViewModel(MobileAuthViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks 0x20, so the next pass re-reads all five fields from this model and moves the
            // registrations to it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);

        requestRebind();
    }
}
