/*
 * Holds the views of a funding-soon layout, plus the view model that an implementation of
 * setViewModel stores and getViewModel returns. The constructor gets each view once and stores it
 * under its layout name; three views are also stored under a second name, so both names refer to
 * the same view instance.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.view.main.rewards.soon.FundingSoonViewModel;

public abstract class BaseFundingSoonBinding extends ViewDataBinding {

    /**
     * Only getViewModel reads this field here; setViewModel is abstract, so storing the value is
     * left to the implementation.
     */
    protected FundingSoonViewModel viewModel;
    public final ConstraintLayout emptyVerticalGuide;
    public final ComposeView composeView;

    protected BaseFundingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout emptyVerticalGuide
            , ComposeView composeView
            , RecyclerView recyclerView
            , SwipeRefreshLayout refresh
            , View viewSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyVerticalGuide = emptyVerticalGuide;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.viewSpace = viewSpace;
        // The three aliases take the same arguments as composeView, emptyVerticalGuide and
        // recyclerView; emptyView is typed as a plain View.
        this.categoryComposeView = composeView;
        this.emptyView = emptyVerticalGuide;
        this.rvFundingSoon = recyclerView;
    }

    /** The same views under the names FundingSoonFragment reads. */
    public final ComposeView categoryComposeView;
    public final View emptyView;
    public final RecyclerView rvFundingSoon;

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refresh;
    public final View viewSpace;

    public abstract void setViewModel(FundingSoonViewModel viewModel);

    public FundingSoonViewModel getViewModel() {
        return viewModel;
    }
}
