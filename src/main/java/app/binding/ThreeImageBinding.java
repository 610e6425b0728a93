/*
 * Exposes three image views of a layout and binds no variables, so images are set by a subclass or
 * by callers through the fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with three image views.
 */
public abstract class ThreeImageBinding extends ViewDataBinding {

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    /**
     * The three images are taken in first, second, third order and kept as final fields.
     */
    protected ThreeImageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView firstImage,
            AppCompatImageView secondImage,
            AppCompatImageView thirdImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
