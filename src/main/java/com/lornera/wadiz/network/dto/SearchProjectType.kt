/*
 * Maps a 1-based position to a project type string; positions outside 1..5 return null.
 */
package com.lornera.wadiz.network.dto

object SearchProjectType {
    /**
     * For example, position 3 gives "STORE", and 0 or 6 gives null.
     */
    fun getType(position: Int): String? = when (position) {
        1 -> REWARD_TYPE
        2 -> COMING_SOON_TYPE
        3 -> STORE_TYPE
        4 -> PRE_ORDER_TYPE
        5 -> EQUITY_TYPE
        else -> null
    }

    /**
     * 리워드
     */
    const val REWARD_TYPE = "REWARD"

    /**
     * 예정
     */
    const val COMING_SOON_TYPE = "COMING_SOON"

    const val STORE_TYPE = "STORE"

    /**
     * 사전예약
     */
    const val PRE_ORDER_TYPE = "PREORDER"

    /**
     * 증권형
     */
    const val EQUITY_TYPE = "EQUITY"
}
