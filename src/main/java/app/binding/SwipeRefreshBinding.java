/*
 * Binds a pull-to-refresh list. The refresh layout's spinner follows an ObservableBoolean from the
 * view model, and a pull gesture asks the view model to refresh. Bit 0x1 of mDirtyFlags tracks
 * that flag, 0x2 the view model and 0x4 a full rebind; the full rebind also attaches the refresh
 * listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.R;

import ir.evvero.IrManagementViewModel;

public class SwipeRefreshBinding extends RefreshableListBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list is found by id at slot 1; slot 0 is the tagged refresh layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    /**
     * Single listener with id 1, which is why _internalCallbackOnRefresh ignores sourceId.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback;

    private long mDirtyFlags = -1L;

    public SwipeRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the ObservableBoolean returned by getEnabled; a change sets bit 0x1.
        switch (localFieldId) {
            case 0:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onRefreshingChanged(ObservableBoolean viewModelRefreshing
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Setting the view model sets 0x2, inside mask 0x7, so the spinner state is re-read from the
     * new view model.
     */
    @Override
    public void setViewModel(@Nullable IrManagementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((IrManagementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelRefreshingGet = false;
        IrManagementViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelRefreshing = null;

        // With no view model the flag reads false, so the spinner is turned off.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.getEnabled();
                }
                // Moves slot 0 to the current flag, or to none, so an old view model's flag no
                // longer triggers rebinds.
                updateRegistration(0, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
            }

        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
        // The listener is final and only needs setting once, on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback);
        }
    }

    /**
     * The gesture is dropped while no view model is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        IrManagementViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestRefresh();
        }
    }
}
