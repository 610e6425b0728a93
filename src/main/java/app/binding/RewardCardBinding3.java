/*
 * Abstract data-binding base for a reward card with thumbnail, badge and title views. It keeps
 * five bindable values: the card data, a UiEvents view model, a RewardCardInfo listener, an
 * analytics object and a trace model. Subclasses implement the setters. The getters return the
 * stored fields, which stay null until set, so outside code can read back what a card was bound
 * with.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.vo.RewardCardInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.reward.ProjectAnalyticsListener;
import app.ui.base.UiEvents;

public abstract class RewardCardBinding3 extends androidx.databinding.ViewDataBinding {

    // --- Bindable fields ---
    @Nullable
    protected RewardCardInfo rewardCard;
    @Nullable
    protected UiEvents viewModel;
    @Nullable
    protected ProjectAnalyticsListener<RewardCardInfo> rewardCardState;
    @Nullable
    protected AnalyticsInterface analytics;
    @Nullable
    protected TraceModel trace;

    public abstract void setRewardCard(@Nullable RewardCardInfo rewardCard);

    public abstract void setViewModel(@Nullable UiEvents viewModel);

    public abstract void setAnalytics(@Nullable AnalyticsInterface analytics);

    public abstract void setTrace(@Nullable TraceModel trace);

    public abstract void setRewardCardState(@Nullable ProjectAnalyticsListener<RewardCardInfo> rewardCardState);

    // --- Public views ---
    @NotNull
    public final AppCompatImageView thumbnail;
    @NotNull
    public final ImageView badge;
    /** The wish (heart) button the reward adapter makes clickable: the id-found badge view. */
    @NotNull
    public final ImageView ivWish;
    @NotNull
    public final AppCompatTextView title;

    protected RewardCardBinding3(
            @NotNull Object bindingComponent,
            @NotNull View root,
            int localFieldCount,
            @NotNull AppCompatImageView thumbnail,
            @NotNull ImageView badge,
            @NotNull AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
        // ivWish is the badge passed in, not a separate view, so a listener set through either
        // field lands on the same ImageView.
        this.ivWish = badge;
        this.title = title;
    }

    /**
     * Each getter returns its field directly and does no copy or null check.
     */
    public RewardCardInfo getRewardCard() {
        return rewardCard;
    }

    public TraceModel getTrace() {
        return trace;
    }

    public UiEvents getViewModel() {
        return viewModel;
    }

    public AnalyticsInterface getAnalytics() {
        return analytics;
    }

    public ProjectAnalyticsListener<RewardCardInfo> getRewardCardState() {
        return rewardCardState;
    }
}
