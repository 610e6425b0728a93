/*
 * Binds a card to a FundingSoonCommonCardModel and a WishCardActions handler through Android data
 * binding. The card shows a thumbnail, an ad label, a maker name, a title and a notification
 * button. Setters and observed sources set bits in mDirtyFlags; executeBindings takes a snapshot
 * of them, clears them and updates only the views whose inputs changed. It watches the model's
 * notification StateFlow and the handler's page-text LiveData, so emissions from either come back
 * through onFieldChange and trigger a rebind. A click on the notification button passes the model
 * and the stored position to the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.model.card.FundingSoonCommonCardModel;

import app.ui.wish.WishCardActions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FundingSoonCardBinding2 extends FundingSoonCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView thumbnailImage = thumbnail;
    private final androidx.appcompat.widget.AppCompatTextView makerNameText = dateText;
    private final com.google.android.material.button.MaterialButton notificationButton = actionButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending work bits: 0x1 page text changed, 0x2 notification flow emitted, 0x4 model replaced,
     * 0x10 handler replaced, 0x20 full rebind. The constructor's invalidateAll replaces the
     * initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView adLabel;
    /**
     * Click listener with source id 1, routed to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback3;

    public FundingSoonCardBinding2(
            final DataBindingComponent dataBindingComponent,
            final View view
    ) {
        // mapBindings fills 7 slots, cast by the private constructor: 0 root layout, 1 card, 2
        // thumbnail, 3 ad label, 4 and 5 text views, 6 button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 1: a change reported with property id 0 marks bit 0x2 and asks for a rebind; any
     * other id is ignored.
     */
    private boolean onChangeModelNotify(final kotlinx.coroutines.flow.StateFlow<Boolean> stateFlow, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, the handler's page-text LiveData, marks bit 0x1 under the same rule.
     */
    private boolean onChangeActions(final MutableLiveData<String> mutableLiveData, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Model, handler and position are read when the click happens. Nothing runs without a
        // handler, and a null model or position is passed as is.
        final FundingSoonCommonCardModel mModel = this.mModel;
        final WishCardActions mActionHandler = this.mActionHandler;
        final Integer mPosition = this.mPosition;
        if (mActionHandler != null) {
            mActionHandler.onItemSelected(mModel, mPosition);
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so updates that arrive during the
            // pass schedule another rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FundingSoonCommonCardModel mModel = this.mModel;
        final WishCardActions mActionHandler = this.mActionHandler;
        // 0x26 is notification flow (0x2) plus model (0x4) plus full rebind (0x20).
        final long modelDirty = 0x26L & mDirtyFlags;
        boolean ad;
        String makerName;
        String title;
        String dueDateString;
        boolean notification;
        String thumbnail;
        if (modelDirty != 0x0L) {
            // Plain model fields are re-read only when the model or everything changed. A
            // notification-only change (0x2) leaves them at their defaults, but those views are
            // not touched under 0x2 alone.
            if ((mDirtyFlags & 0x24L) != 0x0L && mModel != null) {
                ad = mModel.isAd();
                thumbnail = mModel.getThumbnail();
                makerName = mModel.getMakerName();
                title = mModel.getTitle();
            } else {
                ad = false;
                thumbnail = null;
                makerName = null;
                title = null;
            }
            kotlinx.coroutines.flow.StateFlow<Boolean> notificationFlow;
            if (mModel != null) {
                notificationFlow = mModel.isNotificationFlow();
                dueDateString = mModel.getDueDateString();
            } else {
                dueDateString = null;
                notificationFlow = null;
            }
            // Re-registers local field 1 on the current model's flow, so its emissions reach
            // onChangeModelNotify; a null flow only drops the old registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, notificationFlow);
            // A null flow or null value unboxes to false, so the button binds in its not-notified
            // state.
            notification = ViewDataBinding.safeUnbox(notificationFlow != null ? notificationFlow.getValue() : null);
        } else {
            notification = false;
            ad = false;
            dueDateString = null;
            makerName = null;
            title = null;
            thumbnail = null;
        }
        // 0x31 is page text (0x1) plus handler (0x10) plus full rebind (0x20).
        final long actionHandlerDirty = mDirtyFlags & 0x31L;
        String value;
        if (actionHandlerDirty != 0x0L) {
            LiveData<String> pageText = null;
            if (mActionHandler != null) {
                pageText = mActionHandler.getPageText();
            }
            // Observes the handler's page text as local field 0; a null handler or LiveData gives
            // a null value.
            this.updateLiveDataRegistration(0, pageText);
            if (pageText != null) {
                value = (String) pageText.getValue();
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        if (actionHandlerDirty != 0x0L) {
            // The page-text string sets the card's aspect ratio.
            ViewExtensionsKt.setAspectRatio(this.cardView, value);
        }
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, thumbnail, 0, 0, null, false, 0.0f, 0.0f, false, false);
            // The ad label shows only when isAd is true; a null model hides it and clears both
            // texts.
            VisibilityBindingAdapter.setVisible(this.adLabel, ad);
            TextViewBindingAdapter.setText(this.makerNameText, makerName);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (modelDirty != 0x0L) {
            // Bound on any model-side change, and combines the notification state with the
            // due-date string.
            ViewExtensionsKt.setNotificationButton(this.notificationButton, notification, dueDateString, null);
        }
        // 0x20 comes only from invalidateAll, so the click listener is attached once.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            ViewExtensionsKt.setTraceClick(this.notificationButton, this.mCallback3, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x20, which every input mask includes, forcing a full
            // pass.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * Marks 0x4; the new model's flow is registered during the next executeBindings.
     */
    public void setModel(final FundingSoonCommonCardModel mModel) {
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * The value is only stored: the position is read at click time, so no flag or rebind is
     * needed.
     */
    public void setPosition(final Integer mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * Marks 0x10, so the handler's page text is observed again on the next pass.
     */
    public void setActionHandler(final WishCardActions mActionHandler) {
        this.mActionHandler = mActionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 1 is the notification StateFlow and 0 the page-text LiveData; other ids
        // report no change.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeModelNotify((kotlinx.coroutines.flow.StateFlow<Boolean>) o, n2);
            }
            case 0: {
                return this.onChangeActions((MutableLiveData<String>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 60, 69 and 106 map to model, position and handler; any other id returns false.
        if (60 == n) {
            this.setModel((FundingSoonCommonCardModel) o);
            return true;
        }
        if (69 == n) {
            this.setPosition((Integer) o);
            return true;
        }
        if (106 == n) {
            this.setActionHandler((WishCardActions) o);
            return true;
        }
        return false;
    }

    private FundingSoonCardBinding2(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final Object[] bindings
    ) {
        // 2 is the count of observed local fields (ids 0 and 1).
        super(dataBindingComponent, view, 2, (CardView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[5], (MaterialButton) bindings[6], (AppCompatTextView) bindings[4]);
        // Clears the tags mapBindings used to locate views. The alias fields already hold the base
        // class views at this point, because field initializers run as soon as super returns.
        this.cardView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.adLabel = ((AppCompatTextView) bindings[3]);
        this.adLabel.setTag(null);
        this.makerNameText.setTag(null);
        this.notificationButton.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Sets 0x20, so the first pass binds all views and attaches the click listener.
        this.invalidateAll();
    }
}
