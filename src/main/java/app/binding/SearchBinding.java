/*
 * Each of the two view-model variables is reachable under more than one name. setViewModel,
 * getViewModel and getActivityViewModel work on the activity model, while setSearchResultViewModel
 * and getSearchResultViewModel work on the result model. The public setters only forward to the
 * abstract ones, so the subclass's implementation decides what happens on assignment. The result
 * list is likewise stored under two field names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.common.widget.ImpressionRecyclerView;
import com.lornera.wadiz.view.search.SearchActivityViewModel;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;

/**
 * Base of the search result tab binding (fragment_search_result_tab, SearchResultBinding2): the
 * keyword card, the included fab layout as header, the result list, the keyword text and the empty
 * message. SearchResultTabFragment reads the list as rvSearchList and sets the two view models as
 * viewModel and searchResultViewModel.
 */
public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MainHomeBinding2 header;
    @NonNull
    public final ImpressionRecyclerView resultList;
    @NonNull
    public final ImpressionRecyclerView rvSearchList;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView emptyMessageText;

    /**
     * These two fields are what the getters return; nothing in this class assigns them.
     */
    @Bindable
    protected SearchActivityViewModel activityViewModel;
    @Bindable
    protected SearchResultViewModel resultViewModel;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, MainHomeBinding2 header, ImpressionRecyclerView resultList,
            AppCompatTextView countText, AppCompatTextView emptyMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.header = header;
        this.resultList = resultList;
        // Same instance as resultList, so code using either name works on the same RecyclerView.
        this.rvSearchList = resultList;
        this.countText = countText;
        this.emptyMessageText = emptyMessageText;
    }

    public abstract void setActivityViewModel(@Nullable SearchActivityViewModel viewModel);

    public abstract void setResultViewModel(@Nullable SearchResultViewModel viewModel);

    @Nullable
    public SearchActivityViewModel getViewModel() {
        return activityViewModel;
    }

    /**
     * Only forwards; any rebind or notification is up to the subclass's setActivityViewModel.
     */
    public void setViewModel(@Nullable SearchActivityViewModel viewModel) {
        setActivityViewModel(viewModel);
    }

    @Nullable
    public SearchResultViewModel getSearchResultViewModel() {
        return resultViewModel;
    }

    public void setSearchResultViewModel(@Nullable SearchResultViewModel viewModel) {
        setResultViewModel(viewModel);
    }

    /**
     * Returns the same field as getViewModel.
     */
    public SearchActivityViewModel getActivityViewModel() {
        return activityViewModel;
    }
}
