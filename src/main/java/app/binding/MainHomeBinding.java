/*
 * Binds the main home screen: a bottom navigation bar, a lottie view, three included layouts and
 * three nullable view models. Setters and observable callbacks OR bits into mDirtyFlags under the
 * lock and request a rebind. executeBindings snapshots and clears the bits, rereads and
 * re-registers only the observables whose own bit or owner's bit is set, and pushes the values
 * into views and included bindings. The included bindings are invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.dialog.DialogBindingAdapterKt;
import com.lornera.wadiz.view.main.MainViewModel;
import com.lornera.wadiz.view.main.NoticePopupViewModel;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;
import home.usecase.HomeRecentUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;

public class MainHomeBinding extends MainFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root includes the fab, notice popup and under-construction layouts at slots 3, 4 and
        // 5. Ids at slots 6 to 9 are looked up but carry no bound expression, giving ten slots in
        // all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_fab", "layout_notice_popup", "layout_under_construction"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_fab,
                R.layout.layout_notice_popup, R.layout.layout_under_construction});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavigation, 6);
        sViewsWithIds.put(R.id.contentContainer, 7);
        sViewsWithIds.put(R.id.tabContainer, 8);
        sViewsWithIds.put(R.id.lottieView, 9);
    }

    private final TextBinding3 layoutUnderConstruction;
    /**
     * Bits: 0x1 isLoading, 0x2 under-construction message, 0x4 loginState, 0x8 and 0x20 local
     * slots 3 and 5, 0x10 under-construction status, 0x40 feedPopperVisibleLive, 0x80 viewModel,
     * 0x100 noticePopupViewModel, 0x200 mainHomeViewModel, 0x400 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MainHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array entries 1 and 2 are the two views with bound expressions, whose tags are cleared
        // below. The 7 is the count of local observable slots, matching cases 0 to 6 of
        // onFieldChange.
        super(bindingComponent, root, 7
                , (BottomNavigationView) bindings[1]
                , (CoordinatorLayout) bindings[6]
                , (ComposeView) bindings[9]
                , (LottieAnimationView) bindings[2]
                , (NoticePopupBinding) bindings[4]
                , (MainHomeBinding2) bindings[3]
                , (FragmentContainerView) bindings[7]
                , (FragmentContainerView) bindings[8]
                , (ConstraintLayout) bindings[0]
        );
        this.bottomNavigation.setTag(null);
        this.lottieView.setTag(null);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.toolbarBinding);
        this.layoutUnderConstruction = (TextBinding3) bindings[5];
        setContainedBinding(this.layoutUnderConstruction);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400. Every mask in executeBindings contains it, so the next pass rereads
            // and rebinds everything.
            mDirtyFlags = 1024;
        }
        toolbarBinding.invalidateAll();
        contentBinding.invalidateAll();
        layoutUnderConstruction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (layoutUnderConstruction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 106, 67 and 50 select the three view models. Any other id returns false, and a value
        // of the wrong type fails its cast.
        if (106 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (67 == variableId) {
            setNoticePopupViewModel((NoticePopupViewModel) variable);
        } else if (50 == variableId) {
            setMainHomeViewModel((MainHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every mask from 0x480 to 0x4d7, so a new MainViewModel rereads all five
            // of its observables and resets the toolbar's ui and menu state.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setNoticePopupViewModel(@Nullable NoticePopupViewModel NoticePopupViewModel) {
        this.noticePopupViewModel = NoticePopupViewModel;
        synchronized (this) {
            // 0x100 appears only in mask 0x500, which passes this model to contentBinding.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setMainHomeViewModel(@Nullable MainHomeViewModel MainHomeViewModel) {
        this.mainHomeViewModel = MainHomeViewModel;
        synchronized (this) {
            // 0x200 appears only in mask 0x600, which passes this model to
            // toolbarBinding.setViewModel.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData and StateFlow registrations in executeBindings observe through this owner.
        // The included bindings receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        layoutUnderConstruction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings. Cases 3 and
        // 5 receive included-binding types instead of observables.
        switch (localFieldId) {
            case 0:
                return onPopupVisibleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onNoticeTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onOptionalFlagChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 3:
                return onFabChanged((NoticePopupBinding) object, fieldId);
            case 4:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onUnderConstructionChanged((MainHomeBinding2) object, fieldId);
            case 6:
                return onLiveFlagChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onPopupVisibleChanged(ObservableBoolean object, int fieldId) {
        // As in every handler below, only fieldId 0, the whole-object change, sets a bit. Any
        // other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoticeTextChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onOptionalFlagChanged(MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFabChanged(NoticePopupBinding Fab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x8 and 0x20 appear in no mask of executeBindings, so these changes only lead to
                // the included bindings being run again.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onUnderConstructionChanged(MainHomeBinding2 UnderConstruction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveFlagChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving mid-pass sets new bits
            // and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to false or null, so a missing view model or observable binds false
        // or null.
        boolean viewModelIsLoading = false;
        MainViewModel viewModel = this.viewModel;
        String viewModelUnderConstructionMessage = null;
        boolean viewModelLoginStateGetValue = false;
        HomeRecentUseCase uiStateGetRecentUseCase = null;
        boolean viewModelUnderConstruction = false;
        NoticePopupViewModel noticePopupViewModel = this.noticePopupViewModel;
        boolean viewModelFeedPopperVisibleLiveGetValue = false;
        MainHomeViewModel mainHomeViewModel = this.mainHomeViewModel;
        ObservableBoolean viewModelIsLoading1 = null;
        ObservableField<String> viewModelUnderConstructionMessage1 = null;
        MutableStateFlow<Boolean> viewModelLoginState = null;
        ObservableBoolean viewModelUnderConstruction1 = null;
        LiveData<Boolean> viewModelFeedPopperVisibleLive = null;
        // 0x4d7 is 0x400 | 0x80 | 0x40 | 0x10 | 0x4 | 0x2 | 0x1, every bit that can change a value
        // read from viewModel. Each inner mask after 0x480 adds one observable's bit to 0x480.
        if ((dirtyFlags & 0x4d7L) != 0) {

            if ((dirtyFlags & 0x480L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recentUseCase
                    uiStateGetRecentUseCase = viewModel.getRecentUseCase();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.getIsLoading();
                }
                // Registering null drops the listener from an earlier view model's field, so a
                // replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelIsLoading1);


                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoading = viewModelIsLoading1.get();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {

                if (viewModel != null) {
                    // read viewModel.underConstructionMessage
                    viewModelUnderConstructionMessage1 = viewModel.getUnderConstructionMessage();
                }
                updateRegistration(1, viewModelUnderConstructionMessage1);


                if (viewModelUnderConstructionMessage1 != null) {
                    // read viewModel.underConstructionMessage.get()
                    viewModelUnderConstructionMessage = viewModelUnderConstructionMessage1.get();
                }
            }
            if ((dirtyFlags & 0x484L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginState
                    viewModelLoginState = viewModel.getLoginState();
                }
                // The StateFlow is registered through ViewDataBindingKtx, which collects it
                // through the lifecycle owner.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelLoginState);


                // safeUnbox turns a null Boolean into false, so a null login state binds the same
                // as false.
                if (viewModelLoginState != null) {
                    // read viewModel.loginState.getValue()
                    viewModelLoginStateGetValue = safeUnbox(viewModelLoginState.getValue());
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {

                if (viewModel != null) {
                    // read viewModel.underConstruction
                    viewModelUnderConstruction1 = viewModel.getUnderConstructionStatus();
                }
                updateRegistration(4, viewModelUnderConstruction1);


                if (viewModelUnderConstruction1 != null) {
                    // read viewModel.underConstruction.get()
                    viewModelUnderConstruction = viewModelUnderConstruction1.get();
                }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedPopperVisibleLive
                    viewModelFeedPopperVisibleLive = viewModel.getFeedPopperVisibleLive();
                }
                // updateLiveDataRegistration needs the owner from setLifecycleOwner before it can
                // observe.
                updateLiveDataRegistration(6, viewModelFeedPopperVisibleLive);


                if (viewModelFeedPopperVisibleLive != null) {
                    // read the current value of viewModel.feedPopperVisibleLive
                    viewModelFeedPopperVisibleLiveGetValue = safeUnbox(viewModelFeedPopperVisibleLive.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // This call and the next both act on bottomNavigation, one by loading state and one by
            // login state with Gravity.BOTTOM. Their bits are separate, so a pass may run only one
            // of them.
            ViewExtensionsKt.setBottomNavSlide(this.bottomNavigation, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            DialogBindingAdapterKt.setVisibleOrGoneSlideTransition(this.bottomNavigation, viewModelLoginStateGetValue, Gravity.BOTTOM);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.lottieView, viewModelFeedPopperVisibleLiveGetValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The notice popup model is passed even when it is null. Mask 0x500 fires on its
            // setter or on full invalidation.
            contentBinding.setViewModel(noticePopupViewModel);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The whole MainViewModel goes in as ui state and its recent use case as menu state.
            // Both are refreshed only by 0x80 or 0x400.
            toolbarBinding.setUiState(viewModel);
            toolbarBinding.setMenuState(uiStateGetRecentUseCase);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            toolbarBinding.setViewModel(mainHomeViewModel);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            // Visibility follows the status flag, while the message is set separately under 0x482.
            // This lets the text change without touching visibility.
            VisibilityBindingAdapter.setVisible(this.layoutUnderConstruction.getRoot(), viewModelUnderConstruction);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.layoutUnderConstruction.setText(viewModelUnderConstructionMessage);
        }
        // These run last so values set on the included bindings above are applied in this same
        // pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(layoutUnderConstruction);
    }
}
