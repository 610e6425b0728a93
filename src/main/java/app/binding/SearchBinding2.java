/*
 * Exposes a search result screen's card, a nested MainHomeBinding2 header, the result list and two
 * text views. It declares setters for an activity-level and a result-level view model, which
 * subclasses implement. Both view model fields stay null until those setters store them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.common.widget.ImpressionRecyclerView;
import com.lornera.wadiz.view.search.SearchActivityViewModel;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final MaterialCardView card;

    /**
     * A nested binding rather than a view, so the header's views are reached through its own
     * fields.
     */
    public final MainHomeBinding2 header;

    public final ImpressionRecyclerView resultList;

    public final AppCompatTextView countText;

    public final AppCompatTextView titleText;

    protected SearchActivityViewModel activityViewModel;

    protected SearchResultViewModel resultViewModel;

    protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, MainHomeBinding2 header, ImpressionRecyclerView resultList, AppCompatTextView countText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.header = header;
        this.resultList = resultList;
        this.countText = countText;
        this.titleText = titleText;
    }

    public abstract void setActivityViewModel(SearchActivityViewModel viewModel);

    public abstract void setResultViewModel(SearchResultViewModel viewModel);
}
