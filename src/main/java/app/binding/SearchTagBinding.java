/*
 * Exposes the title and subtitle texts of a tag item, with protected fields for a SearchOption, a
 * SearchHandler and a keyword string. No code here sets or reads those fields, so they stay null
 * unless a subclass assigns them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard;
import com.lornera.wadiz.view.search.fragment.SearchHandler;

public abstract class SearchTagBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    protected SearchHomeRecommendTagCard.SearchOption mSearchOption;
    protected SearchHandler mViewModel;
    protected String mKeyword;
    protected SearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
