package com.lornera.wadiz.network.dto.inbox

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick

/**
 * First row of an inbox tab: the notification-setting prompt, or the keyword-setting prompt on
 * the keyword tab. isInboxEmpty is true when the first page had no message.
 */
data class InboxHeader(
    val isInboxEmpty: Boolean,
    val inboxType: InboxType,
    override val createdDate: String = ""
) : BaseInboxMessageType(createdDate) {

    override val viewType: Int
        get() = if (inboxType == InboxType.KEYWORD) VIEW_TYPE_KEYWORD_HEADER else VIEW_TYPE_HEADER

    override fun diff(): String = "$viewType$isInboxEmpty"

    fun clickTraceModelTurnOnNotificationSetting(): TraceModel =
        TraceModelClick.clickAlarm(AlarmTraceModelType.CLICK_APP_PUSH_MY_NEWS)

    fun clickTraceModelKeywordSetting(): TraceModel =
        TraceModelClick.clickAlarm(AlarmTraceModelType.CLICK_ALARM_SETTING)

    companion object {
        const val VIEW_TYPE_HEADER = 26
        const val VIEW_TYPE_KEYWORD_HEADER = 27
    }
}
