package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ir.request.IrRequestViewModel;

/**
 * Holds a RecyclerView and its SwipeRefreshLayout, plus an IrRequestViewModel that subclasses
 * bind.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    protected IrRequestViewModel mViewModel;

    protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull androidx.recyclerview.widget.RecyclerView list,
        @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable IrRequestViewModel viewModel);
}
