/*
 * Binds a layout containing two included sub-layouts to a CommonViewModel, feeding the view
 * model's title into one include and the view model itself into both. A long of dirty bits records
 * what changed: 0x1 the title LiveData, 0x2 the included binding watched as local field 1, 0x4 the
 * view model, and 0x8 a full refresh. Setters and change callbacks only set bits and request a
 * rebind. executeBindings then takes and clears the bits, re-observes the title, pushes values
 * into the includes and runs their pending bindings. Invalidation, pending-binding checks and the
 * lifecycle owner are forwarded to both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.CommonViewModel;

public class AppBarFabBinding extends CommonCoordinatorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final OptionBinding fabLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Sized for five slots: the root at 0, the two includes at 1 and 2, and the two views
        // found only by id at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The two include tags under the root, index 0, are inflated into slots 1 and 2; the
        // constructor casts slot 1 to OptionBinding and slot 2 to MainHomeBinding2.
        sIncludes.setIncludes(0, new String[] {"layout_appbar", "layout_fab"}, new int[] {1, 2}, new int[] {R.layout.layout_appbar, R.layout.layout_fab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }

    public AppBarFabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a five-element array according to the two
        // static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppBarFabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two cases in onFieldChange: slot 0 for the title LiveData and
        // slot 1 for the included binding passed here.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (MainHomeBinding2) bindings[2]
            );
        // Both includes are registered as contained bindings so that their own rebind requests are
        // routed through this binding.
        setContainedBinding(this.bottomBar);
        this.fabLayout = (OptionBinding) bindings[1];
        setContainedBinding(this.fabLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with every bit set so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8, not OR-ing it in, is enough because every mask tested in
                // executeBindings (0xd, 0xc, 0x8) contains 0x8, so each block runs.
                dirtyFlags = 0x8L;
        }
        fabLayout.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending work here, because executeBindings runs
        // their bindings too.
        if (fabLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the view model's variable id; any other id returns false to tell the caller the
        // variable was not accepted.
        if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.common.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lornera.wadiz.view.common.CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in masks 0xd and 0xc, so the title is re-read and both includes receive
            // the new view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fabLayout.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in executeBindings for the title LiveData; slot 1 is the included
        // binding passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onAppBarChange((MainHomeBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAppBarChange(MainHomeBinding2 BottomBarViewModel, int fieldId) {
        // Same rule for the included binding: only BR._all sets bit 0x2, and no mask in
        // executeBindings tests 0x2 on its own.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleGetValue = null;
        com.lornera.wadiz.view.common.CommonViewModel viewModel = mViewModel;

        // 0xd is title 0x1, view model 0x4 and full 0x8. Example: flags 0x1 match 0xd but not 0xc,
        // so only the label is refreshed and the includes keep their view model.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Re-registering slot 0 on every pass moves the observer to whichever title
                // LiveData the current view model returns; with no view model null is passed and
                // the label is set to null.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    titleGetValue = (java.lang.String) viewModelTitle.getValue();
                }
        }
        // 0xc is view model 0x4 or full 0x8; a change of the title alone does not reach this
        // block.
        if ((dirtyFlags & 0xcL) != 0) {

                this.bottomBar.setUiState(viewModel);
                this.fabLayout.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The enabled flag is set to false only on a full refresh.
                this.fabLayout.setEnabledFlag((boolean) false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.fabLayout.setLabel(titleGetValue);
        }
        // The includes run their bindings last, after this pass has set all of their inputs.
        ViewDataBinding.executeBindingsOn(fabLayout);
        ViewDataBinding.executeBindingsOn(bottomBar);
    }

}
