/*
 * Shows one popular search keyword as a row with its rank number and its text, and starts a search
 * for that keyword when the row is tapped. setKeyword and setFragment store their values and mark
 * dirty bits. executeBindings fills both text views from the keyword and attaches the click
 * listener on a full rebind. The handler stored by setFragment is read only when the row is
 * tapped.
 */
package app.binding;

import com.lornera.wadiz.analytics.TraceClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.search.SearchHomePopularCard;
import com.lornera.wadiz.model.search.SearchKeywordModel;
import com.lornera.wadiz.view.search.fragment.SearchHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class SearchKeywordBinding2 extends SearchKeywordItemBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * The bits are 0x1 for the keyword, 0x2 for the handler and 0x4 for a full rebind. The field
     * starts at all ones, so the binding is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final AppCompatTextView keywordView2;

    public SearchKeywordBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // There are three slots: the root layout, the rank view held by the base class, and the
        // keyword text view. All three are found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private SearchKeywordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);

        setRootTag(root);

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.keywordView2 = (AppCompatTextView) bindings[2];

        this.keywordView2.setTag(null);

        this.keywordView.setTag(null);

        // This is the only listener, with source id 1. The click callback ignores the id because
        // there is no other click source.
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x4L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // 43 sets the keyword and 8 sets the handler. Any other id returns false, and a value of
        // the wrong type fails the cast.
        if (43 == variableId) {

            setKeyword((SearchHomePopularCard.SearchKeyword) variable);

        } else if (8 == variableId) {

            setFragment((SearchHandler) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setFragment(@Nullable SearchHandler Fragment) {

        // The handler is stored in the base class's listener field, which the click callback
        // reads.
        this.listener = Fragment;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(8);

        super.requestRebind();

    }

    public void setKeyword(@Nullable SearchHomePopularCard.SearchKeyword Keyword) {

        this.keyword = Keyword;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(43);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        int keywordPosition = 0;

        String keywordPositionToString = null;

        String keywordKeyword = null;

        SearchHomePopularCard.SearchKeyword keyword = this.keyword;

        // This runs for a keyword change or a full rebind. A change to the handler alone (0x2)
        // leaves both texts untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null keyword, the position stays 0, so the rank view shows "0" and the
            // keyword view gets null text. Example: position 3 with keyword "shoes" shows "3" and
            // "shoes".
            if (keyword != null) {

                // read keyword.position

                keywordPosition = keyword.getPosition();

                // read keyword.keyword

                keywordKeyword = keyword.getKeyword();

            }

            // read keyword.position.toString()

            keywordPositionToString = Integer.toString(keywordPosition);

        }

        if ((dirtyFlags & 0x4L) != 0) {

            // The listener depends on no variable, so it is attached only when invalidateAll has
            // set 0x4.
            ViewExtensionsKt.setTraceClick(this.rootLayout, clickListener, (TraceClickListener) null, (Boolean) null);

        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.keywordView2, keywordKeyword);

            TextViewBindingAdapter.setText(this.keywordView, keywordPositionToString);

        }

    }

    @Override

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // keyword

        SearchKeywordModel keyword = this.keyword;

        // listener

        SearchHandler listener = this.listener;

        // Both the handler and the keyword must be set; otherwise the tap does nothing.
        if (listener != null && keyword != null) {

            // Starts the search with the keyword's request parameters, a fixed string, null and
            // false.
            listener.requestSearch(keyword.toRequestParam(), "검색_기본_인기검색어", null, false);

        }

    }

}
