/*
 * Abstract binding for a card with a thumbnail, title, date text and action button. Alongside the
 * views it holds a card model, an action handler and the card's list position, which subclasses
 * fill and bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.model.card.FundingSoonCommonCardModel;

import app.ui.wish.WishCardActions;

public abstract class FundingSoonCardBinding extends ViewDataBinding {
    
    public final MaterialButton actionButton;
    
    /**
     * Receiver for the card's actions; null until a subclass assigns it.
     */
    protected WishCardActions mActionHandler;
    
    protected FundingSoonCommonCardModel mModel;
    
    public final CardView cardView;
    
    public final AppCompatTextView dateText;
    
    /**
     * A boxed Integer, so it is null until a position is given.
     */
    protected Integer mPosition;
    
    public final AppCompatImageView thumbnail;
    
    public final AppCompatTextView titleText;
    
    /**
     * The parameter order differs from the field order, so subclass calls must follow this
     * signature.
     */
    protected FundingSoonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, AppCompatImageView thumbnail, AppCompatTextView titleText,
            MaterialButton actionButton, AppCompatTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.dateText = dateText;
    }
}
