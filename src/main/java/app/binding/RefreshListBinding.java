/*
 * Abstract binding for a list inside a swipe-to-refresh layout that exposes the RecyclerView and
 * the refresh layout and holds the FlagPresenter that drives them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import home.refresh.FlagPresenter;

public abstract class RefreshListBinding extends ViewDataBinding {
    
    /**
     * Null until setListViewModel stores a presenter.
     */
    protected FlagPresenter mListViewModel;
    
    public final RecyclerView recyclerView;
    
    public final SwipeRefreshLayout swipeRefresh;
    
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    
    /**
     * Subclasses mark the binding dirty here so that the refresh state is re-read.
     */
    public abstract void setListViewModel(FlagPresenter listViewModel);
}
