/*
 * Binds a recommended search tag chip from a SearchOption, showing its emoji in titleText and a
 * shortened title in subtitleText. Each of the three variables (option, SearchHandler listener,
 * trace key) sets its own dirty bit, but only the option and the initial bit change views. On the
 * first pass the root gets a background tint and a click listener. A click turns the option into
 * request params and calls requestSearch, choosing a label by the kind of tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource;
import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard;
import com.lornera.wadiz.view.search.fragment.SearchHandler;


public class SearchTagBinding2 extends SearchTagBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout root;

    private final View.OnClickListener clickListener;

    /**
     * 0x1 search option, 0x2 listener, 0x4 trace key, 0x8 initial binding; invalidateAll replaces
     * the all-ones start with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SearchTagBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchTagBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 43, 8 and 46 map to option, listener and trace key; any other id returns false.
        if (43 == variableId) {
            setSearchOption((SearchHomeRecommendTagCard.SearchOption) variable);
        }
        else if (8 == variableId) {
            setListener((SearchHandler) variable);
        }
        else if (46 == variableId) {
            setTraceKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchOption(SearchHomeRecommendTagCard.SearchOption SearchOption) {
        this.mSearchOption = SearchOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * The listener is kept in mViewModel and the trace key in mKeyword; the click callback reads
     * both from those fields.
     */
    public void setListener(SearchHandler Listener) {
        this.mViewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTraceKey(String TraceKey) {
        this.mKeyword = TraceKey;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchHomeRecommendTagCard.SearchOption searchOption = mSearchOption;
        // 0x1: search option, 0x8: initial binding
        long searchOptionFlags = dirtyFlags & 0x9L;
        String searchOptionEmoji;
        String searchOptionTruncatedTitle;

        // With a null option both strings become null, so the texts are cleared when the option is
        // removed.
        if (searchOptionFlags != 0L && searchOption != null) {
                searchOptionEmoji = searchOption.getEmoji();
                searchOptionTruncatedTitle = searchOption.truncateTitle();
        } else {
                searchOptionTruncatedTitle = null;
                searchOptionEmoji = null;
        }
        // Tint and click listener are set only once; the listener reads the current fields on each
        // click.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewExtensionsKt.setBackgroundTintColor(root, ViewDataBinding.getColorFromResource(root, R.color.home_card_label_card_color));
            ViewExtensionsKt.setTraceClick(root, clickListener, null, null);
        }
        // Texts are pushed only on option or initial changes; setting just the listener or trace
        // key requests a rebind that updates no view.
        if (searchOptionFlags != 0L) {
            TextViewBindingAdapter.setText(titleText, searchOptionEmoji);
            TextViewBindingAdapter.setText(subtitleText, searchOptionTruncatedTitle);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SearchHomeRecommendTagCard.SearchOption searchOption = mSearchOption;
        String traceKey = mKeyword;
        SearchHandler listener = mViewModel;

        // Both a listener and an option are required, otherwise the click is dropped; the trace
        // key may be null and is passed as is.
        if (listener != null && searchOption != null) {
            SearchCardDataSource.RequestParams params = searchOption.toRequestParam();
            // The label is chosen in priority order: a curated tag wins over the advertisement
            // flag, and only an option with neither gets the third label. For example, an option
            // with a curated tag and advertisement true gets the first label.
            if (searchOption.getCuratedTag() != null) {
                listener.requestSearch(params, "검색_기본_운영태그", searchOption.getADTraceModel(true, traceKey), false);
            } else if (searchOption.getAdvertisement()) {
                listener.requestSearch(params, "검색_기본_광고태그", searchOption.getADTraceModel(true, traceKey), false);
            } else {
                listener.requestSearch(params, "검색_기본_인기태그", searchOption.getADTraceModel(true, traceKey), false);
            }
        }
    }
}
