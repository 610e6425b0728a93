/*
 * Holds the views of one recent-project card plus three variables: the funding model, the item's
 * position and a RecentProjectDialogViewModel. Each variable has an abstract setter and a getter
 * that returns the stored value. A generated subclass fills the views once through the constructor
 * and writes the variables; nothing here assigns them.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.model.recent.RecentFundingModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

/** Generated-binding base for the layout that RecentProjectItemBinding3 binds: its views and variables. */
public abstract class RecentProjectItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView likeButton;

    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final AppCompatTextView rateTextView;

    @NonNull
    public final AppCompatTextView nickNameView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView deadlineView;

    @Nullable
    protected RecentFundingModel fundingModel;

    /**
     * A boxed Integer, so an unset position is null rather than 0.
     */
    @Nullable
    protected Integer position;

    @Nullable
    protected RecentProjectDialogViewModel viewModel;

    /**
     * Four text views share a type, so swapping two of them compiles yet binds a text to the wrong
     * field.
     */
    protected RecentProjectItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView,
            AppCompatImageView likeButton,
            AppCompatImageView rootView,
            AppCompatTextView rateTextView,
            AppCompatTextView nickNameView,
            AppCompatTextView titleView,
            AppCompatTextView deadlineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.likeButton = likeButton;
        this.rootView = rootView;
        this.rateTextView = rateTextView;
        this.nickNameView = nickNameView;
        this.titleView = titleView;
        this.deadlineView = deadlineView;
    }

    /**
     * Abstract; the subclass decides how the model is stored.
     */
    public abstract void setFundingModel(@Nullable RecentFundingModel fundingModel);

    @Nullable
    public RecentFundingModel getFundingModel() {
        return fundingModel;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        // May be null; unboxing it as an int before a position has been set throws
        // NullPointerException.
        return position;
    }

    public abstract void setViewModel(@Nullable RecentProjectDialogViewModel viewModel);

    @Nullable
    public RecentProjectDialogViewModel getViewModel() {
        // Null until the subclass has stored a view model.
        return viewModel;
    }
}
