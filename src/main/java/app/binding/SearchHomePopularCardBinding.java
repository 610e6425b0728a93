/*
 * Declares the abstract binding for a popular-search card: it keeps two bindable variables, the
 * card data and the search view model, for a subclass to bind, and exposes the container, list and
 * title views that the subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchHomePopularCardBinding extends ViewDataBinding {

    @Bindable
    protected com.lornera.wadiz.model.search.SearchHomePopularCard card;
    /**
     * The view model sits next to the card data, so a subclass can bind both the content and its
     * handlers.
     */
    @Bindable
    protected com.lornera.wadiz.view.search.SearchActivityViewModel viewModel;

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    /**
     * Forwards the binding component, root and local field count unchanged and keeps the three
     * mapped views as final fields.
     */
    protected SearchHomePopularCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, RecyclerView recyclerView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
            this.container = container;
            this.recyclerView = recyclerView;
            this.titleText = titleText;
    }

}
