/*
 * Wish state for one card, with its type given as a raw string.
 */
package com.lornera.wadiz.network.dto.personal

data class JsPersonalWish(
    val id: Long,
    val isWish: Boolean,
    val type: String,
) {
    /**
     * valueOf throws on an unknown string, and runCatching turns that into NONE; for example,
     * "REWARD" becomes NONE here, while from() maps it to FUNDING.
     */
    val personalCardType = runCatching<PersonalCardType> { PersonalCardType.valueOf(type) }.getOrNull() ?: PersonalCardType.NONE
}
