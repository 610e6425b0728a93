/*
 * Abstract binding for a wish-list screen with a RecyclerView between a ComposeView header and
 * footer. The view model is held in mWishListViewModel, and the view-model accessors at the end
 * route to it so that both names reach the same state.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.recent.WishListViewModel;

public abstract class WishListBinding extends ViewDataBinding {
    
    public final ComposeView composeFooter;
    
    public final ComposeView composeHeader;
    
    protected WishListViewModel mWishListViewModel;
    
    public final RecyclerView wishList;
    
    protected WishListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeFooter, ComposeView composeHeader, RecyclerView wishList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeFooter = composeFooter;
        this.composeHeader = composeHeader;
        this.wishList = wishList;
        // Assigned right after wishList, so both names refer to the same RecyclerView for the
        // binding's lifetime.
        this.rvWish = this.wishList;
    }
    
    public abstract void setWishListViewModel(WishListViewModel wishListViewModel);

    /** wishList under the name WishListFragment reads. */
    public final RecyclerView rvWish;

    /** The wish-list view model under the name WishListFragment reads and sets. */
    public WishListViewModel getViewModel() {
        return mWishListViewModel;
    }

    /**
     * Delegates to the abstract setter, so the subclass's dirty-bit and rebind steps run whichever
     * name is used.
     */
    public void setViewModel(WishListViewModel viewModel) {
        setWishListViewModel(viewModel);
    }
}
