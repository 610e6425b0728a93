/*
 * An abstract data-binding base for a card layout with an icon, a title and a description. The
 * constructor only hands the root and local-field count to ViewDataBinding and keeps the four view
 * references that a concrete subclass passes in. It also declares the supporter-club model and the
 * benefit view-model variables for that subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;

public abstract class BenefitSupporterClubBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    /**
     * Both variable fields start null and are protected. Only subclasses and classes in this
     * package can set or read them, and nothing in this class reads them.
     */
    protected BenefitHomeModel.SupporterClub mSupporterClub;
    protected BenefitHomeViewModel mViewModel;

    protected BenefitSupporterClubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
