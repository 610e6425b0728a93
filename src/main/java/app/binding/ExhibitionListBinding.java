/*
 * Holds a RecyclerView, a nested ObservableListBinding for the state view and a
 * SwipeRefreshLayout, plus a bindable ExhibitionViewModel. setViewModel is abstract, so a concrete
 * subclass stores the model and rebinds, while getViewModel returns the field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lornera.wadiz.view.main.home.exhibition.ExhibitionViewModel;

public abstract class ExhibitionListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ObservableListBinding stateView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    @Bindable
    protected ExhibitionViewModel viewModel;
    // The list under the id HomeExhibitionFragment reads.
    public final androidx.recyclerview.widget.RecyclerView rvHomeExhibitions;

    protected ExhibitionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ObservableListBinding stateView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.swipeRefresh = swipeRefresh;
        // rvHomeExhibitions is the same instance as recyclerView, not a second view, so work done
        // through either name acts on one list.
        this.rvHomeExhibitions = recyclerView;
    }
    //abstract setters
    public abstract void setViewModel(@Nullable ExhibitionViewModel ViewModel);

    public ExhibitionViewModel getViewModel() {
        return viewModel;
    }
}
