/*
 * Holds the two views of a coordinator screen layout: the CoordinatorLayout and the
 * FragmentContainerView inside it. Both are non-null fields assigned once in the constructor,
 * which passes the binding component, root view and observed-slot count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class CoordinatorBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    protected CoordinatorBinding(Object _bindingComponent, View _root, int localFieldCount, CoordinatorLayout coordinator, FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.coordinator = coordinator;
        this.fragmentContainer = fragmentContainer;
    }

}
