/*
 * Abstract binding for a home card label layout; it declares no views and only keeps the label
 * model for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.home.ProjectModel;

public abstract class BaseHomeCardLabelBinding extends ViewDataBinding {

    protected BaseHomeCardLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected ProjectModel.HomeCardLabel label;
}
