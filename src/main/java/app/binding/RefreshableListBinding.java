/*
 * Abstract base for a list paired with a SwipeRefreshLayout, exposing both views. The view model
 * is set through the abstract setViewModel and read back through getViewModel, which returns the
 * protected field as it stands.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.evvero.IrManagementViewModel;

public abstract class RefreshableListBinding extends androidx.databinding.ViewDataBinding {

  protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  protected IrManagementViewModel viewModel;

  public abstract void setViewModel(IrManagementViewModel viewModel);

    public IrManagementViewModel getViewModel() {
        return viewModel;
    }
}
