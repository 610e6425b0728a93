/*
 * Holds one swipe animation entry: its schedule, priority and optional JSON URL.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.intro.ScheduleDate

data class HomeSwipeLottieData(
    val date: ScheduleDate,
    val priority: Int,
    val lottieJsonUrl: String?
)
