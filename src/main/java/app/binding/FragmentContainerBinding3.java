/*
 * Abstract binding base that stores the one FragmentContainerView a subclass constructor passes
 * in, as a public final field, and declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {

    protected FragmentContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ,FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public final FragmentContainerView fragmentContainer;
}
