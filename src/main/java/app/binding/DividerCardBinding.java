/*
 * Binds a card layout that holds two dividers, their spaces and a bottom divider, and has no
 * variables or observables. The constructor collects the root card and the five id-mapped views
 * into a six-slot array, hands five of them to the base class, marks itself dirty and asks for a
 * rebind. executeBindings only clears the dirty bits, so after the first pass hasPendingBindings
 * reports false.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lornera.wadiz.R;

public class DividerCardBinding extends SpacedViewsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and the constructor's casts read those
        // same slots, so changing an index here means changing the matching cast too.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.divider1, 1);
        viewsWithIds.put(R.id.divider1_space, 2);
        viewsWithIds.put(R.id.divider2, 3);
        viewsWithIds.put(R.id.divider2_space, 4);
        viewsWithIds.put(R.id.divider_bottom, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    private long dirtyFlags = -1L;

    public DividerCardBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts,
                viewsWithIds));
    }
    private DividerCardBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The argument order follows the base constructor's parameters. Slot 4 is cast to Space,
        // while slots 1, 2, 3 and 5 are passed as plain Views.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.legacy.widget.Space) bindings[4]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
