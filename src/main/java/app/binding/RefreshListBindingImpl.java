/*
 * Binds a swipe-to-refresh list. The refreshing state of the SwipeRefreshLayout follows an
 * ObservableBoolean taken from the FlagPresenter, and pulling to refresh calls the presenter's
 * activate. Dirty bits come from invalidateAll (0x4), setListViewModel (0x2) and changes to the
 * observed boolean (0x1). executeBindings re-reads and re-registers the boolean on any of these
 * bits, but installs the refresh listener only on a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.R;

import home.refresh.FlagPresenter;

public class RefreshListBindingImpl extends RefreshListBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {
    
    private static final IncludedLayouts includes = null;
    
    /**
     * The recycler view takes slot 1; slot 0 is the SwipeRefreshLayout root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.recycler_view, 1);
    }
    
    /**
     * Starts at -1, so the binding is pending until invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1;
    
    /**
     * A listener that routes refresh gestures back to this binding with source id 1; it is built
     * once and reused on every full rebind.
     */
    private final SwipeRefreshLayout.OnRefreshListener mboundView0;
    
    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    
    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot for the observed ObservableBoolean.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Listeners
        this.mboundView0 = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that also re-installs the refresh listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 106 is handled; any other id returns false.
        if (106 == variableId) {
            setListViewModel((FlagPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setListViewModel(FlagPresenter ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the boolean from the new presenter.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean that executeBindings registers.
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onLoadingChanged(ObservableBoolean LoadingChanged, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the boolean's value; it sets bit 0x1 and returns true so a
            // rebind follows.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so later changes set new bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlagPresenter listViewModel = mListViewModel;
        boolean listViewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean listViewModelLoading = null;
        // Mask 0x7 covers all three bits. For example, a change of the boolean alone gives
        // dirtyFlags 0x1: 0x1 & 0x7 updates the refresh state, but 0x1 & 0x4 is 0, so the listener
        // is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            
                    if (listViewModel != null) {
                        // read listViewModel.loading
                        listViewModelLoading = listViewModel.getEnabled();
                    }
                    // Runs even with null, so swapping or clearing the presenter moves or drops
                    // the observation in slot 0.
                    updateRegistration(0, listViewModelLoading);
            
                    if (listViewModelLoading != null) {
                        // read listViewModel.loading.get()
                        listViewModelLoadingGet = listViewModelLoading.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes false when there is no presenter or no boolean, which stops the refresh
            // indicator.
            this.swipeRefresh.setRefreshing(listViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidate installs the listener, including the first pass after
            // construction.
            this.swipeRefresh.setOnRefreshListener(mboundView0);
        }
    }
    
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        FlagPresenter listViewModel = mListViewModel;
        // A refresh gesture does nothing when no presenter is set.
        if (listViewModel != null) {
            listViewModel.activate();
        }
    }
}
