/*
 * Holds the views of a dialog with a close button, an icon, and title, body and action texts. It
 * has two protected model slots, a base dialog model and a view model, each with its own abstract
 * setter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.BaseDialogModel;
import com.lornera.wadiz.view.dialog.push.PushSettingDialogViewModel;

public abstract class PushSettingDialogBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    protected BaseDialogModel dialogModel;
    protected PushSettingDialogViewModel viewModel;

    /**
     * Both image views come first, close then icon, followed by the action, body and title texts.
     * Because three parameters share a type, a mix-up compiles but binds the wrong text.
     */
    protected PushSettingDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeButton, AppCompatImageView iconImage, AppCompatTextView actionText, AppCompatTextView bodyText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    public abstract void setDialogModel(BaseDialogModel dialogModel);

    public abstract void setViewModel(PushSettingDialogViewModel viewModel);
}
