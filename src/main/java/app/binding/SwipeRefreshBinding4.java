/*
 * Binds a swipe-to-refresh layout that holds a list to a view model. The layout's refreshing
 * spinner follows an ObservableBoolean that getEnabled() returns, and a pull gesture calls
 * refresh() on the view model. Bit 0x1 marks a change in that observable (local field 0), 0x2 a
 * new view model and 0x4 a full invalidation. The constructor sets 0x4, so the first pass binds
 * the state and attaches the refresh listener once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;

import sydatra.RewardComingSoonCollectionViewModel;

@SuppressWarnings("all")
public class SwipeRefreshBinding4 extends SwipeListBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expressions, so it is found by id and placed in slot 1; the
        // refresh layout at the root takes slot 0.
        sViewsWithIds.put(R.id.recyclerViewSwipeList, 1);
    }
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback;

    public SwipeRefreshBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root refresh layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwipeRefreshBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        // Sets the full bit so the first pass both applies the refreshing state and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((RewardComingSoonCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RewardComingSoonCollectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ed so that a pending observable change in 0x1 is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the ObservableBoolean registered in executeBindings; only a whole-value
        // change (BR._all) marks it dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardComingSoonCollectionViewModel viewModel = mViewModel;
        // 0x7 means any of the three bits, so a new view model, a changed flag or a full
        // invalidation all re-read the flag.
        long refreshingFlags = dirtyFlags & 0x7L;
        // Stays false when there is no view model or no observable, which stops the spinner.
        boolean viewModelSRefreshingGet = false;

        if (refreshingFlags != 0) {
            ObservableBoolean viewModelSRefreshing;
            if (viewModel != null) {
                // read viewModel.refreshing
                viewModelSRefreshing = viewModel.getEnabled();
            } else {
                viewModelSRefreshing = null;
            }
            // Moves the observer for field 0 to the current observable, so the old one stops
            // triggering rebinds after a view-model switch.
            updateRegistration(0, viewModelSRefreshing);
            if (viewModelSRefreshing != null) {
                viewModelSRefreshingGet = viewModelSRefreshing.get();
            }
        }
        if (refreshingFlags != 0) {
            this.swipeRefresh.setRefreshing(viewModelSRefreshingGet);
        }
        // The listener is attached only on a full invalidation; later passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.swipeRefresh.setOnRefreshListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
            // localize variables for thread safety
            RewardComingSoonCollectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // The view model is read when the pull happens, so a view model set later still
            // receives the refresh; with none set the gesture does nothing here.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.refresh();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
