/*
 * Binds a product-card pager section to a product card list and a view model. Setters and observed
 * fields set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, recomputes only the values whose inputs changed, then writes the count text, two
 * image alphas, the pager items and the pager padding. Clicks on two divider views and on product
 * cards come back through the two callback methods, which forward to the view model's select-all
 * and card-click handlers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.mypage.StoreProductCardListModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyWadizMakerProductsBinding extends MyWadizMakerBinding8 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.OnProductCardClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only productCountText is found by id, in slot 8, while slots 0 to 7 hold the other views
        // written here, nine slots in all to match the count passed to mapBindings.
        sViewsWithIds.put(R.id.productCountText, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private final OnProductCardClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public MyWadizMakerProductsBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyWadizMakerProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two observed fields handled in onFieldChange: the
        // select-all LiveData as field 0 and the selected-index ObservableInt as field 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.profileImage.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.productCountText.setTag(null);
        this.divider.setTag(null);
        this.divider2.setTag(null);
        this.productPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnProductCardClickListener(this, 1);
        // The three listeners must exist before the full-refresh pass, because that pass installs
        // them on the two divider views and on the pager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and every mask tested in executeBindings
                // includes 0x10, so the first pass computes and writes everything.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 and 106 are the only ids this binding accepts, and any other id returns false so the
        // caller knows the variable was not used.
        if (43 == variableId) {
            setProductCardList((com.lornera.wadiz.network.dto.mypage.StoreProductCardListModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((MyWadizMakerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductCardList(@Nullable StoreProductCardListModel ProductCardList) {
        // Stores the list, marks its bit and notifies property observers with id 43 before
        // scheduling a rebind, and the views change only in the later executeBindings pass.
        mProductCardList = ProductCardList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MyWadizMakerViewModel ViewModel) {
        // Replacing the view model also moves the observers, because the next pass re-registers
        // fields 0 and 1 on the new model's LiveData and ObservableInt.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings, and returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return updateBooleanFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return updateIntegerFlag((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean updateBooleanFlag(MutableLiveData<Boolean> flag, int fieldId) {
        // Only field id 0, the whole-object change, marks the flag, while other ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean updateIntegerFlag(androidx.databinding.ObservableInt flag, int fieldId) {
        // Follows the same rule as updateBooleanFlag, but for the selected-index bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornera.wadiz.network.dto.mypage.StoreProductCardListModel productCardList = mProductCardList;
        com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel viewModel = this.viewModel;
        int productCardListGetProductCardCount = 0;
        boolean productCardListGetProductCardCountBoolean1 = false;
        int pagerPaddingDp = 0;
        int lastPosition = 0;
        java.lang.String productCardListGetProductCardCountToString = null;
        java.util.List productProductCards = null;
        LiveData viewModelGetSelectAllState = null;
        java.lang.Boolean viewModelGetSelectAllStateValue = null;
        androidx.databinding.ObservableInt viewModelGetSelectedIndex = null;
        int selectedIndex = 0;
        boolean selectedIndexIsFirst = false;
        boolean currentPosEqualProjectPos = false;
        float firstAlpha = 0.0f;
        float lastAlpha = 0.0f;

        // 0x1e is any change to the selected index, the list, the view model or a full refresh,
        // and the card count is read for all of these because lastPosition needs it even when only
        // the index moved.
        if ((dirtyFlags & 0x1eL) != 0) {

                // A null list leaves the count at 0, so the count text becomes "0", the padding is
                // 32 and lastPosition is -1, which no index matches.
                if (productCardList != null) {
                    // read productCardList.getProductCardCount()
                    productCardListGetProductCardCount = productCardList.getProductCardCount();
                }

                if ((dirtyFlags & 0x14L) != 0) {

                        // read productCardList.getProductCardCount() == 1
                        productCardListGetProductCardCountBoolean1 = (productCardListGetProductCardCount) == (1);
                        // read String.valueOf(productCardList.getProductCardCount())
                        productCardListGetProductCardCountToString = java.lang.String.valueOf(productCardListGetProductCardCount);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(productCardListGetProductCardCountBoolean1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // Exactly one card gives 16 dp of start and end padding on the pager, while
                    // zero or several cards give 32.
                    if(productCardListGetProductCardCountBoolean1) {
                            pagerPaddingDp = 16;
                    }
                    else {
                            pagerPaddingDp = 32;
                    }
                }

                // read productCardList.getProductCardCount() - 1
                lastPosition = productCardListGetProductCardCount - 1;

                // Cards are fetched only on a list change or a full refresh, and the null left in
                // other cases is never written, because the pager update uses the same mask.
                if ((dirtyFlags & 0x14L) != 0 && productCardList != null) {
                    // read productCardList.getProductCards()
                    productProductCards = productCardList.getProductCards();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is a select-all change, a new view model or a full refresh.
                if ((dirtyFlags & 0x19L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.getSelectAllState()
                            viewModelGetSelectAllState = viewModel.getSelectAllState();
                        }
                        // Runs even when the view model is null, passing null and so dropping the
                        // observer on the previous LiveData.
                        updateLiveDataRegistration(0, viewModelGetSelectAllState);

                        if(viewModelGetSelectAllState != null) {
                            // read viewModel.getSelectAllState().getValue()
                            viewModelGetSelectAllStateValue = (java.lang.Boolean) viewModelGetSelectAllState.getValue();
                        }
                }
                if ((dirtyFlags & 0x1eL) != 0) {

                        if(viewModel != null) {
                            // read viewModel.getSelectedIndex()
                            viewModelGetSelectedIndex = viewModel.getSelectedIndex();
                        }
                        // Registers slot 1 on the current ObservableInt so that a later set
                        // reaches updateIntegerFlag, and a null view model leaves selectedIndex at
                        // 0.
                        updateRegistration(1, viewModelGetSelectedIndex);

                        // read viewModel.getSelectedIndex().get()
                        selectedIndex = viewModelGetSelectedIndex != null ? viewModelGetSelectedIndex.get() : 0;

                    // 0x1a is an index change, a new view model or a full refresh, and firstAlpha
                    // dims to 0.4 exactly when the selected index is 0.
                    if((dirtyFlags & 0x1aL) != 0) {
                            // read viewModel.getSelectedIndex().getValue() == 0
                            selectedIndexIsFirst = (selectedIndex) == (0);
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(selectedIndexIsFirst) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // read selectedIndexIsFirst ? 0.4f : 1.0f
                        firstAlpha = ((selectedIndexIsFirst) ? (0.4f) : (1.0f));
                    }

                        // read viewModel.getSelectedIndex().getValue() == productCardList.getProductCardCount() - 1
                        currentPosEqualProjectPos = (selectedIndex) == (lastPosition);
                    // For example, with 3 cards lastPosition is 2, so index 2 dims lastAlpha to
                    // 0.4 and index 0 dims firstAlpha, while with 1 card index 0 dims both.
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(currentPosEqualProjectPos) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read currentPosEqualProjectPos ? 0.4f : 1.0f
                        lastAlpha = ((currentPosEqualProjectPos) ? (0.4f) : (1.0f));
                }
        }
        // profileImage fades at the first position and coverImage at the last, and the API 11
        // check guards View.setAlpha, which older platforms lack.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.profileImage.setAlpha(firstAlpha);
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.coverImage.setAlpha(lastAlpha);
            }
        }
        // This work runs only on a full refresh: it ties the page-number text to the pager, sets
        // the click handlers on the two dividers and sets the card listener on the pager.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewExtensionsKt.bindPageNumber(this.nameText, this.productPager);
            ViewExtensionsKt.setTraceClick(this.divider, mCallback5, null, null);
            ViewExtensionsKt.setTraceClick(this.divider2, mCallback6, null, null);
            ProductCardBindingAdapter.setProductCardListener(this.productPager, mCallback4);
        }
        // Written on a list change or a full refresh, so with a null list the pager receives null
        // items and the count text reads "0".
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.productCountText, productCardListGetProductCardCountToString);
            ProjectListBindingAdapter.setItems(this.productPager, productProductCards);
            ViewExtensionsKt.setEndPaddingDp(this.productPager, pagerPaddingDp);
            ViewExtensionsKt.setStartPaddingDp(this.productPager, pagerPaddingDp);
        }
        // The pager follows the select-all state, and a null view model or an unset LiveData
        // passes null to movePage.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewExtensionsKt.movePage(this.productPager, viewModelGetSelectAllStateValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is the divider click and asks the view model to select all, while source 3 is
        // divider2 and asks it to clear the selection, and a null view model ignores either click.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                        viewModel.setSelectAll(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                        viewModel.setSelectAll(false);
                }
                break;
            }
        }
    }
    /**
     * Reads the fields into locals once so that the check and the call see the same values, and a
     * null list is forwarded as is.
     */
    @Override
    public final void _internalCallbackOnProductCardClick(int sourceId , int position) {
        // localize variables for thread safety
        // viewModel
        com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel viewModel = this.viewModel;
        // productCardList
        com.lornera.wadiz.network.dto.mypage.StoreProductCardListModel productCardList = mProductCardList;

        if (viewModel != null) {
                viewModel.onProductCardClick(position, productCardList);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.getSelectAllState()
//   flag 1 (0x2L): viewModel.getSelectedIndex()
//   flag 2 (0x4L): productCardList
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): null
