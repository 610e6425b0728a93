/*
 * Abstract binding that exposes a layout's RecyclerView and keeps a LabMainViewModel in a
 * protected field; the constructor hands the component, root and observable-field count to
 * ViewDataBinding before storing the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.main.home.lab.LabMainViewModel;

public abstract class LabMainFragmentBinding extends ViewDataBinding {

    @NonNull

    public final RecyclerView recyclerView;

    protected LabMainViewModel viewModel;

    protected LabMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
