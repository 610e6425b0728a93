/*
 * Abstract binding for a search result header with title and count text views, plus two nullable
 * view models, one for the search activity and one for the result list, for a concrete subclass to
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.search.SearchActivityViewModel;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView countView;

    @Nullable
    protected SearchActivityViewModel activityViewModel;

    /**
     * Like activityViewModel, left null by the constructor.
     */
    @Nullable
    protected SearchResultViewModel mResultViewModel;

    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
    }

}
