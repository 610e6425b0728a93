/*
 * Abstract binding for a single title text whose StartUpMainViewModel is assigned through an
 * abstract setter that subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.startup.StartUpMainViewModel;

public abstract class TitleBinding extends ViewDataBinding {
    
    public final AppCompatTextView titleText;
    
    protected StartUpMainViewModel viewModel;
    
    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    
    public abstract void setViewModel(StartUpMainViewModel viewModel);
}
