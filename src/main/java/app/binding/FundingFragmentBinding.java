/*
 * Binds the funding list screen to its view model. Three included layouts (app bar, skeleton and
 * network-error card), a SwipeRefreshLayout and a RecyclerView are driven by LiveData and
 * ObservableBoolean values read from the view model. Each of eight observable slots maps to one
 * dirty bit (slot n sets bit 1<<n); 0x100 marks a new view model and 0x200 a full invalidation.
 * Setters and observer callbacks only set bits and lead to a rebind request. executeBindings then
 * reads the flagged values, re-registers observers, pushes the values to views and children, and
 * runs the children's pending bindings. A pull-to-refresh gesture calls the view model's activate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;


public class FundingFragmentBinding extends FundingBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

  /**
   * Lists the three layouts included under the root view (index 0) and the slots 3, 4 and 5 their
   * bindings take in the 8-slot array that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"layout_appbar", "item_funding_skeleton", "layout_network_error"},
        new int[] {3, 4, 5},
        new int[] {R.layout.layout_appbar, R.layout.item_funding_skeleton, R.layout.layout_network_error});
    sViewsWithIds = new SparseIntArray();
    // The compose view and the content view are found by id and take slots 6 and 7 of the same
    // array.
    sViewsWithIds.put(R.id.compose_view_3, 6);
    sViewsWithIds.put(R.id.content_view, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final app.binding.OptionBinding appBarBinding;
  @NonNull
  private final app.binding.FundingSkeletonBinding skeletonBinding;
  @NonNull
  private final app.binding.SupportCardBinding networkErrorBinding;
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  /**
   * Forwards onRefresh to _internalCallbackOnRefresh with source id 1. It is attached to
   * swipeRefresh only in a full-invalidation pass.
   */
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

  public FundingFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FundingFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Eight is the number of observable slots (0 to 7) that executeBindings registers. The base
    // class receives the views from slots 6, 2 and 7.
    super(bindingComponent, root, 8
        , (androidx.compose.ui.platform.ComposeView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[7]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker mapBindings used to locate the view.
    this.rootLayout.setTag(null);
    this.appBarBinding = (app.binding.OptionBinding) bindings[3];
    // Making each included binding a child of this one routes the child's rebind requests through
    // this binding.
    setContainedBinding(this.appBarBinding);
    this.skeletonBinding = (app.binding.FundingSkeletonBinding) bindings[4];
    setContainedBinding(this.skeletonBinding);
    this.networkErrorBinding = (app.binding.SupportCardBinding) bindings[5];
    setContainedBinding(this.networkErrorBinding);
    this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
    this.swipeRefresh.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x200 is set, yet every value block in executeBindings tests a mask that contains
      // 0x200, so a full invalidation re-reads every view model value. 0x200 alone also applies
      // the fixed app bar label and the refresh listener.
      mDirtyFlags = 0x200L;
    }
    // The children are invalidated too, because their variables are set again from this pass.
    appBarBinding.invalidateAll();
    skeletonBinding.invalidateAll();
    networkErrorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The screen counts as pending while any child still has work, even when this binding's own
    // flags are clear.
    if (appBarBinding.hasPendingBindings()) {
      return true;
    }
    if (skeletonBinding.hasPendingBindings()) {
      return true;
    }
    if (networkErrorBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and changes nothing. An object that is not a FundingViewModel
    // fails the cast.
    if (106 == variableId) {
      setViewModel((com.lornera.wadiz.view.main.rewards.funding.FundingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lornera.wadiz.view.main.rewards.funding.FundingViewModel ViewModel) {
    // The view model is stored before bit 0x100 is set, so the rebind that follows reads it. 0x100
    // is part of every value mask, so all eight observables are re-read and re-registered against
    // the new view model.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Children get the same owner, so LiveData observed inside them follows the same lifecycle as
    // this screen's.
    super.setLifecycleOwner(lifecycleOwner);
    this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    this.skeletonBinding.setLifecycleOwner(lifecycleOwner);
    this.networkErrorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number used with updateRegistration or updateLiveDataRegistration
    // in executeBindings. A handler returning true tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0: {
        return onFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      }
      case 1: {
        return onLoadingStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      }
      case 2: {
        return onProductChanged((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.lornera.wadiz.model.rewards.FundingProductModel>>) object, fieldId);
      }
      case 3: {
        return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      }
      case 4: {
        return onEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      }
      case 5: {
        return onRefreshChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      }
      case 6: {
        return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      }
      case 7: {
        return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      }
    }
    return false;
  }
  private boolean onFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> AppBar, int fieldId) {
    // fieldId 0 is the whole-object change that LiveData and ObservableBoolean report. Any other
    // id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onProductChanged(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.lornera.wadiz.model.rewards.FundingProductModel>> pagingData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 is part of the 0x388 mask, so a change to the error-visibility flag re-runs the
   * connectivity check as well.
   */
  private boolean onVisibleChanged(androidx.databinding.ObservableBoolean NetworkError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mEmptyData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onRefreshChanged(androidx.databinding.ObservableBoolean Refresh, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AppBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onEnabledChanged(androidx.databinding.ObservableBoolean AppBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change reported while this pass runs
    // sets fresh bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every local starts as null or false. With no view model, each slot is registered with null
    // and the views receive these defaults.
    com.lornera.wadiz.view.main.rewards.funding.FundingViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingFlow = null;
    java.lang.Boolean viewModelLoadingFlowValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAllLiveData = null;
    java.lang.Boolean viewModelShowAllLiveDataValue = null;
    androidx.lifecycle.LiveData<androidx.paging.PagedList<com.lornera.wadiz.model.rewards.FundingProductModel>> viewModelPagingData = null;
    androidx.paging.PagedList<com.lornera.wadiz.model.rewards.FundingProductModel> viewModelPagingDataValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyLiveData = null;
    boolean viewModelEmptyLiveDataValue = false;
    androidx.databinding.ObservableBoolean viewModelRefreshObservable = null;
    boolean viewModelRefreshObservableGet = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelTitleValue = null;
    androidx.databinding.ObservableBoolean viewModelEnabledObservable = null;
    boolean viewModelEnabledObservableGet = false;
    androidx.databinding.ObservableBoolean viewModelVisibleObservable = null;
    boolean viewModelVisibleObservableGet = false;

    // 0x3ff covers bits 0 to 9, the bits ever stored. Each inner mask joins one observable's bit
    // with 0x100 and 0x200; for example, 0x301 = 0x200 | 0x100 | 0x1 for the loading LiveData.
    if ((dirtyFlags & 0x3ffL) != 0) {
      if ((dirtyFlags & 0x301L) != 0) {

        if (viewModel != null) {
          // read viewModel.loadingFlow
          viewModelLoadingFlow = viewModel.getLoadingLiveData();
        }
        // Registering the slot again moves its observer to whatever LiveData the view model now
        // returns. Passing null drops the old observer, so data from a previous view model stops
        // triggering rebinds.
        updateLiveDataRegistration(0, viewModelLoadingFlow);

        if (viewModelLoadingFlow != null) {
          viewModelLoadingFlowValue = viewModelLoadingFlow.getValue();
        }
      }
      if ((dirtyFlags & 0x302L) != 0) {

        if (viewModel != null) {
          // read viewModel.showAllLiveData
          viewModelShowAllLiveData = viewModel.getShowAllLiveData();
        }
        updateLiveDataRegistration(1, viewModelShowAllLiveData);

        if (viewModelShowAllLiveData != null) {
          viewModelShowAllLiveDataValue = viewModelShowAllLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x304L) != 0) {

        if (viewModel != null) {
          // read viewModel.pagingData
          viewModelPagingData = viewModel.getPagingData();
        }
        updateLiveDataRegistration(2, viewModelPagingData);

        if (viewModelPagingData != null) {
          viewModelPagingDataValue = viewModelPagingData.getValue();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {

        if (viewModel != null) {
          // read viewModel.emptyLiveData
          viewModelEmptyLiveData = viewModel.getSkeletonLiveData();
        }
        updateLiveDataRegistration(4, viewModelEmptyLiveData);

        // safeUnbox turns a missing LiveData or a null value into false, so the skeleton is hidden
        // in that case. The other values stay boxed and may reach the children as null.
        viewModelEmptyLiveDataValue = safeUnbox(viewModelEmptyLiveData != null ? viewModelEmptyLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0x320L) != 0) {

        if (viewModel != null) {
          // read viewModel.refreshObservable
          viewModelRefreshObservable = viewModel.getEnabled();
        }
        // This ObservableBoolean from getEnabled is what drives setRefreshing below, so true shows
        // the refresh spinner and false hides it.
        updateRegistration(5, viewModelRefreshObservable);

        if (viewModelRefreshObservable != null) {
          viewModelRefreshObservableGet = viewModelRefreshObservable.get();
        }
      }
      if ((dirtyFlags & 0x340L) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getRatioLiveData();
        }
        updateLiveDataRegistration(6, viewModelTitle);

        if (viewModelTitle != null) {
          viewModelTitleValue = viewModelTitle.getValue();
        }
      }
      // This block also runs when only bit 0x8 changed, because the connectivity result decides
      // whether the error-visibility value is read at all.
      if ((dirtyFlags & 0x388L) != 0) {

        if (viewModel != null) {
          // read viewModel.enabledObservable
          viewModelEnabledObservable = viewModel.getConnectivity();
        }
        updateRegistration(7, viewModelEnabledObservable);

        // With no view model, or when getConnectivity returns null, the negated value stays false
        // and the pass takes the 0x400 route.
        if (viewModelEnabledObservable != null) {
          viewModelEnabledObservableGet = !viewModelEnabledObservable.get(); // the network-error flag: not connected
        }

        // Both derived bits live only in the local copy and are never stored in mDirtyFlags.
        // Example: getConnectivity true negates to false, so 0x400 is set and error visibility is
        // read next. getConnectivity false negates to true, so 0x800 is set and that read is
        // skipped.
        if((dirtyFlags & 0x388L) != 0) {
          if(viewModelEnabledObservableGet) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
      }
    }
    // the visible observable is only read while the enabled observable is false
    if ((dirtyFlags & 0x400L) != 0) {

        // Slot 3 is registered or refreshed only in passes where 0x400 is set. A pass taking the
        // 0x800 route leaves the slot's previous registration as it was.
        if (viewModel != null) {
          // read viewModel.visibleObservable
          viewModelVisibleObservable = viewModel.getErrorVisible();
        }
        updateRegistration(3, viewModelVisibleObservable);

        if (viewModelVisibleObservable != null) {
          viewModelVisibleObservableGet = viewModelVisibleObservable.get();
        }
    }
    // When offline the error card is forced visible; when online it follows getErrorVisible. For
    // example, connectivity true with the error flag false gives false, so the card is hidden.
    // Outside the 0x388 mask the value is false but never applied, because the setter below uses
    // the same mask.
    boolean networkErrorVisible = ((dirtyFlags & 0x388L) != 0)
        ? (viewModelEnabledObservableGet ? true : viewModelVisibleObservableGet) : false;
    // These settings apply only after invalidateAll: the app bar's fixed enabled flag, its label
    // from string resources and the refresh listener. None of them depend on the view model.
    if ((dirtyFlags & 0x200L) != 0) {
      this.appBarBinding.setEnabledFlag(java.lang.Boolean.TRUE);
      this.appBarBinding.setLabel(this.getRoot().getResources().getString(R.string.funding_fragment_value_text));
      this.swipeRefresh.setOnRefreshListener(this.refreshListener);
    }
    // A new view model or a full invalidation hands the same view model object to the app bar
    // presenter and to both variables of the error card.
    if ((dirtyFlags & 0x300L) != 0) {
      this.appBarBinding.setPresenter(viewModel);
      this.networkErrorBinding.setViewModel(viewModel);
      this.networkErrorBinding.setItemModel(viewModel);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      // The skeleton's root visibility follows the unboxed getSkeletonLiveData value.
      VisibilityBindingAdapter.setVisible(this.skeletonBinding.getRoot(), viewModelEmptyLiveDataValue);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      this.skeletonBinding.setShowAll(viewModelShowAllLiveDataValue);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      this.skeletonBinding.setTitle(viewModelTitleValue);
    }
    // The child's variables are set here, but they reach its views only when executeBindingsOn
    // runs at the end of this pass.
    if ((dirtyFlags & 0x301L) != 0) {
      this.skeletonBinding.setLoadingFlag(viewModelLoadingFlowValue);
    }
    if ((dirtyFlags & 0x388L) != 0) {
      VisibilityBindingAdapter.setVisible(this.networkErrorBinding.getRoot(), networkErrorVisible);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      this.swipeRefresh.setRefreshing(viewModelRefreshObservableGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      // The paged list from getPagingData is passed to the RecyclerView through setItems. It is
      // null when there is no view model or no current value.
      ProjectListBindingAdapter.setItems(this.recyclerView, viewModelPagingDataValue, false, false);
    }
    // Children run their pending bindings after their variables are set above, so the new values
    // reach their views within this same pass.
    executeBindingsOn(appBarBinding);
    executeBindingsOn(skeletonBinding);
    executeBindingsOn(networkErrorBinding);
  }

  /**
   * sourceId is not checked because refreshListener is the only refresh source created here. With
   * no view model the gesture does nothing, and the spinner then follows getEnabled's value
   * through setRefreshing.
   */
  @Override
  public final void _internalCallbackOnRefresh(int sourceId) {
    com.lornera.wadiz.view.main.rewards.funding.FundingViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.activate();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.loadingFlow
        flag 1 (0x2L): viewModel.showAllLiveData
        flag 2 (0x4L): viewModel.pagingData
        flag 3 (0x8L): viewModel.visibleObservable
        flag 4 (0x10L): viewModel.emptyLiveData
        flag 5 (0x20L): viewModel.refreshObservable
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.enabledObservable
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.enabledObservable false
        flag 11 (0x800L): viewModel.enabledObservable true
    flag mapping end*/
}
