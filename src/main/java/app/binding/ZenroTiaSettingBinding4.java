/*
 * Declares the public view fields of a settings form made of a button, an edit text, a switch,
 * text views and a divider, along with protected slots for its view model and input model that a
 * subclass fills and binds. The constructor stores each view once, so the fields never change
 * afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.alarm.keyword.KeywordInputModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

public abstract class ZenroTiaSettingBinding4 extends ViewDataBinding {

    protected ZenroTiaSettingViewModel viewModel;

    protected KeywordInputModel inputModel;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final AppCompatEditText keywordInput;

    @NonNull
    public final WadizSwitch alarmSwitch;

    @NonNull
    public final AppCompatTextView helpText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final View divider;

    protected ZenroTiaSettingBinding4(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton saveButton,
            AppCompatEditText keywordInput,
            WadizSwitch alarmSwitch,
            AppCompatTextView helpText,
            AppCompatTextView countText,
            View divider) {
        // The local field count goes straight to ViewDataBinding, which sizes its observable field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);

        this.saveButton = saveButton;
        this.keywordInput = keywordInput;
        this.alarmSwitch = alarmSwitch;
        this.helpText = helpText;
        this.countText = countText;
        this.divider = divider;
    }
}
