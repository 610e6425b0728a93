/*
 * Base for a view binding that holds one title text view, together with an event-alarm view model
 * and a menu model that subclasses bind into the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.settings.eventalarm.EventAlarmCommonMenuModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

public abstract class EventAlarmBindingBase extends ViewDataBinding {

    /**
     * Null until a subclass assigns it, because this class has no setter and never reads the
     * field.
     */
    protected EventAlarmViewModel viewModel;

    protected EventAlarmCommonMenuModel menuModel;

    @NonNull
    public final AppCompatTextView titleText;

    protected EventAlarmBindingBase(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

}
