/*
 * Binds a curation card item to a title, a tooltip icon and message, and a list of fundings.
 * setItem marks bit 0x2 and invalidateAll marks 0x4. The item's tooltip StateFlow is also
 * registered as observed slot 0, so each new value marks 0x1 through onShowTooltipChanged. In
 * executeBindings, the item bits refresh the title, the list, the tooltip text and the card's
 * visibility, while any of the three bits refreshes the tooltip icon and the message visibility.
 * Both click listeners end in the item's tooltip click handler.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;


import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.home.CurationFundingCardType;
import com.lornera.wadiz.network.dto.home.RewardDto;
import com.lornera.wadiz.network.dto.home.TooltipImpl;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class CurationFundingCardBinding2 extends CurationFundingCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final RecyclerView test = cardList;
    private final AppCompatTextView textTitle = titleText;
    private final AppCompatTextView textMessage = subtitleText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final OnClickListener titleClickListener;
    @Nullable
    private final OnClickListener tooltipClickListener;

    /**
     * Bits: 0x1 is the tooltip flow value, 0x2 the item and 0x4 a full rebind. Bits 0x8 through
     * 0x100 are set only inside executeBindings, to choose between title branches.
     */
    private long dirtyFlags = -1L;
    public CurationFundingCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CurationFundingCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which the tooltip StateFlow uses.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.test.setTag(null);
        this.textTitle.setTag(null);
        this.textMessage.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 both end in clickTooltip, so clicking the message text and clicking
        // the icon do the same thing.
        this.titleClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.tooltipClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside each first-level mask (0x7, 0x6 and 0x4), so one pass runs
                // every branch and sets the derived bits for the title.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 43 is the id that setItem also reports. Any other id is rejected with false.
        if (43 == variableId) {
            setItem((CurationFundingCardType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CurationFundingCardType Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the tooltip StateFlow registered in executeBindings. Returning true
                // tells the base class that a rebind is needed.
                return onShowTooltipChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowTooltipChanged(StateFlow<Boolean> ItemTooltipImplIsShowTooltipFlow, int fieldId) {
        // Only field id 0, the whole value, counts. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CurationFundingCardType item = mItem;
        List<RewardDto> itemFundingList = null;
        String itemTitle = null;
        boolean titleStartsWithHash = false;
        boolean hasFundings = false;
        boolean noFundings = false;
        boolean showTooltip = false;
        Drawable tooltipDrawable = null;
        String itemTooltip = null;
        boolean hasTooltip = false;
        // 0x7 covers a new flow value as well as item and full changes. The inner 0x6 block keeps
        // a tooltip-only change from re-reading the item's other fields.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                List<RewardDto> itemFundings = null;
                if (item != null) {
                    // read item.fundingList
                    itemFundingList = item.getFundingList();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.tooltip
                    itemTooltip = item.getTooltip();
                    // read item.fundings
                    itemFundings = item.getFundings();
                }
                // A present tooltip shows the icon, and an empty string still counts as present.
                hasTooltip = (itemTooltip) != (null);
                if (itemTitle != null) {
                    // Only a title starting with "#" takes the split-title path below. 0x10
                    // selects that path, while 0x8 keeps the raw title.
                    titleStartsWithHash = itemTitle.startsWith("#");
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (titleStartsWithHash) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // A null fundings list counts as zero, which hides the root and sets its height to
                // zero. One funding or more shows it.
                int fundingCount = 0;
                if (itemFundings != null) {
                    fundingCount = itemFundings.size();
                }
                hasFundings = fundingCount > 0;
                noFundings = fundingCount == 0;
            }

            TooltipImpl tooltipImpl = null;
            if (item != null) {
                // read item.tooltipImpl
                tooltipImpl = item.getTooltipImpl();
            }
            StateFlow<Boolean> showTooltipFlow = null;
            if (tooltipImpl != null) {
                // read item.tooltipImpl.isShowTooltipFlow
                showTooltipFlow = tooltipImpl.isShowTooltipFlow();
            }
            // Registering on every pass moves the observer to the current item's flow and drops
            // the old one. It clears slot 0 when the flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, showTooltipFlow);

            // read safeUnbox(item.tooltipImpl?.isShowTooltipFlow?.value)
            showTooltip = ViewDataBinding.safeUnbox(showTooltipFlow != null ? showTooltipFlow.getValue() : null);
            // A null flow or a null value unboxes to false, which picks the second drawable and
            // hides the message.
            if ((dirtyFlags & 0x7L) != 0) {
                if (showTooltip) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            tooltipDrawable = AppCompatResources.getDrawable(this.image.getContext(), showTooltip ? R.drawable.curation_funding_card_tooltip_drawable_icon : R.drawable.curation_funding_card_tooltip_drawable_icon_2);
        }

        List<String> itemSplitTitle = null;
        boolean hasSplitTitle = false;
        if ((dirtyFlags & 0x18L) != 0) {
            // Re-reads the raw title for the non-hash branch. The item was already read when 0x6
            // was set, so the value does not change.
            if ((dirtyFlags & 0x8L) != 0 && item != null) {
                itemTitle = item.getTitle();
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (item != null) {
                    // read item.splitTitle
                    itemSplitTitle = item.getSplitTitle();
                }
                // More than one part selects the formatted branch. Example: splitTitle ["A", "B"]
                // has size 2, so it sets 0x100 and formats parts 0 and 1 into the string resource.
                // A single part falls back to the raw title.
                hasSplitTitle = (itemSplitTitle != null ? itemSplitTitle.size() : 0) > 1;
                if ((dirtyFlags & 0x10L) != 0) {
                    if (hasSplitTitle) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0 && item != null) {
            itemTitle = item.getTitle();
        }

        String formattedTitle = null;
        if ((dirtyFlags & 0x100L) != 0) {
            String firstTitlePart = null;
            String secondTitlePart = null;
            if (itemSplitTitle != null) {
                // Only indexes 0 and 1 are read, so parts after the second never reach the view.
                firstTitlePart = itemSplitTitle.get(0);
                secondTitlePart = itemSplitTitle.get(1);
            }
            formattedTitle = this.textTitle.getResources().getString(R.string.curation_funding_card_formatted_title_text, firstTitlePart, secondTitlePart);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (!hasSplitTitle) {
                formattedTitle = itemTitle;
            }
        }
        else {
            // Without 0x10 the formatted title is not used, because itemTitle keeps the raw value
            // in that case.
            formattedTitle = null;
        }
        // a title starting with "#" is replaced by its formatted form
        if ((dirtyFlags & 0x6L) != 0) {
            if (titleStartsWithHash) {
                itemTitle = formattedTitle;
            }
        }
        else {
            // Reached only on a tooltip-only pass. The title is not rebound on that pass, so this
            // null never reaches the view.
            itemTitle = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on tooltip-only changes too, so toggling the flow swaps the icon and shows or
            // hides the message without touching the title or the list.
            ImageViewBindingAdapter.setImageDrawable(this.image, tooltipDrawable);
            VisibilityBindingAdapter.setVisibility(this.textMessage, showTooltip);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityBindingAdapter.setVisibility(this.image, hasTooltip);
            VisibilityBindingAdapter.setVisibility(this.rootLayout, hasFundings);
            ViewExtensionsKt.setHeightZero(this.rootLayout, noFundings);
            ProjectListBindingAdapter.setItems(this.test, itemFundingList, false, true);
            // Both the raw title and the formatted title are applied as HTML text.
            ViewExtensionsKt.setHtmlText(this.textTitle, itemTitle);
            TextViewBindingAdapter.setText(this.textMessage, itemTooltip);
        }
        // The listeners are final fields, so attaching them once on a full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setTraceClick(this.image, this.tooltipClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.textMessage, this.titleClickListener, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case reads mItem at click time. A null item or a null tooltip handler makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                CurationFundingCardType item = mItem;
                if (item != null) {
                    TooltipImpl tooltipImpl = item.getTooltipImpl();
                    if (tooltipImpl != null) {
                        tooltipImpl.clickTooltip();
                    }
                }
                break;
            }
            case 2: {
                CurationFundingCardType item = mItem;
                if (item != null) {
                    TooltipImpl tooltipImpl = item.getTooltipImpl();
                    if (tooltipImpl != null) {
                        tooltipImpl.clickTooltip();
                    }
                }
                break;
            }
        }
    }
}
