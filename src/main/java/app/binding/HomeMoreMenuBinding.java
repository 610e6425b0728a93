/*
 * Base binding for one menu row of the home more screen: it exposes an icon and two text views and
 * holds a single-menu entry and the screen's view model, whose setters a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public abstract class HomeMoreMenuBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @Bindable
    protected HomeMoreViewModel.MoreMenuViewType.MoreSingle mMenu;

    @Bindable
    protected HomeMoreViewModel mViewModel;

    protected HomeMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Both setters are abstract, so storing into mMenu and mViewModel and requesting a rebind is
     * the subclass's job; the getters return null until then.
     */
    public abstract void setMenu(@Nullable HomeMoreViewModel.MoreMenuViewType.MoreSingle menu);
    public abstract void setViewModel(@Nullable HomeMoreViewModel viewModel);

    public HomeMoreViewModel.MoreMenuViewType.MoreSingle getMenu() {
        return mMenu;
    }

    public HomeMoreViewModel getViewModel() {
        return mViewModel;
    }
}
