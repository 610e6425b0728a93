/*
 * Abstract binding that exposes a ConstraintLayout root and the ShimmerFrameLayout inside it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
    
    public final ConstraintLayout root;
    
    public final ShimmerFrameLayout shimmerLayout;
    
    /**
     * Takes the root first and the shimmer layout second, as subclasses pass them.
     */
    protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.shimmerLayout = shimmerLayout;
    }
}
