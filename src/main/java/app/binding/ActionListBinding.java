/*
 * Holds direct references to a button, a Lottie loading animation and a RecyclerView in one
 * inflated layout, for code that drives them without any bound variables; a subclass supplies the
 * views it finds in the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActionListBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView itemList;

    /**
     * localFieldCount is passed through to ViewDataBinding, which sizes its
     * observable-registration slots from it; the three views are stored once and cannot be
     * reassigned.
     */
    protected ActionListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, LottieAnimationView loadingAnimation, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.loadingAnimation = loadingAnimation;
        this.itemList = itemList;
    }
    // endregion
}
