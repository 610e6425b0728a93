/*
 * Holds an icon image view and two text views for a grid menu item, along with a bindable
 * MoreGridMenuItem and HomeMoreViewModel. Only setViewModel is declared, as an abstract setter for
 * a subclass to implement. The item has no setter or getter here, and getViewModel returns the
 * stored model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lornera.wadiz.network.dto.MoreGridMenuItem;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public abstract class HomeMoreItemBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    // variables
    @Bindable
    protected MoreGridMenuItem mItem;
    @Bindable
    protected HomeMoreViewModel mViewModel;

    protected HomeMoreItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.subtitleText = titleText;
        this.titleText = subtitleText;
    }
    //abstract setters
    public abstract void setViewModel(@Nullable HomeMoreViewModel ViewModel);

    public HomeMoreViewModel getViewModel() {
        return mViewModel;
    }
}
