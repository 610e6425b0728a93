/*
 * Binds a reward card to a row with a progress bar, five text views and a status view.
 * setRewardCard and setSelected store their value, mark a dirty bit and schedule a rebind. The
 * class also observes the ObservableBoolean returned by RewardCardInfo.isSmallestScreen(), whose
 * changes set bit 0x1 through onFieldChange. executeBindings fills the progress and texts from the
 * card, formats the backed amount as currency and the achievement rate through a string resource,
 * and sets the status view's visibility from the screen flag and the selection.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.deeplink.InputFormatter;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.vo.RewardCardInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class RewardCardBinding2 extends RewardCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the guide id to slot 7 of the eight-slot array that mapBindings fills; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.guide, 7);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the small-screen flag changed, 0x2 the card changed, 0x4 the selection
     * changed and 0x8 a full invalidation. 0x10 and 0x20 are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RewardCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RewardCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) in
        // executeBindings fills.
        super(bindingComponent, root, 1, (ProgressBar) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1]);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        progressBar.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        dateView.setTag(null);
        statusView.setTag(null);
        countView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the small-screen flag; any other slot is ignored.
        switch (localFieldId) {
            case 0: {
                return onSmallScreenChange((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onSmallScreenChange(ObservableBoolean object, int fieldId) {

        // Only field id 0 marks the binding dirty. Returning true tells the base class that a
        // rebind is needed, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (43 == variableId) {
            setRewardCard((RewardCardInfo) variable);
        } else if (47 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRewardCard(RewardCardInfo RewardCard) {

        this.mRewardCard = RewardCard;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {

        this.mSelected = Selected;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardCardInfo rewardCard = mRewardCard;
        Boolean selected = mSelected;
        boolean rwStatusVisible = false;
        int rwAchievementRate;
        String rwNickName;
        String rwAchievementRateText;
        String rwTotalCurrentAmount;
        String rwTitle;

        // 0xa covers the card bit and a full invalidation. A null card binds null texts, rate 0
        // and an amount of 0.
        if ((dirtyFlags & 0xaL) != 0) {
            long rwTotalBackedAmount;
            if (rewardCard != null) {
                rwTitle = rewardCard.getTitle();
                rwAchievementRate = rewardCard.getAchievementRate();
                rwNickName = rewardCard.getNickName();
                rwTotalBackedAmount = rewardCard.getTotalBackedAmount();
            } else {
                rwTitle = null;
                rwTotalBackedAmount = 0L;
                rwNickName = null;
                rwAchievementRate = 0;
            }
            // Example: a rate of 75 becomes the string argument "75" for the resource format.
            Object[] achievementRateArgs = {String.valueOf(rwAchievementRate)};
            String rwTotalBackedAmountText = InputFormatter.numberToKoreaCurrency(rwTotalBackedAmount);
            rwAchievementRateText = dateView.getResources().getString(R.string.my_page_maker_item_sub_item_percent_text, achievementRateArgs);
            rwTotalCurrentAmount = titleView.getResources().getString(R.string.reward_card_rw_total_current_amount_text, rwTotalBackedAmountText);
        } else {
            rwTitle = null;
            rwTotalCurrentAmount = null;
            rwAchievementRateText = null;
            rwNickName = null;
            rwAchievementRate = 0;
        }
        // 0xd covers the small-screen flag, the selection and a full invalidation, so a card
        // change alone does not recompute visibility.
        long dirtyFlagsMIrInvStatusMaskSmallScreen = dirtyFlags & 0xdL;
        boolean notSmallestScreen;
        if (dirtyFlagsMIrInvStatusMaskSmallScreen != 0) {
            ObservableBoolean smallScreen = RewardCardInfo.isSmallestScreen();
            // Registered again on every pass, so a new flag instance replaces the old one in slot
            // 0. A null flag counts as not small.
            updateRegistration(0, smallScreen);
            notSmallestScreen = !(smallScreen != null ? smallScreen.get() : false);
            if (dirtyFlagsMIrInvStatusMaskSmallScreen != 0) {
                // on the smallest screen the selection state decides (0x10)
                if (notSmallestScreen) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            notSmallestScreen = false;
        }
        // Selection is read only when the smallest-screen branch was taken. A null selection
        // unboxes to false, which makes notSelected true.
        boolean notSelected = (dirtyFlags & 0x10L) != 0 ? !ViewDataBinding.safeUnbox(selected) : false;
        long dirtyFlagsStatus = dirtyFlags & 0xdL;
        if (dirtyFlagsStatus != 0) {
            // Example: on a larger screen the status is always visible; on the smallest screen it
            // shows only while the card is not selected.
            rwStatusVisible = notSmallestScreen ? true : notSelected;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            progressBar.setProgress(rwAchievementRate);
            TextViewBindingAdapter.setText(this.titleView, rwTotalCurrentAmount);
            TextViewBindingAdapter.setText(this.subtitleView, rwNickName);
            TextViewBindingAdapter.setText(this.dateView, rwAchievementRateText);
            // setRewardStatus receives the card object itself, which is null when no card has been
            // set.
            ViewExtensionsKt.setRewardStatus(statusView, rewardCard);
            TextViewBindingAdapter.setText(this.countView, rwTitle);
        }
        if (dirtyFlagsStatus != 0) {
            VisibilityBindingAdapter.setVisibility(statusView, rwStatusVisible);
        }
    }

}
