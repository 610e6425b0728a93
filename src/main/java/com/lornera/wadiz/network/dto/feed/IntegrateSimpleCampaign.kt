/*
 * Carries one campaign's display and funding figures as immutable values, compared by content.
 */
package com.lornera.wadiz.network.dto.feed

/**
 * Rate, remaining days, prices, shipping and backed amount are nullable, so readers must handle
 * their absence.
 */
data class IntegrateSimpleCampaign(
    val achievementRate: Int?,
    val additionalParam: String?,
    val campaignId: Long,
    val campaignType: String,
    val participationDisplay: Int,
    val photoUrl: String,
    val remainingDay: Int?,
    val satisfactionCount: Int,
    val satisfactionScore: Float,
    val shippingCharge: Int?,
    val shippingChargePolicy: String?,
    val signaturePrice: Int?,
    val title: String,
    val totalBackedAmount: Int?,
)
