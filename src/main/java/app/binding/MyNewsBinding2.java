/*
 * Binds a news inbox screen to its view model: a paged message list in a RecyclerView, a
 * swipe-to-refresh layout and an included network-error card. Observers on four view-model values
 * each set one bit in dirtyFlags. setViewModel and invalidateAll set their own bits and request a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. The error card is shown when getConnectivity() is false or, while
 * connected, when getErrorVisible() is true, and a swipe calls activate() on the view model held
 * at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.inbox.BaseInboxMessageType;
import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel;


public class MyNewsBinding2 extends MyNewsBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null by the static block, so mapBindings finds no id-only views; only the four tagged
     * and included entries are mapped.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Card binding taken from bindings[3]. This binding forwards invalidation, pending-state
     * checks, the lifecycle owner and pending bindings to it, so it updates together with the
     * parent.
     */
    private final SupportCardBinding networkErrorLayout;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Bits of stale inputs: 0x1 is getErrorVisible() (slot 0), 0x2 the paged list (slot 1), 0x4
     * getEnabled() (slot 2), 0x8 getConnectivity() (slot 3), 0x10 a new view model and 0x20 a full
     * invalidation. 0x40 and 0x80 are only ever set on the local copy inside executeBindings. The
     * initial -1 is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MyNewsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a four-entry array using sIncludes; the
        // private constructor then casts each entry by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyNewsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observer slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.networkErrorLayout = (SupportCardBinding) bindings[3];
        // Registers the included card as a child binding of this one.
        setContainedBinding(this.networkErrorLayout);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-invalidation bit, so the first pass wires the refresh listener and
        // evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x20 is in every mask executeBindings tests, so it alone
            // forces each expression and the listener wiring to run.
            dirtyFlags = 0x20L;
        }
        // The card is invalidated too, since its bindings run only through executeBindingsOn at
        // the end of this class's pass.
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An own bit of 0 is not enough: pending work in the included card alone still reports
        // true.
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 106 is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value that is not a MyNewsViewModel fails the
        // cast.
        if (106 == variableId) {
            setViewModel((MyNewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MyNewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every data mask (0x32, 0x34, 0x39, 0x30), so a new view model
            // re-reads all four values and moves their observers to the new instance.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the card's LiveData observers follow the same lifecycle.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here are the ones passed to updateRegistration and
        // updateLiveDataRegistration in executeBindings; an unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInboxMessages((LiveData<androidx.paging.PagedList<BaseInboxMessageType>>) object, fieldId);
            case 2 :
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean object, int fieldId) {
        // Only a fieldId of 0, meaning the whole observable changed, dirties the slot; any other
        // field id returns false. The other three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInboxMessages(LiveData<androidx.paging.PagedList<BaseInboxMessageType>> object, int fieldId) {
        // Slot 1 is the paged-list LiveData; 0x2 makes the next pass re-read its value and rebind
        // the list.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshFlag(ObservableBoolean object, int fieldId) {
        // Slot 2 is the getEnabled() flag; 0x4 drives only the refreshing indicator.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(ObservableBoolean object, int fieldId) {
        // Slot 3 is the connectivity flag; 0x8 re-evaluates whether the error card is shown.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every expression in this pass uses the same view model.
        MyNewsViewModel viewModel = this.viewModel;
        boolean viewModelLoadingFlag = false;
        androidx.paging.PagedList<BaseInboxMessageType> viewModelInboxMessages = null;
        boolean viewModelRefreshFlag = false;
        boolean viewModelEmptyFlagOrviewModelLoadingFlag = false;
        boolean viewModelEmptyFlag = false;

        // 0x3f covers all six input bits; with none set, only the card's pending bindings run at
        // the end.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<androidx.paging.PagedList<BaseInboxMessageType>> viewModelInboxMessagesLiveData = null;
                if (viewModel != null) {
                    viewModelInboxMessagesLiveData = viewModel.getPagedList();
                }
                // Moves the slot 1 observer to the current LiveData. With no view model the
                // LiveData is null and the list is bound as null.
                updateLiveDataRegistration(1, viewModelInboxMessagesLiveData);
                if (viewModelInboxMessagesLiveData != null) {
                    viewModelInboxMessages = viewModelInboxMessagesLiveData.getValue();
                }
            }


            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelRefreshFlagObservable = null;
                if (viewModel != null) {
                    viewModelRefreshFlagObservable = viewModel.getEnabled();
                }
                // With a null view model or observable the flag stays false, so the spinner is
                // switched off.
                updateRegistration(2, viewModelRefreshFlagObservable);
                if (viewModelRefreshFlagObservable != null) {
                    viewModelRefreshFlag = viewModelRefreshFlagObservable.get();
                }
            }


            // 0x39 joins connectivity (0x8) with the error-visible bit (0x1). A change to either
            // re-reads connectivity first, since it decides whether slot 0 is consulted.
            if ((dirtyFlags & 0x39L) != 0) {

                    ObservableBoolean viewModelEmptyFlagObservable = null;
                    if (viewModel != null) {
                        viewModelEmptyFlagObservable = viewModel.getConnectivity();
                    }
                    updateRegistration(3, viewModelEmptyFlagObservable);
                    if (viewModelEmptyFlagObservable != null) {
                        viewModelEmptyFlag = !viewModelEmptyFlagObservable.get(); // the network-error flag: not connected
                    }

                    // the second flag is only read when the first one is false
                    if (viewModelEmptyFlag) {
                        // Example: getConnectivity() false makes this true and sets 0x80, so the
                        // card is shown without reading getErrorVisible().
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        // Connected: 0x40 tells the block below to read getErrorVisible().
                        dirtyFlags |= 0x40L;
                    }
            }
        }
        // Reached only when getConnectivity() is false. Otherwise slot 0 is neither read nor
        // re-registered.
        if ((dirtyFlags & 0x40L) != 0) {

                ObservableBoolean viewModelLoadingFlagObservable = null;
                if (viewModel != null) {
                    viewModelLoadingFlagObservable = viewModel.getErrorVisible();
                }
                updateRegistration(0, viewModelLoadingFlagObservable);
                if (viewModelLoadingFlagObservable != null) {
                    viewModelLoadingFlag = viewModelLoadingFlagObservable.get();
                }
        }

        if ((dirtyFlags & 0x39L) != 0) {

                // Offline shows the card. Connected with getErrorVisible() true shows it, and
                // connected with it false hides it. With no view model both values stay false and
                // the card is hidden.
                viewModelEmptyFlagOrviewModelLoadingFlag = ((viewModelEmptyFlag) ? true : viewModelLoadingFlag);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            VisibilityBindingAdapter.setVisible(this.networkErrorLayout.getRoot(), viewModelEmptyFlagOrviewModelLoadingFlag);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Wired only under 0x20, so the listener is attached once per full invalidation rather
            // than on each data change.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Sets only the spinner state from getEnabled(); the swipe gesture itself stays
            // attached.
            this.refreshLayout.setRefreshing(viewModelRefreshFlag);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 means a new view model or a full invalidation; the same object is handed to
            // both card variables.
            this.networkErrorLayout.setViewModel(viewModel);
            this.networkErrorLayout.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The two false arguments are passed to ProjectListBindingAdapter.setItems as they
            // stand; the list is null when no value is available.
            ProjectListBindingAdapter.setItems(this.recyclerView, viewModelInboxMessages, false, false);
        }
        // Runs the card's pending bindings after its variables were set above, so it is updated in
        // the same pass.
        ViewDataBinding.executeBindingsOn(networkErrorLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        MyNewsViewModel Targetviewmodel = viewModel;

        // Before setViewModel runs, or after it sets null, a swipe does nothing.
        if (Targetviewmodel != null) {
            Targetviewmodel.activate();
        }
    }
    static {
        // Four entries, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The card layout is included inside the view at index 1 (rootLayout), and its binding is
        // stored at index 3.
        sIncludes.setIncludes(
            1,
            new String[] { "layout_network_error" },
            new int[] { 3 },
            new int[] { R.layout.layout_network_error });

        sViewsWithIds = null;
    }
}
