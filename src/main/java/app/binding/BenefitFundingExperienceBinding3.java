/*
 * Holds the views and bindable state for one funding-experience entry: seven non-null view
 * references and two protected bindable slots, a screen-level BenefitFundingExperienceViewModel
 * and a per-entry FundingExperienceProject item. Subclasses pass the views in through the
 * constructor and write the two slots themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.view.benefit.event.experience.ExperienceItem;
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceViewModel;

public abstract class BenefitFundingExperienceBinding3 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView dateView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeableImageView shapeImageView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @Bindable
    protected BenefitFundingExperienceViewModel viewModel;

    @Bindable
    protected ExperienceItem.FundingExperienceProject itemModel;

    /**
     * Each view argument is stored once into a final field, so a binding keeps the same view
     * objects for its whole lifetime. _localFieldCount goes up to ViewDataBinding as the number of
     * observable slots a subclass may register.
     */
    protected BenefitFundingExperienceBinding3(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView,
        AppCompatTextView dateView, ImageView imageView, ShapeableImageView shapeImageView,
        TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.imageView = imageView;
        this.shapeImageView = shapeImageView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

}
