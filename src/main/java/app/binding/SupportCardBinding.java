/*
 * Abstract binding for a support card with an icon, title, subtitle and action button. It holds a
 * FlagPresenter item model and a ServerErrorState view model, each of which is assigned through an
 * abstract setter that subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.platform.ServerErrorState;
import home.refresh.FlagPresenter;

public abstract class SupportCardBinding extends ViewDataBinding {
    
    public final MaterialButton actionButton;
    
    public final AppCompatImageView icon;
    
    /**
     * Null until setItemModel stores one.
     */
    protected FlagPresenter itemModel;
    
    /**
     * Null until setViewModel stores one.
     */
    protected ServerErrorState viewModel;
    
    public final ConstraintLayout root;
    
    public final AppCompatTextView subtitleText;
    
    public final AppCompatTextView titleText;
    
    /**
     * The parameters put the button and root before the icon and texts; subclass calls must follow
     * this order.
     */
    protected SupportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, ConstraintLayout root, AppCompatImageView icon,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    /**
     * Subclasses decide whether storing the item triggers a rebind.
     */
    public abstract void setItemModel(FlagPresenter itemModel);
    
    public abstract void setViewModel(ServerErrorState viewModel);
}
