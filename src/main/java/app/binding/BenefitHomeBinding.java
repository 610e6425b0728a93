/*
 * Base for the benefit home screen binding: it exposes the container, list and placeholder views
 * and a view-model slot. Its setter is left to a subclass such as BenefitHomeContentBindingImpl,
 * which also requests the rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;

public abstract class BenefitHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View placeholder;
    @Bindable
    protected BenefitHomeViewModel mViewModel;

    protected BenefitHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, RecyclerView recyclerView, View placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
    }

    /**
     * Implementations store the model in mViewModel, and getViewModel only reads that field, so it
     * returns null until setViewModel has run.
     */
    public abstract void setViewModel(@Nullable BenefitHomeViewModel viewModel);

    public BenefitHomeViewModel getViewModel() {
        return mViewModel;
    }
}
