/*
 * Abstract data-binding base for a home section layout. A generated subclass passes in an icon, a
 * scroll host, a recycler view, a label and a divider, and keeps the view model, menu type and
 * quick-menu adapter in the protected fields for its own bindings.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.QuickMenuType;
import com.lornera.wadiz.view.main.home.HomeViewModel;
import com.lornera.wadiz.view.main.main.NestedScrollableHost;

import home.usecase.RecommendHeadUpBannerManager;

public abstract class HomeBinding extends ViewDataBinding {

  protected HomeViewModel viewModel;
  protected QuickMenuType menuType;
  protected RecommendHeadUpBannerManager quickMenuAdapter;
  public final AppCompatImageView icon;
  public final NestedScrollableHost scrollHost;
  public final RecyclerView recyclerView;
  public final AppCompatTextView label;
  public final View divider;

  protected HomeBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView icon, NestedScrollableHost scrollHost, RecyclerView recyclerView,
      AppCompatTextView label, View divider) {
    // localFieldCount is the number of observable fields the subclass watches; it goes to
    // ViewDataBinding unchanged.
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.scrollHost = scrollHost;
    this.recyclerView = recyclerView;
    this.label = label;
    this.divider = divider;
  }
}
