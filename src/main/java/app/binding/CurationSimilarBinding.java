/*
 * Binds a curation card and the home view model's similar-products list onto a layout with a
 * thumbnail icon, title, subtitle and recycler list. Setters and observed flows only set bits in
 * mDirtyFlags and request a rebind; executeBindings then snapshots and clears the bits and updates
 * only the views whose mask matches. The card's tooltip-visibility flow is observed in slot 0 and
 * the view model's similar-products flow in slot 1. Both are re-registered on each pass that
 * touches them, so a new card or view model swaps the source. Taps on the thumbnail and the
 * subtitle both reach the card tooltip's clickTooltip.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.network.dto.home.CurationSimilarCardType;
import com.lornera.wadiz.network.dto.home.TooltipImpl;
import com.lornera.wadiz.view.main.home.HomeViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import home.usecase.LifecycleOwnerHolder;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CurationSimilarBinding extends CurationSimilarCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;

    /**
     * Bits: 0x1 tooltip flow emitted, 0x2 products flow emitted, 0x4 card set, 0x10 view model
     * set, 0x20 full invalidation. The -1 start value is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CurationSimilarBinding(@NonNull DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 counts as a value change; bit 0x1 makes the next pass recompute the icon and
     * subtitle visibility without re-reading the title text.
     */
    private boolean onChangeShowTooltipFlow(@NonNull StateFlow<Boolean> flow, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductsFlow(@NonNull StateFlow<List<BaseProductDto>> flow, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids match the slots given to updateStateFlowRegistration in executeBindings: 0 is
        // the tooltip flow and 1 is the products flow; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                StateFlow<Boolean> flow = (StateFlow<Boolean>) object;
                return onChangeShowTooltipFlow(flow, fieldId);
            }
            case 1: {
                StateFlow<List<BaseProductDto>> flow = (StateFlow<List<BaseProductDto>>) object;
                return onChangeProductsFlow(flow, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (43 == variableId) {
            setCurationCard((CurationSimilarCardType) variable);
        } else if (101 == variableId) {
            setCardListener((LifecycleOwnerHolder) variable);
        } else if (106 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private CurationSimilarBinding(
            @NonNull DataBindingComponent root,
            @NonNull View view,
            @NonNull Object[] lockedObjects
    ) {
        // The 2 is the number of observable slots. Array slots from mapBindings: 0 root layout, 1
        // title, 2 thumbnail, 3 list, 4 subtitle.
        super(root, view, 2,
                (AppCompatImageView) lockedObjects[2],
                (RecyclerView) lockedObjects[3],
                (AppCompatTextView) lockedObjects[1],
                (AppCompatTextView) lockedObjects[4]);

        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) lockedObjects[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(view);
        // Ids 1 and 2 are what _internalCallbackOnClick receives; executeBindings attaches these
        // listeners to the thumbnail and subtitle on full invalidation.
        this.primaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.secondaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @NonNull View view) {
        // Both ids run the same action for thumbnail (1) or subtitle (2) taps, using the card
        // current at tap time; a null card or tooltip makes the tap a no-op.
        if (sourceId == 1) {
            CurationSimilarCardType card = this.mCardType;

            if (card != null) {
                TooltipImpl tooltipImpl = card.getTooltipImpl();

                if (tooltipImpl != null) {
                    tooltipImpl.clickTooltip();
                }
            }
        } else if (sourceId == 2) {
            CurationSimilarCardType card = this.mCardType;

            if (card != null) {
                TooltipImpl tooltipImpl = card.getTooltipImpl();

                if (tooltipImpl != null) {
                    tooltipImpl.clickTooltip();
                }
            }
        }
    }

    /**
     * Bit 0x10 lies in the products mask 0x32, so a new view model re-registers slot 1 on its flow
     * and rebinds the list.
     */
    public void setViewModel(@Nullable HomeViewModel value) {
        this.viewModel = value;

        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Bit 0x4 lies in both card masks, 0x25 and 0x24, so the text, the icon and the tooltip-flow
     * registration all refresh.
     */
    public void setCurationCard(@Nullable CurationSimilarCardType value) {
        this.mCardType = value;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setCardListener(@Nullable LifecycleOwnerHolder value) {
        this.cardListener = value;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits for
        // another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CurationSimilarCardType card = mCardType;
        HomeViewModel viewModel = this.viewModel;

        boolean _show = false;
        boolean _hasTooltip = false;
        String _tooltip = null;
        String _title = null;
        Drawable _drawable = null;

        // Curation Card
        if ((flags & 0x25L) != 0) {
            // Title and tooltip text are read only when the card changed or on full invalidation.
            // After a bare flow emission (0x1) they stay null but are never applied, because the
            // 0x24 block below is skipped too.
            if ((flags & 0x24l) != 0) {
                if (card != null) {
                    _title = card.getTitle();
                    _tooltip = card.getTooltip();
                }

                // The thumbnail shows only when the card has tooltip text; a null tooltip hides
                // it.
                _hasTooltip = _tooltip != null;
            }

            StateFlow<Boolean> showFlow = null;

            if (card != null) {
                TooltipImpl tooltipImpl = card.getTooltipImpl();

                if (tooltipImpl != null) {
                    showFlow = tooltipImpl.isShowTooltipFlow();
                }
            }

            // Re-registering on each card pass moves slot 0 to the current card's flow; a null
            // flow leaves the slot unobserved.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, showFlow);

            // safeUnbox turns a missing flow or a null value into false. Example: true picks the
            // first tooltip drawable and shows the subtitle; false picks the second drawable and
            // hides the subtitle.
            _show = ViewDataBinding.safeUnbox(showFlow != null ? showFlow.getValue() : null);

            if ((flags & 0x25L) != 0) {
                flags |= _show ? (long) 128 : (long) 64;
            }

            _drawable = AppCompatResources.getDrawable(this.thumbnail.getContext(),
                    _show ? R.drawable.curation_funding_card_tooltip_drawable_icon : R.drawable.curation_funding_card_tooltip_drawable_icon_2);

        }

        List<BaseProductDto> products = null;

        int size = 0;
        boolean hideList = false;
        boolean showList = false;

        // Products
        if ((flags & 0x32) != 0) {
            StateFlow<List<BaseProductDto>> flow = viewModel != null ? viewModel.getSimilarProducts() : null;

            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);

            products = flow != null ? flow.getValue() : null;

            // Null and empty lists both give size 0, which sets hideList true and showList false,
            // so the root is hidden and given zero height; 3 items gives showList true and
            // hideList false.
            size = products != null ? products.size() : 0;

            hideList = size == 0;
            showList = size > 0;
        }

        if ((flags & 0x25L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, _drawable);
            VisibilityBindingAdapter.setVisible(this.subtitleText, _show);
        }

        if ((flags & 0x24l) != 0) {
            VisibilityBindingAdapter.setVisible(this.thumbnail, _hasTooltip);
            TextViewBindingAdapter.setText(this.titleText, _title);
            TextViewBindingAdapter.setText(this.subtitleText, _tooltip);
        }

        // The listeners are final, so they are attached only on full invalidation.
        if ((flags & 0x20L) != 0) {
            ViewExtensionsKt.setTraceClick(this.thumbnail, primaryClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.subtitleText, secondaryClickListener, null, null);
        }

        if ((flags & 0x32l) != 0) {
            VisibilityBindingAdapter.setVisible(this.rootLayout, showList);
            ViewExtensionsKt.setHeightZero(this.rootLayout, hideList);
            ProjectListBindingAdapter.setItems(this.listView, products,
                    false, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits, which loses nothing because 0x20 is part of
            // every mask checked in executeBindings.
            mDirtyFlags = 0x20;
        }

        requestRebind();
    }
}
