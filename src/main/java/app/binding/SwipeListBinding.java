/*
 * Abstract data-binding base for a pull-to-refresh list. It keeps the recycler view and the swipe
 * refresh layout that a concrete binding passes in, and holds a view model that subclasses store
 * through the abstract setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sydatra.RewardComingSoonCollectionViewModel;

public abstract class SwipeListBinding extends ViewDataBinding {

    protected RewardComingSoonCollectionViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;


    protected SwipeListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {

        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }


    public abstract void setViewModel(RewardComingSoonCollectionViewModel viewModel);
    
}
