/*
 * Abstract binding for a single lab link item that exposes its title view and holds the item model
 * and the screen's view model for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.lab.LabMainViewModel;

public abstract class LabItemBinding extends ViewDataBinding {
    
    /**
     * Holds the one link entry this row shows; null until a subclass sets it.
     */
    protected LabMainViewModel.Item.LinkItem labItemModel;
    
    protected LabMainViewModel viewModel;
    
    public final AppCompatTextView titleText;
    
    protected LabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
