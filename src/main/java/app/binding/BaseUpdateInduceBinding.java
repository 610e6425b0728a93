/*
 * Base binding for the update induce layout: it exposes the root constraint layout and keeps the
 * view model that an implementation of setViewModel stores and getViewModel returns.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.update.UpdateInduceViewModel;

public abstract class BaseUpdateInduceBinding extends ViewDataBinding {

    protected UpdateInduceViewModel viewModel;

    protected BaseUpdateInduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;

    public abstract void setViewModel(UpdateInduceViewModel viewModel);

    public UpdateInduceViewModel getViewModel() {
        return viewModel;
    }
}
