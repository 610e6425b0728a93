/*
 * Binds a product card shown with a video. The card model supplies a title, an optional product
 * and an observable wish state; the view model and the trace model are used when the card is
 * clicked. Bits: 1 wish flow emitted, 2 card model set, 4 trace model set, 8 view model set, 16
 * full invalidation. executeBindings takes and clears the mask under the lock and writes the views
 * each bit affects. The trace and view model bits change no view, because both click callbacks
 * read those fields when fired.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.network.dto.video.VideoDetailCardModel;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoDetailCardBinding extends VideoCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout containerLayout;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Trace callback with source id 2, forwarding to _internalCallbackOnTraceClick.
     */
    @Nullable
    private final TraceClickListener mTraceClickListener;

    /**
     * Click callback with source id 1, forwarding to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener;

    public VideoDetailCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots. Slot 7 is found by view id through sViewsWithIds instead of by a
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private boolean onWishFlowChanged(kotlinx.coroutines.flow.StateFlow<Boolean> wishFlow, int fieldId) {
        // Field id 0 from the flow registration marks bit 1, so the wish icon is redrawn with the
        // new value.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        VideoPlayDetailViewModel videoPlayDetailViewModel = this.viewModel;
        VideoDetailCardModel videoDetailCardModel = this.cardModel;
        // The click needs the view model, the card model and a product; if any is null it does
        // nothing. The link is built at click time from the current product.
        if (videoPlayDetailViewModel != null && videoDetailCardModel != null) {
            BaseProductDto product = videoDetailCardModel.getProduct();
            if (product != null) {
                videoPlayDetailViewModel.trackUrl(product.createLinkUrl());
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        VideoDetailCardModel videoDetailCardModel = this.cardModel;
        String productTitleIconThumbnail = null;
        String productTitleIconProductType = null;
        String productTitle = null;
        String cardModelTitle = null;
        boolean productNotNullProductTitleShow = false;
        boolean productTitleShow = false;
        boolean productWishGetValueSafeUnbox = false;
        // Mask 19 is bits 1, 2 and 16, and any of them reads the wish value and product type. Mask
        // 18 adds the title, thumbnail and card visibility, but only for a new card model or a
        // full invalidation.
        if ((dirtyFlags & 19L) != 0L) {
            if ((dirtyFlags & 18L) != 0L) {
                if (videoDetailCardModel != null) {
                    cardModelTitle = videoDetailCardModel.getTitle();
                }

                productTitleShow = cardModelTitle != null;
            }

            kotlinx.coroutines.flow.StateFlow<Boolean> wishFlow = null;
            BaseProductDto product = null;
            if (videoDetailCardModel != null) {
                wishFlow = videoDetailCardModel.isWishFlow();
                product = videoDetailCardModel.getProduct();
            }

            // Keeps listener slot 0 on the current card's wish flow, replacing any flow from a
            // previous card. A null flow clears the slot.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, wishFlow);
            Boolean productWishGetValue = null;
            if (wishFlow != null) {
                productWishGetValue = wishFlow.getValue();
            }

            if (product != null) {
                productTitleIconProductType = product.getProductType();
            }

            // A null wish value unboxes to false.
            productWishGetValueSafeUnbox = ViewDataBinding.safeUnbox(productWishGetValue);
            if ((dirtyFlags & 18L) != 0L) {
                productNotNullProductTitleShow = product != null;
                if (product != null) {
                    productTitleIconThumbnail = product.getThumbnail();
                    productTitle = product.getTitle();
                }
            }
        }

        if ((dirtyFlags & 18L) != 0L) {
            // The card is hidden when there is no product, and dateView is hidden when there is no
            // card title; that same title is also dateView's text.
            VisibilityBindingAdapter.setVisible(this.cardView, productNotNullProductTitleShow);
            ViewExtensionsKt.loadImageWithOptions(this.thumbnailView, productTitleIconThumbnail, 0, 0, null, false, 0.0F, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.titleView, productTitle);
            TextViewBindingAdapter.setText(this.dateView, cardModelTitle);
            VisibilityBindingAdapter.setVisible(this.dateView, productTitleShow);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Bit 16 comes only from invalidateAll, so the corner radius and both listeners are
            // set once after construction.
            ViewExtensionsKt.setCornerRadiusDp(this.thumbnailView, 8);
            ViewExtensionsKt.setTraceClick(this.containerLayout, this.mOnClickListener, this.mTraceClickListener, null);
        }

        if ((dirtyFlags & 19L) != 0L) {
            // Redrawn for a wish emission, a new card or a full invalidation, using the product
            // type read in the same pass. With no product the type is null.
            ViewExtensionsKt.setWishIcon(this.iconView, productWishGetValueSafeUnbox, productTitleIconProductType);
        }

    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        VideoPlayDetailViewModel videoPlayDetailViewModel = this.viewModel;
        TraceModel traceModel = this.traceModel;
        // Posts the current trace model, which may be null. Without a view model nothing is
        // posted.
        if (videoPlayDetailViewModel != null) {
            videoPlayDetailViewModel.postTrace(traceModel);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setTraceModel(@Nullable TraceModel traceModel) {
        this.traceModel = traceModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }

        // The trace model is not read during binding, so bit 4 only schedules a pass that changes
        // no view.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public void setCardModel(@Nullable VideoDetailCardModel cardModel) {
        this.cardModel = cardModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(@Nullable VideoPlayDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onWishFlowChanged((kotlinx.coroutines.flow.StateFlow)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 43, 9 and 106 map to the card model, the trace model and the view model; other ids
        // return false.
        if (43 == variableId) {
            this.setCardModel((VideoDetailCardModel)variable);
        } else if (9 == variableId) {
            this.setTraceModel((TraceModel)variable);
        } else {
            if (106 != variableId) {
                return false;
            }

            this.setViewModel((VideoPlayDetailViewModel)variable);
        }

        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id title fills slot 7 without a binding tag, so the constructor leaves its
        // tag alone.
        sViewsWithIds.put(R.id.title, 7);
    }

    private VideoDetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 3 the container; the card, thumbnail, icon and text views
        // are passed up. There is one observable slot, for the wish flow.
        super(bindingComponent, root, 1, (CardView)bindings[2], (ShapeableImageView)bindings[4], (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[1]);
        mDirtyFlags = -1L;
        this.cardView.setTag((Object)null);
        this.thumbnailView.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.containerLayout = (ConstraintLayout)bindings[3];
        this.containerLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.dateView.setTag((Object)null);
        this.setRootTag(root);
        this.mTraceClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        this.mOnClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones mask with bit 16, so the first pass binds every view and attaches
        // both listeners.
        this.invalidateAll();
    }
}
