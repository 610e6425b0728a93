/*
 * Base binding for a screen with a toolbar, the included toolbar's own binding and a list. It
 * holds a TalnoTecViewModel that subclasses receive through setViewState.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import talnotec.TalnoTecViewModel;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final ToolbarBinding toolbarLayout;

  public final RecyclerView recyclerView;

  protected TalnoTecViewModel viewState;

  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ToolbarBinding toolbarLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * ToolbarContainerBinding stores the view state and passes it to the included toolbar as its
   * presenter.
   */
  public abstract void setViewState(TalnoTecViewModel viewState);
}
