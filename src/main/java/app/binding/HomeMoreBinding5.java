/*
 * Abstract data-binding base for a single menu row. It holds one text view plus two variable
 * slots, a contact menu item and a view model. Only the view model has a setter and a getter here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lornera.wadiz.network.dto.MoreContactMenu;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public abstract class HomeMoreBinding5 extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView menuText;

    protected MoreContactMenu mMenu;

    protected HomeMoreViewModel mViewModel;

    protected HomeMoreBinding5(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatTextView menuText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.menuText = menuText;
    }

    public abstract void setViewModel(HomeMoreViewModel viewModel);

    public HomeMoreViewModel getViewModel() {
        return mViewModel;
    }
}
