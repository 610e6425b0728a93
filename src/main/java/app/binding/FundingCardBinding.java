/*
 * Binds a funding card model and a wish-actions view model onto a card layout of eleven views.
 * Setters and observer callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the view groups whose bits
 * are set. Two observed sources use slot numbers shared with onFieldChange: slot 0 is the card
 * model's wish StateFlow and slot 1 is the view model's page-text LiveData. Both are re-registered
 * on each pass that reads them, and bit 0x20, set by invalidateAll at construction, forces a full
 * refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import com.lornera.wadiz.R;
import com.lornera.wadiz.model.card.CardBadge;
import com.lornera.wadiz.model.card.FundingCommonCardModel;

import kotlinx.coroutines.flow.StateFlow;

import app.ui.wish.WishCardActions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FundingCardBinding extends FundingCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView rateText;
    /**
     * Pending-change bits, read and written under this object's lock: 0x1 wish flow, 0x2 page
     * text, 0x4 card model, 0x10 view model, 0x20 full refresh. The field starts as -1, every bit
     * set, and the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1;

    public FundingCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns eleven views in an array whose indexes
        // the casts below rely on; index 0 is the root ConstraintLayout and index 4 the rate text
        // view, the two views this class holds itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FundingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching the two cases in onFieldChange and the
        // registration calls in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Tags are cleared once the views are mapped, so the layout's binding tags are not left on
        // the views.
        this.cardView.setTag(null);
        this.thumbnailView.setTag(null);
        this.wishIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.rateText.setTag(null);
        this.rateLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.endedBadge.setTag(null);
        this.makerNameLabel.setTag(null);
        this.cardBadgeView.setTag(null);
        this.titleLabel.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll comes last because the
        // rebind it requests reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces, rather than ORs, the pending bits with 0x20, which every mask in
            // executeBindings (0x24, 0x25, 0x32) includes, so each view group is rebound.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the field; observer callbacks can set bits
            // again at any time.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter; an unknown id changes nothing and returns
        // false, while a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (60 == variableId) {
            setCardModel((com.lornera.wadiz.model.card.FundingCommonCardModel) variable);
        }
        else if (69 == variableId) {
            setCardPosition((java.lang.Integer) variable);
        }
        else if (106 == variableId) {
            setViewModel((WishCardActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(@Nullable FundingCommonCardModel CardModel) {
        // Bit 0x4 makes the next pass re-read every card field and re-register the wish flow; the
        // rebind is requested after the lock is released.
        this.cardModel = CardModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Only stores the position: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setCardPosition(@Nullable Integer CardPosition) {
        this.cardPosition = CardPosition;
    }
    public void setViewModel(@Nullable WishCardActions ViewModel) {
        // Bit 0x10 makes the next pass re-read the page-text LiveData from the new view model;
        // with a null view model, null is registered in slot 1 and null text is bound to the card.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed slot to its handler; a handler returning true makes the framework
        // schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onWishChanged((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onWishChanged(StateFlow<Boolean> Wish, int fieldId) {
        // Only field id 0, a change of the whole value, sets 0x1; any other field id is ignored
        // and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        // Sets 0x2, which only the page-text mask 0x32 includes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundingCommonCardModel cardModel = this.cardModel;
        WishCardActions viewModel = this.viewModel;
        boolean cardModelIsAd = false;
        boolean cardModelNotEnd;
        int rateLabelTextColor;
        boolean wishValue;
        String cardModelThumbnail;
        String cardModelRateText;
        boolean cardModelIsEnd;
        CardBadge cardModelCardBadge;
        String cardModelMakerName;
        String cardModelTitle;
        String cardModelAmount;
        float cardModelEndAlpha;

        // 0x25 covers full refresh, a new card model and a wish-flow change; all three re-read the
        // wish flow, but only the first two (mask 0x24) re-read the card fields.
        if ((dirtyFlags & 0x25L) != 0) {
            long cardModelDirty = dirtyFlags & 0x24L;
            if (cardModelDirty != 0) {
                if (cardModel != null) {
                    cardModelIsAd = cardModel.isAd();
                    cardModelThumbnail = cardModel.getThumbnail();
                    cardModelRateText = cardModel.getRateText();
                    cardModelIsEnd = cardModel.isEnd();
                    cardModelCardBadge = cardModel.getCardBadge();
                    cardModelMakerName = cardModel.getMakerName();
                    cardModelTitle = cardModel.getTitle();
                    cardModelAmount = cardModel.getAmount();
                } else {
                    // A null model binds empty text and passes false for the ad rate text and
                    // ended badge; with isEnd false the card badge gets true and alpha is 1.0.
                    cardModelIsAd = false;
                    cardModelIsEnd = false;
                    cardModelThumbnail = null;
                    cardModelRateText = null;
                    cardModelCardBadge = null;
                    cardModelMakerName = null;
                    cardModelTitle = null;
                    cardModelAmount = null;
                }
                if (cardModelDirty != 0) {
                    dirtyFlags |= cardModelIsEnd ? 0x280L : 0x140L;
                }
                cardModelNotEnd = !cardModelIsEnd;
                // ended cards are drawn faded
                cardModelEndAlpha = cardModelIsEnd ? 0.4F : 1.0F;
                // Example: an ended card gets alpha 0.4, the ended rate-label color and false for
                // the card badge; an active card gets alpha 1.0, the other color and true for the
                // badge.
                rateLabelTextColor = cardModelIsEnd ? getColorFromResource(rateLabel, R.color.funding_card_rate_label_text_color)
                        : getColorFromResource(rateLabel, R.color.funding_card_rate_label_color);
            } else {
                // Only the wish flow changed, so card values stay at defaults; they are never
                // applied because the 0x24 view block below is skipped.
                rateLabelTextColor = 0;
                cardModelIsAd = false;
                cardModelIsEnd = false;
                cardModelEndAlpha = 0.0F;
                cardModelThumbnail = null;
                cardModelRateText = null;
                cardModelCardBadge = null;
                cardModelMakerName = null;
                cardModelTitle = null;
                cardModelAmount = null;
                cardModelNotEnd = false;
            }
            StateFlow<Boolean> cardModelWishFlow;
            if (cardModel != null) {
                cardModelWishFlow = cardModel.isWishFlow();
            } else {
                cardModelWishFlow = null;
            }
            // Slot 0 is re-registered on every pass through this block, so a model with a
            // different flow, or a null model, replaces the previous observation; safeUnbox turns
            // a null flow or null value into false.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cardModelWishFlow);
            wishValue = safeUnbox(cardModelWishFlow != null ? cardModelWishFlow.getValue() : null);
        } else {
            cardModelIsEnd = false;
            rateLabelTextColor = 0;
            wishValue = false;
            cardModelEndAlpha = 0.0F;
            cardModelRateText = null;
            cardModelThumbnail = null;
            cardModelCardBadge = null;
            cardModelMakerName = null;
            cardModelTitle = null;
            cardModelAmount = null;
            cardModelNotEnd = false;
        }
        // 0x32 is full refresh, a new view model or a page-text change.
        long viewModelDirty = dirtyFlags & 0x32L;
        String viewModelTitleValue;
        if (viewModelDirty != 0) {
            LiveData<String> viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.getPageText();
            } else {
                viewModelTitle = null;
            }
            // Slot 1 follows whichever LiveData the current view model returns; a null view model
            // registers null and binds null text.
            updateLiveDataRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleValue = viewModelTitle.getValue();
            } else {
                viewModelTitleValue = null;
            }
        } else {
            viewModelTitleValue = null;
        }
        if (viewModelDirty != 0) {
            // The page text reaches the card view through bindCardText, which gets null when there
            // is no LiveData or no value.
            ViewExtensionsKt.bindCardText(this.cardView, viewModelTitleValue);
        }
        // Every card-model view is updated together when 0x24 is set, even if only one field of
        // the model differs.
        if ((dirtyFlags & 0x24L) != 0) {
            // All image options are constants, so only the thumbnail URL varies from card to card.
            ViewExtensionsKt.loadImageWithOptions(this.thumbnailView, cardModelThumbnail, 0, 0, null, false, 0.0F, 0.0F, false, false);
            // The ended badge receives isEnd and the card badge receives its negation, so those
            // two always get opposite values.
            VisibilityBindingAdapter.setVisible(this.rateText, cardModelIsAd);
            TextViewBindingAdapter.setText(this.rateLabel, cardModelRateText);
            this.rateLabel.setTextColor(rateLabelTextColor);
            ViewExtensionsKt.setAlphaValue(this.rateLabel, cardModelEndAlpha);
            TextViewBindingAdapter.setText(this.amountLabel, cardModelAmount);
            VisibilityBindingAdapter.setVisible(this.endedBadge, cardModelIsEnd);
            TextViewBindingAdapter.setText(this.makerNameLabel, cardModelMakerName);
            ViewExtensionsKt.setCardBadge(this.cardBadgeView, cardModelCardBadge);
            VisibilityBindingAdapter.setVisible(this.cardBadgeView, cardModelNotEnd);
            TextViewBindingAdapter.setText(this.titleLabel, cardModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The wish icon updates on a wish-flow change as well as on card-model and full
            // refreshes.
            ViewExtensionsKt.setWishIconState(this.wishIconView, wishValue);
        }
    }

}
