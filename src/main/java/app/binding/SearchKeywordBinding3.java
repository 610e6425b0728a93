/*
 * Abstract binding for one search keyword row: a single text view, a nullable keyword model and a
 * nullable SearchHeader handler, both left for a concrete subclass to set and bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.search.SearchKeywordModel;
import app.recent.SearchHeader;

public abstract class SearchKeywordBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView keywordView;

    /**
     * Not set by the constructor, so it starts null.
     */
    @Nullable
    protected SearchHeader handler;

    @Nullable
    protected SearchKeywordModel mKeyword;

    protected SearchKeywordBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView keywordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordView = keywordView;
    }

}
