/*
 * Abstract data-binding base for a change-password form. It holds three password inputs, each with
 * a label, plus a confirm button, an error text and a helper text, along with a
 * ChangePasswordViewModel. After ViewDataBinding is initialised, the constructor stores every
 * view. A concrete subclass supplies setViewModel and its binding logic, and getViewModel hands
 * back the stored model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.common.changepassword.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatEditText confirmPasswordInput;
    @NonNull
    public final AppCompatTextView confirmPasswordLabel;
    @NonNull
    public final AppCompatTextView currentPasswordLabel;
    @NonNull
    public final AppCompatEditText currentPasswordInput;

    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatEditText newPasswordInput;
    @NonNull
    public final AppCompatTextView newPasswordLabel;

    @NonNull
    public final AppCompatTextView helperText;
    /**
     * The model is protected, so the implementing subclass can assign it. getViewModel is the only
     * public way to read it.
     */
    protected ChangePasswordViewModel viewModel;

    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton confirmButton, AppCompatEditText currentPasswordInput, AppCompatEditText newPasswordInput,
        AppCompatEditText confirmPasswordInput, AppCompatTextView currentPasswordLabel,
        AppCompatTextView newPasswordLabel, AppCompatTextView helperText, AppCompatTextView confirmPasswordLabel,
        AppCompatTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.currentPasswordInput = currentPasswordInput;
        this.currentPasswordLabel = currentPasswordLabel;
        this.errorText = errorText;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLabel = newPasswordLabel;
        this.helperText = helperText;
    }

    /**
     * Abstract, so the subclass decides how the model is stored and when the form rebinds. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

    /**
     * Returns the last stored model, or null before any has been set.
     */
    public ChangePasswordViewModel getViewModel() {
        return viewModel;
    }
}
