/*
 * Base binding for a notice popup with a title, an icon and an action text. It holds a
 * NoticePopupViewModel that subclasses set through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.NoticePopupViewModel;

public abstract class NoticePopupBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    protected NoticePopupViewModel viewModel;

    public abstract void setViewModel(NoticePopupViewModel noticePopupViewModel);

    /**
     * Parameters come as title, icon, action, which differs from the field order, so subclasses
     * must pass the views in this sequence.
     */
    protected NoticePopupBinding(Object component, View rootView, int localFieldCount, AppCompatTextView titleText2, AppCompatImageView iconImage2, AppCompatTextView actionText2) {
        super(component, rootView, localFieldCount);
        this.titleText = titleText2;
        this.iconImage = iconImage2;
        this.actionText = actionText2;
    }
}
