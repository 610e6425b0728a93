/*
 * Abstract data-binding base for an expandable menu row with an icon, a title and a subtitle. A
 * subclass supplies the views through the constructor and implements the setters that store the
 * expand state and the listener. The getter hands back the stored listener so that other code can
 * reach it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import com.lornera.wadiz.view.main.home.more.MoreExpandListener;

public abstract class HomeMoreBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  protected HomeMoreViewModel.MoreMenuViewType.MoreExpand moreExpand;

  protected MoreExpandListener menuItem;

  protected HomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setMoreExpand(@Nullable HomeMoreViewModel.MoreMenuViewType.MoreExpand moreExpand);

  public abstract void setMenuItem(@Nullable MoreExpandListener menuItem);

    /**
     * Returns null until setMenuItem has stored a listener.
     */
    public MoreExpandListener getMenuItem() {
        return menuItem;
    }
}
