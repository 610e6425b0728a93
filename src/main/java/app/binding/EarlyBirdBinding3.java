/*
 * Abstract data-binding base for a refreshable list screen. It holds a RecyclerView, a
 * SwipeRefreshLayout and the nested binding of an included layout. Its view model slot is written
 * only through the abstract setViewModel, and this class offers no getter for it.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdViewModel;

public abstract class EarlyBirdBinding3 extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ObservableListBinding includedLayout;
    public final SwipeRefreshLayout swipeRefresh;

    protected EarlyBirdViewModel mEarlyBirdViewModel;

    protected EarlyBirdBinding3(
        Object bindingComponent,
        View root,
        int localFieldCount,
        RecyclerView recyclerView,
        ObservableListBinding includedLayout,
        SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(EarlyBirdViewModel viewModel);
}
