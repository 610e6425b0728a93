/*
 * A concrete binding for a recent-searches section made of a root container, a keyword list, a
 * clear-all text and a text showing the card name. It observes the handler's keyword StateFlow as
 * local field 0, so each new list value sets bit 0x1. That bit reruns the bindings that show or
 * hide the section, set its margins and pass the keywords to the list. Bits 0x2 (card), 0x4
 * (handler) and 0x8 (full refresh) select the other updates. The clear-all tap calls the handler
 * as it is at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lornera.wadiz.model.search.SearchHomeRecentCard;
import com.lornera.wadiz.model.search.SearchKeywordModel;

import java.util.List;

import app.search2.SearchHistory;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchRecentBinding extends RecentSearchBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final View.OnClickListener mCallback1;

    public SearchRecentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are mapped. The private constructor passes 1 as the local-field count because
        // one observable, the keyword flow, is tracked.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchRecentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recentList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first pass can attach it to the
        // clear-all text.
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, included in every mask that executeBindings
                // tests.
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
        // Id 43 is the card and id 106 the handler; here they map to this layout's own card and
        // handler types.
        if (43 == variableId) {
            setCard((SearchHomeRecentCard) variable);
        }
        else if (106 == variableId) {
            setHandler((SearchHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(SearchHomeRecentCard Card) {
        this.recentCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setHandler(SearchHistory Handler) {
        // The handler is stored in the inherited viewModel field. Bit 0x4 makes the next pass
        // re-read getKeywords2 and register that flow again.
        this.viewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchHomeRecentCard card = this.recentCard;
        SearchHistory viewModel = this.viewModel;
        // The card name is computed only when the card bit or the full-refresh bit is set.
        // Otherwise it stays null and is not written, because the setText below is guarded by the
        // same 0xa mask.
        java.lang.String cardGetCardName = (dirtyFlags & 0xaL) != 0 && card != null ? card.getCardName() : null;
        List<SearchKeywordModel> viewModelKeywords2Value;
        boolean hasKeywords;
        int topMargin;
        int bottomMargin;

        // Mask 0xd matches a keyword-flow change (0x1), a new handler (0x4) or a full refresh
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            StateFlow<List<SearchKeywordModel>> viewModelKeywords2;
            if (viewModel != null) {
                viewModelKeywords2 = viewModel.getKeywords2();
            } else {
                viewModelKeywords2 = null;
            }
            // Ties the current flow to local field 0 so its value changes reach onFieldChange.
            // With no handler, null is passed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelKeywords2);
            if (viewModelKeywords2 != null) {
                viewModelKeywords2Value = viewModelKeywords2.getValue();
            } else {
                viewModelKeywords2Value = null;
            }
            // Example: three keywords give hasKeywords true, a top margin of 12 dp and a bottom
            // margin of 32 dp. A null or empty list gives false and both margins 0.
            hasKeywords = (viewModelKeywords2Value != null ? viewModelKeywords2Value.size() : 0) > 0;
            // these flag bits are never read afterwards
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= hasKeywords ? 0xa0L : 0x50L;
            }
            topMargin = hasKeywords ? 12 : 0;
            bottomMargin = hasKeywords ? 32 : 0;
        } else {
            viewModelKeywords2Value = null;
            bottomMargin = 0;
            topMargin = 0;
            hasKeywords = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtensionsKt.setBottomMarginDp(this.mboundView0, bottomMargin);
            // With no keywords, the root container and the clear-all text are hidden; emptyText is
            // also shown only when keywords exist.
            VisibilityBindingAdapter.setVisible(this.mboundView0, hasKeywords);
            VisibilityBindingAdapter.setVisible(this.mboundView2, hasKeywords);
            ViewExtensionsKt.setTopMarginDp(this.recentList, topMargin);
            ProjectListBindingAdapter.setItems(this.recentList, viewModelKeywords2Value, false, true);
            VisibilityBindingAdapter.setVisible(this.emptyText, hasKeywords);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full refresh. It reads the handler when tapped,
            // so a later handler change needs no reattachment.
            ViewExtensionsKt.setTraceClick(this.mboundView2, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, cardGetCardName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the keyword flow, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeywords2((StateFlow<List<SearchKeywordModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeywords2(StateFlow<List<SearchKeywordModel>> ViewModelKeywords2, int fieldId) {
        // A fieldId of 0 marks bit 0x1 so the next pass re-reads the list. Returning true reports
        // the change as relevant, which leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        SearchHistory viewModel = this.viewModel;
        if (viewModel != null) {
            // The tap is ignored when no handler is set. Otherwise it asks the handler to remove
            // all keywords, passing the fixed string shown as its argument.
            viewModel.removeAllKeywords("Search_recent_delete_all");
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
