/*
 * Binds a server-driven benefit screen view model to a root layout. The layout holds an included
 * app bar, an included network-error panel, a Lottie loading view and three section containers.
 * Three observables are watched in registration slots 0 to 2: the refreshing LiveData, the
 * error-visible flag and the connectivity flag, and each change sets its own dirty bit.
 * setViewModel sets bit 0x8 and invalidateAll sets 0x10. executeBindings copies the bits,
 * recomputes only the values they touch, adds a derived bit 0x20 or 0x40 from connectivity, writes
 * the views and then flushes both included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.benefit.ui.BenefitServerDrivenUIViewModel;

public class BenefitServerDrivenUIBinding extends BenefitServerDrivenUiBinding {

    /**
     * There are seven binding slots: 0 the root, 1 the loading view, 2 and 3 the two included
     * layouts, and 4 to 6 the section layouts found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewIdMap;

    static {
        // Both includes hang under slot 0, the root, and their bindings land in slots 2 and 3,
        // which the private constructor casts to the app bar and error-panel binding types.
        includedLayouts.setIncludes(0,
                new String[]{"layout_appbar", "layout_network_error"},
                new int[]{2, 3},
                new int[]{
                        R.layout.layout_appbar,
                        R.layout.layout_network_error
                });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom_section_layout, 4);
        viewIdMap.put(R.id.top_section_layout, 5);
        viewIdMap.put(R.id.middle_section_layout, 6);
    }

    private long dirtyFlags = -1;
    private final OptionBinding appBar;
    private final SupportCardBinding networkError;
    private final LottieAnimationView loadingView;

    public BenefitServerDrivenUIBinding(DataBindingComponent component, View root) {
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root, 7, includedLayouts, viewIdMap)
        );
    }

    private BenefitServerDrivenUIBinding(DataBindingComponent component, View root, Object[] bindingMaps) {
        // The 3 is the number of observable registration slots, matching cases 0 to 2 of
        // onFieldChange. The section layouts are taken from slots 5, 6 and 4 in the order the
        // superclass expects.
        super(
                component,
                root,
                3,
                (LinearLayout) bindingMaps[5],
                (LinearLayout) bindingMaps[6],
                (LinearLayout) bindingMaps[4],
                (ConstraintLayout) bindingMaps[0]
        );
        appBar = (OptionBinding) bindingMaps[2];
        setContainedBinding(appBar);
        networkError = (SupportCardBinding) bindingMaps[3];
        setContainedBinding(networkError);
        loadingView = (LottieAnimationView) bindingMaps[1];
        loadingView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either included binding also counts, so a caller waiting for this
            // binding also waits for the app bar and the error panel.
            if (dirtyFlags != 0) return true;
        }
        return appBar.hasPendingBindings()
                || networkError.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask executeBindings tests (0x19, 0x1E, 0x18 and 0x10 itself).
            // One invalidation therefore rebinds every view and also pushes the app bar's fixed
            // flags.
            dirtyFlags = 0x10L;
        }
        appBar.invalidateAll();
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the registration calls in executeBindings. Slot 0 is the
        // refreshing LiveData (bit 0x1), slot 1 the error-visible flag (bit 0x2) and slot 2 the
        // connectivity flag (bit 0x4).
        switch (localFieldId) {
            case 0:
                return onLiveFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onEmptyChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (106 == variableId) {
            setViewModel((BenefitServerDrivenUIViewModel) variable);
            return true;
        }
        return false;
    }

    private boolean onLiveFlagChanged(MutableLiveData<Boolean> flag, int fieldId) {
        // Only fieldId 0 is acted on. Any other id leaves the bits alone and returns false, so no
        // rebind follows. The two handlers below use the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(ObservableBoolean empty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean isLoading = false;
        boolean isNotEmpty = false;
        boolean isActive = false;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        BenefitServerDrivenUIViewModel viewModel = mViewModel;

        if ((flags & 0x1FL) != 0) {
            if ((flags & 0x19L) != 0) {
                // This is read when the refreshing LiveData, the view model or an invalidation
                // changed. updateLiveDataRegistration moves slot 0 onto the current LiveData, and
                // safeUnbox turns a missing value into false.
                LiveData<Boolean> liveFlag = (viewModel != null) ? viewModel.getRefreshing() : null;
                updateLiveDataRegistration(0, liveFlag);
                isLoading = ViewDataBinding.safeUnbox(liveFlag != null ? liveFlag.getValue() : null);
            }

            long emptyLoadingMask = flags & 0x1EL;
            // Any of bits 0x2, 0x4, 0x8 or 0x10 re-reads connectivity, because whether the
            // error-visible flag is consulted depends on it.
            if (emptyLoadingMask != 0) {
                ObservableBoolean emptyState = (viewModel != null) ? viewModel.getConnectivity() : null;
                updateRegistration(2, emptyState);
                isNotEmpty = (emptyState != null) && !emptyState.get(); // the network-error flag: not connected

                // Exactly one derived bit is added: 0x40 when not connected and 0x20 when
                // connected. Only 0x20 leads to reading the error-visible flag below.
                if (emptyLoadingMask != 0) {
                    if (isNotEmpty) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }
            }
        }

        // Example: connectivity true gives isNotEmpty false and bit 0x20, so the error-visible
        // flag is registered in slot 1 and read; if it is true the panel shows. With connectivity
        // false, bit 0x40 skips this block, slot 1 keeps its earlier registration and the panel
        // shows anyway.
        if ((flags & 0x20L) != 0) {
            ObservableBoolean activeState = (viewModel != null) ? viewModel.getErrorVisible() : null;
            updateRegistration(1, activeState);
            isActive = (activeState != null) && activeState.get();
        }

        long loadingDisplayMask = flags & 0x1EL;
        // The panel is shown when not connected or when the error flag is set. Outside the 0x1E
        // mask this value is computed as false and never applied.
        boolean showNetworkError = (loadingDisplayMask != 0) ? (isNotEmpty || isActive) : false;

        if ((flags & 0x10L) != 0) {
            // These fixed app-bar flags are pushed only on a full invalidation, since none of them
            // depends on the view model.
            appBar.setEnabledFlag(Boolean.TRUE);
            appBar.setSelectedFlag(Boolean.FALSE);
            appBar.setVisibleFlag(Boolean.FALSE);
        }

        if ((flags & 0x18L) != 0) {
            // The same view model serves as the app bar presenter and as both variables of the
            // error panel. It is passed again on a new view model or an invalidation.
            appBar.setPresenter(viewModel);
            networkError.setViewModel(viewModel);
            networkError.setItemModel(viewModel);
        }

        if (loadingDisplayMask != 0) {
            VisibilityBindingAdapter.setVisibility(networkError.getRoot(), showNetworkError);
        }

        if ((flags & 0x19L) != 0) {
            // This step is driven by bits 0x1, 0x8 and 0x10, so a change in the refreshing
            // LiveData alone touches only the loading view and not the error panel.
            ViewExtensionsKt.setVisibleOrInvisible(loadingView, isLoading);
        }

        // The included bindings are flushed last, so the values set on them above reach their
        // views in this same pass.
        executeBindingsOn(appBar);
        executeBindingsOn(networkError);
    }

    @Override
    public void setViewModel(@Nullable BenefitServerDrivenUIViewModel model) {
        // Only bit 0x8 is set, yet executeBindings re-reads every observable source, because each
        // source mask it tests includes 0x8.
        this.mViewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
}
