/*
 * Abstract binding base holding an icon, a container and an image view. Subclasses must accept a
 * preview model and an IrUploadViewModel listener through the two abstract setters.
 */
package app.binding;

import app.ir.IrUploadViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.startup.IrPreviewModel;

public abstract class IrPreviewBinding3 extends ViewDataBinding {

    protected IrPreviewModel preview;
    protected IrUploadViewModel listener;

    protected IrPreviewBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageView iconView
        ,ConstraintLayout container
        ,AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.imageView = imageView;
    }
    public abstract void setPreview(IrPreviewModel preview);
    public abstract void setListener(IrUploadViewModel listener);

    public final AppCompatImageView iconView;
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;

    /**
     * Returns the stored preview unchanged, or null if nothing has been assigned. No getter exists
     * for the listener.
     */
    public IrPreviewModel getPreview() {
        return preview;
    }
}
