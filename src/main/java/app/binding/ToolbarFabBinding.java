/*
 * Binds a screen that holds an app bar with an included toolbar layout, an included fab layout and
 * a frame, and passes one MainViewModel to both included bindings. Setting the model marks a dirty
 * bit and requests a rebind; executeBindings then hands the model to both children and runs their
 * pending bindings. Invalidation, pending-binding checks and lifecycle owner changes are each
 * forwarded to both children.
 */
package app.binding;

import com.lornera.wadiz.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import login.MainViewModel;

public class ToolbarFabBinding extends ScreenBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ToolbarBinding toolbarBinding;
    /**
     * Bit 0x1 marks a change in the fab-layout binding, 0x2 a new view model and 0x4 a full
     * rebind. The all-ones start value is overwritten by invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ToolbarFabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ToolbarFabBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local observer slot. Slot 3 holds the fab-layout include, slot 1 the app bar and
        // slot 4 the frame.
        super(component, root, 1, (FrameLayout) bindings[4], (MainHomeBinding2) bindings[3], (AppBarLayout) bindings[1]);
        setContainedBinding(this.toolbar);
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 holds the toolbar-layout include, registered as contained so that the parent
        // drives its bindings.
        this.toolbarBinding = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 lies outside mask 6, so this change alone does not push the model again;
     * executeBindings only reruns the children's pending bindings.
     */
    private boolean onChangeFab(MainHomeBinding2 target, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MainViewModel model = viewModel;
        // Mask 6 covers a new model (0x2) or a full rebind (0x4); both children then receive the
        // same model before their own bindings run.
        if ((flags & 6L) != 0L) {
            toolbar.setUiState(model);
            toolbarBinding.setPresenter(model);
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(toolbar);
    }

    @Override
    public void setViewModel(MainViewModel model) {
        viewModel = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for the parent.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x4 and invalidates both includes before requesting
            // the rebind.
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0:
                return onChangeFab((MainHomeBinding2) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (106 != variableId) {
            return false;
        }
        setViewModel((MainViewModel) value);
        return true;
    }

    static {
        // Five binding slots: layout_fab is included under view 0 into slot 3, layout_toolbar is
        // included under view 1 into slot 2, and the frame is found by id into slot 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"layout_fab"}, new int[]{3}, new int[]{R.layout.layout_fab});
        includes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frame, 4);
    }
}
