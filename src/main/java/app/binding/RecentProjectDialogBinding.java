/*
 * Abstract binding for one recent-project entry in a dialog. It exposes the entry's thumbnail,
 * play and close icons, its title, status, price, date, count and action texts, and a divider. It
 * also holds the store model, the dialog's view model and the entry's position for subclasses to
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.model.recent.RecentStoreModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

public abstract class RecentProjectDialogBinding extends ViewDataBinding {
    
    public final AppCompatTextView actionText;
    
    public final AppCompatTextView countText;
    
    /**
     * The entry's data; null until a subclass assigns it.
     */
    protected RecentStoreModel mRecentStoreModel;
    
    /**
     * Shared by the entries of one dialog; written only by subclasses.
     */
    protected RecentProjectDialogViewModel mDialogViewModel;
    
    /**
     * A boxed Integer, so it is null until a position is given.
     */
    protected Integer mPosition;
    
    public final AppCompatImageView closeIcon;
    
    public final View divider;
    
    public final AppCompatTextView dateText;
    
    public final AppCompatTextView priceText;
    
    public final AppCompatImageView playIcon;
    
    public final AppCompatTextView statusText;
    
    public final ShapeableImageView thumbnail;
    
    public final AppCompatTextView titleText;
    
    /**
     * The views arrive in layout order, which differs from the field declaration order. Each one
     * is assigned to the field of the same name, so reordering these parameters would require
     * changing every subclass call to match.
     */
    protected RecentProjectDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView actionText, AppCompatImageView closeIcon,
            ShapeableImageView thumbnail, AppCompatImageView playIcon, AppCompatTextView countText,
            AppCompatTextView dateText, AppCompatTextView priceText, AppCompatTextView statusText,
            AppCompatTextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.countText = countText;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.dateText = dateText;
        this.priceText = priceText;
        this.playIcon = playIcon;
        this.statusText = statusText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }
}
