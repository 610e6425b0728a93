/*
 * Shared contract for personal cards: an id, a card type, and optional wish and notification flows
 * that default to null.
 */
package com.lornera.wadiz.network.dto.personal

import kotlinx.coroutines.flow.StateFlow

interface BasePersonalCardInterface {
    val id: Long?
    val personalCardType: PersonalCardType
    val sourceType
        get() = when(personalCardType) {
            PersonalCardType.PREORDER, PersonalCardType.FUNDING -> "WISH"
            else -> null
        }

    val isWishFlow: StateFlow<Boolean>? get() = null
    val isNotificationFlow: StateFlow<Boolean>? get() = null
}
