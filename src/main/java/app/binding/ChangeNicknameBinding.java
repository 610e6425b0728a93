/*
 * Declares the views a nickname-change layout exposes, which are a save button, a clearable input
 * and a helper text, plus the view model slot that a concrete subclass fills through setViewModel.
 */
package app.binding;

import android.view.View;

public abstract class ChangeNicknameBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final com.lornera.wadiz.view.custom.WadizClearEditText nicknameInput;
    public final android.widget.TextView helperText;
    protected com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel mViewModel;

    protected ChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton saveButton
            , com.lornera.wadiz.view.custom.WadizClearEditText nicknameInput
            , android.widget.TextView helperText
    ) {
        // The base binding receives the component, root and observable count first; the three view
        // fields are final and keep these references for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nicknameInput = nicknameInput;
        this.helperText = helperText;
    }

    public abstract void setViewModel(com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel ViewModel);
}
