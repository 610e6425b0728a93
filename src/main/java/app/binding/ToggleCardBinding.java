/*
 * Binds a two-state card: a nullable Boolean decides whether the icon or the container is shown,
 * and a click on the root panel calls goHome on an IrUploadViewModel. setEnabled marks bit 1,
 * setItem bit 2 and invalidateAll bit 4. executeBindings redraws visibility for bits 1 or 4 and
 * attaches the click listener only for bit 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

import app.ir.IrUploadViewModel;

public class ToggleCardBinding extends ToggleBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener callback;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // land_container has no binding tag, so it is found by id into slot 3 and passed to the
        // superclass as the fourth view.
        sViewsWithIds.put(R.id.land_container, 3);
    }

    public ToggleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToggleCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 0 is the root ConstraintLayout, exposed as panel and used as the click target.
        super(bindingComponent, root, 0, (AppCompatImageView) objects[1], (LinearLayout) objects[2],
                (ConstraintLayout) objects[0], (AppCompatImageView) objects[3]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.panel.setTag(null);
        this.setRootTag(root);
        this.callback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at click time, which is why setItem needs no view update; without
        // one, the click is ignored.
        IrUploadViewModel viewModel = this.item;
        if (viewModel != null) {
            viewModel.goHome();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final Boolean enabled = this.enabled;
        boolean enabled1 = false;
        boolean disabled1 = false;

        if ((dirtyFlags & 5L) != 0L) {
            // safeUnbox turns a null Boolean into false, so a null enabled shows the container and
            // hides the icon; the two are always opposite.
            enabled1 = ViewDataBinding.safeUnbox(enabled);
            disabled1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!enabled1));
        }

        if ((dirtyFlags & 5L) != 0L) {
            // Visible
            VisibilityBindingAdapter.setVisible(this.icon, enabled1);
            VisibilityBindingAdapter.setVisible(this.container, disabled1);
        }

        // Bit 4 comes only from invalidateAll, so the panel listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            // Click 리스너 설정
            ViewExtensionsKt.setTraceClick(panel, this.callback, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops the initial -1; bit 4 alone passes masks 5 and 4, so the first pass
            // binds both visibility and the listener.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int vIndex, final Object variable) {
        // Id 32 is the enabled flag and 106 the view model; any other id returns false.
        if (32 == vIndex) {
            this.setEnabled((Boolean) variable);
        } else {
            if (106 != vIndex) {
                return false;
            }

            this.setItem((IrUploadViewModel) variable);
        }

        return true;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged( 32);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable IrUploadViewModel irUploadViewModel) {
        this.item = irUploadViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(106);
        this.requestRebind();
    }
}
