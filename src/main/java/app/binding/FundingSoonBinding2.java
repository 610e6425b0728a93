/*
 * Binds a pull-to-refresh list screen to its view model. Three included layouts make up the
 * screen: an app bar, a skeleton placeholder and a network-error card. The RecyclerView receives a
 * paged product list. Setters and observer callbacks only set bits in dirtyFlags under the object
 * lock and request a rebind. executeBindings later snapshots and clears those bits, re-reads only
 * the view-model values whose bits are set, re-registers observers in numbered slots, and pushes
 * the values to views and to the included bindings, which it then executes. A pull gesture goes
 * through refreshListener to _internalCallbackOnRefresh, which calls activate on the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rewards.RewardsViewModel;
import com.lornera.wadiz.model.rewards.FundingSoonProductModel;
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonViewModel;
import androidx.paging.PagedList;

import com.lornera.wadiz.R;

public class FundingSoonBinding2 extends BaseFundingSoonBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {
    // Views the base class holds under other names.
    private final ConstraintLayout rootLayout = emptyVerticalGuide;
    private final SwipeRefreshLayout swipeRefreshLayout = refresh;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Eight views in total: index 0 includes three layouts placed at indices 3, 4 and 5, and
        // the id map places two views found by id at indices 6 and 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_appbar", "item_funding_skeleton", "layout_network_error"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_appbar, R.layout.item_funding_skeleton, R.layout.layout_network_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.compose_view_3, 6);
        viewIdMap.put(R.id.content_view, 7);
    }

    /**
     * One bit per observed value (0x1 to 0x80), 0x100 for a new view model, 0x200 for a full
     * rebind, and 0x400/0x800 for the connectivity branch picked during binding; -1 only until the
     * constructor's invalidateAll replaces it with 0x200.
     */
    private long dirtyFlags = -1L;
    private final OptionBinding layoutAppbar;
    private final FundingSkeletonBinding itemFundingSkeleton;
    private final SupportCardBinding layoutNetworkError;
    /**
     * Forwards a pull gesture to _internalCallbackOnRefresh with source id 1; it is attached only
     * during a full (0x200) binding pass.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;


    public FundingSoonBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the views and included bindings at the
        // indices declared in includedLayouts and viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private FundingSoonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices passed here must agree with the static layout above; a different order
        // would break these casts.
        super(bindingComponent, root, 8
                , (ConstraintLayout) bindings[0]
                , (ComposeView) bindings[6]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
                , (View) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.layoutAppbar = (OptionBinding) bindings[3];
        // Registering each included binding as contained routes its rebind requests through this
        // binding, so they run in this binding's pass.
        setContainedBinding(this.layoutAppbar);
        this.itemFundingSkeleton = (FundingSkeletonBinding) bindings[4];
        setContainedBinding(this.itemFundingSkeleton);
        this.layoutNetworkError = (SupportCardBinding) bindings[5];
        setContainedBinding(this.layoutNetworkError);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        // Starting from a full invalidation makes the first pass bind every view and all three
        // included layouts.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; the included bindings are asked after it is
        // released, and any one of them having work makes the whole tree pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        if (itemFundingSkeleton.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone is enough, because every mask tested in
            // executeBindings contains it, so all blocks run and every observer is re-registered.
            dirtyFlags = 0x200L;
        }
        layoutAppbar.invalidateAll();
        itemFundingSkeleton.invalidateAll();
        layoutNetworkError.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings, so each case here must stay matched to that slot;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingFlag((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeProducts((androidx.lifecycle.LiveData<PagedList<FundingSoonProductModel>>) object, fieldId);
            case 3:
                return onChangeSkeletonFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeBusy((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData<Boolean> viewModelLoadingFlag, int fieldId) {
        // Only field id 0, the whole-value change these observables report, sets the bit;
        // returning true lets the base class schedule a rebind. The seven handlers below follow
        // the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvailable(MutableLiveData<Boolean> viewModelAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProducts(androidx.lifecycle.LiveData<PagedList<FundingSoonProductModel>> viewModelPagingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is part of mask 0x388 together with connectivity (0x80), because the error card's
     * visibility is computed from both values.
     */
    private boolean onChangeSkeletonFlag(ObservableBoolean viewModelSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBusy(MutableLiveData<Boolean> viewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(ObservableBoolean viewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> titleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshFlag(ObservableBoolean refreshFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that LiveData bound inside the included layouts is observed
        // under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAppbar.setLifecycleOwner(lifecycleOwner);
        itemFundingSkeleton.setLifecycleOwner(lifecycleOwner);
        layoutNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 106 is the only variable id handled here; any other id returns false so the caller can
        // tell the variable was not applied.
        if (106 == variableId) {
            setViewModel((FundingSoonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FundingSoonViewModel viewModel) {
        // Bit 0x100 is in every value mask, so a new view model re-fetches all observables and
        // moves each observer slot to the new instances.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The field is read once into a local so the null check and the call use the same
        // instance; with no view model the gesture does nothing.
        RewardsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.activate();
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: bits set while this pass runs stay in the field for
        // the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These locals start as null or false, and that is what the views receive when the view
        // model or one of its observables is missing.
        RewardsViewModel viewModel = this.viewModel;
        Boolean viewModelLoadingFlagEntity = null;
        Boolean viewModelAvailableEntity = null;
        PagedList<FundingSoonProductModel> productsResource = null;
        boolean viewModelBusyEntity = false;
        boolean viewModelEmptyFlagEntity = false;
        String titleLiveDataEntity = null;
        boolean viewModelRefreshFlagEntity = false;
        boolean viewModelSkeletonEntity = false;
        boolean allowRefresh = false;

        // 0x3ff covers bits 0 through 9: a change to any observed value, a new view model or a
        // full rebind means values must be re-read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one value bit plus 0x100 and 0x200; for example 0x301 = 0x200 | 0x100 |
            // 0x1, so loading is re-read on its own change, on a new view model or on
            // invalidateAll.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelLoadingFlag = null;
                if (viewModel != null) {
                    viewModelLoadingFlag = viewModel.getLoadingLiveData();
                }
                // Re-registering slot 0 replaces the previous observer; with a null view model the
                // slot is left without one and the value stays null.
                updateLiveDataRegistration(0, viewModelLoadingFlag);
                if (viewModelLoadingFlag != null) {
                    viewModelLoadingFlagEntity = viewModelLoadingFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelAvailable = null;
                if (viewModel != null) {
                    viewModelAvailable = viewModel.getShowAllLiveData();
                }
                updateLiveDataRegistration(1, viewModelAvailable);
                if (viewModelAvailable != null) {
                    viewModelAvailableEntity = viewModelAvailable.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.LiveData<PagedList<FundingSoonProductModel>> viewModelProducts = null;
                if (viewModel != null) {
                    viewModelProducts = viewModel.getPagingData();
                }
                updateLiveDataRegistration(2, viewModelProducts);
                if (viewModelProducts != null) {
                    productsResource = viewModelProducts.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelBusy = null;
                if (viewModel != null) {
                    viewModelBusy = viewModel.getSkeletonLiveData();
                }
                updateLiveDataRegistration(4, viewModelBusy);
                // safeUnbox turns a missing LiveData or a null value into false before it reaches
                // the visibility adapter.
                viewModelBusyEntity = ViewDataBinding.safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean viewModelEmptyFlag = null;
                if (viewModel != null) {
                    viewModelEmptyFlag = viewModel.getEnabled();
                }
                // ObservableBoolean fields use updateRegistration instead of the LiveData variant,
                // but they share the same numbered slot space.
                updateRegistration(5, viewModelEmptyFlag);
                if (viewModelEmptyFlag != null) {
                    viewModelEmptyFlagEntity = viewModelEmptyFlag.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.lifecycle.LiveData<String> titleLiveData = null;
                if (viewModel != null) {
                    titleLiveData = viewModel.getRatioLiveData();
                }
                updateLiveDataRegistration(6, titleLiveData);
                if (titleLiveData != null) {
                    titleLiveDataEntity = titleLiveData.getValue();
                }
            }
            // 0x388 reruns this block when either connectivity (0x80) or the error-visible flag
            // (0x8) changes, since both feed allowRefresh.
            if ((dirtyFlags & 0x388L) != 0) {
                ObservableBoolean viewModelRefreshFlag = null;
                if (viewModel != null) {
                    viewModelRefreshFlag = viewModel.getConnectivity();
                }
                updateRegistration(7, viewModelRefreshFlag);
                if (viewModelRefreshFlag != null) {
                    viewModelRefreshFlagEntity = !viewModelRefreshFlag.get(); // the network-error flag: not connected
                }

                // the skeleton flag is only read when this flag is off
                if ((dirtyFlags & 0x388L) != 0) {
                    // When disconnected (true), the error-visible flag is not read and slot 3
                    // keeps its previous registration; otherwise 0x400 is set on the local copy so
                    // the next block reads it.
                    if (viewModelRefreshFlagEntity) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Callers never set 0x400; only the connectivity block above does, so this runs only in
        // its connected branch.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableBoolean viewModelSkeleton = null;
            if (viewModel != null) {
                viewModelSkeleton = viewModel.getErrorVisible();
            }
            updateRegistration(3, viewModelSkeleton);
            if (viewModelSkeleton != null) {
                viewModelSkeletonEntity = viewModelSkeleton.get();
            }
        }

        if ((dirtyFlags & 0x388L) != 0) {
            // For example, connectivity true and error-visible false gives false || false = false,
            // so the network-error card's visibility receives false; disconnected alone gives
            // true.
            allowRefresh = viewModelRefreshFlagEntity || viewModelSkeletonEntity;
        }
        // One-time setup that runs on full rebinds only: fixed app-bar state, the app-bar label
        // from resources, and the refresh listener.
        if ((dirtyFlags & 0x200L) != 0) {
                this.layoutAppbar.setEnabledFlag(true);
                this.layoutAppbar.setLabel(getRoot().getResources().getString(R.string.early_bird_super_schedule_text_2));
                this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // The same view model goes to the app bar, and twice to the network-error layout
                // under two variable names.
                this.layoutAppbar.setPresenter(viewModel);
                this.layoutNetworkError.setViewModel(viewModel);
                this.layoutNetworkError.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                VisibilityBindingAdapter.setVisible(this.itemFundingSkeleton.getRoot(), viewModelBusyEntity);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                this.itemFundingSkeleton.setShowAll(viewModelAvailableEntity);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.itemFundingSkeleton.setLoading(viewModelLoadingFlagEntity);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                this.itemFundingSkeleton.setTitle(titleLiveDataEntity);
        }
        if ((dirtyFlags & 0x388L) != 0) {
            VisibilityBindingAdapter.setVisible(this.layoutNetworkError.getRoot(), allowRefresh);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // A null paged list, such as before loading or with no view model, is passed on as it
            // is; the two false arguments are the same on every pass.
            ProjectListBindingAdapter.setItems(this.recyclerView, productsResource, false, false);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                // The spinner is driven only by the observable in slot 5, so it stops when the
                // view model clears that flag, not when the refresh callback returns.
                this.swipeRefreshLayout.setRefreshing(viewModelEmptyFlagEntity);
        }
        // Included bindings run after their variables were set above, so they bind the new values
        // in this same pass.
        executeBindingsOn(layoutAppbar);
        executeBindingsOn(itemFundingSkeleton);
        executeBindingsOn(layoutNetworkError);
    }
}
