/*
 * Holds an equity status in which only status is required, progress defaults to zero, and both
 * background colors default to the same value.
 */
package com.lornera.wadiz.network.dto.vo

data class EquityStatus(
    val status: String,
    val progress: Int = 0,
    val url: String? = "",
    val title: String? = "",
    val subTitle: String? = "",
    val backgroundColorStart: String? = "#00cccc",
    val backgroundColorEnd: String? = "#00cccc",
)
