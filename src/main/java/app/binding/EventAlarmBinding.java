/*
 * Abstract binding for an event-alarm row. It exposes the row's switch, its root layout and two
 * text views, and keeps slots for a switch model and a view model. No setters exist here, so only
 * subclasses write those two fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSwitchModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

public abstract class EventAlarmBinding extends ViewDataBinding {
    
    public final WadizSwitch alarmSwitch;
    
    /**
     * Written only by subclasses; null until they assign it.
     */
    protected EventAlarmSwitchModel mEventAlarmSwitchModel;
    
    protected EventAlarmViewModel mEventAlarmViewModel;
    
    public final ConstraintLayout root;
    
    public final AppCompatTextView descriptionText;
    
    public final AppCompatTextView titleText;
    
    /**
     * The views arrive in the order root, switch, title, description, and each is stored under its
     * own name, so the order of the assignments does not matter.
     */
    protected EventAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, WadizSwitch alarmSwitch, AppCompatTextView titleText,
            AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmSwitch = alarmSwitch;
        this.root = root;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
