/*
 * Holds one list entry with a required integer id; every other field is nullable, so a missing
 * value stays null.
 */
package com.lornera.wadiz.network.dto.mypage

/**
 * Only displayStatus and comingSoonDisplayStatus are var, so they can be reassigned after
 * construction; the rest are read-only.
 */
data class MyWadizListDataDTO(
    val id: Int,
    val title: String?,
    val photoUrl: String?,
    val achievementRate: String?,
    val comingsoonDueDate: String?,
    val category: String?,
    val ended: Boolean?,
    val preOpen: Boolean?,
    val open: Boolean?,
    val coreMessage: String?,
    val workingYear: String?,
    val sales: Long?,
    val irRequestCount: Int?,
    var displayStatus: String?,
    var comingSoonDisplayStatus: String?
)
