/*
 * Abstract data-binding base for a benefit-home card. It holds final references to a card view,
 * two image views, four text views and three divider views, plus a point model and a view model
 * that start out null. The constructor passes the binding component, the root and the
 * observed-field count to ViewDataBinding, then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;

public abstract class BenefitHomeBinding6 extends ViewDataBinding {
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View middleDivider;
    /**
     * Unlike the views, the point and the view model are mutable and stay null until something
     * assigns them.
     */
    protected BenefitHomeModel.Point point;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView titleText;
    protected BenefitHomeViewModel viewModel;

    protected BenefitHomeBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView, ImageView iconImage, ImageView badgeImage, AppCompatTextView titleText,
        TextView pointText, AppCompatTextView subtitleText, TextView descriptionText, View topDivider,
        View middleDivider, View bottomDivider) {
        // ViewDataBinding must be initialised first. The parameter order differs from the field
        // order, so a subclass must pass the views in parameter order, starting with cardView.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.bottomDivider = bottomDivider;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.middleDivider = middleDivider;
        this.pointText = pointText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.titleText = titleText;
    }
}
