/*
 * Describes one named event with its timestamp and an optional duration.
 */
package com.lornera.wadiz.network.dto

data class ResponseReuseWebViewData(
    val name : String,
    val timestamp : Long,
    val duration : Long?
)
