/*
 * Binds a screen layout made of an app bar include, a swipe-to-refresh container, a recycler list
 * and a skeleton include, all driven by an ExhibitionViewModel. Setting the view model, or a
 * change in either boolean it exposes, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * A pull-to-refresh gesture reaches _internalCallbackOnRefresh, which calls activate on the
 * current view model. The two included bindings are invalidated, checked for pending work and
 * executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionViewModel;


public class HomeExhibitionBinding extends ExhibitionListBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) holds layout_appbar at binding index 4, and slot 2 (the body) holds
        // layout_skeleton at index 5. The size 6 matches the bindings array built by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_appbar"}, new int[]{4}, new int[]{R.layout.layout_appbar});
        sIncludes.setIncludes(2, new String[]{"layout_skeleton"}, new int[]{5}, new int[]{R.layout.layout_skeleton});
        sViewsWithIds = null;
    }

    private final OptionBinding appBar;
    private final ConstraintLayout rootLayout;
    private final LinearLayout bodyLayout;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Bits are 0x1 for local field 0, 0x2 for refreshing, 0x4 for skeleton loading, 0x8 for the
     * view model and 0x10 for a full refresh. The -1 start marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    public HomeExhibitionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeExhibitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, ids 0 to 2, that onFieldChange can
        // report.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[3]
                , (ObservableListBinding) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.appBar = (OptionBinding) bindings[4];
        setContainedBinding(this.appBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.stateView);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone is enough to select every branch of
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        appBar.invalidateAll();
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((ExhibitionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        stateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBar((ObservableListBinding) object, fieldId);
            case 1:
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSkeletonLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBar(ObservableListBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSkeletonLoading(ObservableBoolean SkeletonLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ExhibitionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read both booleans, re-register on them and hand the
            // view model to the app bar as presenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        {
            // The field is read into a local so the null check and the call use the same object.
            // Without a view model the pull gesture does nothing.
            ExhibitionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.activate();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and clearing them under the lock means changes that arrive while
            // views are updating set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExhibitionViewModel viewModel = this.viewModel;
        boolean refreshingGet = false;
        boolean skeletonLoadingGet = false;
        boolean skeletonLoadingGetViewSkeletonGone = false;
        ObservableBoolean skeletonLoading = null;
        ObservableBoolean refreshing = null;

        // For example, after only the refreshing boolean changes, dirtyFlags is 0x2. That passes
        // 0x1a but not 0x1c, so only the swipe state is re-read and applied.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        refreshing = viewModel.getEnabled();
                    }
                    // This points local field 1 at the current observable, or at none when the
                    // view model is null, so that later toggles reach onChangeRefreshing.
                    updateRegistration(1, refreshing);


                if (refreshing != null) {
                    // read viewModel.refreshing.get()
                    refreshingGet = refreshing.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skeletonLoading
                        skeletonLoading = viewModel.getSkeletonVisible();
                    }
                    updateRegistration(2, skeletonLoading);


                if (skeletonLoading != null) {
                    // read viewModel.skeletonLoading.get()
                    skeletonLoadingGet = skeletonLoading.get();
                }
                // read !viewModel.skeletonLoading.get()
                skeletonLoadingGetViewSkeletonGone = !skeletonLoadingGet;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.appBar.setEnabledFlag(Boolean.TRUE);
            this.appBar.setLabel(getRoot().getResources().getString(R.string.exhibition_title));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.appBar.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            VisibilityBindingAdapter.setVisible(this.recyclerView, skeletonLoadingGetViewSkeletonGone);
            // The observable itself is passed rather than its value, so the skeleton binding can
            // follow it.
            this.stateView.setLoading(skeletonLoading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.swipeRefresh.setRefreshing(refreshingGet);
        }
        // The included bindings run after this binding has pushed its values into them.
        executeBindingsOn(appBar);
        executeBindingsOn(stateView);
    }
}
