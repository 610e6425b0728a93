/*
 * Social data holding a single Recommendation.
 */
package com.lornera.wadiz.network.dto

data class Social(
    val recommendation: Recommendation
)
