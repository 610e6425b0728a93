/*
 * Wish and notification flags for one project, keyed by its project number.
 */
package com.lornera.wadiz.network.dto.personal

data class PersonalData(
    val projectNo: Long,
    val wishMarked: Boolean,
    val notificationRequested: Boolean,
)
