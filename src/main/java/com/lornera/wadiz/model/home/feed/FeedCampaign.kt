/*
 * Adapts a feed campaign into a ProjectSummary. The reward, funding and store flags are derived
 * from the campaignType string, and a null achievement rate becomes 0. createFeedCampaign copies
 * an IntegrateSimpleCampaign field by field into the constructor.
 */
package com.lornera.wadiz.model.home.feed

import com.lornera.wadiz.model.ProjectSummary
import com.lornera.wadiz.network.dto.feed.IntegrateSimpleCampaign

/**
 * isReward and isFunding are both true only for "rwd", and isStore only for "store". Any other
 * type leaves all three false.
 */
class FeedCampaign(achievementRate: Int?,
                   val additionalParam: String?,
                   val campaignId: Long,
                   val campaignType: String,
                   val participationDisplay: Int,
                   val photoUrl: String,
                   remainingDay: Int?,
                   satisfactionCount: Int,
                   satisfactionScore: Float,
                   val shippingCharge: Int?,
                   shippingChargePolicy: String?,
                   signaturePrice: Int?,
                   title: String,
                   val totalBackedAmount: Int?)
    : ProjectSummary(
    id = campaignId,
    title = title,
    image = photoUrl,
    isReward = campaignType == "rwd",
    isFunding = campaignType == "rwd",
    remainingDay = remainingDay,
    achievementRate = achievementRate ?: 0,
    shippingChargePolicy = shippingChargePolicy,
    signaturePrice = signaturePrice,
    satisfactionCount = satisfactionCount,
    satisfactionScore = satisfactionScore,
    isStore = campaignType == "store") {

    /**
     * Reads the inherited achievementRate, which the constructor set to 0 when the source was
     * null, so the text is then "0%".
     */
    val rateText: String
        get() = "$achievementRate%"

    fun isStore() = campaignType == "store"

    companion object {
        /**
         * Arguments are positional and must follow the constructor's order. Several neighbours
         * share a type, so swapping them would still compile.
         */
        fun createFeedCampaign(campaign: IntegrateSimpleCampaign) = FeedCampaign(campaign.achievementRate,
            campaign.additionalParam, campaign.campaignId, campaign.campaignType, campaign.participationDisplay,
            campaign.photoUrl, campaign.remainingDay, campaign.satisfactionCount, campaign.satisfactionScore,
            campaign.shippingCharge, campaign.shippingChargePolicy, campaign.signaturePrice, campaign.title,
            campaign.totalBackedAmount)
    }
}
