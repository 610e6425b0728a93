package search2;

import com.lornera.wadiz.view.search.fragment.SearchMainFragment;
import com.lornera.wadiz.view.search.fragment.SearchResultMainFragment;
import com.lornera.wadiz.view.search.fragment.SearchResultTabFragment;

/**
 * Type that the fragment component is cast to before filling the search screen's fragments.
 */
public interface SearchFragmentInjector {
  void injectSearchResultTabFragment(SearchResultTabFragment target);

  void injectSearchMainFragment(SearchMainFragment target);

  void injectSearchResultMainFragment(SearchResultMainFragment target);
}
