/*
 * Abstract binding base that exposes a RecyclerView as list and leaves storing and binding a
 * HomeMoreViewModel to subclasses through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public abstract class HomeMoreBinding6 extends ViewDataBinding {

    public final RecyclerView list;
    protected HomeMoreViewModel viewModel;

    protected HomeMoreBinding6(Object object, View view2, int i, RecyclerView recyclerView) {
        super(object, view2, i);
        this.list = recyclerView;
    }

    public abstract void setViewModel(HomeMoreViewModel homeMoreViewModel);
}
