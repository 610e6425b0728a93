/*
 * Binds a recommendation tag card to a single RecyclerView. setTagCard, or setVariable with id 43,
 * stores the card, sets bit 0x2 and requests a rebind. executeBindings then passes the card's
 * search options to ProjectListBindingAdapter.setItems. Bit 0x4 is set by invalidateAll, so the
 * list is also filled on the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard;
import com.lornera.wadiz.view.search.SearchActivityViewModel;

import java.util.List;

public class SearchRecommendTagBinding2 extends SearchRecommendTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public SearchRecommendTagBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot and no lookup tables: the RecyclerView is the tagged view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchRecommendTagBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.tagList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so a full refresh sends the list again.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 106 and 43 are handled, and any other id returns false.
        if (106 == variableId) {
            setViewModel((SearchActivityViewModel) variable);
        }
        else if (43 == variableId) {
            setTagCard((SearchHomeRecommendTagCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SearchActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setTagCard(SearchHomeRecommendTagCard TagCard) {
        this.mTagCard = TagCard;
        synchronized(this) {
            // Bit 0x2 is the card's bit, and the OR keeps a pending 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a setter call during binding stays
            // marked for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SearchHomeRecommendTagCard tagCard = mTagCard;
        List tagCardSearchOptions = null;
        // 0x6 is the card bit 0x2 plus the refresh bit 0x4. With no card the options stay null and
        // null is still passed on: setTagCard(null) followed by a pass sends null to setItems.
        if ((dirtyFlags & 0x6L) != 0) {

                if (tagCard != null) {
                    tagCardSearchOptions = tagCard.getSearchOptions();
                }

                ProjectListBindingAdapter.setItems(this.tagList, tagCardSearchOptions, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
