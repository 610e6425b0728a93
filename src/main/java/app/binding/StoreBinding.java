/*
 * Abstract data-binding base for a store screen. It keeps a content ConstraintLayout, a
 * ComposeView and a loading frame, plus a bindable StoreViewModel that a subclass stores through
 * setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.store.StoreViewModel;

public abstract class StoreBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final View loadingFrame;
    @Bindable
    protected StoreViewModel viewModel;

    /**
     * The three views are final and assigned once here, so they cannot be swapped after
     * construction.
     */
    protected StoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ComposeView composeView, View loadingFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.loadingFrame = loadingFrame;
    }

    public abstract void setViewModel(@Nullable StoreViewModel viewModel);

    /**
     * Returns the protected field as last assigned; it stays null until something sets it.
     */
    public StoreViewModel getViewModel() {
        return viewModel;
    }
}
