package app.eventalarm

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmModel

class EventAlarmAdapterFactory {
    fun createAlarmAdapter(): BindingListAdapter<EventAlarmModel> {
        // Each key picks the row layout for one view type, from alarm setting (1) to common menu (6). A view
        // type missing from this map has no layout.
        val residMap = mapOf(
            1 to R.layout.item_event_alarm_setting,
            2 to R.layout.item_event_alarm_switch,
            3 to R.layout.item_event_alarm_child_switch,
            4 to R.layout.item_event_alarm_description,
            5 to R.layout.item_event_alarm_title,
            6 to R.layout.item_event_alarm_common_menu
        )
        return BindingListAdapter<EventAlarmModel>(residMap)
    }
}
