package com.lornera.wadiz.network.dto.inbox

/**
 * Alarm-related clicks that are traced: the inbox's alarm-setting button, and the "turn on device
 * notifications" prompts of the inbox and of the alarm settings.
 */
enum class AlarmTraceModelType {
    CLICK_ALARM_SETTING,
    CLICK_APP_PUSH_MY_NEWS,
    CLICK_APP_PUSH_ALARM_SETTING
}
