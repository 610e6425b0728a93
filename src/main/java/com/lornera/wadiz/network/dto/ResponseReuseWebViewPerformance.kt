/*
 * Groups a list of event records under an optional overall duration.
 */
package com.lornera.wadiz.network.dto

data class ResponseReuseWebViewPerformance(
    val duration : Long?,
    val events : List<ResponseReuseWebViewData>
)
