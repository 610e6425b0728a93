/*
 * Declares the abstract binding for the main screen. It holds final references to a bottom
 * navigation bar, a coordinator layout, a Compose host view, a Lottie animation view, two fragment
 * containers and the root ConstraintLayout, plus two nested bindings for included layouts. A
 * concrete subclass passes each of these into the protected constructor, which stores them once
 * the base class is set up. Three view model slots are declared as protected fields and are filled
 * through abstract setters that the subclass must implement.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lornera.wadiz.view.main.MainViewModel;
import com.lornera.wadiz.view.main.NoticePopupViewModel;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;

public abstract class MainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final LottieAnimationView lottieView;
    /**
     * A nested binding object rather than a view; the views of the included layout are reached
     * through it.
     */
    @NonNull
    public final NoticePopupBinding contentBinding;
    @NonNull
    public final MainHomeBinding2 toolbarBinding;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final FragmentContainerView secondaryFragmentContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    protected com.lornera.wadiz.view.main.MainViewModel viewModel;

    /**
     * Like the other two view model fields, this starts as null, and every abstract setter accepts
     * null, so code that reads these fields must handle a missing view model.
     */
    protected com.lornera.wadiz.view.main.main.MainHomeViewModel mainHomeViewModel;

    protected com.lornera.wadiz.view.main.NoticePopupViewModel noticePopupViewModel;

    protected MainFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                  @NonNull BottomNavigationView bottomNavigation,
                                  @NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull ComposeView composeView,
                                  @NonNull LottieAnimationView lottieView,
                                  @NonNull NoticePopupBinding contentBinding,
                                  @NonNull MainHomeBinding2 toolbarBinding,
                                  @NonNull FragmentContainerView fragmentContainer,
                                  @NonNull FragmentContainerView secondaryFragmentContainer,
                                  @NonNull ConstraintLayout rootLayout) {
        // Java requires the super call first; localFieldCount tells the base class how many
        // observable fields the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.coordinatorLayout = coordinatorLayout;
        this.composeView = composeView;
        this.lottieView = lottieView;
        this.contentBinding = contentBinding;
        this.toolbarBinding = toolbarBinding;
        this.fragmentContainer = fragmentContainer;
        this.secondaryFragmentContainer = secondaryFragmentContainer;
        this.rootLayout = rootLayout;
    }

    /**
     * The parameter types fix which view model class each slot takes, so a wrong type fails at
     * compile time rather than at bind time.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setMainHomeViewModel(@Nullable MainHomeViewModel mainHomeViewModel);

    public abstract void setNoticePopupViewModel(@Nullable NoticePopupViewModel noticePopupViewModel);
}
