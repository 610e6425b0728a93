/*
 * Abstract binding for a layout whose only bound view is a RecyclerView, with one MoreGrid
 * variable; the concrete subclass implements setGrid, and getGrid reads back whatever that setter
 * stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeMoreGridBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // variables
    protected com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreGrid grid;


    protected HomeMoreGridBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setGrid(@Nullable com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreGrid Grid);
    @Nullable public com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreGrid getGrid() { return grid; }

}
