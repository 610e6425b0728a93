/*
 * Declares the abstract binding for a reward card layout, holding its views as final fields and
 * five bound variables as protected fields. The variable setters are abstract, so a generated
 * subclass decides how each value reaches the views. The getters here only return whatever the
 * matching field holds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.base.UiEvents;

import adapter.reward.ProjectAnalyticsListener;

import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.vo.RewardCardInfo;

public abstract class RewardCardBinding4 extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatImageView badgeImage;

    /** The wish (heart) button the reward adapter makes clickable: badgeImage, whose icon follows isWishFlow. */
    @NonNull
    public final AppCompatImageView ivWish;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Nothing in this class assigns these five fields. They stay null until subclass code stores a
     * value, so every getter can return null.
     */
    protected RewardCardInfo rewardCardInfo;

    protected ProjectAnalyticsListener<RewardCardInfo> cardState;

    protected AnalyticsInterface analytics;

    protected TraceModel trace;

    protected UiEvents eventHandler;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots a
     * subclass may register. The nine views are stored as given, with the badgeImage argument
     * assigned to two fields.
     */
    protected RewardCardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, AppCompatImageView thumbnail, AppCompatImageView badgeImage,
                                 AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView pointsText,
                                 AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        // ivWish and badgeImage hold the same view object, so a listener or image set through one
        // field is seen through the other.
        this.ivWish = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pointsText = pointsText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
    }

    public abstract void setRewardCardInfo(@Nullable RewardCardInfo rewardCardInfo);

    @Nullable
    public RewardCardInfo getRewardCardInfo() {
        return rewardCardInfo;
    }

    public abstract void setCardState(@Nullable ProjectAnalyticsListener<RewardCardInfo> cardState);

    public abstract void setAnalytics(@Nullable AnalyticsInterface analytics);

    public abstract void setTrace(@Nullable TraceModel trace);

    public abstract void setEventHandler(@Nullable UiEvents eventHandler);

    public AnalyticsInterface getAnalytics() {
        return analytics;
    }

    public UiEvents getEventHandler() {
        return eventHandler;
    }

    public TraceModel getTrace() {
        return trace;
    }

    public ProjectAnalyticsListener<RewardCardInfo> getCardState() {
        return cardState;
    }
}
