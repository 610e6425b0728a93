/*
 * Fills a reward card from a RewardDto. The card shows a thumbnail, an amount, a rate text
 * formatted through a string resource, the maker name, the title, and a date badge. The badge's
 * text, text colour and background tint depend on the remaining-day count and the immediate-day
 * flag. A TraceModel and a view model are kept for clicks only. The root layout gets a click
 * listener that sends the reward's link URL to trackUrl and a trace listener that posts the trace.
 * There are no observable slots; only a reward change or a full invalidation touches the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.home.RewardDto;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;


public class RewardItemBinding extends VideoRewardItemBinding  implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * bindings[6] is held only here, not in the superclass, and displays the amount text.
     */
    private final AppCompatTextView titleText4;
    private final View.OnClickListener mCallback1;
    private final TraceClickListener mCallback2;

    /**
     * Bit layout: 0x1 is the reward, 0x2 the trace, 0x4 the view model and 0x8 a full
     * invalidation. Bits 0x10 and above are branch markers set only in the local copy.
     */
    private long mDirtyFlags = -1L;

    public RewardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RewardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means this layout observes no fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText4 = (AppCompatTextView) bindings[6];
        this.titleText4.setTag(null);
        this.titleText.setTag(null);
        this.rewardText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Second listener with source id 2, routed to _internalCallbackOnTraceClick. Both
        // listeners go to the same root layout in one setTraceClick call.
        mCallback2 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
        if (9 == variableId) {
            setTrace((TraceModel) variable);
        }
        else if (43 == variableId) {
            setReward((RewardDto) variable);
        }
        else if (106 == variableId) {
            setViewModel((VideoPlayDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrace(TraceModel Trace) {
        this.trace = Trace;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setReward(RewardDto Reward) {
        this.reward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(VideoPlayDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rewardExpired = false;
        java.lang.String rewardMakerName = null;
        int dateTextColor = 0;
        int dateBackgroundTint = 0;
        int immediatelyDayTextColor = 0;
        int immediatelyDayBackgroundTint = 0;
        boolean rewardImmediatelyDay = false;
        RewardDto reward = this.reward;
        java.lang.String stringRewardRateText = null;
        java.lang.String rewardAmountText = null;
        java.lang.Integer rewardRemainingDay = null;
        java.lang.String rewardThumbnail = null;
        java.lang.String rewardTitle = null;
        java.lang.String dateTextText = null;

        // Mask 0x9 means the reward changed or a full invalidation occurred. Changing only the
        // trace or the view model skips every view update.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String rewardRateText = null;
                if (reward != null) {
                    rewardMakerName = reward.getMakerName();
                    rewardTitle = reward.getTitle();
                    rewardRemainingDay = reward.getRemainingDay();
                    rewardThumbnail = reward.getThumbnail();
                    rewardRateText = reward.getRateText();
                    rewardAmountText = reward.getAmountText();
                }
                // The rate string is formatted even for a null reward, with a null argument.
                stringRewardRateText = titleText.getResources().getString(R.string.reward_item_string_reward_rate_text, rewardRateText);
                // a negative remaining day count marks an ended reward
                rewardExpired = safeUnbox(rewardRemainingDay) < 0;
            // Not expired sets 0x10 (text colour from the immediate flag), 0x400 (tint from the
            // immediate flag) and 0x1000 (text from the immediate flag). Expired sets the other
            // three markers instead.
            if((dirtyFlags & 0x9L) != 0) {
                if(rewardExpired) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // The immediate flag is read only when a non-expired branch marker is set. An expired
        // reward never consults isImmediatelyDay.
        if ((dirtyFlags & 0x1410L) != 0) {

                if (reward != null) {
                    rewardImmediatelyDay = reward.isImmediatelyDay();
                }
            // Under 0x1000, a non-immediate reward sets 0x40, which selects the remaining-day
            // format for the date text.
            if((dirtyFlags & 0x1000L) != 0) {
                if(rewardImmediatelyDay) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(rewardImmediatelyDay) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(rewardImmediatelyDay) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0x10L) != 0) {
                immediatelyDayTextColor = getColorFromResource(dateText, rewardImmediatelyDay ? R.color.reward_item_immediately_day_text_color : R.color.reward_item_immediately_day_text_color_2);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                immediatelyDayBackgroundTint = getColorFromResource(dateText, rewardImmediatelyDay ? R.color.product_card_remain_day_text_color : R.color.product_card_remain_day_text_color_2);
            }
        }
        // Example: remainingDay -1 is expired, so the badge uses the first text colour and tint
        // resources directly. A null remainingDay unboxes to 0 and counts as not expired.
        if ((dirtyFlags & 0x9L) != 0) {
            dateTextColor = rewardExpired ? getColorFromResource(dateText, R.color.reward_item_immediately_day_text_color) : immediatelyDayTextColor;
            dateBackgroundTint = rewardExpired ? getColorFromResource(dateText, R.color.product_card_remain_day_text_color) : immediatelyDayBackgroundTint;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The remaining-day count is re-read here as the argument for the day-count format
            // string.
            java.lang.Integer remainingDay = reward != null ? reward.getRemainingDay() : rewardRemainingDay;
            // Example: remainingDay 3 with the immediate flag false is neither expired nor
            // immediate. Bit 0x40 is set, so the text is the day-count format filled with 3, with
            // the _2 colour and tint.
            dateTextText = dateText.getResources().getString(R.string.reward_item_date_text_text, remainingDay);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (rewardImmediatelyDay) {
                // Not expired but immediate: the text becomes the fixed text_2 resource,
                // overriding the day-count format.
                dateTextText = dateText.getResources().getString(R.string.reward_item_date_text_text_2);
            }
        } else {
            dateTextText = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (rewardExpired) {
                // Expired: the fixed text_3 resource is applied last, so it wins over any earlier
                // choice.
                dateTextText = dateText.getResources().getString(R.string.reward_item_date_text_text_3);
            }
        } else {
            dateTextText = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.thumbnail, rewardThumbnail, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText4, rewardAmountText);
            TextViewBindingAdapter.setText(this.titleText, stringRewardRateText);
            TextViewBindingAdapter.setText(this.rewardText, rewardMakerName);
            this.dateText.setTextColor(dateTextColor);
            TextViewBindingAdapter.setText(this.dateText, dateTextText);
            TextViewBindingAdapter.setText(this.countText, rewardTitle);
            if (getBuildSdkInt() >= 21) {
                this.dateText.setBackgroundTintList(Converters.convertColorToColorStateList(dateBackgroundTint));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The 8 dp corner radius and both listeners never change, so they are applied only on
            // full invalidation.
            ViewExtensionsKt.setCornerRadiusDp(this.thumbnail, 8);
            ViewExtensionsKt.setTraceClick(this.rootLayout, mCallback1, mCallback2, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        VideoPlayDetailViewModel viewModel = this.viewModel;
        RewardDto reward = this.reward;
        if (viewModel != null && reward != null) {
            // Requires both a view model and a reward, and forwards the reward's link URL.
            viewModel.trackUrl(reward.getLinkUrl());
        }
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , View callbackArg_0) {
        VideoPlayDetailViewModel viewModel = this.viewModel;
        TraceModel trace = this.trace;
        if (viewModel != null) {
            // Only the view model is required; a null trace is still posted.
            viewModel.postTrace(trace);
        }
    }
}
