/*
 * Holds impressionTimeMs, which defaults to 1000L when the constructor leaves it out.
 */
package com.lornera.wadiz.network.remoteconfig

data class AnalyticsDto(
    val impressionTimeMs: Long = 1000L
)
