package search;

import com.lornera.wadiz.view.search.SearchActivity;

/**
 * Type that the component is cast to before filling a SearchActivity.
 */
public interface SearchComponent {
  void injectActivity(SearchActivity target);
}
