/*
 * Holds the views of a maker card: a material card, a loading image, badge and title text views, a
 * refresh text view and a ViewPager2. It also holds two variables, a CheerIndicatorCardModel and a
 * MyWadizMakerViewModel. A subclass implements both setters, and the getters return the protected
 * fields. The view types are written fully qualified instead of imported, which changes nothing at
 * runtime.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.network.dto.mypage.CheerIndicatorCardModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

/** Generated-binding base for the layout that MakerCardBinding binds: its views and variables. */
public abstract class MakerCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView loadingImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inProgressBadge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyBadge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView refreshButton;

    /**
     * Nothing in this class sets an adapter on the pager; the class only keeps the reference.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 indicatorPager;

    /**
     * Both variables are nullable, and the getters return null until a subclass setter assigns
     * them.
     */
    @Nullable
    protected CheerIndicatorCardModel cardModel;

    @Nullable
    protected MyWadizMakerViewModel viewModel;

    /**
     * Five adjacent AppCompatTextView parameters mean a swapped argument still compiles, so a
     * subclass must keep exactly this order.
     */
    protected MakerCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.card.MaterialCardView cardView,
            androidx.appcompat.widget.AppCompatImageView loadingImage,
            androidx.appcompat.widget.AppCompatTextView inProgressBadge,
            androidx.appcompat.widget.AppCompatTextView emptyBadge,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatTextView subtitleText,
            androidx.appcompat.widget.AppCompatTextView refreshButton,
            androidx.viewpager2.widget.ViewPager2 indicatorPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.loadingImage = loadingImage;
        this.inProgressBadge = inProgressBadge;
        this.emptyBadge = emptyBadge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.refreshButton = refreshButton;
        this.indicatorPager = indicatorPager;
    }

    public abstract void setCardModel(@Nullable CheerIndicatorCardModel cardModel);

    @Nullable
    public CheerIndicatorCardModel getCardModel() {
        return cardModel;
    }

    public abstract void setViewModel(@Nullable MyWadizMakerViewModel viewModel);

    @Nullable
    public MyWadizMakerViewModel getViewModel() {
        return viewModel;
    }
}
