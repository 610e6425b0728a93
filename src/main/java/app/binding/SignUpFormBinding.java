/*
 * Abstract binding for a sign-up form: it keeps final references to a submit button, three edit
 * fields for email, password and a code, three ConstraintLayout guidelines and six text views,
 * plus a RegisterPasswordViewModel that a subclass binds. The constructor passes the binding
 * component, root and observable-field count to ViewDataBinding and then assigns each view;
 * callers must supply the views in parameter order, because each one is stored by position.
 * setModel is left to the concrete subclass, and getModel reads back whatever it stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.register.RegisterPasswordViewModel;

public abstract class SignUpFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText emailEdit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passwordEdit;

    /**
     * Guidelines display nothing; they are exposed as fields so code can reach these layout
     * anchors at run time.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText codeEdit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    // variables
    protected RegisterPasswordViewModel model;


    protected SignUpFormBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        com.google.android.material.button.MaterialButton submitButton,
        androidx.appcompat.widget.AppCompatEditText emailEdit,
        androidx.appcompat.widget.AppCompatEditText passwordEdit,
        androidx.constraintlayout.widget.Guideline startGuideline,
        androidx.constraintlayout.widget.Guideline middleGuideline,
        androidx.constraintlayout.widget.Guideline endGuideline,
        androidx.appcompat.widget.AppCompatTextView labelText,
        androidx.appcompat.widget.AppCompatTextView hintText,
        androidx.appcompat.widget.AppCompatTextView helperText,
        androidx.appcompat.widget.AppCompatTextView actionText,
        androidx.appcompat.widget.AppCompatEditText codeEdit,
        androidx.appcompat.widget.AppCompatTextView errorText,
        androidx.appcompat.widget.AppCompatTextView footerText
    ) {
        // super must run before any field is touched, and since every view field is final, each is
        // assigned exactly once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.labelText = labelText;
        this.hintText = hintText;
        this.helperText = helperText;
        this.actionText = actionText;
        this.codeEdit = codeEdit;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and applied to the views;
     * callers may pass null, as the annotation allows.
     */
    public abstract void setModel(@Nullable RegisterPasswordViewModel Model);

    /**
     * Unsynchronized field read that returns null until a model has been stored.
     */
    public RegisterPasswordViewModel getModel() {
        return model;
    }
}
