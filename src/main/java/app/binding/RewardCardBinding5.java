/*
 * Binds a reward card view to a RewardCardInfo. The photo, formatted achievement rate, amount,
 * nickname, title, badge and several selected states are pushed into the card's views, and the
 * card's wish flow keeps the wish icon matched to its current value. The setters for info, card
 * state, event handler, analytics and trace each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only the views they cover. Only the
 * info, the wish flow and a full invalidation change views; the other four variables are read when
 * the root is clicked.
 */
package app.binding;

import android.view.View;

import adapter.reward.ProjectAnalyticsListener;
import app.ui.base.UiEvents;
import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.card.CardBadge;
import com.lornera.wadiz.network.dto.vo.RewardCardInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RewardCardBinding5 extends RewardCardBinding4 implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The footer layout has an id but no expressions; registering it puts it in slot 10 of the
        // eleven-slot array, and that slot is the first view passed to the base class.
        sViewsWithIds.put(R.id.footerLayout, 10);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 has a binding expression but no public field, so this class keeps its own
     * reference to set its selected state.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private final com.lornera.wadiz.analytics.AnalyticsClickListener mAnalyticsListener;
    private final android.view.View.OnClickListener mClickListener;

    // General
    private long mDirtyFlags = -1L;

    public RewardCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eleven slots; slot 0 is the root ConstraintLayout and slot 3 is the
        // private text view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RewardCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, and it holds the wish MutableStateFlow.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.thumbnail.setTag(null);
        this.badgeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.pointsText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);

        // listeners
        mClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId to the click and analytics callbacks, which ignore it
        // because each has a single listener.
        mAnalyticsListener = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 2);
        // Replaces the initial all-ones flags with the full-invalidation bit and schedules the
        // first pass, which also attaches the root's two click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A remaining bit means executeBindings still has a change to apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAnalytics(AnalyticsInterface Analytics) {
        this.analytics = Analytics;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Bits: 0x1 wish flow, 0x2 card info, 0x4 card state, 0x8 event handler, 0x10 analytics,
        // 0x20 trace, 0x40 everything. 0x40 belongs to every update mask (0x43, 0x42, 0x40).
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setRewardCardInfo(RewardCardInfo RewardCardInfo) {
        // Bit 0x2 is in both the 0x42 and 0x43 masks, so a new card reruns every text, image and
        // state update and re-reads its wish flow. That flow then replaces the previous card's
        // flow in slot 0.
        this.rewardCardInfo = RewardCardInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(UiEvents EventHandler) {
        // Like analytics, the handler bit 0x8 and the trace bit 0x20 change no view; the analytics
        // callback reads both at click time.
        this.eventHandler = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setTrace(TraceModel Trace) {
        this.trace = Trace;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setCardState(ProjectAnalyticsListener<RewardCardInfo> CardState) {
        // The card state bit 0x4 also changes no view; the card state is used only by the click
        // callback.
        this.cardState = CardState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the wish flow registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onWishFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 43, 106, 48, 4 and 95 select info, card state, event handler, analytics and trace;
        // any other id returns false.
        if (43 == variableId) {
            setRewardCardInfo((RewardCardInfo) variable);
        } else if (106 == variableId) {
            setCardState((ProjectAnalyticsListener) variable);
        } else if (48 == variableId) {
            setEventHandler((UiEvents) variable);
        } else if (4 == variableId) {
            setAnalytics((AnalyticsInterface) variable);
        } else {
            if (95 != variableId) {
                return false;
            }
            setTrace((TraceModel) variable);
        }
        return true;
    }

    private boolean onWishFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<Boolean> WishFlow, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification sets bit 0x1. That bit is only in the 0x43 mask, so
            // a wish change rebinds the wish icon and nothing else.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, android.view.View callbackArg_0) {
        // Only the handler is checked here, so postTrace gets whatever trace is set, null
        // included.
        final com.lornera.wadiz.analytics.TraceModel trace = this.trace;
        final UiEvents eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.postTrace(trace);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Only cardState is checked; bindProject receives the current info and analytics even when
        // either one is null.
        final ProjectAnalyticsListener<RewardCardInfo> cardState = this.cardState;
        final RewardCardInfo rewardCardInfo = this.rewardCardInfo;
        final AnalyticsInterface analytics = this.analytics;
        // cardState != null
        boolean cardStateJavaLangObjectNull = (cardState) != (null);
        if (cardStateJavaLangObjectNull) {
            cardState.bindProject(rewardCardInfo, analytics);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so changes made during this pass set new
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardCardInfo rewardCardInfo = this.rewardCardInfo;
        java.lang.String titleViewAndroidStringRecommendProjectCardTitle = null;
        int titleViewAndroidColorWaditz700RecommendProjectCardTitleColor = 0;
        java.lang.String Title = null;
        java.lang.String Photo = null;
        boolean AdvertisementAndroidDatabindingViewDataBinding = false;
        boolean EndAt2 = false;
        boolean Value = false;
        java.lang.String NickName1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> WishFlow = null;
        String NicknameAmount = null;
        java.lang.Boolean Advertisement1 = null;
        int AchievementRate = 0;
        CardBadge CardBadge2 = null;
        boolean EndAt1 = false;

        // Example: the wish flow emits true, so only bit 0x1 is set. This block runs, but its 0x42
        // part is skipped; the flow is re-read, and only badgeImage is updated below.
        if ((dirtyFlags & 0x43L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                // With a null rewardCardInfo every read is skipped: texts and photo stay null,
                // endNew and advertisement are false, and the rate is formatted with 0.
                if (rewardCardInfo != null) {
                    // read rewardCardInfo.photoUrl
                    Photo = rewardCardInfo.getPhotoUrl();
                    // read rewardCardInfo.title
                    Title = rewardCardInfo.getTitle();
                    // read rewardCardInfo.endNew
                    EndAt2 = rewardCardInfo.isEndNew();
                    // read rewardCardInfo.achievementRate
                    AchievementRate = rewardCardInfo.getAchievementRate();
                    // read rewardCardInfo.nickName
                    NickName1 = rewardCardInfo.getNickName();
                    // read rewardCardInfo.cardBadge
                    CardBadge2 = rewardCardInfo.getCardBadge();
                    // read rewardCardInfo.amount
                    NicknameAmount = rewardCardInfo.getAmount();
                    // read rewardCardInfo.advertisement
                    Advertisement1 = rewardCardInfo.getAdvertisement();
                }
                // Example: endNew true picks reward_card_title_text_color for the title, selects
                // pointsText and, through the inverted copy, deselects statusText; false picks
                // funding_card_rate_label_color and reverses both states.
                if ((dirtyFlags & 0x42L) != 0) {
                    if (EndAt2) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read !rewardCardInfo.endNew
                EndAt1 = !EndAt2;
                // text color depends on rewardCardInfo.endNew
                titleViewAndroidColorWaditz700RecommendProjectCardTitleColor = EndAt2 ?
                        androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.reward_card_title_text_color)
                        :
                        androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.funding_card_rate_label_color)
                ;
                // formatted with rewardCardInfo.achievementRate
                titleViewAndroidStringRecommendProjectCardTitle = titleText.getResources().getString(R.string.recent_project_item_rate_text_view_string_text, AchievementRate);
                // read rewardCardInfo.advertisement ?? false
                AdvertisementAndroidDatabindingViewDataBinding = androidx.databinding.ViewDataBinding.safeUnbox(Advertisement1);
            }
            // The flow is re-read on an info change too, so a new card's flow gets registered; a
            // null flow or null value unboxes to false.
            if ((dirtyFlags & 0x43L) != 0) {
                if (rewardCardInfo != null) {
                    // read rewardCardInfo.isWishFlow()
                    WishFlow = rewardCardInfo.isWishFlow();
                }
                // Registers the flow in slot 0 so that its emissions reach onFieldChange; a null
                // flow drops whatever slot 0 held before.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, WishFlow);
                // read rewardCardInfo.isWishFlow().getValue() ?? false
                Value = androidx.databinding.ViewDataBinding.safeUnbox(WishFlow != null ? WishFlow.getValue() : null);
            }
        }
        // As bound here, titleText shows the rate string, subtitleText the amount, dateText the
        // nickname and descriptionText the title.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.thumbnail, Photo, 0, 0, null, false, 0.0f, 0.0f, false, false);
            // A null advertisement value unboxes to false and leaves mboundView3 unselected.
            ViewExtensionsKt.setSelectedState(this.mboundView3, AdvertisementAndroidDatabindingViewDataBinding);
            TextViewBindingAdapter.setText(this.titleText, titleViewAndroidStringRecommendProjectCardTitle);
            this.titleText.setTextColor(titleViewAndroidColorWaditz700RecommendProjectCardTitleColor);
            TextViewBindingAdapter.setText(this.subtitleText, NicknameAmount);
            ViewExtensionsKt.setSelectedState(this.pointsText, EndAt2);
            TextViewBindingAdapter.setText(this.dateText, NickName1);
            ViewExtensionsKt.setCardBadge(this.statusText, CardBadge2);
            ViewExtensionsKt.setSelectedState(this.statusText, EndAt1);
            TextViewBindingAdapter.setText(this.descriptionText, Title);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Runs on a wish change or a card change, so the icon always reflects the latest flow
            // value read above.
            ViewExtensionsKt.setWishIconState(this.badgeImage, Value);
        }
        // The root listeners are attached only on full invalidation; they read the current
        // variables when they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewExtensionsKt.setAnalyticsClick(this.mboundView0, this.mClickListener, this.mAnalyticsListener, null);
        }
    }
}
