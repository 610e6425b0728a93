/*
 * Binds a pre-order product list screen to its view model. The layout has a swipe-refresh layout
 * around a RecyclerView, a Compose view, a content view and three included layouts: app bar,
 * loading skeleton and network-error panel. Eight view-model observables are tracked in
 * registration slots 0 to 7, and each owns dirty bit 1 shifted left by its slot. setViewModel adds
 * 0x100, invalidateAll adds 0x200, and executeBindings derives 0x400 or 0x800 from connectivity. A
 * pass copies and clears the bits, re-reads only the sources whose mask meets them, writes the
 * affected views and flushes the included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rewards.RewardsViewModel;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.rewards.PreOrderProductModel;
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderViewModel;

import kotlinx.coroutines.flow.StateFlow;


import androidx.paging.PagedList;

public class PreOrderBinding2 extends PreOrderBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {
    /**
     * There are eight binding slots: 0 the root, 1 the swipe-refresh layout, 2 the RecyclerView, 3
     * to 5 the included app bar, skeleton and error panel, 6 the Compose view and 7 the content
     * view.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_appbar", "item_funding_skeleton", "layout_network_error"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_appbar, R.layout.item_funding_skeleton, R.layout.layout_network_error});
        viewIdMap.put(R.id.compose_view_3, 6);
        viewIdMap.put(R.id.content_view, 7);
    }

    private long dirtyFlags = -1;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final ConstraintLayout rootLayout;
    private final OptionBinding appBar;
    private final FundingSkeletonBinding skeleton;
    private final SupportCardBinding networkError;
    
    public PreOrderBinding2(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIdMap));
    }

    private PreOrderBinding2(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The 8 here is the observable slot count, matching cases 0 to 7 of onFieldChange. The
        // view casts come from slots 6, 2, 1 and 7.
        super(component, root, 8, (ComposeView) bindings[6], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (View) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (OptionBinding) bindings[3];
        setContainedBinding(this.appBar);
        this.skeleton = (FundingSkeletonBinding) bindings[4];
        setContainedBinding(this.skeleton);
        this.networkError = (SupportCardBinding) bindings[5];
        setContainedBinding(this.networkError);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The wrapper is built once and receives this binding as its listener with source id 1. It
        // is attached to the refresh layout only in the full-invalidation branch of
        // executeBindings.
        this.refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first; the included bindings are asked only
            // after the lock is released.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) return true;
        if (this.skeleton.hasPendingBindings()) return true;
        if (this.networkError.hasPendingBindings()) return true;
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 is in every mask executeBindings tests. The first pass after this
            // therefore writes all views, sets the app bar's fixed label and attaches the refresh
            // listener.
            this.dirtyFlags = 0x200;
        }
        this.appBar.invalidateAll();
        this.skeleton.invalidateAll();
        this.networkError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object listener, int statePassed) {
        // Slots map to sources as registered in executeBindings: 0 empty-state LiveData, 1
        // show-all LiveData, 2 paged products, 3 error-visible flag, 4 skeleton LiveData, 5 the
        // getEnabled flag, 6 the ratio LiveData used as title and 7 connectivity. The indices must
        // stay in step with those registration calls.
        switch (index) {
            case 0:
                return onBannerChanged((LiveData<Boolean>) listener, statePassed);
            case 1:
                return onRefreshingChanged((MutableLiveData<Boolean>) listener, statePassed);
            case 2:
                return onProductsChanged((LiveData<PagedList<PreOrderProductModel>>) listener, statePassed);
            case 3:
                return onAvailabilityChanged((ObservableBoolean) listener, statePassed);
            case 4:
                return onEmptyStateChanged((MutableLiveData<Boolean>) listener, statePassed);
            case 5:
                return onOrderingChanged((ObservableBoolean) listener, statePassed);
            case 6:
                return onTitleChanged((MutableLiveData<String>) listener, statePassed);
            case 7:
                return onEnabledStateChanged((ObservableBoolean) listener, statePassed);
            default:
                return false;
        }
    }

    private boolean onBannerChanged(LiveData<Boolean> banner, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Every handler below follows the
        // same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshingChanged(MutableLiveData<Boolean> refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x02;
            }
            return true;
        }
        return false;
    }

    private boolean onProductsChanged(LiveData<PagedList<PreOrderProductModel>> products, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x04;
            }
            return true;
        }
        return false;
    }

    private boolean onAvailabilityChanged(ObservableBoolean available, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x08;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyStateChanged(MutableLiveData<Boolean> empty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onOrderingChanged(ObservableBoolean ordering, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledStateChanged(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passing the owner on lets the included layouts observe LiveData under the same lifecycle
        // as this binding.
        super.setLifecycleOwner(owner);
        this.appBar.setLifecycleOwner(owner);
        this.skeleton.setLifecycleOwner(owner);
        this.networkError.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object bindableValue) {
        // Only id 106 is accepted. Routing it through setViewModel ensures the dirty bit, the
        // property notification and the rebind all happen.
        if (106 == variableId) {
            setViewModel((PreOrderViewModel) bindableValue);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PreOrderViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            // Every source mask in executeBindings includes 0x100, so a new view model
            // re-registers and re-reads every observable. The error-visible flag is the exception:
            // it is only read when connected.
            this.dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Does nothing while no view model is set. sourceId is not read.
        RewardsViewModel viewModel = this.mViewModel;
        if (viewModel != null) viewModel.activate();
    }

    @Override
    protected void executeBindings() {
        long flags;
        Boolean emptyState = null;
        Boolean showAll = null;
        PagedList<PreOrderProductModel> products = null;
        boolean skeletonVisible = false;
        boolean showContent = false;
        String title = null;
        boolean networkAvailable = false;
        boolean swipeRefreshing = false;
        ObservableBoolean showBanner = null;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RewardsViewModel viewModel = this.mViewModel;

        // 0x3FF covers the eight slot bits plus 0x100 and 0x200. With none of them set nothing is
        // read, and the 0x400 block cannot run either, since that bit is only ever added inside
        // this block.
        if ((flags & 0x3FF) != 0) {
            // Each mask is the slot's own bit plus 0x300, so a source is re-read on its own
            // change, a new view model or a full invalidation. For example, 0x304 re-reads the
            // paged list when bit 0x04 is set.
            if ((flags & 0x301) != 0) {
                LiveData<Boolean> refreshFlow = viewModel != null ? viewModel.getEmptyStateLiveData() : null;
                updateLiveDataRegistration(0, refreshFlow);
                // The empty-state value is kept as a nullable Boolean and passed unchanged,
                // null included, to the skeleton's setEmptyState.
                emptyState = refreshFlow != null ? refreshFlow.getValue() : null;
            }

            if ((flags & 0x302) != 0) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.getShowAllLiveData() : null;
                updateLiveDataRegistration(1, liveData);
                showAll = liveData != null ? liveData.getValue() : null;
            }

            if ((flags & 0x304) != 0) {
                LiveData<PagedList<PreOrderProductModel>> pagingData = viewModel != null ? viewModel.getPagingData() : null;
                updateLiveDataRegistration(2, pagingData);
                products = pagingData != null ? pagingData.getValue() : null;
            }

            if ((flags & 0x310) != 0) {
                LiveData<Boolean> empty = viewModel != null ? viewModel.getSkeletonLiveData() : null;
                updateLiveDataRegistration(4, empty);
                // safeUnbox maps a null value to false, so the skeleton stays hidden until the
                // LiveData holds true.
                skeletonVisible = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
            }

            if ((flags & 0x320) != 0) {
                ObservableBoolean refreshEnabled = viewModel != null ? viewModel.getEnabled() : null;
                updateRegistration(5, refreshEnabled);
                // With no view model, or no observable, the refreshing state pushed below is
                // false.
                showContent = (refreshEnabled != null) ? refreshEnabled.get() : false;
            }

            if ((flags & 0x340) != 0) {
                LiveData<String> titleObservable = viewModel != null ? viewModel.getRatioLiveData() : null;
                updateLiveDataRegistration(6, titleObservable);
                title = (titleObservable != null) ? titleObservable.getValue() : null;
            }

            if ((flags & 0x388) != 0) {
                ObservableBoolean connectivity = viewModel != null ? viewModel.getConnectivity() : null;
                updateRegistration(7, connectivity);
                // Bits 0x08 and 0x80 both re-read connectivity, because the error-visible flag is
                // consulted only when connected.
                networkAvailable = (connectivity != null) ? !connectivity.get() : false; // the network-error flag: not connected
                if ((flags & 0x388) != 0) {
                    // Exactly one derived bit is added: 0x800 when not connected, 0x400 when
                    // connected. No block tests 0x800; setting it simply leaves 0x400 clear so the
                    // next block is skipped.
                    flags |= networkAvailable ? 0x800 : 0x400;
                }
            }
        }

        // Example: connectivity true gives networkAvailable false and bit 0x400, so the
        // error-visible flag is registered in slot 3 and read; if true, the panel shows. With
        // connectivity false, the panel shows without that flag being read.
        if ((flags & 0x400) != 0) {
            showBanner = viewModel != null ? viewModel.getErrorVisible() : null;
            updateRegistration(3, showBanner);
            swipeRefreshing = (showBanner != null) ? showBanner.get() : false;
        }

        long networkErrorMask = flags & 0x388;
        // The panel is shown when not connected or when the error flag is set. The value is
        // applied only when 0x388 meets the bits.
        boolean showNetworkError = (networkErrorMask != 0) ? (networkAvailable || swipeRefreshing) : false;

        if ((flags & 0x200) != 0) {
            this.appBar.setEnabledFlag(Boolean.TRUE);
            // The label and the refresh listener are set only on a full invalidation, since
            // neither depends on the view model. The label string is looked up from resources at
            // bind time.
            this.appBar.setLabel(getRoot().getResources().getString(R.string.early_bird_super_title_text_4));
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((flags & 0x300) != 0) {
            // The same view model acts as the app bar presenter and as both variables of the error
            // panel.
            this.appBar.setPresenter(viewModel);
            this.networkError.setViewModel(viewModel);
            this.networkError.setItemModel(viewModel);
        }
        if ((flags & 0x310) != 0) {
            VisibilityBindingAdapter.setVisibility(this.skeleton.getRoot(), skeletonVisible);
        }
        if ((flags & 0x302) != 0) {
            this.skeleton.setShowAll(showAll);
        }
        if ((flags & 0x340) != 0) {
            this.skeleton.setTitle(title);
        }
        if ((flags & 0x301) != 0) {
            this.skeleton.setEmptyState(emptyState);
        }
        if (networkErrorMask != 0) {
            VisibilityBindingAdapter.setVisibility(this.networkError.getRoot(), showNetworkError);
        }
        if ((flags & 0x304) != 0) {
            // The two trailing false arguments are fixed for this list. A null paged list is
            // passed to setItems as it is.
            ProjectListBindingAdapter.setItems(this.recyclerView, products, false, false);
        }
        if ((flags & 0x320) != 0) {
            // The refreshing indicator follows the slot 5 observable returned by getEnabled.
            this.refreshLayout.setRefreshing(showContent);
        }
        // The included bindings are flushed last, so the values set on them above reach their
        // views in the same pass.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.skeleton);
        executeBindingsOn(this.networkError);
    }
}
