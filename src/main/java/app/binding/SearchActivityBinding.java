/*
 * Abstract data-binding base for the search activity, with two compose views, a fragment container
 * and the activity view model. The constructor stores each compose view twice, under a positional
 * name and under its layout-id name, so both names refer to the same instance.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.view.search.SearchActivityViewModel;

public abstract class SearchActivityBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.compose.ui.platform.ComposeView firstCompose;

  public final androidx.compose.ui.platform.ComposeView secondCompose;

  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  /**
   * Has no getter in this class; it is assigned only through the abstract setViewModel.
   */
  protected SearchActivityViewModel mViewModel;

  // The layout's own ids, which SearchMainFragment reads: the generated constructor takes the two
  // compose views in id order (composeViewBody, composeViewHeader).
  public final androidx.compose.ui.platform.ComposeView composeViewBody;
  public final androidx.compose.ui.platform.ComposeView composeViewHeader;

  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView firstCompose,
      androidx.compose.ui.platform.ComposeView secondCompose,
      androidx.fragment.app.FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
    this.fragmentContainer = fragmentContainer;
    this.composeViewBody = firstCompose;
    this.composeViewHeader = secondCompose;
  }

  public abstract void setViewModel(SearchActivityViewModel viewModel);
}
