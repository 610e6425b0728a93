/*
 * Abstract binding base for a coupon layout with a close button, a title, a period, an expandable
 * description and a footer text, all handed in by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import com.lornera.wadiz.server_driven_ui.custom.ExpandableTextView;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

public abstract class LimitedCouponBinding extends ViewDataBinding {

    /**
     * Both variables are protected and no setters are declared here, so only subclass code can
     * assign them. The view model has no getter.
     */
    protected BenefitListViewModel viewModel;
    protected BenefitListModel.LimitedCoupon coupon;

    protected LimitedCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageButton closeButton
        ,AppCompatTextView titleText
        ,AppCompatTextView periodText
        ,ExpandableTextView descriptionText
        ,AppCompatTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.periodText = periodText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public final AppCompatImageButton closeButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView periodText;
    public final ExpandableTextView descriptionText;
    public final AppCompatTextView footerText;

    /**
     * Returns the coupon as stored, or null if nothing has been assigned.
     */
    public BenefitListModel.LimitedCoupon getCoupon() {
        return coupon;
    }
}
