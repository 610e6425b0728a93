/*
 * Holds an action image, an action text, a close image, a message text and a title text for a push
 * setting dialog. It also has a bindable BaseDialogModel and PushSettingDialogViewModel. Both
 * setters are abstract, so a concrete subclass stores each value and schedules the rebind; no
 * getters are declared.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lornera.wadiz.dialog.BaseDialogModel;
import com.lornera.wadiz.view.dialog.push.PushSettingDialogViewModel;

public abstract class PushSettingDialogBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    // variables
    @Bindable
    protected BaseDialogModel dialogModel;
    @Bindable
    protected PushSettingDialogViewModel viewModel;

    /**
     * The constructor takes the two image views first and then the three text views, an order that
     * differs from the field list. Callers must follow the parameter order, since each parameter
     * goes to the field of the same name.
     */
    protected PushSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView actionImage
        , androidx.appcompat.widget.AppCompatImageView closeImage
        , androidx.appcompat.widget.AppCompatTextView actionText
        , androidx.appcompat.widget.AppCompatTextView messageText
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.closeImage = closeImage;
        this.actionText = actionText;
        this.messageText = messageText;
        this.titleText = titleText;
    }
    //abstract setters
    public abstract void setDialogModel(@Nullable BaseDialogModel DialogModel);

    public abstract void setViewModel(@Nullable PushSettingDialogViewModel ViewModel);
}
