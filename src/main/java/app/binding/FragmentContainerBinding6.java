/*
 * Abstract data-binding base that keeps the layout's FragmentContainerView as a public final field
 * and passes the binding component, root view and local field id to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding6 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding6(Object bindingComponent, View root, int mLocalFieldId
            , FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, mLocalFieldId
        );
        this.fragmentContainer = fragmentContainer;
    }

}
