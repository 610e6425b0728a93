/*
 * Binds one limited-date coupon row. The coupon's name, discount, expiry and detail go into text
 * views, and the coupon's download-state flow picks which of the download button, progress bar and
 * status text is shown. Setters and the flow's change callback each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * refreshes only the views whose mask they hit. Clicks on the download button and the status text
 * come back through _internalCallbackOnClick, which reads the coupon and view model at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import com.lornera.wadiz.network.dto.benefit.ResponseLimitedDateCoupon;
import com.lornera.wadiz.server_driven_ui.custom.ExpandableTextView;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

import kotlinx.coroutines.flow.StateFlow;


public class CouponItemBinding extends CouponItemFieldBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener downloadClickListener;
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private final AppCompatTextView statusText;
    private final View.OnClickListener useClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 8. Bit 1 is
     * local field 0 (the download-state flow), 2 is the coupon, 4 is the view model and 8 is a
     * full invalidate.
     */
    private long mDirtyFlags = -1L;

    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are filled with the root at slot 0. Because sViewsWithIds is null, no view
        // is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CouponItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields, which matches the single
        // download-state flow registered under id 0.
        super(component, root, 1, (AppCompatImageButton) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (ExpandableTextView) bindings[3], (AppCompatTextView) bindings[1]);
        // Each view's mapping tag is cleared once the view is held in a field.
        this.downloadButton.setTag((Object) null);
        this.expirationText.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.couponDetail.setTag((Object) null);
        this.discountText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag((Object) null);
        this.statusText = (AppCompatTextView) bindings[7];
        this.statusText.setTag((Object) null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 for the download
        // button and 2 for the status text.
        this.downloadClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.useClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        // Sets bit 8 so the first executeBindings attaches the click listeners and fills every
        // view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the registered flow emits. Only fieldId 0 marks bit 1 and
     * returns true to schedule a rebind. Bit 1 is in mask 11 but not mask 10, so an emission
     * updates the three visibility views and leaves the texts alone.
     */
    private boolean onDownloadStateChanged(StateFlow<ResponseLimitedDateCoupon.CouponDownloadState> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BenefitListModel.LimitedCoupon coupon;
        BenefitListViewModel viewModel;
        ResponseLimitedDateCoupon coupon2;
        // Source 2 (the status text) needs the view model, the coupon and its inner response all
        // present, and it sends the landing URL. Any other id that is not 1 does nothing.
        if (sourceId != 1) {
            if (sourceId == 2 && (viewModel = this.mViewModel) != null && (coupon = this.mCoupon) != null && (coupon2 = coupon.getCoupon()) != null) {
                viewModel.clickEvent("ACTION_CLICK_LIMITED_COUPON_USE", coupon2.getLandingUrl());
                return;
            }
            return;
        }
        // Source 1 (the download button) passes coupon.getCoupon() as is, possibly null, once the
        // view model and coupon are both set.
        BenefitListViewModel viewModel2 = this.mViewModel;
        BenefitListModel.LimitedCoupon coupon3 = this.mCoupon;
        if (viewModel2 != null && coupon3 != null) {
            viewModel2.clickEvent("ACTION_CLICK_DOWNLOAD_LIMITED_COUPON", coupon3.getCoupon());
        }
    }

    @Override
    protected void executeBindings() {
        String expirationDateString;
        int index;
        ResponseLimitedDateCoupon.CouponDownloadState couponDownloadState;
        boolean downloadable;
        boolean downloaded;
        boolean loading;
        String string;
        long dirtyFlags;
        String string2;
        ResponseLimitedDateCoupon responseLimitedDateCoupon = null;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BenefitListModel.LimitedCoupon coupon = this.mCoupon;
        // Mask 11 (1|2|8) means the flow, the coupon or a full invalidate changed. The inner
        // coupon is fetched even when only bit 1 is set, because the flow is reached through it.
        if ((dirtyFlags & 11) != 0) {
            if (coupon != null) {
                responseLimitedDateCoupon = coupon.getCoupon();
            }
            // Texts are read only under mask 10 (coupon or full invalidate). A flow-only pass
            // leaves them null and also skips the text block below.
            if ((dirtyFlags & 10) != 0) {
                if (responseLimitedDateCoupon != null) {
                    string = responseLimitedDateCoupon.getCouponDiscountText();
                    string2 = responseLimitedDateCoupon.getCouponName();
                    expirationDateString = responseLimitedDateCoupon.getExpirationDateString();
                } else {
                    string = null;
                    string2 = null;
                    expirationDateString = null;
                }
            } else {
                string = null;
                string2 = null;
                expirationDateString = null;
            }
            StateFlow<ResponseLimitedDateCoupon.CouponDownloadState> downloadState = responseLimitedDateCoupon != null ? responseLimitedDateCoupon.getDownloadState() : null;
            // Registers the current flow as local field 0, replacing any flow from an earlier
            // coupon, so later emissions reach onDownloadStateChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, downloadState);
            if (downloadState != null) {
                couponDownloadState = downloadState.getValue();
            } else {
                couponDownloadState = null;
            }
            if (couponDownloadState != null) {
                index = couponDownloadState.ordinal();
            } else {
                // A missing flow or value gives ordinal 0, so a null coupon is shown as whichever
                // list-model state has ordinal 0.
                index = 0;
            }
            // the coupon's state is matched by ordinal against the list model's enum
            downloadable = index == BenefitListModel.CouponDownloadState.DOWNLOADABLE.ordinal();
            downloaded = index == BenefitListModel.CouponDownloadState.DOWNLOADED.ordinal();
            loading = index == BenefitListModel.CouponDownloadState.LOADING.ordinal();
        } else {
            string = null;
            string2 = null;
            expirationDateString = null;
            loading = false;
            downloaded = false;
            downloadable = false;
        }
        if ((dirtyFlags & 11) != 0) {
            // The three constants have distinct ordinals, so at most one of the three views is
            // made visible. A state matching none of them hides all three.
            VisibilityBindingAdapter.setVisible(this.downloadButton, downloadable);
            VisibilityBindingAdapter.setVisible(this.progressBar, loading);
            VisibilityBindingAdapter.setVisible(this.statusText, downloaded);
        }
        if ((dirtyFlags & 8) != 0) {
            // Listeners are attached only on a full invalidate (bit 8). They read mCoupon and
            // mViewModel at click time, so the setters never need to reattach them.
            ViewExtensionsKt.setTraceClick(this.downloadButton, this.downloadClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.statusText, this.useClickListener, null, null);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.expirationText, expirationDateString);
            TextViewBindingAdapter.setText(this.nameText, string2);
            // bindCouponDetail gets the whole response object, which is null when the coupon or
            // its response is absent.
            ViewExtensionsKt.bindCouponDetail(this.couponDetail, responseLimitedDateCoupon);
            TextViewBindingAdapter.setText(this.discountText, string);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, replacing the initial -1. Bit 8 alone reaches every
            // block through masks 11, 10 and 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setCoupon(BenefitListModel.LimitedCoupon Coupon) {
        this.mCoupon = Coupon;
        synchronized (this) {
            // Bit 2 is in masks 11 and 10, so a new coupon refreshes the texts, the detail, the
            // visibility and the flow registration.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(BenefitListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in no mask that executeBindings tests. The view model is read only by the
            // click callback.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the download-state flow, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onDownloadStateChanged((StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 43 routes to the coupon and 106 to the view model. Any other id returns false and
        // changes nothing.
        if (43 == variableId) {
            setCoupon((BenefitListModel.LimitedCoupon) variable);
        } else if (106 != variableId) {
            return false;
        } else {
            setViewModel((BenefitListViewModel) variable);
        }
        return true;
    }

    static {
        sViewsWithIds = null;
    }
}
