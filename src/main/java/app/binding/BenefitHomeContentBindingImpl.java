/*
 * Binds BenefitHomeViewModel to the benefit home layout, which includes an app bar and a
 * network-error layout as child bindings. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits and updates just
 * the views whose inputs changed. Bits 0x1, 0x2 and 0x4 track the three observed values, 0x8 the
 * view model and 0x10 a full invalidation; 0x20 and 0x40 are set only inside a pass to pick a
 * branch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;

import java.util.List;

public class BenefitHomeContentBindingImpl extends BenefitHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: the include entry on slot 0 puts the two child layouts
        // into slots 2 and 3, and the placeholder lands in slot 4 by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_appbar", "layout_network_error"},
            new int[] {2, 3},
            new int[] {R.layout.layout_appbar, R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 4);
    }
    // views
    @NonNull
    private final OptionBinding appBar;
    @NonNull
    private final SupportCardBinding networkError;

    public BenefitHomeContentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns views and child bindings in an array
        // indexed by those slots.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BenefitHomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (View) bindings[4]
            );
        this.container.setTag(null);
        this.appBar = (OptionBinding) bindings[2];
            setContainedBinding(this.appBar);
        this.networkError = (SupportCardBinding) bindings[3];
            setContainedBinding(this.networkError);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x10, and every mask tested in
        // executeBindings contains 0x10, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Children keep their own dirty state, so a full invalidation has to reach them
        // separately.
        appBar.invalidateAll();
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 is recognised; any other id returns false and leaves the binding unchanged.
        if (106 == variableId) {
            setViewModel((BenefitHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BenefitHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read items and the connectivity flag from the new
            // model, move their registrations to it and hand the model to both children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This runs when a value registered under slot 0, 1 or 2 changes, and returning true marks
        // the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItems((MutableLiveData<List<BenefitHomeModel>>) object, fieldId);
            case 2 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(MutableLiveData<List<BenefitHomeModel>> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock the setters use means a bit set during this
            // pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleValue = false;
        List<BenefitHomeModel> itemsValue = null;
        ObservableBoolean refreshing = null;
        MutableLiveData<List<BenefitHomeModel>> items = null;
        boolean refreshingValue = false;
        ObservableBoolean visible = null;
        boolean visibleOrRefreshing = false;
        BenefitHomeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The 0x1a mask covers only the items bit, the view model and full invalidation, so
            // changes to the other observables never re-read the list.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        items = viewModel.getBenefitItems();
                    }
                    // This is called even when items is null, so slot 1 follows the current view
                    // model's LiveData instead of an old one.
                    updateLiveDataRegistration(1, items);


                    if (items != null) {
                        // read viewModel.items.value
                        itemsValue = items.getValue();
                    }
            }
            // The 0x1d mask joins the connectivity bit, the refreshing bit, the view model and
            // full invalidation. The refreshing bit belongs here because whether refreshing is
            // read at all depends on this value.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        visible = viewModel.getConnectivity();
                    }
                    updateRegistration(2, visible);


                    if (visible != null) {
                        // read viewModel.visible.get()
                        visibleValue = !visible.get(); // the network-error flag: not connected
                    }
                // For example, visible.get() returning false gives visibleValue true, sets 0x40
                // and skips the refreshing read below. Returning true sets 0x20 instead.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(visibleValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // the refreshing state is only read while the visible state is false
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    refreshing = viewModel.getErrorVisible();
                }
                // Slot 0 is registered only in passes where 0x20 is set; when 0x40 is set, the
                // earlier registration is left as it was.
                updateRegistration(0, refreshing);


                if (refreshing != null) {
                    // read viewModel.refreshing.get()
                    refreshingValue = refreshing.get();
                }
        }

        // When visibleValue is true the result is true, and refreshingValue is never read and
        // keeps its default false. When visibleValue is false the result equals refreshing.get().
        if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.visible.get() ? true : viewModel.refreshing.get()
                visibleOrRefreshing = visibleValue ? true : refreshingValue;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.appBar.setEnabledFlag(java.lang.Boolean.valueOf(true));
        }
        // Both children receive the same view model object, and a null model is passed through
        // unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            this.appBar.setPresenter(viewModel);
            this.networkError.setViewModel(viewModel);
            this.networkError.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // With a null view model every read is skipped: visibleValue is false, so 0x20 is set,
            // refreshing is null, and the error root receives false.
            VisibilityBindingAdapter.setVisible(this.networkError.getRoot(), visibleOrRefreshing);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or an unset LiveData passes a null list to setItems.
            ProjectListBindingAdapter.setItems(this.recyclerView, itemsValue, false, false);
        }
        // Children run after this binding has pushed the model and flags into them, so they bind
        // the new values in the same pass.
        executeBindingsOn(appBar);
        executeBindingsOn(networkError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
