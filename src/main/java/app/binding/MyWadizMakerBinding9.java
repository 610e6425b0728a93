/*
 * Binds a maker page screen to a MyWadizMakerViewModel. The screen has a card list in a
 * RecyclerView, title and header text, two floating buttons, a swipe-to-refresh layout and three
 * included layouts for progress, skeleton and network error. Observer slots 0 to 10 each set one
 * bit in dirtyFlags, and setMakerViewModel and invalidateAll add their own bits. executeBindings
 * takes and clears the bits under the lock and rebinds only affected views. getErrorVisible() is
 * read only while connected, and getMakerCenterLabelVisible() only while getFabVisible() is true.
 * Clicks on four views reach the view model through numbered callbacks that act or send a tracking
 * event.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.model.mypage.MakerEventType;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

import java.util.List;


public class MyWadizMakerBinding9 extends MyPageBinding9
        implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.OnRefreshListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled by the static block with two view ids mapped to indexes 12 and 13; those views are
     * found by id and get no binding expressions here.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    private final SupportCardBinding networkErrorLayout;
    // listeners
    private final TraceClickListener makeProjectFloatingListener;
    private final TraceClickListener makerCenterFloatingListener;
    private final TraceClickListener makerCenterFloatingClickListener;
    private final TraceClickListener refreshFloatingListener;
    /**
     * Progress layout binding from bindings[9]; its visibility comes from getProgressVisible().
     */
    private final ContainerBinding progressLayout;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Click listeners with source ids 8, 6, 2 and 4, dispatched through _internalCallbackOnClick.
     */
    private final View.OnClickListener scrollToMakeProjectListener;
    private final View.OnClickListener makerCenterClickListener;
    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener makerCenterListener;
    /**
     * Bits 0x1 to 0x400 mirror observer slots 0 to 10; for example, 0x4 is getFabVisible() and
     * 0x400 is getMakerCenterLabelVisible(). 0x1000 marks a new maker view model and 0x2000 a full
     * invalidation. 0x4000 to 0x20000 are only set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public MyWadizMakerBinding9(DataBindingComponent bindingComponent, View root) {
        // Fourteen entries: the tagged views, the three included layouts at 9 to 11 and the two
        // id-only views at 12 and 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MyWadizMakerBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observer slots, cases 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (FloatingActionButton) bindings[8]
                , (FloatingActionButton) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (MakerSkeletonLayoutBinding) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[13]
        );
        this.followButton.setTag(null);
        this.contentLayout.setTag(null);
        this.fabPrimary.setTag(null);
        this.fabSecondary.setTag(null);
        this.headerText.setTag(null);
        setContainedBinding(this.contentHolder);
        // Only rootLayout, progressLayout and networkErrorLayout are kept in this class; the other
        // views and contentHolder are stored by the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ContainerBinding) bindings[9];
        setContainedBinding(this.progressLayout);
        this.networkErrorLayout = (SupportCardBinding) bindings[11];
        setContainedBinding(this.networkErrorLayout);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        makeProjectFloatingListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 9);
        makerCenterFloatingListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 5);
        refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        makerCenterClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
        refreshClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        makerCenterFloatingClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 7);
        refreshFloatingListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 3);
        scrollToMakeProjectListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 8);
        makerCenterListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        // Sets 0x2000, so the first pass also wires the click, trace and refresh listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is in every mask executeBindings tests except the internal branch bits. It
            // forces all expressions, the error-card variables and the one-time listener wiring.
            dirtyFlags = 0x2000L;
        }
        // All three included bindings are invalidated, because their bindings run only through
        // executeBindingsOn at the end of this pass.
        this.progressLayout.invalidateAll();
        this.contentHolder.invalidateAll();
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if an own bit is set or if any of the three included bindings reports pending
        // work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.contentHolder.hasPendingBindings()) {
            return true;
        }
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 63 and 53; any other id returns false. Only the maker view model is read in
        // executeBindings.
        if (63 == variableId) {
            setViewModel((MyPageViewModel) variable);
        } else if (53 == variableId) {
            setMakerViewModel((MyWadizMakerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MyPageViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setMakerViewModel(MyWadizMakerViewModel makerViewModel) {
        this.makerViewModel = makerViewModel;
        synchronized (this) {
            // 0x1000 is in every data mask, so a new maker view model re-reads each value and
            // moves each observer slot to the new instance.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to each included binding so their LiveData observers follow the same
        // lifecycle.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.contentHolder.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateRegistration, updateLiveDataRegistration and
        // updateStateFlowRegistration in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProgressVisible((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeEditable((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSkeletonVisible((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeSkeletonState((MakerSkeletonLayoutBinding) object, fieldId);
            case 6 :
                return onChangeMakerCards((MutableLiveData<List<BaseMakerCardType>>) object, fieldId);
            case 7 :
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeNetworkErrorVisible((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 9 :
                return onChangeEmptyVisible((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 10 :
                return onChangeErrorVisible((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean object, int fieldId) {
        // Slot 0 is getConnectivity(). As in every handler below, only a fieldId of 0 sets the
        // bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshFlag(ObservableBoolean object, int fieldId) {
        // Slot 1 is getErrorVisible(), registered only on passes where the view model is
        // connected.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressVisible(kotlinx.coroutines.flow.MutableStateFlow<Boolean> object, int fieldId) {
        // Slot 2 is getFabVisible(); 0x4 affects both floating buttons and the header text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditable(ObservableBoolean object, int fieldId) {
        // Slot 3 is getEnabled(), which drives only the refreshing spinner.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSkeletonVisible(kotlinx.coroutines.flow.MutableStateFlow<Boolean> object, int fieldId) {
        // Slot 4 is getContentInvisible(), which drives contentLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSkeletonState(MakerSkeletonLayoutBinding object, int fieldId) {
        // 0x20 lies outside every mask executeBindings tests, so a pass started by it only runs
        // the three included bindings at the end.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMakerCards(MutableLiveData<List<BaseMakerCardType>> object, int fieldId) {
        // Slot 6 is the card-list LiveData feeding the RecyclerView.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> object, int fieldId) {
        // Slot 7 is the title LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkErrorVisible(kotlinx.coroutines.flow.MutableStateFlow<Boolean> object, int fieldId) {
        // Slot 8 is getSkeletonVisible(), which sets the visibility of contentHolder's root.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyVisible(kotlinx.coroutines.flow.MutableStateFlow<Boolean> object, int fieldId) {
        // Slot 9 is getProgressVisible(), passed to progressLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorVisible(kotlinx.coroutines.flow.MutableStateFlow<Boolean> object, int fieldId) {
        // Slot 10 is getMakerCenterLabelVisible(), registered only on passes where getFabVisible()
        // is true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the setters' lock; a change arriving during the pass
        // sets a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every expression in this pass uses the same view model.
        MyWadizMakerViewModel makerViewModel = this.makerViewModel;
        boolean viewModelLoadingFlag = false;
        boolean viewModelRefreshFlag = false;
        boolean viewModelEditable = false;
        String viewModelDataWadizMakerTitleText = null;
        List<BaseMakerCardType> viewModelDataWadizMakerMakerCards = null;
        boolean dataProgressVisibleGetBoolean = false;
        boolean dataNetworkErrorVisibleGet = false;
        Boolean dataEmptyVisibleGet = null;
        boolean dataErrorVisibleGet = false;
        boolean dataSkeletonVisibleGet = false;

        // 0x37df covers slots 0 to 4 and 6 to 10 plus 0x1000 and 0x2000; if none is set, no value
        // is read.
        if ((dirtyFlags & 0x37dfL) != 0) {
            // 0x3003: a change to connectivity or to the error flag re-reads connectivity first,
            // since connectivity decides whether slot 1 is read.
            if ((dirtyFlags & 0x3003L) != 0) {
                ObservableBoolean viewModelLoadingFlagObservable = null;
                if (makerViewModel != null) {
                    viewModelLoadingFlagObservable = makerViewModel.getConnectivity();
                }
                updateRegistration(0, viewModelLoadingFlagObservable);
                if (viewModelLoadingFlagObservable != null) {
                    viewModelLoadingFlag = !viewModelLoadingFlagObservable.get(); // the network-error flag: not connected
                }
                // the second flag is only read when the first one is false
                if (viewModelLoadingFlag) {
                    // Offline: getErrorVisible() is skipped and the error card is shown.
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // 0x3404: a change to the fab flag or to the label flag re-reads the fab flag first,
            // because the label flag is used only when the fab flag is true.
            if ((dirtyFlags & 0x3404L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelDataProgressVisible = null;
                if (makerViewModel != null) {
                    viewModelDataProgressVisible = makerViewModel.getFabVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDataProgressVisible);
                // safeUnbox turns a null flow or a null value into false.
                dataProgressVisibleGetBoolean = ViewDataBinding.safeUnbox(viewModelDataProgressVisible != null ? viewModelDataProgressVisible.getValue() : null);
                // the header label state is only read while the floating buttons are shown
                if (dataProgressVisibleGetBoolean) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    // Example: a fab flag of false sets 0x4000, the label flag is never read and
                    // stays false, and the header text is hidden.
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableBoolean viewModelEditableObservable = null;
                if (makerViewModel != null) {
                    viewModelEditableObservable = makerViewModel.getEnabled();
                }
                updateRegistration(3, viewModelEditableObservable);
                if (viewModelEditableObservable != null) {
                    viewModelEditable = viewModelEditableObservable.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelDataSkeletonVisible = null;
                if (makerViewModel != null) {
                    viewModelDataSkeletonVisible = makerViewModel.getContentInvisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelDataSkeletonVisible);
                // A null view model or flow gives false here.
                dataSkeletonVisibleGet = ViewDataBinding.safeUnbox(viewModelDataSkeletonVisible != null ? viewModelDataSkeletonVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<List<BaseMakerCardType>> viewModelDataWadizMakerMakerCardsLiveData = null;
                if (makerViewModel != null) {
                    viewModelDataWadizMakerMakerCardsLiveData = makerViewModel.getMakerCards();
                }
                // Moves slot 6 to the current LiveData; with no view model the list is bound as
                // null.
                updateLiveDataRegistration(6, viewModelDataWadizMakerMakerCardsLiveData);
                if (viewModelDataWadizMakerMakerCardsLiveData != null) {
                    viewModelDataWadizMakerMakerCards = viewModelDataWadizMakerMakerCardsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<String> viewModelDataWadizMakerTitleTextLiveData = null;
                if (makerViewModel != null) {
                    viewModelDataWadizMakerTitleTextLiveData = makerViewModel.getTitleText();
                }
                updateLiveDataRegistration(7, viewModelDataWadizMakerTitleTextLiveData);
                if (viewModelDataWadizMakerTitleTextLiveData != null) {
                    viewModelDataWadizMakerTitleText = viewModelDataWadizMakerTitleTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelDataNetworkErrorVisible = null;
                if (makerViewModel != null) {
                    viewModelDataNetworkErrorVisible = makerViewModel.getSkeletonVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelDataNetworkErrorVisible);
                // A null view model or flow gives false, hiding contentHolder's root.
                dataNetworkErrorVisibleGet = ViewDataBinding.safeUnbox(viewModelDataNetworkErrorVisible != null ? viewModelDataNetworkErrorVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelDataEmptyVisible = null;
                if (makerViewModel != null) {
                    viewModelDataEmptyVisible = makerViewModel.getProgressVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelDataEmptyVisible);
                if (viewModelDataEmptyVisible != null) {
                    // Kept as a boxed Boolean without safeUnbox, so it is null when the view model
                    // or its flow is null. That null reaches progressLayout.setVisible.
                    dataEmptyVisibleGet = viewModelDataEmptyVisible.getValue();
                }
            }
        }
        // Set only by the branch above while connected (getConnectivity() true). Offline,
        // getErrorVisible() is neither read nor re-registered.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableBoolean viewModelRefreshFlagObservable = null;
            if (makerViewModel != null) {
                viewModelRefreshFlagObservable = makerViewModel.getErrorVisible();
            }
            updateRegistration(1, viewModelRefreshFlagObservable);
            if (viewModelRefreshFlagObservable != null) {
                viewModelRefreshFlag = viewModelRefreshFlagObservable.get();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelDataErrorVisible = null;
            if (makerViewModel != null) {
                viewModelDataErrorVisible = makerViewModel.getMakerCenterLabelVisible();
            }
            // Slot 10 is re-registered only here, on passes where the fab flag is true.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelDataErrorVisible);
            dataErrorVisibleGet = ViewDataBinding.safeUnbox(viewModelDataErrorVisible != null ? viewModelDataErrorVisible.getValue() : null);
        }
        // The header is shown only when both flags are true; fab true with label false gives
        // false. The mask test keeps it false on passes where neither flag was re-read.
        boolean dataErrorVisibleAndviewModelDataProgressVisibleGet = (dirtyFlags & 0x3404L) != 0 && dataProgressVisibleGetBoolean && dataErrorVisibleGet;
        // Error card flag: true when offline, otherwise the error-visible flag. It stays false
        // when the connectivity group is clean, and the card is not rebound on such passes.
        boolean viewModelLoadingFlaggetFalseOrviewModelRefreshFlagGet = (dirtyFlags & 0x3003L) != 0 && (viewModelLoadingFlag ? true : viewModelRefreshFlag);

        // 0x3004 leaves out the label bit 0x400, so a label change alone re-evaluates the header
        // but leaves both buttons untouched.
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewExtensionsKt.setFabShown(this.fabPrimary, dataProgressVisibleGetBoolean);
            ViewExtensionsKt.setFabShown(this.fabSecondary, dataProgressVisibleGetBoolean);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.refreshLayout.setRefreshing(viewModelEditable);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.contentLayout, dataSkeletonVisibleGet);
        }
        // Runs only under 0x2000, once per full invalidation. The click and trace source ids are 2
        // and 3 for followButton, 8 and 9 for fabPrimary, 6 and 7 for fabSecondary, and 4 and 5
        // for headerText.
        if ((dirtyFlags & 0x2000L) != 0) {
            ViewExtensionsKt.setTraceClick(this.followButton, this.refreshClickListener, this.refreshFloatingListener, null);
            ViewExtensionsKt.setTraceClick(this.fabPrimary, this.scrollToMakeProjectListener, this.makeProjectFloatingListener, null);
            ViewExtensionsKt.setTraceClick(this.fabSecondary, this.makerCenterClickListener, this.makerCenterFloatingClickListener, null);
            ViewExtensionsKt.setTraceClick(this.headerText, this.makerCenterListener, this.makerCenterFloatingListener, null);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.progressLayout.setVisible(dataEmptyVisibleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // contentHolder's root follows getSkeletonVisible().
            VisibilityBindingAdapter.setVisible(this.contentHolder.getRoot(), dataNetworkErrorVisibleGet);
        }
        if ((dirtyFlags & 0x3404L) != 0) {
            // Applies the combined header flag along with two animation resources.
            ViewExtensionsKt.setVisibilityWithAnimation(this.headerText, dataErrorVisibleAndviewModelDataProgressVisibleGet, R.anim.my_wadiz_maker_header_text_anim, R.anim.my_wadiz_maker_header_text_anim_2);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The two false arguments go to ProjectListBindingAdapter.setItems as they stand.
            ProjectListBindingAdapter.setItems(this.recyclerView, viewModelDataWadizMakerMakerCards, false, false);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The same maker view model goes to both card variables on a new view model or a full
            // invalidation.
            this.networkErrorLayout.setViewModel(makerViewModel);
            this.networkErrorLayout.setItemModel(makerViewModel);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDataWadizMakerTitleText);
        }
        if ((dirtyFlags & 0x3003L) != 0) {
            // Rebound whenever the connectivity group is dirty, using the OR computed above.
            VisibilityBindingAdapter.setVisible(this.networkErrorLayout.getRoot(), viewModelLoadingFlaggetFalseOrviewModelRefreshFlagGet);
        }
        // Included bindings run last, after this pass has set their variables and visibility.
        ViewDataBinding.executeBindingsOn(progressLayout);
        ViewDataBinding.executeBindingsOn(contentHolder);
        ViewDataBinding.executeBindingsOn(networkErrorLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        MyWadizMakerViewModel Targetviewmodel = makerViewModel;

        // With no maker view model at swipe time the gesture does nothing.
        if (Targetviewmodel != null) {
            Targetviewmodel.onSwipeRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids with no case do nothing. Source 2 (followButton) calls
        // onMainButtonClick(true).
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;


                if (Targetviewmodel != null) {
                    // executes on viewModel
                    Targetviewmodel.onMainButtonClick(true);
                }
                break;
            }
            // Source 4 (headerText) and source 6 (fabSecondary) both open the same fixed address.
            case 4: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;


                if (Targetviewmodel != null) {
                    // executes on viewModel
                    Targetviewmodel.openUrl("https://makercenter.example");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;


                if (Targetviewmodel != null) {
                    // executes on viewModel
                    Targetviewmodel.openUrl("https://makercenter.example");
                }
                break;
            }
            // Source 8 (fabPrimary) posts a scroll event string through the view model.
            case 8: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;


                if (Targetviewmodel != null) {
                    // executes on viewModel
                    Targetviewmodel.postEmptyStringEvent("EVENT_SCROLL_MAKE_PROJECT");
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , android.view.View callbackArg_0) {
        // Each case sends a tracking event. Source 3 (followButton) sends REFRESH with a null
        // label. Sources 5 (headerText) and 7 (fabSecondary) send the same type and label, and
        // source 9 (fabPrimary) sends MAKE_PROJECT_FLOATING.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;

                if (Targetviewmodel != null) {
                    Targetviewmodel.sendMakerEvent(MakerEventType.REFRESH, true, null);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;

                if (Targetviewmodel != null) {
                    Targetviewmodel.sendMakerEvent(MakerEventType.MAKER_CENTER_FLOATING, true, "플로팅");
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;

                if (Targetviewmodel != null) {
                    Targetviewmodel.sendMakerEvent(MakerEventType.MAKER_CENTER_FLOATING, true, "플로팅");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                MyWadizMakerViewModel Targetviewmodel = makerViewModel;

                if (Targetviewmodel != null) {
                    Targetviewmodel.sendMakerEvent(MakerEventType.MAKE_PROJECT_FLOATING, true, "플로팅");
                }
                break;
            }
        }
    }
    static {
        // Fourteen entries, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // All three layouts are included in the root view at index 0, and their bindings are
        // stored at indexes 9, 10 and 11.
        sIncludes.setIncludes(
            0,
            new String[] { "layout_progress", "layout_mywadiz_maker_skeleton", "layout_network_error" },
            new int[] { 9, 10, 11 },
            new int[] { R.layout.layout_progress, R.layout.layout_mywadiz_maker_skeleton, R.layout.layout_network_error });

        sViewsWithIds = new SparseIntArray();
        // These two ids are mapped to the last two array slots so mapBindings finds those views by
        // id.
        sViewsWithIds.put(R.id.icon_new, 12);
        sViewsWithIds.put(R.id.sub_title_text, 13);
    }
}
