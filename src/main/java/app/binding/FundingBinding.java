/*
 * Abstract data-binding base for a funding screen. It keeps a Compose host, a RecyclerView and a
 * content view, plus a bindable FundingViewModel. A subclass stores the model through the abstract
 * setter, and callers read it back through getViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.main.rewards.funding.FundingViewModel;

public abstract class FundingBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View contentView;
    @Bindable
    protected FundingViewModel viewModel;

    protected FundingBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, RecyclerView recyclerView, View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        // rvFunding and recyclerView hold the same RecyclerView instance, so both fields reach one
        // list; both are final and assigned only in this constructor.
        this.rvFunding = recyclerView;
    }

    /** The list under the name FundingFragment reads. */
    public final RecyclerView rvFunding;

    public abstract void setViewModel(@Nullable FundingViewModel viewModel);

    public FundingViewModel getViewModel() {
        return viewModel;
    }
}
