/*
 * Keeps the spinner of a SwipeRefreshLayout in step with an ObservableBoolean taken from a
 * FlagPresenter, and hands pull gestures back to the presenter. executeBindings reads that
 * observable through getEnabled() and registers it in field slot 0, so later changes come back
 * through onFieldChange. It then sets the refreshing state from the observable's value. A pull
 * calls activate() on whichever presenter is set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.R;

import home.refresh.FlagPresenter;

/**
 * Binds a pull-to-refresh layout to a FlagPresenter. Its loading flag drives the spinner, and a
 * pull calls refresh().
 */
public class SwipeRefreshBinding3 extends RefreshListBinding3 implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // The RecyclerView is found by ID and placed in slot 1. The refresh layout in slot 0 is
        // the root.
        sViewsWithIds.put(R.id.recyclerView, 1);

    }

    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * The bits are 0x1 for a change of the loading value, 0x2 for a replaced presenter and 0x4 for
     * a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SwipeRefreshBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private SwipeRefreshBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The third argument, 1, reserves one slot for observed fields, which updateRegistration
        // uses in executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);

        this.swipeRefresh.setTag(null);

        setRootTag(root);

        refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x4L;

        }

        requestRebind();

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

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        if (106 == variableId) {

            // 106 selects the presenter. Another type fails the cast, and any other id returns
            // false.
            setAdapter((FlagPresenter) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setAdapter(@Nullable FlagPresenter Adapter) {

        this.adapter = Adapter;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(106);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                // Slot 0 is the only registration; it holds the loading observable.
                return onLoadingChanged((ObservableBoolean) object, fieldId);

        }

        return false;

    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {

        // 0 stands for a change of the whole observable
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            // Returning true makes the binding schedule a rebind. Any other field id returns false
            // and changes nothing.
            return true;

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        boolean adapterLoadingGet = false;

        ObservableBoolean adapterLoading = null;

        FlagPresenter adapter = this.adapter;

        // Any of the three bits re-reads the observable, because a new presenter may bring a
        // different one.
        if ((dirtyFlags & 0x7L) != 0) {

            if (adapter != null) {

                // read adapter.loading

                adapterLoading = adapter.getEnabled();

            }

            // Moves the slot 0 listener to the current observable and drops the previous one. When
            // the presenter or the observable is null, the slot is unregistered.
            updateRegistration(0, adapterLoading);

            // read adapter.loading.get()

            adapterLoadingGet = adapterLoading != null ? adapterLoading.get() : false;

        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.swipeRefresh.setRefreshing(adapterLoadingGet);

        }

        if ((dirtyFlags & 0x4L) != 0) {

            // The refresh listener depends on no variable, so it is set only on a full rebind.
            this.swipeRefresh.setOnRefreshListener(refreshListener);

        }

    }

    @Override

    public final void _internalCallbackOnRefresh(int sourceId) {

        FlagPresenter adapter = this.adapter;

        // A pull with no presenter set does nothing.
        if (adapter != null) {

            adapter.activate();

        }

    }

}
