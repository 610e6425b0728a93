/*
 * Holds a funding card's views, a CardView, thumbnail and wish icon images and six text views,
 * plus three variables: the card model, its position and a WishCardActions handler named
 * viewModel. The setters are abstract, so how a value is stored and bound is up to a subclass; the
 * getters return the protected fields, which this class does not assign.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ui.wish.WishCardActions;
import com.lornera.wadiz.model.card.FundingCommonCardModel;

/** Generated-binding base for the layout that FundingCardBinding binds: its views and variables. */
public abstract class FundingCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView wishIconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rateLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView endedBadge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView makerNameLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardBadgeView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;

    @Nullable
    protected FundingCommonCardModel cardModel;

    /**
     * Boxed Integer, so a card can be bound with no position (null) instead of 0.
     */
    @Nullable
    protected Integer cardPosition;

    /**
     * Typed as WishCardActions despite its name, so only that interface's methods are reachable
     * through getViewModel.
     */
    @Nullable
    protected WishCardActions viewModel;

    protected FundingCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.cardview.widget.CardView cardView,
            androidx.appcompat.widget.AppCompatImageView thumbnailView,
            androidx.appcompat.widget.AppCompatImageView wishIconView,
            androidx.appcompat.widget.AppCompatTextView rateLabel,
            androidx.appcompat.widget.AppCompatTextView amountLabel,
            androidx.appcompat.widget.AppCompatTextView endedBadge,
            androidx.appcompat.widget.AppCompatTextView makerNameLabel,
            androidx.appcompat.widget.AppCompatTextView cardBadgeView,
            androidx.appcompat.widget.AppCompatTextView titleLabel) {
        // ViewDataBinding is initialised with the component, root and local field count before the
        // nine final view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.thumbnailView = thumbnailView;
        this.wishIconView = wishIconView;
        this.rateLabel = rateLabel;
        this.amountLabel = amountLabel;
        this.endedBadge = endedBadge;
        this.makerNameLabel = makerNameLabel;
        this.cardBadgeView = cardBadgeView;
        this.titleLabel = titleLabel;
    }

    /**
     * Abstract: the subclass decides whether setting a model also schedules a rebind; getCardModel
     * only reads the field back.
     */
    public abstract void setCardModel(@Nullable FundingCommonCardModel cardModel);

    @Nullable
    public FundingCommonCardModel getCardModel() {
        return cardModel;
    }

    public abstract void setCardPosition(@Nullable Integer cardPosition);

    @Nullable
    public Integer getCardPosition() {
        return cardPosition;
    }

    public abstract void setViewModel(@Nullable WishCardActions viewModel);

    @Nullable
    public WishCardActions getViewModel() {
        return viewModel;
    }
}
