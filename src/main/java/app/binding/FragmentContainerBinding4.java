/*
 * Abstract binding base that keeps the layout's FragmentContainerView for subclasses and callers;
 * all data binding behavior comes from ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding4 extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view that subclasses pull out of the inflated
     * layout.
     */
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding4(final Object bindingComponent, final View root,
                                        final int localFieldCount
            , final FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
