/*
 * Wraps optional activity info, a message defaulting to empty, and a nullable status.
 */
package com.lornera.wadiz.network.dto.friends

data class FriendActivitiesDTO(
    val data: FriendActivityInfo? = null,
    val message: String? = "",
    val status: Int? = null
)
