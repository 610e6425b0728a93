/*
 * Turns a related funding entry into a RecommendRecentlyViewedModel made of a RecommendItem and a
 * Campaign that share its id, title and thumbnail. Both are typed "reward", the RecommendItem is
 * flagged as funding, and only the Campaign receives the category and the funding rate.
 */
package com.lornera.wadiz.model.related

import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.Category

import recentlyviewed.RecommendRecentlyViewedModel

import recommend.RecommendItem

data class RelatedFundingDto(
    val id: Long,
    val type: String,
    val title: String,
    val thumbnail: String,
    val rate: Long,
    val category: Category?
) {
    fun toRecommendRecentlyViewedModel(): RecommendRecentlyViewedModel {
        val recommendItem = RecommendItem(
            id = id,
            type = "reward",
            isFunding = true,
            thumbnail = thumbnail,
            title = title
        )

        val campaign = Campaign(
            id = id,
            type = "reward",
            title = title,
            thumbnail = thumbnail,
            category = category,
            rate = rate,
        )

        return RecommendRecentlyViewedModel(
            recommendItem,
            campaign
        )
    }
}
