/*
 * Holds start and end days as strings, with optional start and end times.
 */
package com.lornera.wadiz.network.dto.intro

data class IntroDate(
    val startDay: String,
    val endDay: String,
    val startTime: String?,
    val endTime: String?
)
