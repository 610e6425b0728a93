/*
 * Maps the my-page layout into three slots, keeps the included floating-button binding in step
 * with this one, and records the ContentsViewModel. Setting the view model or invalidating only
 * marks dirty bits and asks for a rebind. executeBindings then clears the bits and rebinds the
 * included layout, which is the only binding work done here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.mypage.ContentsViewModel;

/**
 * Binds activity_my_wadiz: slot 0 the root, 1 the included layout_fab, 2 the page container.
 * The view model is held for the screen; no view reads it.
 */
public class ActivityMyWadizBindingImpl extends ActivityMyWadizBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes layout_fab, and mapBindings puts that layout's binding into slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_fab"}, new int[] {1}, new int[] {R.layout.layout_fab});
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no expression, so mapBindings finds it by id and puts it in
        // slot 2.
        sViewsWithIds.put(R.id.fl_my_wadiz, 2);
    }

    public ActivityMyWadizBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMyWadizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (MainHomeBinding2) bindings[1]
            );
        // Registers layoutFab as a child of this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.layoutFab);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1. Nothing is lost, because executeBindings
                // tests no bits.
                dirtyFlags = 0x2L;
        }
        layoutFab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With none of its own changes pending, the answer comes from the included layout.
        return layoutFab.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((ContentsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included binding observes with the same lifecycle owner.
        layoutFab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work immediately, inside this pass.
        ViewDataBinding.executeBindingsOn(layoutFab);
    }

}
