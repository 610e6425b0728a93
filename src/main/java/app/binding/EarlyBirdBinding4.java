/*
 * Binds the early-bird list screen: a swipe-refresh list, a skeleton placeholder and an included
 * app bar, all driven by one nullable view model. Setters and observable callbacks only OR bits
 * into mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits, pushes just the values whose bits are set, and then runs the two included
 * bindings. Pull-to-refresh comes back through _internalCallbackOnRefresh, which asks the view
 * model to activate.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdViewModel;

public class EarlyBirdBinding4 extends EarlyBirdBinding3 implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout index 0 includes the app bar at binding slot 4, and index 2 includes the skeleton
        // at slot 5, so mapBindings fills six slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_appbar"}, new int[]{4}, new int[]{R.layout.layout_appbar});
        sIncludes.setIncludes(2, new String[]{"layout_skeleton"}, new int[]{5}, new int[]{R.layout.layout_skeleton});
        sViewsWithIds = null;
    }

    private final OptionBinding appBarBinding;
    private final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Bits: 0x1 is the enabled state, 0x2 skeleton visibility, 0x4 the skeleton binding, 0x8 the
     * view model and 0x10 full invalidation. It starts at -1, but the constructor's invalidateAll
     * replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    public EarlyBirdBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EarlyBirdBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[3]
                , (ObservableListBinding) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.appBarBinding = (OptionBinding) bindings[4];
        setContainedBinding(this.appBarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.includedLayout);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        this.refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x10 is set, but every mask in executeBindings contains it, so the next pass
        // rereads all values. The included bindings are invalidated too.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        appBarBinding.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((EarlyBirdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EarlyBirdViewModel ViewModel) {
        this.mEarlyBirdViewModel = ViewModel;
        synchronized (this) {
            // 0x8 sits in masks 0x19, 0x1a and 0x18, so a new view model rereads both observables
            // and resets the app bar presenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot 0 holds the enabled state
        // and slot 1 the skeleton visibility, so onRefreshingChanged is what marks skeleton
        // visibility changes with 0x2.
        switch (localFieldId) {
            case 0:
                return onLoadingStateChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSkeletonChanged((ObservableListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingStateChanged(ObservableBoolean object, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit. Any other property id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSkeletonChanged(ObservableListBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 is in none of the masks in executeBindings, so this change only reruns the
                // included bindings.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingStateGet = false;
        EarlyBirdViewModel viewModel = this.mEarlyBirdViewModel;
        ObservableBoolean loadingState = null;
        ObservableBoolean skeletonVisible = null;
        boolean inverseIsRoot = false;
        boolean skeletonVisibleGet = false;
        // 0x1b is 0x10 | 0x8 | 0x2 | 0x1, every bit that can change an observable value. 0x19
        // drops 0x2 and 0x1a drops 0x1, so each observable is reread only for its own bit, the
        // view model bit or full invalidation.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    loadingState = viewModel.getEnabled();
                }
                // Registering null when there is no view model drops any listener left on a
                // previous view model's field.
                updateRegistration(0, loadingState);


                if (loadingState != null) {
                    // read viewModel.loadingState.get()
                    loadingStateGet = loadingState.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.skeletonVisible
                    skeletonVisible = viewModel.getSkeletonVisible();
                }
                updateRegistration(1, skeletonVisible);


                if (skeletonVisible != null) {
                    // read viewModel.skeletonVisible.get()
                    skeletonVisibleGet = skeletonVisible.get();
                }


                // The list shows exactly when the skeleton does not. For example, skeletonVisible
                // true gives inverseIsRoot false and hides recyclerView, while a null observable
                // leaves skeletonVisibleGet false and shows it.
                inverseIsRoot = (skeletonVisibleGet) ? false : true;
            }
        }
        // These values change only on full invalidation: the app bar enabled flag, its title
        // string and the refresh listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.appBarBinding.setEnabledFlag(true);
            this.appBarBinding.setLabel(getRoot().getResources().getString(R.string.title_early_bird));
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.appBarBinding.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            VisibilityBindingAdapter.setVisible(this.recyclerView, inverseIsRoot);
            this.includedLayout.setLoading(skeletonVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.swipeRefresh.setRefreshing(loadingStateGet);
        }
        executeBindingsOn(appBarBinding);
        executeBindingsOn(includedLayout);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // sourceId is ignored, and with no view model a refresh does nothing.
        EarlyBirdViewModel viewModel = mEarlyBirdViewModel;

        if (viewModel != null) {
            viewModel.activate();
        }

    }
}
