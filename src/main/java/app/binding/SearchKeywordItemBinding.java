/*
 * Base binding for one popular search keyword: a single text view, plus protected slots for the
 * keyword and a SearchHandler listener, neither of which has a setter declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;

import com.lornera.wadiz.model.search.SearchHomePopularCard;
import com.lornera.wadiz.view.search.fragment.SearchHandler;

public abstract class SearchKeywordItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView keywordView;

    @Bindable
    protected SearchHomePopularCard.SearchKeyword keyword;

    @Bindable
    protected SearchHandler listener;

    protected SearchKeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView keywordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordView = keywordView;
    }

}
