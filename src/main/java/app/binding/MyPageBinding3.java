/*
 * Abstract binding for a screen with an icon, a container, a title and a logout button, holding a
 * MyPageViewModel and a logout handler for a subclass to bind. The constructor forwards root,
 * component and observable-field count to ViewDataBinding, then keeps the four view references as
 * final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MyPageBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final com.google.android.material.button.MaterialButton logoutButton;

    // variables
    protected com.lornera.wadiz.view.main.home.mypage.MyPageViewModel viewModel;

    /**
     * No setter for this handler is declared here, so only a subclass assigns it.
     */
    protected com.lornera.wadiz.model.mypage.MyWadizLogoutInterface logoutHandler;


    protected MyPageBinding3(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView icon,
        androidx.constraintlayout.widget.ConstraintLayout container,
        androidx.appcompat.widget.AppCompatTextView titleText,
        com.google.android.material.button.MaterialButton logoutButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.logoutButton = logoutButton;
    }

    public abstract void setViewModel(@Nullable com.lornera.wadiz.view.main.home.mypage.MyPageViewModel ViewModel);

    /**
     * Plain field read with no lock or rebind: it returns the last value a subclass's setViewModel
     * stored, or null before that.
     */
    public com.lornera.wadiz.view.main.home.mypage.MyPageViewModel getViewModel() {
        return viewModel;
    }
}
