/*
 * Connects a ToolbarScreen handler to an included toolbar layout, held as a ToolbarBinding inside
 * a ConstraintLayout root. setHandler and invalidateAll mark dirty bits, and executeBindings
 * passes the handler to the included binding as presenter, then runs that binding. onFieldChange
 * treats local field 0 as the included binding and marks this binding dirty when it reports field
 * id 0. Lifecycle owner, pending state and invalidation are forwarded to the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;

import app.toolbar2.ToolbarScreen;

public class ToolbarContainerBinding2 extends ToolbarLayoutBinding {
    // Views the base class holds under other names.
    private final androidx.constraintlayout.widget.ConstraintLayout container = rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 is a change reported through local field 0, 0x2 a new handler and 0x4 a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 1 includes layout_toolbar with its binding in slot 2, and id toolbar maps to slot
        // 3; with the root at 0 this makes four slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ToolbarContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds)
        );
    }

    private ToolbarContainerBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One local observable field, id 0, which onFieldChange routes to onChangeToolbarState.
        super(
                bindingComponent,
                view,
                1,
                (Toolbar) objects[1],
                (ConstraintLayout) objects[0],
                (FrameLayout) objects[3],
                (ToolbarBinding) objects[2]
        );

        this.toolbar.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.bodyBinding);

        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeToolbarState(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToolbarScreen model = this.mHandler;
        // Mask 0x6 means a new handler or an invalidation resets the presenter; bit 0x1 alone only
        // reruns the included binding below.
        if ((dirty & 0x6L) != 0) {
            this.bodyBinding.setPresenter(model);
        }

        ViewDataBinding.executeBindingsOn(bodyBinding);
    }

    @Override
    public void setHandler(@Nullable ToolbarScreen handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (bodyBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 0x4, which the 0x6 mask in executeBindings still picks up.
            dirtyFlags = 0x4;
        }

        bodyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarState((
                        ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwards the owner so that LiveData bound in the included toolbar layout is observed
        // under the same lifecycle.
        bodyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setHandler((ToolbarScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
