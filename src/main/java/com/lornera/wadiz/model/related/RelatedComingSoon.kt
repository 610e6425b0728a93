/*
 * Converts a related coming-soon entry into a RecommendRecentlyViewedModel by building a
 * RecommendItem and a Campaign from the same id, title, thumbnail and category. Both halves are
 * tagged "reward" and marked as funding, and the Campaign also carries the ComingSoon data plus a
 * status whose searchStatus is "COMING_SOON".
 */
package com.lornera.wadiz.model.related

import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.CampaignStatus
import com.lornera.wadiz.network.dto.Category
import com.lornera.wadiz.network.dto.ComingSoon

import recentlyviewed.RecommendRecentlyViewedModel

import recommend.RecommendItem

class RelatedComingSoon(
    val id: Long,
    val type: String,
    val comingSoon: ComingSoon,
    val thumbnail: String,
    val title: String,
    val category: Category?
) {

    /**
     * Each call builds new objects from the properties and changes no state in this class.
     */
    fun toRecommendRecentlyViewedModel(): RecommendRecentlyViewedModel {
        val recommendItem = RecommendItem(
            id = id,
            thumbnail = thumbnail,
            title = title,
            type = "reward",
            isFunding = true
        )

        val campaign = Campaign(
            id = id,
            type = "reward",
            title = title,
            thumbnail = thumbnail,
            category = category,
            campaignState = CampaignStatus(
                searchStatus = "COMING_SOON"
            ),
            comingSoon = comingSoon
        )

        return RecommendRecentlyViewedModel(
            recommendItem,
            campaign
        )
    }
}
