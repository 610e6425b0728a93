/*
 * Search-bar entry tied to a schedule date; nullable priority defaults to 0.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.intro.ScheduleDate

data class SearchBarData(
    val date: ScheduleDate,
    val keyword: String? = null,
    val placeholder: String? = null,
    val priority: Int? = 0
)
