/*
 * Holds the views of a screen with a Compose host, an included footer binding, an
 * ImpressionRecyclerView, a plain RecyclerView and a swipe-refresh wrapper. The view model field
 * is written through the abstract setViewModel and read back by getViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.common.widget.ImpressionRecyclerView;
import com.lornera.wadiz.view.main.home.HomeViewModel;

public abstract class HomeBinding4 extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;
    /**
     * The footer is itself a binding for an included layout, so its views are reached through its
     * own fields rather than as a plain view.
     */
    @NonNull
    public final SupportCardBinding footerView;
    @NonNull
    public final ImpressionRecyclerView impressionList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    protected HomeViewModel viewModel;

    /**
     * Two list views of related types come in adjacent order, impression list then plain list.
     * Callers must keep this order so each field gets the intended list.
     */
    protected HomeBinding4(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, SupportCardBinding footerView, ImpressionRecyclerView impressionList, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.footerView = footerView;
        this.impressionList = impressionList;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public HomeViewModel getViewModel() {
        return viewModel;
    }
}
