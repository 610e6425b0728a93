/*
 * Abstract data-binding base for a search result section with a recycler view, a count text and a
 * divider view. It also holds SearchResultViewModel and SearchResultItemsDto fields for a subclass
 * to fill, and declares no setters for them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.search.SearchResultItemsDto;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;

public abstract class SearchResultBinding extends androidx.databinding.ViewDataBinding {

  protected SearchResultViewModel viewModel;
  protected SearchResultItemsDto item;

  public final RecyclerView recyclerView;
  public final AppCompatTextView countText;
  public final View divider;

  protected SearchResultBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      RecyclerView recyclerView,
      AppCompatTextView countText,
      View divider
  ) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.divider = divider;
  }
}
