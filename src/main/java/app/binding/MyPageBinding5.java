/*
 * Binds a page header with two tabs and a notification badge to a MyPageViewModel. setViewModel
 * marks bit 2 and schedules a rebind. executeBindings then registers two StateFlows from the view
 * model: the supporter-tab flag in slot 0 and the unread count in slot 1. Later emissions return
 * through onFieldChange as bit 0 or bit 1. Each pass reapplies only the groups whose mask overlaps
 * the dirty bits, either the tab colors and styles or the badge. Clicks come back into the view
 * model through numbered callback ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;


import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;

import kotlinx.coroutines.flow.StateFlow;
import app.inbox.InboxUnreadCountUseCase;
import androidx.databinding.adapters.Converters;

public class MyPageBinding5 extends MyPageBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {
    // Views the base class holds under other names.
    private final ConstraintLayout rootLayout = root;
    /**
     * Field initializers run after super() returns, so each alias holds the view the base
     * constructor already stored.
     */
    private final TextView notificationCountText = balanceText;
    private final AppCompatTextView makerTabText = levelText;
    private final AppCompatTextView supporterTabText = pointsText;
    private final TextView tabHeader = nameText;
    private final View notificationButton = topDivider;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // bottom_divider and avatar have ids but no expressions. mapBindings puts them in slots 6
        // and 7 of the 8-slot array, after the root and the five bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider, 6);
        sViewsWithIds.put(R.id.avatar, 7);
    }
    /**
     * Each listener carries the source id that the callback methods switch on: 1 is the supporter
     * tab, 2 the maker tab, 3 the notification button click and 4 the notification button trace.
     */
    private final TraceClickListener mTraceCallback9;
    private final View.OnClickListener mClickCallback8;
    private final View.OnClickListener mClickCallback7;
    private final View.OnClickListener mClickCallback6;
    // bit 0: supporter tab flow, bit 1: notification count flow, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public MyPageBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private MyPageBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching flow slots 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[6]
            );
        // Clears the tags mapBindings used to find each bound view.
        this.rootLayout.setTag(null);
        this.notificationCountText.setTag(null);
        this.makerTabText.setTag(null);
        this.supporterTabText.setTag(null);
        this.tabHeader.setTag(null);
        this.notificationButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mTraceCallback9 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 4);
        this.mClickCallback8 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.mClickCallback7 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.mClickCallback6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // The first pass carries bit 3, which applies all view values and attaches the three
        // listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 3 makes every block run and
                // re-registers both flows.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (106 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MyPageViewModel ViewModel) {
        // Bit 2 lies in both masks 0xe and 0xd. A new view model therefore re-reads both flows and
        // registers them in their slots, replacing the old model's flows.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers are the slot numbers passed to updateStateFlowRegistration in
                // executeBindings.
                return onBoldStateChanged((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onNotificationCountChanged((StateFlow<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onBoldStateChanged(StateFlow<Boolean> isSupporterTab, int fieldId) {
        // fieldId 0 is the whole-value change reported for a flow. Returning true makes the base
        // class schedule a rebind with the matching bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotificationCountChanged(StateFlow<Integer> notificationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an emission arriving during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPageViewModel viewModel = this.viewModel;
        int makerTabTextColor = 0;
        Integer inboxUnreadCountUseCaseNotificationCountValue;
        int tabHeaderTintColor;
        int supporterTabTextColor;
        String supporterTabTextStyle;
        String makerTabTextStyle;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xe covers the count flow, the view model and a full rebind. Example: a new
                // unread count sets 0x2, so only this block and the badge update run; 0x2 & 0xd is
                // 0, so tab styling is skipped.
                if ((dirtyFlags & 0xeL) != 0) {
                        InboxUnreadCountUseCase viewModelInboxUnreadCountUseCase;
                        // Without a view model or use case the chain yields a null flow;
                        // registering null empties slot 1, and the badge setter receives a null
                        // count.
                        if (viewModel != null) {
                            // read viewModel.inboxUnreadCountUseCase
                            viewModelInboxUnreadCountUseCase = viewModel.getInboxUnreadCountUseCase();
                        } else {
                            viewModelInboxUnreadCountUseCase = null;
                        }
                        StateFlow<Integer> inboxUnreadCountUseCaseNotificationCount;
                        if (viewModelInboxUnreadCountUseCase != null) {
                            // read viewModel.inboxUnreadCountUseCase.notificationCount
                            inboxUnreadCountUseCaseNotificationCount = viewModelInboxUnreadCountUseCase.getUnreadCount();
                        } else {
                            inboxUnreadCountUseCaseNotificationCount = null;
                        }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, inboxUnreadCountUseCaseNotificationCount);
                        if (inboxUnreadCountUseCaseNotificationCount != null) {
                            inboxUnreadCountUseCaseNotificationCountValue = inboxUnreadCountUseCaseNotificationCount.getValue();
                        } else {
                            inboxUnreadCountUseCaseNotificationCountValue = null;
                        }
                } else {
                    inboxUnreadCountUseCaseNotificationCountValue = null;
                }
                // Mask 0xd covers the supporter-tab flow, the view model and a full rebind.
                long supporterTabDirtyFlags = dirtyFlags & 0xdL;
                if (supporterTabDirtyFlags != 0) {
                        StateFlow<Boolean> viewModelIsSupporterTab;
                        if (viewModel != null) {
                            // read viewModel.isSupporterTab
                            viewModelIsSupporterTab = viewModel.isSupporterTab();
                        } else {
                            viewModelIsSupporterTab = null;
                        }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsSupporterTab);
                    // safeUnbox turns a missing flow or a null value into false, so without a view
                    // model the maker tab is styled as the selected one.
                    boolean isSupporterTab = ViewDataBinding.safeUnbox(viewModelIsSupporterTab != null ? viewModelIsSupporterTab.getValue() : null);
                    if (supporterTabDirtyFlags != 0) {
                        // marks which branch of the conditional bindings was taken
                        dirtyFlags |= isSupporterTab ? 10912L : 5456L;
                    }
                        // When isSupporterTab is true, the supporter tab gets bold text and
                        // follow_button_button_text_color, while the maker tab gets normal text
                        // and funding_card_rate_label_text_color. False swaps the two. The header
                        // tint switches between funding_card_rate_label_color and
                        // follow_button_button_text_color_2.
                        makerTabTextStyle = isSupporterTab ? "normal" : "bold";
                        tabHeaderTintColor = ViewDataBinding.getColorFromResource(this.tabHeader,
                                isSupporterTab ? R.color.funding_card_rate_label_color : R.color.follow_button_button_text_color_2);
                        makerTabTextColor = isSupporterTab ? ViewDataBinding.getColorFromResource(this.makerTabText, R.color.funding_card_rate_label_text_color)
                                : ViewDataBinding.getColorFromResource(this.makerTabText, R.color.follow_button_button_text_color);
                        supporterTabTextColor = isSupporterTab ? ViewDataBinding.getColorFromResource(this.supporterTabText, R.color.follow_button_button_text_color)
                                : ViewDataBinding.getColorFromResource(this.supporterTabText, R.color.funding_card_rate_label_text_color);
                        supporterTabTextStyle = isSupporterTab ? "bold" : "normal";
                } else {
                    // These placeholders never reach a view, because the 0xd block below is
                    // skipped under the same condition.
                    tabHeaderTintColor = 0;
                    supporterTabTextColor = 0;
                    supporterTabTextStyle = null;
                    makerTabTextStyle = null;
                }
        } else {
            // Nothing is dirty in this branch, so every block below is skipped and these values go
            // unused.
            tabHeaderTintColor = 0;
            supporterTabTextColor = 0;
            supporterTabTextStyle = null;
            inboxUnreadCountUseCaseNotificationCountValue = null;
            makerTabTextStyle = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setBadgeCount(this.notificationCountText, inboxUnreadCountUseCaseNotificationCountValue, 99);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.makerTabText.setTextColor(makerTabTextColor);
            ViewExtensionsKt.setTextStyle(this.makerTabText, makerTabTextStyle);
            this.supporterTabText.setTextColor(supporterTabTextColor);
            ViewExtensionsKt.setTextStyle(this.supporterTabText, supporterTabTextStyle);
            // setBackgroundTintList exists on View only from API 21, so older devices keep the
            // default header background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tabHeader.setBackgroundTintList(Converters.convertColorToColorStateList(tabHeaderTintColor));
            }
        }
        // Listeners are attached only on a full rebind. They read viewModel when clicked, so a
        // new view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setTraceClick(this.makerTabText, mClickCallback8, null, null);
            ViewExtensionsKt.setTraceClick(this.supporterTabText, mClickCallback6, null, null);
            ViewExtensionsKt.setTraceClick(this.notificationButton, mClickCallback7, mTraceCallback9, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel is read at click time, so the listeners keep working after setViewModel. With
        // no view model, clicks do nothing.
        MyPageViewModel viewModel = this.viewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                // Source id 1 comes from the supporter tab listener, and id 2 from the maker tab
                // listener.
                viewModel.setIsSupporterTab(true);
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.setIsSupporterTab(false);
            }
        } else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.trackUrl("/web/wmypage/notification");
            }
        }
    }
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        // Only the notification button has a trace listener, so sourceId is not checked. No trace
        // is posted if the view model or its use case is null.
        MyPageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            InboxUnreadCountUseCase viewModelInboxUnreadCountUseCase = viewModel.getInboxUnreadCountUseCase();
            if (viewModelInboxUnreadCountUseCase != null) {
                viewModel.postTrace(viewModelInboxUnreadCountUseCase.clickTraceModel(viewModel.getMyPagePath()));
            }
        }
    }
}
