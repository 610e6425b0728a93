/*
 * Holds the views of a labelled switch row (a container, a switch, a label text and a divider) as
 * final fields. It also has protected slots for the row's switch model and a view model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmChildSwitchModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

public abstract class EventAlarmChildSwitchBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final ConstraintLayout rootContainer;
    protected EventAlarmChildSwitchModel mChildSwitch;
    protected EventAlarmViewModel mViewModel;
    @NonNull
    public final WadizSwitch toggleSwitch;

    /**
     * Views come in as container, switch, label, divider, which is not the field order. Callers
     * must match this parameter order.
     */
    protected EventAlarmChildSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootContainer, WadizSwitch toggleSwitch, AppCompatTextView labelText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
        this.divider = divider;
    }
}
