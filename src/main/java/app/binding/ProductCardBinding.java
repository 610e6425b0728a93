/*
 * Binds a product card layout to ProductCardViewModel. The constructor maps the inflated view tree
 * into typed fields and creates three click callbacks. setViewModel and LiveData changes mark bits
 * in mDirtyFlags, and executeBindings later copies the current ProductCardModel value into texts,
 * visibilities, margins and colors. The dirty-flag word is shared between callers through
 * synchronized blocks and is reset to zero at the start of each bind pass. Click callbacks hold no
 * card data; they read mViewModel and its current LiveData value at click time, so they keep
 * working after the view model or card changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.model.ProductCardModel;
import com.lornera.wadiz.view.dialog.product.ProductCardViewModel;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductCardBinding extends BaseProductCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions; the ticket_max_flow view lands in slot 15
        // of the 16-slot array that mapBindings fills, and the private constructor passes it to
        // the superclass as a Flow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_max_flow, 15);
    }

    private final ConstraintLayout rootLayout;
    private final AppCompatTextView cardLabelText;
    private final TraceClickListener traceClickListener;
    private final View.OnClickListener landingClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * Bit set of pending work: 1 means the card LiveData value changed, 2 means the view model was
     * replaced, 4 means a full rebind; higher bits are only set locally inside executeBindings.
     * The -1 start value is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 16-entry array indexed by binding slot, which
        // the private constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks, the single LiveData
        // registered as field 0 in executeBindings. Array indexes must match the slots mapBindings
        // assigned, so reordering views here would cast the wrong view.
        super(bindingComponent, root, 1
                , (ShapeableImageView) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (Flow) bindings[15]
                , (AppCompatImageView) bindings[10]
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[8]
        );
        // Tags of the bound views are cleared once mapping is done, and setRootTag then ties the
        // root view to this binding.
        this.thumbnailImage.setTag(null);
        this.satisfactionLayout.setTag(null);
        this.wadizOnlyView.setTag(null);
        this.closeLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLabelText = (AppCompatTextView) bindings[14];
        this.cardLabelText.setTag(null);
        this.cardTitleText.setTag(null);
        this.makerNameText.setTag(null);
        this.titleText.setTag(null);
        this.landingLayout.setTag(null);
        this.remainDayText.setTag(null);
        this.freeShippingView.setTag(null);
        this.waDeliveryView.setTag(null);
        this.satisfactionScoreText.setTag(null);
        this.satisfactionCountText.setTag(null);
        setRootTag(root);
        // listeners
        this.traceClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        this.landingClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.closeClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing drops any pending partial bits, because a full rebind
            // refreshes every bound view and is also the only pass that attaches the click
            // listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the -1 start value before invalidateAll
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 106 is the variable id for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (106 == variableId) {
            setViewModel((ProductCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the productCards LiveData registered by
            // updateLiveDataRegistration(0, ...) in executeBindings.
            case 0:
                return onProductCardChange((androidx.lifecycle.MutableLiveData<ProductCardModel>) object, fieldId);
        }
        return false;
    }

    private boolean onProductCardChange(androidx.lifecycle.MutableLiveData<ProductCardModel> ProductCard, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole LiveData value changed. It sets bit 1 so the next pass
            // re-reads the card, and returning true asks for a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during the bind set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductCardViewModel viewModel = mViewModel;
        // bit 0: productCard value changed, bit 1: viewModel changed, bit 2: full rebind
        long dirtyCard = dirtyFlags & 7L;
        ProductCardModel productCardGetValue;
        boolean productCardIsFinish;
        boolean productCardIsNotStore;
        String productCardSatisfactionCountString;
        boolean productCardWadizOnlyUnboxed;
        boolean productCardSatisfactionScoreNotNull;
        boolean productCardMakerNameNotNull;
        String productCardCardLabel;
        String productCardThumbnail;
        boolean productCardFreeShipping;
        String productCardRemainDayString;
        String productCardMakerName;
        boolean productCardWaDelivery;
        int titleMargin;
        boolean productCardIsVisibleSatisfactionScoreUnboxed;
        String productCardSatisfactionScoreToString;
        boolean productCardIsCardTitleVisible;
        String productCardCardTitle;
        String productCardTitle;
        boolean productCardSatisfactionCountNotNull;
        if (dirtyCard != 0) {
            androidx.lifecycle.LiveData productCards;
            if (viewModel != null) {
                productCards = viewModel.getProductCards();
            } else {
                productCards = null;
            }
            // Registering on every pass moves the observer to the current view model's LiveData,
            // or drops it when the view model or its LiveData is null, so an old view model's
            // changes no longer trigger rebinds here.
            updateLiveDataRegistration(0, productCards);
            if (productCards != null) {
                productCardGetValue = (ProductCardModel) productCards.getValue();
            } else {
                productCardGetValue = null;
            }
            boolean productCardIsStore;
            Integer productCardSatisfactionCount;
            Boolean productCardWadizOnly;
            Boolean productCardIsVisibleSatisfactionScore;
            if (productCardGetValue != null) {
                // read productCard.isStore
                productCardIsStore = productCardGetValue.isStore();
                // read productCard.cardLabel
                productCardCardLabel = productCardGetValue.getCardLabel();
                // read productCard.thumbnail
                productCardThumbnail = productCardGetValue.getThumbnail();
                // read productCard.freeShipping
                productCardFreeShipping = productCardGetValue.isFreeShipping();
                // read productCard.remainDayString
                productCardRemainDayString = productCardGetValue.getRemainDayString();
                // read productCard.makerName
                productCardMakerName = productCardGetValue.getMakerName();
                // read productCard.waDelivery
                productCardWaDelivery = productCardGetValue.isWaDelivery();
                // read productCard.satisfactionCount
                productCardSatisfactionCount = productCardGetValue.getSatisfactionCount();
                // read productCard.wadizOnly
                productCardWadizOnly = productCardGetValue.getWadizOnly();
                // read productCard.satisfactionScore.toString()
                productCardSatisfactionScoreToString = productCardGetValue.getSatisfactionScoreToString();
                // read productCard.isCardTitleVisible
                productCardIsCardTitleVisible = productCardGetValue.isCardTitleVisible();
                // read productCard.isVisibleSatisfactionScore
                productCardIsVisibleSatisfactionScore = productCardGetValue.isVisibleSatisfactionScore();
                // read productCard.cardTitle
                productCardCardTitle = productCardGetValue.getCardTitle();
                // read productCard.isFinish
                productCardIsFinish = productCardGetValue.isFinish();
                // read productCard.title
                productCardTitle = productCardGetValue.getTitle();
            } else {
                // With no card every flag reads false and every string is null, so the card
                // renders empty: conditional views are hidden and texts are cleared.
                productCardIsStore = false;
                productCardFreeShipping = false;
                productCardWaDelivery = false;
                productCardIsCardTitleVisible = false;
                productCardIsFinish = false;
                productCardCardLabel = null;
                productCardThumbnail = null;
                productCardRemainDayString = null;
                productCardMakerName = null;
                productCardSatisfactionCount = null;
                productCardWadizOnly = null;
                productCardSatisfactionScoreToString = null;
                productCardIsVisibleSatisfactionScore = null;
                productCardCardTitle = null;
                productCardTitle = null;
            }
            if (dirtyCard != 0) {
                if (productCardIsCardTitleVisible) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                // Bits 4096 and 16384 (20480) mark a finished card, and bits 2048 and 8192 (10240)
                // an active one. Only the active case enables the immediately-day color lookups
                // below, since a finished card uses fixed colors.
                if (productCardIsFinish) {
                    dirtyFlags |= 20480L;
                } else {
                    dirtyFlags |= 10240L;
                }
            }
            // read (!productCard.isStore)
            productCardIsNotStore = !productCardIsStore;
            // read productCard.makerName != null
            productCardMakerNameNotNull = productCardMakerName != null;
            // read productCard.satisfactionCount != null
            productCardSatisfactionCountNotNull = productCardSatisfactionCount != null;
            // The count string is formatted from the resource even when the count is null; in that
            // case the text is hidden by the visibility taken from
            // productCardSatisfactionCountNotNull.
            productCardSatisfactionCountString = this.satisfactionCountText.getResources().getString(R.string.product_card_product_card_satisfaction_count_text, productCardSatisfactionCount);
            // read (productCard.wadizOnly) ?? (false)
            productCardWadizOnlyUnboxed = safeUnbox(productCardWadizOnly);
            // read productCard.satisfactionScore.toString() != null
            productCardSatisfactionScoreNotNull = productCardSatisfactionScoreToString != null;
            // Title top margin in dp: 4 when the card title line is shown above the title, 16 when
            // it is hidden. For example, a card with isCardTitleVisible false gets a 16dp gap.
            titleMargin = productCardIsCardTitleVisible ? 4 : 16;
            // read (productCard.isVisibleSatisfactionScore) ?? (false)
            productCardIsVisibleSatisfactionScoreUnboxed = safeUnbox(productCardIsVisibleSatisfactionScore);
            if ((dirtyFlags & 7) != 0) {
                // Bit 1024 marks a non-store card and bit 512 a store card; only 1024 allows the
                // closing-date check that follows.
                if (productCardIsNotStore) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        } else {
            productCardGetValue = null;
            productCardIsNotStore = false;
            productCardSatisfactionCountString = null;
            productCardWadizOnlyUnboxed = false;
            productCardSatisfactionScoreNotNull = false;
            productCardThumbnail = null;
            productCardIsFinish = false;
            productCardMakerNameNotNull = false;
            productCardCardLabel = null;
            productCardFreeShipping = false;
            productCardRemainDayString = null;
            productCardMakerName = null;
            productCardWaDelivery = false;
            titleMargin = 0;
            productCardIsVisibleSatisfactionScoreUnboxed = false;
            productCardSatisfactionScoreToString = null;
            productCardIsCardTitleVisible = false;
            productCardCardTitle = null;
            productCardTitle = null;
            productCardSatisfactionCountNotNull = false;
        }
        // read productCard.closingDate != null
        boolean productCardClosingDateNotNull = (dirtyFlags & 1024L) != 0
                && (productCardGetValue != null ? productCardGetValue.getClosingDate() : null) != null;
        int immediatelyDayBackgroundColor;
        int immediatelyDayTextColor;
        // Runs only for an active card (bits from 10240), reading isImmediatelyDay to choose the
        // remain-day colors. For a finished card both colors stay 0 and are replaced by fixed
        // colors further down.
        if ((dirtyFlags & 10240L) != 0) {
            boolean productCardIsImmediatelyDay;
            if (productCardGetValue != null) {
                // read productCard.isImmediatelyDay
                productCardIsImmediatelyDay = productCardGetValue.isImmediatelyDay();
            } else {
                productCardIsImmediatelyDay = false;
            }
            if ((dirtyFlags & 8192L) != 0) {
                dirtyFlags |= productCardIsImmediatelyDay ? 16L : 8L;
            }
            if ((dirtyFlags & 2048L) != 0) {
                dirtyFlags |= productCardIsImmediatelyDay ? 256L : 128L;
            }
            // Example: an active card with isImmediatelyDay true gets its tint from
            // product_card_remain_day_text_color; with false it gets
            // product_card_remain_day_text_color_2.
            immediatelyDayBackgroundColor = (dirtyFlags & 8192L) != 0
                    ? getColorFromResource(this.remainDayText, productCardIsImmediatelyDay ? R.color.product_card_remain_day_text_color : R.color.product_card_remain_day_text_color_2)
                    : 0;
            if ((dirtyFlags & 2048L) != 0) {
                AppCompatTextView colorTarget;
                int colorResId;
                if (productCardIsImmediatelyDay) {
                    colorTarget = this.remainDayText;
                    colorResId = R.color.product_card_color_res_id_color;
                } else {
                    colorTarget = this.remainDayText;
                    colorResId = R.color.my_page_sub_menu_item_text2_color;
                }
                immediatelyDayTextColor = getColorFromResource(colorTarget, colorResId);
            } else {
                immediatelyDayTextColor = 0;
            }
        } else {
            immediatelyDayTextColor = 0;
            immediatelyDayBackgroundColor = 0;
        }
        long dirtyBinding = dirtyFlags & 7L;
        int remainDayBackgroundColor;
        int remainDayTextColor;
        boolean remainDayVisible;
        if (dirtyBinding != 0) {
            // The remain-day text shows only for a non-store card with a closing date. For a store
            // card productCardClosingDateNotNull stays false because bit 1024 is never set, so
            // getClosingDate is not even called.
            remainDayVisible = !productCardIsNotStore ? false : productCardClosingDateNotNull;
            // A finished card overrides both colors with fixed resources; otherwise the
            // immediately-day colors computed above are used.
            remainDayTextColor = productCardIsFinish ? getColorFromResource(this.remainDayText, R.color.funding_card_rate_label_text_color) : immediatelyDayTextColor;
            remainDayBackgroundColor = productCardIsFinish ? getColorFromResource(this.remainDayText, R.color.home_card_label_card_color) : immediatelyDayBackgroundColor;
        } else {
            remainDayVisible = false;
            remainDayTextColor = 0;
            remainDayBackgroundColor = 0;
        }
        if (dirtyBinding != 0) {
            // All card-driven views are written together on any low dirty bit, using the values
            // computed above or the empty defaults when there is no card.
            ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, productCardThumbnail, 0, 0, null, false, 0.0F, 0.0F, false, false);
            VisibilityBindingAdapter.setVisible(this.satisfactionLayout, productCardIsVisibleSatisfactionScoreUnboxed);
            VisibilityBindingAdapter.setVisible(this.wadizOnlyView, productCardWadizOnlyUnboxed);
            TextViewBindingAdapter.setText(this.cardLabelText, productCardCardLabel);
            TextViewBindingAdapter.setText(this.cardTitleText, productCardCardTitle);
            VisibilityBindingAdapter.setVisible(this.cardTitleText, productCardIsCardTitleVisible);
            VisibilityBindingAdapter.setVisible(this.makerNameText, productCardMakerNameNotNull);
            TextViewBindingAdapter.setText(this.makerNameText, productCardMakerName);
            ViewExtensionsKt.setTopMarginDp(this.titleText, titleMargin);
            TextViewBindingAdapter.setText(this.titleText, productCardTitle);
            VisibilityBindingAdapter.setVisible(this.remainDayText, remainDayVisible);
            TextViewBindingAdapter.setText(this.remainDayText, productCardRemainDayString);
            this.remainDayText.setTextColor(remainDayTextColor);
            VisibilityBindingAdapter.setVisible(this.freeShippingView, productCardFreeShipping);
            VisibilityBindingAdapter.setVisible(this.waDeliveryView, productCardWaDelivery);
            TextViewBindingAdapter.setText(this.satisfactionScoreText, productCardSatisfactionScoreToString);
            VisibilityBindingAdapter.setVisible(this.satisfactionScoreText, productCardSatisfactionScoreNotNull);
            VisibilityBindingAdapter.setVisible(this.satisfactionCountText, productCardSatisfactionCountNotNull);
            TextViewBindingAdapter.setText(this.satisfactionCountText, productCardSatisfactionCountString);
            // setBackgroundTintList exists on View only from API 21, so older devices keep the
            // layout's own background.
            if (getBuildSdkInt() >= 21) {
                this.remainDayText.setBackgroundTintList(Converters.convertColorToColorStateList(remainDayBackgroundColor));
            }
        }
        // Click handlers are attached only on a full rebind. Because the callbacks read mViewModel
        // at click time, replacing the view model does not require attaching them again.
        if ((dirtyFlags & 4) != 0) {
            // The close area gets only a plain click. The landing area also gets the trace
            // callback, so a tap there both tracks the landing URL and posts the click trace
            // model.
            ViewExtensionsKt.setTraceClick(this.closeLayout,
            this.closeClickListener,
            null
            , null
            );
            ViewExtensionsKt.setTraceClick(this.landingLayout
            ,this.landingClickListener
            , (traceClickListener)
                ,null
            );
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 is the close listener and source 3 the landing listener; id 2 belongs to the
        // trace listener and is routed to _internalCallbackOnTraceClick instead.
        switch (sourceId) {
            case 1: {
                // viewModel.postEmptyIntEvent(3)
                // localize variables for thread safety
                ProductCardViewModel viewModel = mViewModel;
                // A click before a view model is set, or after it is cleared, does nothing.
                if ((viewModel) != null) {
                    viewModel.postEmptyIntEvent(3);
                }
                break;
            }
            case 3: {
                // viewModel.trackUrl(productCard.landingUrl)
                // localize variables for thread safety
                ProductCardViewModel viewModel = mViewModel;
                if ((viewModel) != null) {
                    // The card is read from the LiveData at click time, so the URL tracked belongs
                    // to the card shown now; a null LiveData or value skips tracking.
                    androidx.lifecycle.LiveData viewModelProductCard = viewModel.getProductCards();
                    if ((viewModelProductCard) != null) {
                        ProductCardModel productCard = (ProductCardModel) viewModelProductCard.getValue();
                        if ((productCard) != null) {
                            viewModel.trackUrl(productCard.getLandingUrl());
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * sourceId is not checked because the trace listener created with id 2 is the only source
     * routed here.
     */
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        // viewModel.postTrace(productCard.clickTraceModel())
        // localize variables for thread safety
        ProductCardViewModel viewModel = mViewModel;
        if ((viewModel) != null) {
            // read viewModel.productCard.getValue()
            androidx.lifecycle.LiveData viewModelProductCard = viewModel.getProductCards();
            if ((viewModelProductCard) != null) {
                ProductCardModel productCardGetValue = (ProductCardModel) viewModelProductCard.getValue();
                if ((productCardGetValue) != null) {
                    viewModel.postTrace(productCardGetValue.clickTraceModel());
                }
            }
        }
    }

    @Override
    public void setViewModel(@Nullable ProductCardViewModel ViewModel) {
        // The field is assigned before the flag is set and the change is notified, so the pass
        // scheduled by requestRebind reads the new view model. Bit 2 is enough because
        // executeBindings treats any low bit as a full card refresh.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

}
