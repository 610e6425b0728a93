/*
 * One scheduled entry with an image, a color, seconds text and a priority.
 */
package com.lornera.wadiz.network.dto.intro

data class IntroData(
    val date: ScheduleDate,
    val imageName: String,
    val imageUrl: String?,
    val backgroundColor: String,
    val seconds: String,
    val priority: Int
)
