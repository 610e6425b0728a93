/*
 * Abstract binding for a news list screen: a RecyclerView inside a SwipeRefreshLayout, with the
 * view model set through an abstract setter and read back through a getter that returns the stored
 * field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel;

public abstract class MyNewsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Nullable
    protected MyNewsViewModel viewModel;

    protected MyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        // rvMyNews is final and so must be set in the constructor; it refers to the very same
        // RecyclerView instance as recyclerView, not a copy.
        this.rvMyNews = this.recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable MyNewsViewModel viewModel);

    public MyNewsViewModel getViewModel() {
        // Returns null while no view model has been stored.
        return viewModel;
    }

    /** recyclerView under the name MyNewsFragment reads. */
    public final RecyclerView rvMyNews;
}
