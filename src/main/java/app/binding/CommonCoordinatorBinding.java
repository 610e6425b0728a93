/*
 * An abstract binding for a screen made of a coordinator layout, a frame layout and an included
 * bottom-bar binding. A common view model is reachable through the setter and getter pair.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.common.CommonViewModel;

public abstract class CommonCoordinatorBinding extends ViewDataBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.FrameLayout frameLayout;
    protected CommonViewModel mViewModel;
    /**
     * This is the binding of an included layout, so the bottom bar's own views are reached through
     * this field rather than directly from this class.
     */
    public final MainHomeBinding2 bottomBar;

    protected CommonCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.FrameLayout frameLayout
        , MainHomeBinding2 bottomBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.bottomBar = bottomBar;
    }

    /**
     * getViewModel returns mViewModel, so the subclass's implementation of this setter decides
     * what the getter later reports.
     */
    public abstract void setViewModel(CommonViewModel viewModel);

    public CommonViewModel getViewModel() {
        return mViewModel;
    }
}
