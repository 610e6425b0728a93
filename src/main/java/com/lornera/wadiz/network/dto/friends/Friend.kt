/*
 * Holds two nullable counts, of friends and of activities, both defaulting to zero.
 */
package com.lornera.wadiz.network.dto.friends

data class Friend(
    val count: Int? = 0,
    val activityCount: Int? = 0
)
