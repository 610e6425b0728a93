/*
 * The fields are filled once by the constructor from the subclass's mapped views and never change.
 * Only the view model changes, through the subclass's setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.custom.WadizEditText;
import com.lornera.wadiz.view.startup.request.admin.RequestAdminViewModel;

/**
 * Binding of activity_request_admin (RequestAdminActivity): the views the screen reads (toolbar, name and phone
 * fields, agreement, upload progress) and its RequestAdminViewModel.
 */
public abstract class ActivityRequestAdminBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    /**
     * No expression writes to this field. phoneInput, by contrast, gets its text from the view
     * model.
     */
    public final WadizEditText nameInput;
    public final WadizEditText phoneInput;
    public final AppCompatCheckBox agreeCheckBox;
    public final ProgressBar uploadProgress;
    protected RequestAdminViewModel mViewModel;

    /**
     * The views are matched by position. nameInput and phoneInput share a type, so swapping them
     * would still compile and swap the two fields.
     */
    protected ActivityRequestAdminBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , WadizEditText nameInput
        , WadizEditText phoneInput
        , AppCompatCheckBox agreeCheckBox
        , ProgressBar uploadProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.agreeCheckBox = agreeCheckBox;
        this.uploadProgress = uploadProgress;
    }

    public abstract void setViewModel(@Nullable RequestAdminViewModel viewModel);

    /**
     * Returns null until setViewModel runs, and again after it is given null.
     */
    @Nullable
    public RequestAdminViewModel getViewModel() {
        return mViewModel;
    }
}
