/*
 * Holds a curation card's views, a MaterialCardView, badge and thumbnail images and four text
 * views, plus four variables: the card data, a ProductClickListener, a position and a source name.
 * Each setter is abstract, so a subclass decides how each value is stored and rebound; each getter
 * returns the matching protected field unchanged.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import app.ui.wish.ProductClickListener;
import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.model.card.CurationCardInterface;

/** Generated-binding base for the layout that CurationCardBinding2 binds: its views and variables. */
public abstract class CurationCardBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialCardView view7;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final AppCompatTextView projectNameText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stored as card but exposed through setCardItem and getCardItem, so code looking for a card
     * accessor must use the cardItem names.
     */
    @Nullable
    protected CurationCardInterface card;

    @Nullable
    protected ProductClickListener clickHandler;

    /**
     * A boxed Integer, so a position can be absent (null) instead of defaulting to 0.
     */
    @Nullable
    protected Integer position;

    @Nullable
    protected String sourceName;

    protected CurationCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView view7,
            AppCompatImageView badgeImage,
            AppCompatImageView thumbnailImage,
            AppCompatTextView projectNameText,
            AppCompatTextView discountText,
            AppCompatTextView descriptionText,
            AppCompatTextView titleText) {
        // ViewDataBinding is initialised before the seven final view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.view7 = view7;
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnailImage;
        this.projectNameText = projectNameText;
        this.discountText = discountText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    public abstract void setCardItem(@Nullable CurationCardInterface cardItem);

    @Nullable
    public CurationCardInterface getCardItem() {
        return card;
    }

    public abstract void setClickHandler(@Nullable ProductClickListener clickHandler);

    @Nullable
    public ProductClickListener getClickHandler() {
        return clickHandler;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * getSourceName returns the sourceName field, which this class does not write; its value
     * depends on the subclass's setSourceName.
     */
    public abstract void setSourceName(@Nullable String sourceName);

    @Nullable
    public String getSourceName() {
        return sourceName;
    }
}
