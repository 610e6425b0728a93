/*
 * Records whether a notification was requested, together with its request time as a Long.
 */
package com.lornera.wadiz.network.dto.personal

data class NotiItem(
    val isNotificationRequested: Boolean,
    val requestTime: Long,
)
