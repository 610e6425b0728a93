/*
 * Declares the fourteen views of the product card layout and its ProductCardViewModel variable. A
 * subclass fills the views once through the constructor and implements setViewModel. getViewModel
 * returns the stored mViewModel, which is null before the first set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.view.dialog.product.ProductCardViewModel;

/** Generated-binding base for the layout that ProductCardBinding binds: its views and variables. */
public abstract class BaseProductCardBinding extends ViewDataBinding {
    /**
     * A ShapeableImageView, which clips its image to a Material shape appearance.
     */
    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ConstraintLayout satisfactionLayout;

    /**
     * A ConstraintLayout Flow helper: a virtual layout that positions the views it references and
     * draws nothing itself.
     */
    @NonNull
    public final Flow ticketMaxFlow;

    /**
     * An image view, despite the View suffix.
     */
    @NonNull
    public final AppCompatImageView wadizOnlyView;

    @NonNull
    public final ConstraintLayout closeLayout;

    @NonNull
    public final AppCompatTextView cardTitleText;

    @NonNull
    public final AppCompatTextView makerNameText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView remainDayText;

    @NonNull
    public final AppCompatTextView satisfactionScoreText;

    @NonNull
    public final AppCompatTextView satisfactionCountText;

    /**
     * This field and waDeliveryView are text views, even though they are named View.
     */
    @NonNull
    public final AppCompatTextView freeShippingView;

    @NonNull
    public final AppCompatTextView waDeliveryView;

    /**
     * A plain TextView, not a container, despite the Layout suffix.
     */
    @NonNull
    public final TextView landingLayout;

    @Nullable
    protected ProductCardViewModel mViewModel;

    /**
     * The views are passed by position, and eight AppCompatTextView arguments come in a row. A
     * swap among them compiles and binds the wrong view.
     */
    protected BaseProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView thumbnailImage,
            ConstraintLayout satisfactionLayout,
            Flow ticketMaxFlow,
            AppCompatImageView wadizOnlyView,
            ConstraintLayout closeLayout,
            AppCompatTextView cardTitleText,
            AppCompatTextView makerNameText,
            AppCompatTextView titleText,
            AppCompatTextView remainDayText,
            AppCompatTextView satisfactionScoreText,
            AppCompatTextView satisfactionCountText,
            AppCompatTextView freeShippingView,
            AppCompatTextView waDeliveryView,
            TextView landingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.satisfactionLayout = satisfactionLayout;
        this.ticketMaxFlow = ticketMaxFlow;
        this.wadizOnlyView = wadizOnlyView;
        this.closeLayout = closeLayout;
        this.cardTitleText = cardTitleText;
        this.makerNameText = makerNameText;
        this.titleText = titleText;
        this.remainDayText = remainDayText;
        this.satisfactionScoreText = satisfactionScoreText;
        this.satisfactionCountText = satisfactionCountText;
        this.freeShippingView = freeShippingView;
        this.waDeliveryView = waDeliveryView;
        this.landingLayout = landingLayout;
    }

    /**
     * getViewModel reads mViewModel, so the implementation must store the value there.
     */
    public abstract void setViewModel(@Nullable ProductCardViewModel viewModel);

    @Nullable
    public ProductCardViewModel getViewModel() {
        return mViewModel;
    }
}
