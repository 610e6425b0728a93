/*
 * Holds the views of a shimmer loading placeholder item: a root ConstraintLayout, the
 * ShimmerFrameLayout, a thumbnail and two placeholder views. It has no variables or bound data,
 * and each field is assigned once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerItemBinding extends ViewDataBinding {
    /**
     * Kept apart from the _root passed to the superclass; the constructor stores whatever view it
     * is given here.
     */
    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmer;
    public final ShapeableImageView thumbnail;
    public final View placeholderTop;
    public final View placeholderBottom;

    protected ShimmerItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout root,
            ShimmerFrameLayout shimmer,
            ShapeableImageView thumbnail,
            View placeholderTop,
            View placeholderBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.shimmer = shimmer;
        this.thumbnail = thumbnail;
        this.placeholderTop = placeholderTop;
        this.placeholderBottom = placeholderBottom;
    }
}
