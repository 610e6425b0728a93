/*
 * A concrete binding for a single material button that shows a maker banner card's name in bold
 * markdown. When tapped, the button posts a trace event and opens the card's link through the
 * event handler. Two variables feed it: the event handler (bit 0x1) and the card (bit 0x2).
 * invalidateAll sets 0x4, which refreshes the text and is the only bit that attaches the click
 * listeners. The click callbacks read the current handler and card when tapped, so changing either
 * variable changes click behaviour without reattaching anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import com.lornera.wadiz.network.dto.mypage.MakerBannerCardModel;

import app.ui.base.UiEvents;

public class MakerBannerButtonBinding extends MakerBannerBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These two callback objects are built once with this binding as their listener, carrying
     * source ids 2 and 1. Each one routes back into this binding's matching _internalCallback
     * method.
     */
    private final TraceClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public MakerBannerButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MakerBannerButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        mCallback3 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 106 names the event handler and id 43 the card; any other id returns false.
        if (106 == variableId) {
            setEventHandler((UiEvents) variable);
        }
        else if (43 == variableId) {
            setCard((MakerBannerCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(UiEvents EventHandler) {
        // The handler is stored in the inherited viewModel field, which is the field both click
        // callbacks read.
        this.viewModel = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setCard(MakerBannerCardModel Card) {
        // The card is stored in bannerModel. Its bit 0x2 only triggers a refresh of the button
        // text.
        this.bannerModel = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardNameText = null;
        MakerBannerCardModel card = bannerModel;
        BaseMakerCardType.MyWadizCardName cardName = null;

        // Mask 0x6 covers a card change or a full refresh. Setting only the handler's bit 0x1
        // matches no mask here, so no view changes. A null card or a null card name leaves
        // cardNameText null, and that null is still passed to setMarkdownBold.
        if ((dirtyFlags & 0x6L) != 0) {
                if (card != null) {
                        cardName = card.getCardName();
                }
                if (cardName != null) {
                        cardNameText = cardName.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setMarkdownBold(this.button, cardNameText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on bit 0x4, once per invalidateAll, because the
            // callback objects themselves never change.
            ViewExtensionsKt.setTraceClick(this.button, this.mCallback2, this.mCallback3, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The trace path does nothing unless both the handler and the card are set. When both are
     * present, it posts the card's trace model built with true.
     */
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , android.view.View callbackArg_0) {
        UiEvents eventHandler = viewModel;
        MakerBannerCardModel card = bannerModel;
        if (eventHandler != null && card != null) {
            eventHandler.postTrace(card.getTraceModel(true));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The link opens only when the handler, the card and the card name are all non-null;
        // otherwise the tap is ignored.
        UiEvents eventHandler = viewModel;
        MakerBannerCardModel card = bannerModel;
        if (eventHandler != null && card != null) {
            BaseMakerCardType.MyWadizCardName cardName = card.getCardName();
            if (cardName != null) {
                eventHandler.openUrl(cardName.getLinkUrl());
            }
        }
    }

    /**
     * This field starts all ones, as in the other concrete bindings, until invalidateAll in the
     * constructor sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
