/*
 * Binds an image layout whose only bound work is a fixed 16 dp corner radius on the shaped image.
 * There are no variables: setVariable returns true for any id, and onFieldChange never reports a
 * change. Bit 0x1 is set by invalidateAll and consumed by executeBindings, so the radius is
 * applied on the first pass and after each later full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class ShapeableImageBinding extends ShapedImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Only the check view is found by id, into slot 2; the root at slot 0 and the shaped image
        // at slot 1 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 2);
    }

    public ShapeableImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total: the root, the shaped image and the check view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShapeableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Tags are cleared only on the two tagged views; the check view was found by id and
        // carries no binding tag.
        this.rootLayout.setTag(null);
        this.shapedImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return true;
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

                   // The constant 16 is passed as an int and applied only when bit 0x1 was set,
                   // that is, after invalidateAll.
                   ViewExtensionsKt.setCornerRadiusDp(this.shapedImage,(int) 16);
        }
    }
}
