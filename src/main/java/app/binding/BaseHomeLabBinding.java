/*
 * Abstract base for a data-binding class that exposes a toolbar, app bar, coordinator, fragment
 * host and an included toolbar binding as final fields, plus a view-model slot that concrete
 * subclasses fill through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lornera.wadiz.view.main.home.lab.ToolbarInterfaceDelegate;

public abstract class BaseHomeLabBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final AppBarLayout appBar;
    public final FragmentContainerView fragmentHost;
    public final CoordinatorLayout coordinator;
    public final ToolbarBinding fragmentContainer;

    protected ToolbarInterfaceDelegate mViewModel;

    protected BaseHomeLabBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, AppBarLayout appBar, CoordinatorLayout coordinator, ToolbarBinding toolIncont, FragmentContainerView fragmentHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.coordinator = coordinator;
        // The included ToolbarBinding passed as toolIncont is stored in fragmentContainer, while
        // the FragmentContainerView goes to fragmentHost.
        this.fragmentContainer = toolIncont;
        this.fragmentHost = fragmentHost;
    }

    public abstract void setViewModel(@Nullable ToolbarInterfaceDelegate toolbarInterfaceDelegate);

    /**
     * Returns whatever a subclass last stored in mViewModel, or null until then.
     */
    @Nullable public ToolbarInterfaceDelegate getViewModel() { return mViewModel; }
}
