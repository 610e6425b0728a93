/*
 * A response envelope that pairs a required status and an optional message with a payload of two
 * nullable participation flags.
 */
package com.lornera.wadiz.network.dto.benefit

data class ResponseDownloadPossibleCoupon(
    val status: Int,
    val message: String?,
    val data: Coupon?
) {
    data class Coupon(
        val isPossibleParticipation: Boolean?,
        val eventParticipation: Boolean?
    )
}
