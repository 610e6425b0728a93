/*
 * Binds a layout whose one mapped view is a root LinearLayout and which has no variables and no
 * observables. The dirty mask holds one bit, set by invalidateAll, and executeBindings just clears
 * that bit, so a rebind writes nothing to the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding2 extends CoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    
    @NonNull
    private final LinearLayout rootLayout;

    public ContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view slot. With no includes and no id table, slot 0 is the tagged root
        // LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, since this layout declares no variables.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Marks everything dirty until invalidateAll below replaces the mask with its single bit
        // and requests the first rebind.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
