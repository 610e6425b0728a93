/*
 * Base for a binding with one RecyclerView whose content comes from an AttractInvestmentViewModel
 * passed to setItems.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hilt.view.AttractInvestmentViewModel;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    protected AttractInvestmentViewModel items;

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Each subclass decides how the model is stored and bound, and it must accept null.
     */
    public abstract void setItems(@Nullable AttractInvestmentViewModel items);

}
