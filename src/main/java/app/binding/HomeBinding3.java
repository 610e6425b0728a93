/*
 * Binds a ContentsViewModel to a screen with a toolbar, a fragment host and two included layouts,
 * toolbar and fab, each with its own child binding. The dirty word uses five bits: 0x1 and 0x2 for
 * changes reported by the two children, 0x4 for the view model's show-fab StateFlow, 0x8 for
 * setViewModel and 0x10 for invalidateAll. executeBindings reads the view model and keeps the
 * StateFlow registered as local field 2, so its emissions return through onFieldChange. It then
 * pushes values into the children and runs both. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the two children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;

import kotlinx.coroutines.flow.StateFlow;

import viewmodel.contents.ContentsViewModel;

import home.usecase.HomeRecentUseCase;

public class HomeBinding3 extends ScreenBinding2 {
    // Views the base class holds under other names.
    private final MainHomeBinding2 fabLayout = itemLayout;
    private final ToolbarBinding toolbarLayout = emptyState;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(i, …) places an included layout under the view in slot i. layout_fab under
        // slot 0 fills slot 3, and layout_toolbar under slot 1 fills slot 2. The fragment
        // container is then found by id in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_fab"}, new int[]{3}, new int[]{R.layout.layout_fab});
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 4);
    }

    public HomeBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three ids onFieldChange handles: 0 is the toolbar
        // child, 1 the fab child and 2 the show-fab flow.
        super(bindingComponent, root, 3
            , (Toolbar) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (MainHomeBinding2) bindings[3]
            , (ToolbarBinding) bindings[2]
            );
        this.toolbar.setTag(null);
        this.container.setTag(null);
        // Attaches the two child bindings as contained bindings of this one; executeBindings runs
        // them at the end of each pass.
        setContainedBinding(this.fabLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10. That bit passes all three masks in executeBindings and is the
                // only one that resets the badge.
                mDirtyFlags = 0x10L;
        }
        // The children are marked dirty too, so the executeBindingsOn calls at the end of the next
        // pass refresh them fully.
        toolbarLayout.invalidateAll();
        fabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since this binding's pass is what runs them.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (fabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 106 is handled, and other ids return false.
        if (106 == variableId) {
            setViewModel((ContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ContentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes both the 0x18 and 0x1c masks, so a new view model re-fetches fabViewModel
            // and the flow. It does not reach the badge branch, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so any lifecycle-aware observers they register follow the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        fabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case accepts only fieldId 0: it sets that source's bit and returns true to ask for
        // a rebind. Any other fieldId or local id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeFabLayout((MainHomeBinding2) object, fieldId);
            case 2:
                return onChangeViewModelShowFabLiveData((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFabLayout(MainHomeBinding2 fabLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarBinding toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowFabLiveData(StateFlow<Boolean> viewModelShowFabLiveData, int fieldId) {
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
            // Takes and clears the flags under the lock, so notifications that arrive during
            // binding set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StateFlow<Boolean> viewModelShowFabLiveData = null;
        Boolean viewModelShowFabLiveDataValue = null;
        ContentsViewModel viewModel = mViewModel;
        HomeRecentUseCase fabViewModel = null;

        // 0x1c covers the flow bit, the view-model bit and the refresh bit, so the flow is read
        // again whenever any of them is set.
        if ((dirtyFlags & 0x1cL) != 0) {

                // A flow emission alone (0x4) skips this and the 0x18 block below, leaving the fab
                // layout's states and the toolbar presenter as they were.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    fabViewModel = viewModel.getFabViewModel();
                }

                if (viewModel != null) {
                    viewModelShowFabLiveData = viewModel.getShowFabLiveData();
                }
            // Re-registers local field 2 on the current flow, or on null when there is no view
            // model, so that later emissions arrive as onFieldChange case 2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelShowFabLiveData);

                if (viewModelShowFabLiveData != null) {
                    // Example: dirty 0x4 after an emission reaches only this read and the
                    // setShowFab call below.
                    viewModelShowFabLiveDataValue = viewModelShowFabLiveData.getValue();
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.fabLayout.setUiState(viewModel);
            this.fabLayout.setMenuState(fabViewModel);
            this.toolbarLayout.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs for bit 0x4, 0x8 or 0x10. The value is null when there is no view model or no
            // flow.
            this.fabLayout.setShowFab(viewModelShowFabLiveDataValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind; the fab layout's badge is always off.
            this.fabLayout.setShowBadge(Boolean.FALSE);
        }
        // Both children run at the end of every pass, after receiving the values above, whatever
        // bits were set. Bits 0x1 and 0x2 are set by their notifications, but no mask here tests
        // them.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(fabLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
