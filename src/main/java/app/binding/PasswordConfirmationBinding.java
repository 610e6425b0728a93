/*
 * Holds the views of a password confirmation dialog: a title, a message, a password input, an
 * error text, and confirm and cancel buttons. The protected constructor only stores the six views.
 * A subclass implements setViewModel to place a PasswordConfirmationViewModel in mViewModel and
 * bind it, and getViewModel returns whatever was last stored, null before the first call.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel;

public abstract class PasswordConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passwordInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    protected PasswordConfirmationViewModel mViewModel;

    protected PasswordConfirmationBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        @NonNull com.google.android.material.button.MaterialButton confirmButton,
        @NonNull androidx.appcompat.widget.AppCompatEditText passwordInput,
        @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
        @NonNull androidx.appcompat.widget.AppCompatTextView messageText,
        @NonNull com.google.android.material.button.MaterialButton cancelButton,
        @NonNull androidx.appcompat.widget.AppCompatTextView errorText) {
        // The base class needs the root and the observable slot count before the view fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.errorText = errorText;
    }

    /**
     * Implementations decide which views the model drives; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable PasswordConfirmationViewModel viewModel);

    public PasswordConfirmationViewModel getViewModel() {
        return mViewModel;
    }
}
