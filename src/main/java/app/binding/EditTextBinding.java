/*
 * Abstract binding base holding an icon, a ConstraintLayout container and a custom edit text as
 * final view fields, plus a protected IrRequestContent view model for subclasses to set and bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.custom.WadizEditText;

import app.ir.request.IrRequestContent;

public abstract class EditTextBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final WadizEditText inputField;
    /**
     * The constructor leaves this null; only subclasses assign it.
     */
    protected IrRequestContent viewModel;

    protected EditTextBinding(Object object, View view2, int i, AppCompatImageView icon, ConstraintLayout container, WadizEditText wadizEditText) {
        super(object, view2, i);
        this.icon = icon;
        this.container = container;
        this.inputField = wadizEditText;
    }
}
