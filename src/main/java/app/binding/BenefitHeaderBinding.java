/*
 * Abstract data-binding base for a header row. It stores the two text views that a concrete
 * binding passes in, and holds a list view model and a header model for that subclass to bind to
 * them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

public abstract class BenefitHeaderBinding extends ViewDataBinding {

    protected BenefitListViewModel mViewModel;
    protected BenefitListModel.Header mHeader;
    public final AppCompatTextView titleView;
    public final AppCompatTextView countView;


    protected BenefitHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView countView) {

        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.countView = countView;
    }

}
