/*
 * Pairs nullable friend counts with a visited-before flag that defaults to false.
 */
package com.lornera.wadiz.network.dto.friends

data class FriendActivityInfo(
    val friend: Friend?,
    val isVisitedBefore: Boolean? = false
)
