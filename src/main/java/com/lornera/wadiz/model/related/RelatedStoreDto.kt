/*
 * Turns a related store entry into a RecommendRecentlyViewedModel built from a RecommendItem and a
 * Campaign that share its id, title and thumbnail, both typed "store". The RecommendItem is
 * flagged as not funding and carries the maker name, while the Campaign takes the category and the
 * signature price.
 */
package com.lornera.wadiz.model.related

import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.Category

import recentlyviewed.RecommendRecentlyViewedModel

import recommend.RecommendItem

class RelatedStoreDto(
    val id: Long,
    val makerName: String,
    val title: String,
    val thumbnail: String,
    val signaturePrice: Int,
    val category: Category?
) {

    fun toRecommendRecentlyViewedModel(): RecommendRecentlyViewedModel {
        val recommendItem = RecommendItem(
            id = id,
            type = "store",
            isFunding = false,
            thumbnail = thumbnail,
            title = title,
            makerName = makerName
        )

        val campaign = Campaign(
            id = id,
            type = "store",
            title = title,
            thumbnail = thumbnail,
            category = category,
            signaturePrice = signaturePrice,
        )

        return RecommendRecentlyViewedModel(
            recommendItem,
            campaign
        )
    }
}
