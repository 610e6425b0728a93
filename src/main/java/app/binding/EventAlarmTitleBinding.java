/*
 * Base binding for an event alarm title layout that exposes no views. It holds an
 * EventAlarmViewModel and an EventAlarmTitleModel for subclasses to set and bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.settings.eventalarm.EventAlarmTitleModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

public abstract class EventAlarmTitleBinding extends ViewDataBinding {
    protected EventAlarmViewModel mEventAlarmViewModel;
    protected EventAlarmTitleModel titleModel;

    protected EventAlarmTitleBinding(Object component, View rootView, int localFieldCount) {
        super(component, rootView, localFieldCount);
    }
}
