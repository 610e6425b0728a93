/*
 * Binds one IR preview photo and a delete icon. setPreview and setListener store their value, set
 * a dirty bit and request a rebind. executeBindings later loads the photo URL into the image and
 * attaches one click callback to the icon. A tap reaches _internalCallbackOnClick, which reads the
 * current preview and listener at that moment and asks the listener to confirm deleting that
 * preview. All dirty-bit reads and writes happen inside synchronized blocks on this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ir.IrUploadViewModel;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.IrPreviewModel;

/**
 * Binds one IR preview photo and its delete icon, as IrPreviewBinding4 does for the square variant.
 */
public class IrPreviewBinding2 extends IrPreviewBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so mapBindings returns only the views tagged for binding and none looked up by
     * id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 marks a preview change, 0x2 a listener change and 0x4 a full rebind. It starts at
     * -1, with all bits set, until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public IrPreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from root into the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IrPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the ConstraintLayout root. Indexes 2 and 1 go to the two image views in the
        // order the superclass constructor expects.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1]);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        // The callback is created once with source id 1 and reused on every rebind, so the icon
        // always gets the same listener object.
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        // Sets every dirty bit before the first executeBindings, so the image and the click
        // callback are both bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already selects every binding step below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this binding has no such variable.
        if (60 == variableId) {
            setPreview((IrPreviewModel) variable);
        } else if (106 == variableId) {
            setListener((IrUploadViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPreview(@Nullable IrPreviewModel value) {
        this.preview = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable IrUploadViewModel value) {
        this.listener = value;
        synchronized (this) {
            // Only records the change: executeBindings never reads the listener, because the click
            // callback fetches it at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock before any binding starts, so a
            // setter called during binding sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        IrPreviewModel preview = this.preview;
        // Mask 0x5 selects a preview change or a full rebind. For example, after setPreview the
        // flags are 0x1: 0x1 & 0x5 = 1, so the image reloads, while 0x1 & 0x4 = 0, so the icon
        // listener is left alone. A null preview passes a null URL.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.loadImageOrResource(this.imageView, preview != null ? preview.getPhotoUrl() : null, 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setTraceClick(this.iconView, mCallback, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because only one callback exists. The fields are read at tap time,
        // and with no listener set the tap does nothing.
        IrPreviewModel preview = this.preview;
        IrUploadViewModel listener = this.listener;
        if (listener != null) {
            listener.confirmDeletePreview(preview);
        }
    }
}
