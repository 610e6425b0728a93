package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ir.request.IrRequestContent;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.WadizEditText;

/**
 * Base for the dialog_bottom_sheet_req_manage layout. It holds the views and the formModel variable; a subclass fills
 * them and binds.
 */
public abstract class FormEditBinding extends ViewDataBinding {

    protected IrRequestContent formModel;

    /**
     * Subclasses must pass the views in this exact order. Many of them share a type, so a swap
     * still compiles but binds the wrong view.
     */
    protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageView iconView
        ,AppCompatTextView headerText
        ,AppCompatCheckBox defaultCheckBox
        ,ConstraintLayout container
        ,ConstraintLayout replyContainer
        ,WadizEditText replyEditText
        ,LinearLayout buttonLayout
        ,AppCompatTextView hintText
        ,AppCompatTextView messageText
        ,AppCompatTextView requesterText
        ,AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.headerText = headerText;
        this.defaultCheckBox = defaultCheckBox;
        this.container = container;
        this.replyContainer = replyContainer;
        this.replyEditText = replyEditText;
        this.buttonLayout = buttonLayout;
        this.hintText = hintText;
        this.messageText = messageText;
        this.requesterText = requesterText;
        this.titleText = titleText;
        // IrReplyDialog binds the dialog_edit_form root (layoutRoot) and reads the form under its own names:
        // the reply input, the default-message box and the request text are the views above; the action
        // label, length counter and buttons are found by id.
        this.messageInput = replyEditText;
        this.defaultMessageCheckBox = defaultCheckBox;
        this.contentText = messageText;
        this.actionText = _root.findViewById(R.id.actionText);
        this.lengthCounter = _root.findViewById(R.id.lengthCounter);
        this.clearButton = _root.findViewById(R.id.clearButton);
        this.submitButton = _root.findViewById(R.id.submitButton);
        this.cancelButton = _root.findViewById(R.id.cancelButton);
    }

    /**
     * Uses the default binding component set in DataBindingUtil.
     */
    public static FormEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FormEditBinding bind(View view, Object component) {
        // Binds only views inflated from dialog_bottom_sheet_req_manage, and the result is cast to this type.
        return (FormEditBinding)bind(component, view, R.layout.dialog_bottom_sheet_req_manage);
    }

    public final AppCompatImageView iconView;
    public final AppCompatTextView headerText;
    public final AppCompatCheckBox defaultCheckBox;
    public final ConstraintLayout container;
    public final ConstraintLayout replyContainer;
    public final WadizEditText replyEditText;
    public final LinearLayout buttonLayout;
    public final AppCompatTextView hintText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView requesterText;
    public final AppCompatTextView titleText;
    public final WadizEditText messageInput;
    public final AppCompatCheckBox defaultMessageCheckBox;
    public final AppCompatTextView contentText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView lengthCounter;
    public final AppCompatImageView clearButton;
    public final AppCompatTextView submitButton;
    public final AppCompatTextView cancelButton;
}
