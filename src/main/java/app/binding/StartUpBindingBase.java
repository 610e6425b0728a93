/*
 * Base for a startup menu item binding with an icon and four text views, bound from a list item
 * model, a handler view model and a badge count through three abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.startup.StartUpMainListModel;

import app.startup.StartUpMainViewModel;

public abstract class StartUpBindingBase extends ViewDataBinding {

    protected StartUpMainListModel startUpItem;

    protected StartUpMainViewModel handlerItem;

    /**
     * Typed as Integer rather than int, so an absent badge count can be null.
     */
    protected Integer badgeCount;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView labelText;

    protected StartUpBindingBase(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView countText
            , AppCompatTextView labelText) {
        // Views are stored in argument order: icon, then title, subtitle, count and label.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.labelText = labelText;
    }

    /**
     * Each of the three setters accepts null and leaves storing the value and updating the views
     * to the subclass.
     */
    public abstract void setStartUpItem(@Nullable StartUpMainListModel startUpItem);

    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    public abstract void setHandlerItem(@Nullable StartUpMainViewModel handlerItem);

}
