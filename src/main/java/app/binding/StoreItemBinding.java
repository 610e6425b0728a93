/*
 * Binds a store item to a card with a thumbnail, a title, a maker name and several badge and
 * counter texts. setStoreDto, setTraceModel and setViewModel store their value, mark a dirty bit
 * and schedule a rebind. executeBindings copies the item's fields to the views and chooses the
 * satisfaction text and its visibility. On a full invalidation it rounds the image corners and
 * attaches two callbacks to the root: a click sends the item's link to the view model's trackUrl,
 * and a trace click posts the stored trace model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.home.StoreDto;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class StoreItemBinding extends StoreItemBaseBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title barrier is looked up by id, into slot 8. Slot 0 is the root, and slots 1
        // to 7 are the views cast in the constructor.
        sViewsWithIds.put(R.id.title_barrier, 8);
    }

    private final TraceClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the item changed, 0x2 the trace model, 0x4 the view model and 0x8 a full
     * invalidation. 0x10 to 0x80 are branch bits set inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The barrier from slot 8 goes to the base class but is neither tagged nor bound in this
        // class.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);

        imageView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        makerNameView.setTag(null);
        freeShippingView.setTag(null);
        displayTextView.setTag(null);
        participantsView.setTag(null);
        satisfactionView.setTag(null);
        titleView.setTag(null);

        setRootTag(root);
        this.mCallback19 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        this.mCallback20 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 43 expects a store item, 9 a trace model and 106 a view model. A value of another
        // type fails its cast with ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (43 == variableId) {
            setStoreDto((StoreDto) variable);
        } else if (9 == variableId) {
            setTraceModel((TraceModel) variable);
        } else if (106 == variableId) {
            setViewModel((VideoPlayDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTraceModel(TraceModel TraceModel) {

        this.mTraceModel = TraceModel;

        synchronized (this) {
            // Bit 0x2 is not tested by executeBindings, so a new trace model rebinds no views and
            // only changes what the trace callback posts later.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setStoreDto(StoreDto StoreDto) {

        this.mStoreDto = StoreDto;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(VideoPlayDetailViewModel ViewModel) {

        this.mViewModel = ViewModel;

        synchronized (this) {
            // Like the trace model, bit 0x4 reaches no view; only the callbacks read the view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View view) {

        VideoPlayDetailViewModel viewModel = mViewModel;
        TraceModel traceModel = mTraceModel;
        boolean viewModelNotNull = viewModel != null;
        // The trace model is posted even when it is null; only a missing view model stops the
        // call.
        if (viewModelNotNull) {
            viewModel.postTrace(traceModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        VideoPlayDetailViewModel viewModel = mViewModel;
        StoreDto storeDto = mStoreDto;
        boolean viewModelNotNull = viewModel != null;
        boolean storeDtoNotNull = storeDto != null;
        // Both the view model and the item must be set; the link goes to trackUrl exactly as the
        // item returns it.
        if (viewModelNotNull && storeDtoNotNull) {
            viewModel.trackUrl(storeDto.getLinkUrl());
        }

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreDto storeDto = mStoreDto;
        // 0x9 selects a new item or a full invalidation, so a change to the trace model or view
        // model leaves the views alone.
        long dirtyFlagsMIrInvStatusMask = dirtyFlags & 0x9L;
        String rwMakerName;
        String rwTitle;
        boolean rwFreeShipping;
        boolean storeDtoNotNull;
        boolean rwVisibleParticipants;
        boolean rwWaDelivery;
        String rwThumbnail;
        String rwDisplayText;

        if (dirtyFlagsMIrInvStatusMask != 0) {
            if (storeDto != null) {
                rwMakerName = storeDto.getMakerName();
                rwTitle = storeDto.getTitle();
                rwFreeShipping = storeDto.isFreeShipping();
                rwThumbnail = storeDto.getThumbnail();
                rwVisibleParticipants = storeDto.getVisibleParticipants();
                rwDisplayText = storeDto.getDisplayText();
                rwWaDelivery = storeDto.isWaDelivery();
            } else {
                rwMakerName = null;
                rwTitle = null;
                rwThumbnail = null;
                rwDisplayText = null;
                rwFreeShipping = false;
                rwVisibleParticipants = false;
                rwWaDelivery = false;
            }

            storeDtoNotNull = storeDto != null;
            if (dirtyFlagsMIrInvStatusMask != 0) {
                // with a store: read score visibility (0x80) and score text (0x20)
                if (storeDtoNotNull) {
                    dirtyFlags |= 0xA0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
        } else {
            rwMakerName = null;
            rwTitle = null;
            rwDisplayText = null;
            rwThumbnail = null;
            rwVisibleParticipants = false;
            rwWaDelivery = false;
            rwFreeShipping = false;
            storeDtoNotNull = false;
        }
        // The score flag and score text are read only when the item is non-null, signalled by bits
        // 0x80 and 0x20 set above.
        boolean storeDtoIsVisibleSatisfactionScore = (dirtyFlags & 0x80L) != 0 && storeDto != null ? storeDto.isVisibleSatisfactionScore() : false;
        String rwSatisfactionScoreText = (dirtyFlags & 0x20L) != 0 && storeDto != null ? storeDto.getSatisfactionScoreText() : null;
        long dirtyFlagsStoreDto = dirtyFlags & 0x9L;
        boolean rwVisibleSatisfactionScore;
        if (dirtyFlagsStoreDto != 0) {
            // Example: with no item, the satisfaction view gets a fixed resource string but stays
            // hidden because its visibility is false.
            if (!storeDtoNotNull) {
                rwSatisfactionScoreText = satisfactionView.getResources().getString(R.string.benefit_home_description_text_string_membership_text_2);
            }
            rwVisibleSatisfactionScore = storeDtoNotNull ? storeDtoIsVisibleSatisfactionScore : false;
        } else {
            rwSatisfactionScoreText = null;
            rwVisibleSatisfactionScore = false;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Done only on a full invalidation, because the 8 dp corner radius and the click
            // wiring depend on no variable.
            ViewExtensionsKt.setCornerRadiusDp(imageView, 8);
            ViewExtensionsKt.setTraceClick(mboundView0, mCallback20, mCallback19, null);
        }
        if (dirtyFlagsStoreDto != 0) {
            // Loads the thumbnail string with every other option left at zero, null or false; a
            // null item passes a null thumbnail.
            ViewExtensionsKt.loadImageWithOptions(imageView, rwThumbnail, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.makerNameView, rwMakerName);
            VisibilityBindingAdapter.setVisibility(this.freeShippingView, rwFreeShipping);
            TextViewBindingAdapter.setText(this.displayTextView, rwDisplayText);
            // The display text is shown or hidden by the participants flag, and the participants
            // view by the delivery flag.
            VisibilityBindingAdapter.setVisibility(this.displayTextView, rwVisibleParticipants);
            VisibilityBindingAdapter.setVisibility(this.participantsView, rwWaDelivery);
            TextViewBindingAdapter.setText(this.satisfactionView, rwSatisfactionScoreText);
            VisibilityBindingAdapter.setVisibility(this.satisfactionView, rwVisibleSatisfactionScore);
            TextViewBindingAdapter.setText(titleView, rwTitle);
        }
    }

}
