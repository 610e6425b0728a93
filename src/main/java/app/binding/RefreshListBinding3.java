package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import home.refresh.FlagPresenter;

/**
 * Base binding for a list with pull-to-refresh. Despite its name, setAdapter takes a
 * FlagPresenter, which is kept in mAdapter.
 */
public abstract class RefreshListBinding3 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    protected FlagPresenter adapter;

    protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setAdapter(@Nullable FlagPresenter adapter);

    public FlagPresenter getAdapter() {
        return adapter;
    }

    /** The variable under the name RewardCollectionFragment sets (binding.vm). */
    public void setVm(@Nullable FlagPresenter vm) {
        setAdapter(vm);
    }

    public FlagPresenter getVm() {
        return adapter;
    }
}
