/*
 * Declares the views of the mobile authentication form: two buttons, two inputs, two containers, a
 * timer text and two divider views. It also declares the setViewModel hook that the concrete
 * binding implements. All view fields are final and assigned once in the constructor from views a
 * subclass has already located. viewModel stays null until setViewModel stores one.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel;

/**
 * Base binding for the mobile authentication layout.
 * The generated subclass binds a {@link MobileAuthViewModel} to these views.
 */
public abstract class MobileAuthBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;

    public final AppCompatButton resendButton;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final LinearLayout phoneLayout;

    public final LinearLayout codeLayout;

    public final TextView timerText;

    public final View divider;

    public final View bottomDivider;

    protected MobileAuthViewModel viewModel;

    protected MobileAuthBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatButton confirmButton,
            AppCompatButton resendButton,
            EditText phoneInput,
            EditText codeInput,
            LinearLayout phoneLayout,
            LinearLayout codeLayout,
            TextView timerText,
            View divider,
            View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.timerText = timerText;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * MobileAuthFormBinding implements this by storing the model, marking it dirty and requesting
     * a rebind, so the views pick up its values.
     */
    public abstract void setViewModel(MobileAuthViewModel viewModel);

}
