/*
 * Holds a coupon row's views, a download button, name, discount and expiration text views and an
 * ExpandableTextView for details, plus two variables: a LimitedCoupon and a BenefitListViewModel.
 * The setters are abstract and left to a subclass; the getters return the protected mCoupon and
 * mViewModel fields, which this class does not assign itself.
 */
package app.binding;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.server_driven_ui.custom.ExpandableTextView;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;
import com.lornera.wadiz.network.dto.benefit.BenefitListModel;

/** Generated-binding base for the layout that CouponItemBinding binds: its views and variables. */
public abstract class CouponItemFieldBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton downloadButton;

    @NonNull
    public final AppCompatTextView expirationText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final ExpandableTextView couponDetail;

    @NonNull
    public final AppCompatTextView discountText;

    @Nullable
    protected BenefitListModel.LimitedCoupon mCoupon;

    @Nullable
    protected BenefitListViewModel mViewModel;

    protected CouponItemFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton downloadButton,
            AppCompatTextView expirationText,
            AppCompatTextView nameText,
            ExpandableTextView couponDetail,
            AppCompatTextView discountText) {
        // The superclass is set up first; the five final view fields are then assigned by name, so
        // assigning discountText before couponDetail has no effect.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.expirationText = expirationText;
        this.nameText = nameText;
        this.discountText = discountText;
        this.couponDetail = couponDetail;
    }

    public abstract void setCoupon(@Nullable BenefitListModel.LimitedCoupon coupon);

    @Nullable
    public BenefitListModel.LimitedCoupon getCoupon() {
        return mCoupon;
    }

    /**
     * getViewModel returns mViewModel, so it reflects a set value only if the subclass's
     * implementation stores it there.
     */
    public abstract void setViewModel(@Nullable BenefitListViewModel viewModel);

    @Nullable
    public BenefitListViewModel getViewModel() {
        return mViewModel;
    }
}
