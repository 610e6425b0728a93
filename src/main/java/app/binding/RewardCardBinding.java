/*
 * Base binding for a reward card: it keeps a progress bar and six text views, plus two bindable
 * inputs, a boxed selected flag and a RewardCardInfo, each with an abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;

import com.lornera.wadiz.network.dto.vo.RewardCardInfo;

public abstract class RewardCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView amountView;

    @NonNull
    public final AppCompatTextView dateView;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatTextView countView;

    /**
     * The flag is a boxed Boolean, so null is a third possible value alongside true and false.
     */
    @Bindable
    protected Boolean mSelected;

    @Bindable
    protected RewardCardInfo mRewardCard;

    /**
     * Argument order must match the subclass's call. Five parameters share the AppCompatTextView
     * type, so a swap among them would compile unnoticed.
     */
    protected RewardCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, AppCompatTextView titleView, AppCompatTextView subtitleView,
        AppCompatTextView amountView, AppCompatTextView dateView, AppCompatTextView statusView,
        AppCompatTextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.countView = countView;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setRewardCard(@Nullable RewardCardInfo rewardCard);

}
