/*
 * Binds a wish-list screen. The RecyclerView's items follow the current PagedList inside the view
 * model's search-results LiveData, while the two ComposeViews are only looked up. Setting the view
 * model (bit 0x2), a LiveData change (0x1) or invalidateAll (0x4) marks the binding dirty.
 * executeBindings then re-reads the LiveData, re-registers it in observed slot 0 and passes its
 * value to ProjectListBindingAdapter.setItems.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.SearchResultDto;
import com.lornera.wadiz.view.recent.WishListViewModel;
import androidx.paging.PagedList;

public class WishListBindingImpl extends WishListBinding {
    
    private static final IncludedLayouts includes = null;
    
    /**
     * Only the footer (slot 2) and the header (slot 3) are mapped by id; the root (slot 0) and the
     * list (slot 1) are not listed, and the constructor clears their tags after lookup.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.compose_footer, 2);
        viewIdMap.put(R.id.compose_header, 3);
    }
    
    private final ConstraintLayout root;
    
    /**
     * Starts at -1, so the binding is pending until invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1;
    
    public WishListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the list, the footer and the header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    
    private WishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot for the observed search-results LiveData.
        super(bindingComponent, root, 1, (ComposeView) bindings[2], (ComposeView) bindings[3], (RecyclerView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.wishList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit within the 0x7 mask used by executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 106 is handled; any other id returns false.
        if (106 == variableId) {
            setWishListViewModel((WishListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setWishListViewModel(WishListViewModel WishListViewModel) {
        this.mWishListViewModel = WishListViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData from the new model.
            dirtyFlags |= 0x2L;
        }
        // Notifies with the same id, 106, that setVariable dispatches on.
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the search-results LiveData that executeBindings registers.
                return onSearchResultsChanged((LiveData<PagedList<SearchResultDto>>) object, fieldId);
        }
        return false;
    }
    
    private boolean onSearchResultsChanged(LiveData<PagedList<SearchResultDto>> SearchResultsChanged, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData's value; it sets bit 0x1 and returns true so
            // a rebind follows.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during the pass mark
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WishListViewModel wishListViewModel = mWishListViewModel;
        LiveData<PagedList<SearchResultDto>> wishListViewModelSearchResults = null;
        PagedList<SearchResultDto> wishListViewModelSearchResultsGetValue = null;
        // Mask 0x7 covers the full-rebind, model and LiveData bits. For example, after
        // setWishListViewModel alone dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2, so the list is
        // refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            
                    if (wishListViewModel != null) {
                        // read wishListViewModel.searchResults
                        wishListViewModelSearchResults = wishListViewModel.getSearchResults();
                    }
                    // Re-registered on every pass, so replacing the model moves the observation to
                    // the new LiveData, and a null model drops it.
                    updateLiveDataRegistration(0, wishListViewModelSearchResults);
            
                    if (wishListViewModelSearchResults != null) {
                        // read wishListViewModel.searchResults.getValue()
                        wishListViewModelSearchResultsGetValue = wishListViewModelSearchResults.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no model, no LiveData or no value yet; the two false
            // arguments are the same on every call.
            ProjectListBindingAdapter.setItems(this.wishList, wishListViewModelSearchResultsGetValue, false, false);
        }
    }
}
