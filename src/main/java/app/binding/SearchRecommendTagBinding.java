/*
 * Abstract binding for a recommended-tag card with a single RecyclerView. It keeps a search view
 * model and a tag card as nullable variables with no setters declared here, and it stores the list
 * view that a concrete subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard;
import com.lornera.wadiz.view.search.SearchActivityViewModel;

public abstract class SearchRecommendTagBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected SearchActivityViewModel mViewModel;
    @Nullable
    protected SearchHomeRecommendTagCard mTagCard;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagList;

    protected SearchRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView tagList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagList = tagList;
    }
}
