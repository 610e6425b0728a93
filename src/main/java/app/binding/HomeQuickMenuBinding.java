/*
 * Abstract binding for a home quick-menu item: it exposes an icon image view and two Lottie
 * animation views, assigned once in the constructor, and keeps the home view model and quick-menu
 * item for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.model.home.search.QuickMenuItem;
import com.lornera.wadiz.view.main.home.HomeViewModel;

public abstract class HomeQuickMenuBinding extends ViewDataBinding {

    protected HomeQuickMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , LottieAnimationView animationView
        , LottieAnimationView badgeAnimationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.animationView = animationView;
        this.badgeAnimationView = badgeAnimationView;
    }

    public final AppCompatImageView iconView;
    public final LottieAnimationView animationView;
    public final LottieAnimationView badgeAnimationView;
    /**
     * Unlike the views, these two fields are not final and are not set by the constructor.
     */
    protected HomeViewModel viewModel;
    protected QuickMenuItem quickMenuItem;
}
