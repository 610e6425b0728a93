/*
 * Binds a shimmer placeholder row that takes no variables. The constructor maps five slots and
 * calls invalidateAll. The resulting executeBindings pass with bit 0x1 rounds the thumbnail's
 * corners by 16 dp. Later passes change nothing until invalidateAll is called again. The
 * shimmerFrameLayout field only aliases the base class's shimmer view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerItemBinding2 extends ShimmerItemBinding {
    // Views the base class holds under other names.
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout = shimmer;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 2 to 4 are found by id. Slot 0 is the root frame and slot 1 is the tagged
        // thumbnail.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shimmer_layout, 2);
        viewsWithIds.put(R.id.thumbnail_right_margin, 3);
        viewsWithIds.put(R.id.thumbnail_left_margin, 4);
    }

    private long dirtyFlags = -1L;

    public ShimmerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag bit, and it is the one executeBindings tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The corner radius is applied once per invalidation, not on every pass.
            ViewExtensionsKt.setCornerRadiusDp(thumbnail, 16);
        }

    }

    private ShimmerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3 in the base constructor call.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ShimmerFrameLayout) bindings[0], (ShapeableImageView) bindings[1],
                (View) bindings[4], (View) bindings[3]);
        // The alias was set after super returned, so it already holds the root frame. Clearing
        // tags removes the markers mapBindings used to find these views.
        shimmerFrameLayout.setTag(null);
        thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
