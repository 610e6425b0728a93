/*
 * An abstract data-binding base for a constraint layout that holds a shapeable image and an icon.
 * It declares no variables and only keeps the three view references that a concrete subclass
 * passes to its constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShapedImageBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.imageview.ShapeableImageView shapedImage;
    public final androidx.appcompat.widget.AppCompatImageView icon;

    protected ShapedImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.imageview.ShapeableImageView shapedImage
        , androidx.appcompat.widget.AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.shapedImage = shapedImage;
        this.icon = icon;
    }
}
