/*
 * Holds the views of a screen with a bottom navigation bar, a fragment container, an included
 * profile header binding and a root container. The view model can be written through the abstract
 * setViewModel, and no getter is declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;

public abstract class MyPageBinding7 extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * The header is an included layout exposed as its own binding, so its views are reached
     * through that binding's fields.
     */
    @NonNull
    public final MyPageBinding4 profileHeader;
    @NonNull
    public final ConstraintLayout rootContainer;
    protected MyPageViewModel mViewModel;

    /**
     * Parameters come as navigation bar, root container, header, fragment container, not in field
     * order. Callers must pass views in this parameter order.
     */
    protected MyPageBinding7(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation, ConstraintLayout rootContainer, MyPageBinding4 profileHeader, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.profileHeader = profileHeader;
        this.rootContainer = rootContainer;
    }

    public abstract void setViewModel(MyPageViewModel viewModel);
}
