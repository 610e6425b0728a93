/*
 * Exposes the recent search list and its empty-state text, and holds a SearchHistory and a
 * SearchHomeRecentCard for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.search.SearchHomeRecentCard;

import app.search2.SearchHistory;

/**
 * Base binding for the recent search card, bound to a {@link SearchHomeRecentCard}
 * and a {@link SearchHistory}.
 */
public abstract class RecentSearchBinding extends ViewDataBinding {

    public final RecyclerView recentList;

    public final AppCompatTextView emptyText;

    /**
     * Holds a SearchHistory; it and recentCard stay null until a subclass assigns them.
     */
    protected SearchHistory viewModel;

    protected SearchHomeRecentCard recentCard;

    protected RecentSearchBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recentList,
            AppCompatTextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recentList = recentList;
        this.emptyText = emptyText;
    }
}
