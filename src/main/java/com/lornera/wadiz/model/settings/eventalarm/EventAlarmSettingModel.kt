/*
 * Row model for the alarm-settings entry. Each instance builds its click trace once, when it is
 * created, tagged as the app push alarm setting click.
 */
package com.lornera.wadiz.model.settings.eventalarm

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.network.dto.inbox.AlarmTraceModelType

class EventAlarmSettingModel(
    id: Int,
) : EventAlarmModel(id, VIEW_TYPE_ALARM_SETTING) {
    val traceModel: TraceModel = TraceModelClick.clickAlarm(AlarmTraceModelType.CLICK_APP_PUSH_ALARM_SETTING)
}
