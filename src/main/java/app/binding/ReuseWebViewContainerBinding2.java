/*
 * Binds a container screen to three variables: a ReuseWebViewContainerViewModel, a header model
 * and a FabInterface footer model, with two included layouts held as sidePanel and topBar. Setters
 * and observers only OR bits into mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits, reads the LiveData and StateFlow values they touch, re-registers
 * observers, and pushes results into the includes, a Lottie view and layTop. Bits 0x1, 0x2 and
 * 0x10 are recentVisible, navVisible and lottieVisibleFlow; 0x20, 0x40 and 0x80 mark the header,
 * view and footer models; 0x100 marks a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerViewModel;

import app.fab.FabInterface;
import app.ui.header.HeaderViewModelContract;
import kotlinx.coroutines.flow.StateFlow;
import home.usecase.HomeRecentUseCase;

public class ReuseWebViewContainerBinding2 extends ReuseWebViewContainerBinding {
    // Views the base class holds under other names.
    private final ConstraintLayout layTop = contentLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final LottieAnimationView mboundView3;
    /**
     * The constructor's invalidateAll overwrites this with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: root 0, toolbar 1, a ConstraintLayout 2, the Lottie view 3, the two
        // includes 4 and 5, and the id-found view 6. One include hangs off the root and the other
        // off the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] { "layout_fab" }, new int[] { 5 }, new int[] { R.layout.layout_fab });
        sIncludes.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 4 }, new int[] { R.layout.layout_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 6);
    }

    public ReuseWebViewContainerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReuseWebViewContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots are declared, matching local ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (Toolbar) bindings[1]
            , (FragmentContainerView) bindings[6]
            , (app.binding.MainHomeBinding2) bindings[5]
            , (app.binding.ToolbarBinding) bindings[4]
            , (ConstraintLayout) bindings[2]
            );
        this.toolbar.setTag(null);
        setContainedBinding(this.topBar);
        setContainedBinding(this.sidePanel);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LottieAnimationView) bindings[3];
        this.mboundView3.setTag(null);
        this.layTop.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls into sidePanel and topBar, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; after that, pending work in either include
        // also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sidePanel.hasPendingBindings()) {
            return true;
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone passes every mask in executeBindings, so the next pass re-reads
                // everything.
                mDirtyFlags = 0x100L;
        }
        sidePanel.invalidateAll();
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 4 match the registrations in executeBindings for recentVisible, navVisible
        // and lottieVisibleFlow. Ids 2 and 3 receive the two included bindings, and any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onToolbarChanged((app.binding.ToolbarBinding) object, fieldId);
            case 3 :
                return onFabChanged((app.binding.MainHomeBinding2) object, fieldId);
            case 4 :
                return onFabVisibleChanged((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData<java.lang.Boolean> ViewModelenabled, int fieldId) {
        // Slot 0 holds recentVisible; fieldId 0 sets 0x1, which reruns the 0x141 read and the
        // mboundView3 visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> ViewModelloading, int fieldId) {
        // Slot 1 holds navVisible; its bit 0x2 reruns the 0x142 read and the layTop visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarChanged(app.binding.ToolbarBinding Viewtoolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFabChanged(app.binding.MainHomeBinding2 Viewfab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Emissions of lottieVisibleFlow set 0x10, which reruns the 0x150 read and
     * topBar.setShowBadge.
     */
    private boolean onFabVisibleChanged(StateFlow<java.lang.Boolean> classflowfabVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so they observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        sidePanel.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 94 selects the header model, 106 the view model and 24 the footer model; any other id
        // returns false.
        if (94 == variableId) {
            setHeaderModel((HeaderViewModelContract) variable);
        }
        else if (106 == variableId) {
            setViewModel((ReuseWebViewContainerViewModel) variable);
        }
        else if (24 == variableId) {
            setFooterModel((FabInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooterModel(FabInterface FooterModel) {
        // Bit 0x80 reaches only the 0x180 block, so a new footer model only updates
        // topBar.setUiState.
        this.footerModel = FooterModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setHeaderModel(HeaderViewModelContract HeaderModel) {
        // Bit 0x20 reaches only the 0x120 block, which passes the header model to sidePanel.
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ReuseWebViewContainerViewModel Variable) {
        // Bit 0x40 is in every view-model mask, so all of its values are re-read and the observers
        // move to the new instance.
        this.viewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so updates made during binding
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderViewModelContract headerModel = this.headerModel;
        java.lang.Boolean viewModelRecentVisibleGet = null;
        java.lang.Boolean viewModelNavVisibleGet = null;
        FabInterface footerModel = this.footerModel;
        StateFlow<java.lang.Boolean> classflowlottieVisible = null;
        boolean viewModelRecentVisibleGetBoolean = false;
        ReuseWebViewContainerViewModel viewModel = this.viewModel;
        HomeRecentUseCase viewModelRecentUseCase = null;
        LiveData<java.lang.Boolean> viewModelRecentVisible = null;
        LiveData<java.lang.Boolean> viewModelNavVisible = null;
        boolean viewModelNavVisibleGetBoolean = false;
        java.lang.Boolean classflowlottieVisibleGet = null;

        // 0x153 is the union of the four view-model masks below, so all view-model reads are
        // skipped when only the header or footer model changed.
        if ((dirtyFlags & 0x153L) != 0) {


            // 0x141 covers a full invalidation, a new view model or a recentVisible emission.
            // safeUnbox turns a null value, as with no view model or an unset LiveData, into
            // false.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recentVisible
                        viewModelRecentVisible = viewModel.getRecentVisible();
                    }
                    updateLiveDataRegistration(0, viewModelRecentVisible);


                    if (viewModelRecentVisible != null) {
                        // read viewModel.recentVisible.get()
                        viewModelRecentVisibleGet = viewModelRecentVisible.getValue();
                    }


                    // read safeUnbox(viewModel.recentVisible.get())
                    viewModelRecentVisibleGetBoolean = ViewDataBinding.safeUnbox(viewModelRecentVisibleGet);
            }
            // getRecentUseCase is not observed, so it is re-read only on a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0x140L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recentUseCase
                    viewModelRecentUseCase = viewModel.getRecentUseCase();
                }
            }

            // navVisible in slot 1 follows the same pattern, and a null value likewise unboxes to
            // false.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navVisible
                        viewModelNavVisible = viewModel.getNavVisible();
                    }
                    updateLiveDataRegistration(1, viewModelNavVisible);



                    if (viewModelNavVisible != null) {
                        // read viewModel.navVisible.get()
                        viewModelNavVisibleGet = viewModelNavVisible.getValue();
                    }


                    // read safeUnbox(viewModel.navVisible.get())
                    viewModelNavVisibleGetBoolean = ViewDataBinding.safeUnbox(viewModelNavVisibleGet);
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lottieVisibleFlow
                        classflowlottieVisible = viewModel.getLottieVisibleFlow();
                    }
                    // The StateFlow is registered through the ktx helper in slot 4, so its
                    // emissions arrive at onFabVisibleChanged.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, classflowlottieVisible);



                    // The flow's Boolean is passed on boxed and stays null when there is no view
                    // model.
                    if (classflowlottieVisible != null) {
                        // read viewModel.lottieVisibleFlow.value
                        classflowlottieVisibleGet = classflowlottieVisible.getValue();
                    }
            }
        }
        // 0x180 covers a footer-model assignment or a full invalidation.
        if ((0x180L & dirtyFlags) != 0) {

                this.topBar.setUiState(footerModel);
        }
        if ((dirtyFlags & 0x150L) != 0) {

                this.topBar.setShowBadge(classflowlottieVisibleGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                this.topBar.setMenuState(viewModelRecentUseCase);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                this.sidePanel.setPresenter(headerModel);
        }
        // The unboxed recentVisible value, false when null, goes to setVisibleOrInvisible for the
        // Lottie view.
        if ((dirtyFlags & 0x141L) != 0) {

                ViewExtensionsKt.setVisibleOrInvisible(this.mboundView3, viewModelRecentVisibleGetBoolean);
        }
        // navVisible drives the visibility of layTop, which is the base's contentLayout.
        if ((dirtyFlags & 0x142L) != 0) {

                VisibilityBindingAdapter.setVisibility(this.layTop, viewModelNavVisibleGetBoolean);
        }
        // The included bindings run after receiving the new values, so they bind with them in the
        // same pass.
        ViewDataBinding.executeBindingsOn(sidePanel);
        ViewDataBinding.executeBindingsOn(topBar);
    }
}
