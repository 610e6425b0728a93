/*
 * Notification state for one card, whose type is always COMING_SOON and is never taken from input.
 */
package com.lornera.wadiz.network.dto.personal

data class JsPersonalNotification(
    override val id: Long,
    val isNotification: Boolean,
) : BasePersonalCardInterface {
    override val personalCardType: PersonalCardType = PersonalCardType.COMING_SOON
}
