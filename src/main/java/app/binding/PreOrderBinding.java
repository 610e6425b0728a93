/*
 * Holds a Compose host, a RecyclerView inside a SwipeRefreshLayout, and a content view, plus the
 * PreOrderViewModel a subclass binds. Subclasses implement setViewModel and must store the
 * argument in mViewModel, because getViewModel returns only that field.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.view.main.rewards.preorder.PreOrderViewModel;

public abstract class PreOrderBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final View contentView;
    protected PreOrderViewModel mViewModel;
    protected PreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentView = contentView;
        // rvRewards is the same RecyclerView object as recyclerView. Adapters or scroll state set
        // through either name apply to one list.
        this.rvRewards = recyclerView;
    }

    /** The list under the name PreOrderFragment reads. */
    public final RecyclerView rvRewards;
    public abstract void setViewModel(PreOrderViewModel viewModel);

    public PreOrderViewModel getViewModel() {
        return mViewModel;
    }
}
