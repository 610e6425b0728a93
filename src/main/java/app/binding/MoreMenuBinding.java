/*
 * Abstract binding base for a menu row with primary and secondary text views. It keeps a menu item
 * and the page view model, each with an abstract setter for subclasses and a getter here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public abstract class MoreMenuBinding extends ViewDataBinding {
  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  protected HomeMoreViewModel.MoreMenuViewType.MoreSubTextWithEmail menuItem;

  protected HomeMoreViewModel viewModel;

  protected MoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setMenuItem(
      HomeMoreViewModel.MoreMenuViewType.MoreSubTextWithEmail menuItem);

  public abstract void setViewModel(HomeMoreViewModel viewModel);

    /**
     * Both getters return the stored field, or null if nothing has been stored yet.
     */
    public HomeMoreViewModel getViewModel() {
        return viewModel;
    }

    public HomeMoreViewModel.MoreMenuViewType.MoreSubTextWithEmail getMenuItem() {
        return menuItem;
    }
}
