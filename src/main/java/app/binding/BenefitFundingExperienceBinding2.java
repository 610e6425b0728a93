/*
 * Binds a screen with two RecyclerViews, a refresh layout, a Lottie view and two included layouts
 * to a BenefitFundingExperienceViewModel. Setters and observer callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, reads
 * only the view-model values they touch, re-registers observers for them, and pushes the results
 * to the views and the included bindings. Bits 0x1 to 0x10 stand for the five observed fields,
 * 0x20 for a new view model and 0x40 for a full invalidation, so every mask below includes 0x60. A
 * pull-to-refresh gesture comes back through _internalCallbackOnRefresh, which calls activate on
 * the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceViewModel;
import com.lornera.wadiz.view.benefit.event.experience.ExperienceItem;

import app.category2.CategoryItem;

import java.util.List;

public class BenefitFundingExperienceBinding2 extends BenefitFundingExperienceBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    /**
     * Both included layouts hang off binding slot 0, the root, and are placed in slots 5 and 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by id rather than by data-binding tag; the nested scroll view goes to slot
     * 7.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final OptionBinding layoutAppbar;
    private final SupportCardBinding layoutNetworkError;
    private final SwipeRefreshLayout swipeRefresh;
    private final LottieAnimationView mboundView4;
    /**
     * Created once in the constructor with source id 1, and attached to swipeRefresh only in the
     * 0x40 block.
     */
    private final SwipeRefreshLayout.OnRefreshListener mcallback2;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "layout_appbar", "layout_network_error" }, new int[] { 5, 6 }, new int[] { R.layout.layout_appbar, R.layout.layout_network_error });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedNestedScrollView, 7);
    }

    public BenefitFundingExperienceBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count of 8 covers indices 0 to 7: root, refresh layout, both lists, the Lottie
        // view, the two includes and the scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BenefitFundingExperienceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable field slots, matching local ids 0 to 4 used in
        // onFieldChange and in the registration calls.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[7]
            );
        // Each captured view has its data-binding layout tag cleared once it has been taken from
        // the mapped bindings array.
        this.fundingList.setTag(null);
        this.layoutAppbar = (OptionBinding) bindings[5];
        setContainedBinding(this.layoutAppbar);
        this.layoutNetworkError = (SupportCardBinding) bindings[6];
        setContainedBinding(this.layoutNetworkError);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LottieAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.rewardList.setTag(null);
        setRootTag(root);
        // listeners
        mcallback2 = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        // This must run after the includes and mcallback2 are assigned, because invalidateAll
        // calls invalidateAll on layoutAppbar and layoutNetworkError, and the first pass attaches
        // mcallback2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock because observer callbacks write them; after that,
        // pending work in either included binding also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x40 alone passes every mask in
                // executeBindings, so the next pass re-reads every value and runs the one-time
                // setup block.
                mDirtyFlags = 64L;
        }
        layoutAppbar.invalidateAll();
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // the experience list, 1 getErrorVisible, 2 getEnabled, 3 getSections, 4 getConnectivity.
        // Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onExperienceListChanged((MutableLiveData<List<ExperienceItem>>) object, fieldId);
            case 1 :
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onEmptyChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onListChanged((MutableLiveData<List<CategoryItem>>) object, fieldId);
            case 4 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(MutableLiveData<List<CategoryItem>> ViewModellist, int fieldId) {
        // Only fieldId 0, a change to the whole observable, sets 0x8; any other property id
        // returns false and is ignored.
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
     * Bit 0x4 is read only by the 0x64 blocks, so a change here updates swipeRefresh alone.
     */
    private boolean onEmptyChanged(ObservableBoolean ViewModelempty, int fieldId) {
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

    /**
     * Bit 0x1 reruns the 0x61 blocks: the experience-list read, its null check for the Lottie
     * view, and the fundingList items.
     */
    private boolean onExperienceListChanged(MutableLiveData<List<ExperienceItem>> ViewModelexperienceList, int fieldId) {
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

    /**
     * Bit 0x2 falls under mask 0x72, so a change here recomputes the network-error visibility
     * together with the connectivity value.
     */
    private boolean onRefreshingChanged(ObservableBoolean ViewModelrefreshing, int fieldId) {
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

    /**
     * Bit 0x10 also falls under 0x72 and follows the same path as 0x2.
     */
    private boolean onLoadingChanged(ObservableBoolean ViewModelloading, int fieldId) {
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
        // Forwarded to both includes so that their LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAppbar.setLifecycleOwner(lifecycleOwner);
        layoutNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the id of the view-model variable; any other id returns false to tell the caller
        // it was not handled.
        if (106 == variableId) {
            setViewModel((BenefitFundingExperienceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BenefitFundingExperienceViewModel Variable) {
        this.viewModel = Variable;
        synchronized(this) {
            // 0x20 is in every mask of executeBindings, so a new view model re-reads all of its
            // observables and moves the observers to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ExperienceItem> viewModelExperienceListGet = null;
        LiveData<List<ExperienceItem>> viewModelExperienceList = null;
        boolean refreshingGet = false;
        boolean ViewVISIBLEViewGONELoadingVisibility = false;
        ObservableBoolean viewModelRefreshing = null;
        BenefitFundingExperienceViewModel viewModel = this.viewModel;
        List<CategoryItem> viewModelListGet = null;
        LiveData<List<CategoryItem>> viewModelList = null;
        boolean LoadingVisibility = false;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean ViewModelEmpty = null;
        boolean ViewModelEmptyGet = false;
        boolean viewModelEmpty = false;

        // 0x61 covers a full invalidation, a new view model or an experience-list emission.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.experienceList
                    viewModelExperienceList = viewModel.getExperienceItems();
                }
                // Slot 0 is re-registered on each such pass, so the observer always follows the
                // LiveData that the current view model returns, or null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelExperienceList);


                if (viewModelExperienceList != null) {
                    // read viewModel.experienceList.get()
                    viewModelExperienceListGet = viewModelExperienceList.getValue();
                }

                // read viewModel.experienceList.get() == null
                viewModelEmpty = (viewModelExperienceListGet) == (null);
        }
        // 0x68 covers a full invalidation, a new view model or a getSections emission; the value
        // feeds rewardList.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rewards
                    viewModelList = viewModel.getSections();
                }
                updateLiveDataRegistration(3, viewModelList);


                if (viewModelList != null) {
                    // read viewModel.rewards.get()
                    viewModelListGet = viewModelList.getValue();
                }
        }
        // This value drives only swipeRefresh.setRefreshing; a null view model or observable
        // leaves the default false.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.empty
                    ViewModelEmpty = viewModel.getEnabled();
                }
                updateRegistration(2, ViewModelEmpty);



                if (ViewModelEmpty != null) {
                    // read viewModel.empty.get()
                    ViewModelEmptyGet = ViewModelEmpty.get();
                }
        }
        // LoadingVisibility becomes true only when getConnectivity() exists and its get() returns
        // false; with a null view model or observable it stays false.
        if ((dirtyFlags & 0x72L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getConnectivity();
                }
                updateRegistration(4, viewModelLoading);



                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    LoadingVisibility = !viewModelLoading.get(); // the network-error flag: not connected
                }
            // These bits live only in the local copy and record which branch the ternary below
            // needs: 0x80 means getErrorVisible must be read, and 0x100 means it is not needed.
            if((dirtyFlags & 0x72L) != 0) {
                if(LoadingVisibility) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs only when connectivity was true or could not be read; while disconnected, slot 1 is
        // neither read nor re-registered on this pass.
        if ((dirtyFlags & 0x80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getErrorVisible();
                }
                updateRegistration(1, viewModelRefreshing);



                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    refreshingGet = viewModelRefreshing.get();
                }
        }
        // Example: connectivity false gives LoadingVisibility true, so the result is true whatever
        // getErrorVisible holds. Connectivity true with getErrorVisible false gives false.
        if ((dirtyFlags & 0x72L) != 0) {
                // shown while loading, otherwise follows viewModel.refreshing
                ViewVISIBLEViewGONELoadingVisibility = ((LoadingVisibility) ? (true) : (refreshingGet));
        }
        // 0x40 is set only by invalidateAll, so the constant appbar flags and the refresh listener
        // are applied once per full invalidation, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {

                this.layoutAppbar.setEnabledFlag(true);
                this.layoutAppbar.setSelectedFlag(false);
                this.layoutAppbar.setVisibleFlag(false);
                this.swipeRefresh.setOnRefreshListener(this.mcallback2);
        }
        // The same view-model object goes to the appbar as its presenter and to the error layout
        // through two setters.
        if ((dirtyFlags & 0x60L) != 0) {

                this.layoutAppbar.setPresenter(viewModel);
                this.layoutNetworkError.setViewModel(viewModel);
                this.layoutNetworkError.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x72L) != 0) {

                // The computed flag sets the visibility of the included network-error layout's
                // root view.
                VisibilityBindingAdapter.setVisibility(this.layoutNetworkError.getRoot(), ViewVISIBLEViewGONELoadingVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                this.swipeRefresh.setRefreshing(ViewModelEmptyGet);
        }
        if ((0x61L & dirtyFlags) != 0) {

                // viewModelEmpty is true when the experience list's current value is null, which
                // also happens when there is no view model.
                ViewExtensionsKt.setVisibleOrInvisible(this.mboundView4, viewModelEmpty);
                ProjectListBindingAdapter.setItems(this.fundingList, viewModelExperienceListGet, false, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                ProjectListBindingAdapter.setItems(this.rewardList, viewModelListGet, false, false);
        }
        // The included bindings run their pending work after receiving the values above, so they
        // bind against the new presenter and view model in this same pass.
        ViewDataBinding.executeBindingsOn(layoutAppbar);
        ViewDataBinding.executeBindingsOn(layoutNetworkError);
    }

    /**
     * Invoked through mcallback2 when swipeRefresh reports a pull; sourceId is not checked because
     * this binding creates one callback. Without a view model the gesture does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        BenefitFundingExperienceViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.activate();
        }
    }
}
