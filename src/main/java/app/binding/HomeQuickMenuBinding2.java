/*
 * Abstract data-binding base for one quick-menu item that keeps its item view plus slots for the
 * menu item and the home view model; it declares no setter or getter for either slot.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.model.home.search.QuickMenuItem;
import com.lornera.wadiz.view.main.home.HomeViewModel;

public abstract class HomeQuickMenuBinding2 extends androidx.databinding.ViewDataBinding {

    public final View itemView;

    protected QuickMenuItem mQuickMenuItem;

    protected HomeViewModel mViewModel;

    protected HomeQuickMenuBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        View itemView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemView = itemView;
    }
}
