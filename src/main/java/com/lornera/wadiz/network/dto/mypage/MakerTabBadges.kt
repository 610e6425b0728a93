/*
 * Badge counts for the maker tab; the ad badge count may be null.
 */
package com.lornera.wadiz.network.dto.mypage

data class MakerTabBadges (
    val adBadgeCount: Int? = 0,
)
