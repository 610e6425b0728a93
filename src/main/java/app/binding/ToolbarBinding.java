package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ui.header.HeaderViewModelContract;

/** Generated-binding base for the layout that StatusButtonBinding binds: its views and variables. */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeEventButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sydaTraButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backEventButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView closeLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @Nullable
    protected HeaderViewModelContract presenter;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView closeEventButton,
            androidx.appcompat.widget.AppCompatImageView backButton,
            androidx.appcompat.widget.AppCompatImageView closeButton,
            androidx.appcompat.widget.AppCompatImageView sydaTraButton,
            androidx.appcompat.widget.AppCompatImageView backEventButton,
            androidx.appcompat.widget.AppCompatTextView closeLabel,
            androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeEventButton = closeEventButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.sydaTraButton = sydaTraButton;
        this.backEventButton = backEventButton;
        this.closeLabel = closeLabel;
        this.titleText = titleText;
        this.saveButton = _root.findViewById(com.lornera.wadiz.R.id.save_button);
        this.nextButton = _root.findViewById(com.lornera.wadiz.R.id.next_button);
        this.ivContentsHome = _root.findViewById(com.lornera.wadiz.R.id.iv_contents_home);
        // The page's save is the header's text action: onClickClose reaches the screen's onClose,
        // where ModifyStartUpActivity has the shown page save what was typed (loadContent).
        if (this.saveButton != null) {
            this.saveButton.setOnClickListener(v -> {
                if (presenter != null) presenter.onClickClose();
            });
        }
    }

    /** The page buttons ModifyStartUpActivity shows on its toolbar (gone unless a page asks). */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saveButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nextButton;

    /** The home button ContentsActivity shows on its empty-state toolbar when its "showHome" extra asks. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivContentsHome;

    public abstract void setPresenter(@Nullable HeaderViewModelContract presenter);

    @Nullable
    public HeaderViewModelContract getPresenter() {
        return presenter;
    }
}
