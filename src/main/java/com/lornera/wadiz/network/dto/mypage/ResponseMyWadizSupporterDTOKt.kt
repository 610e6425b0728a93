/*
 * Converts a mixed product list into curation cards by branching on each item's concrete type.
 * Coming-soon, reward and store items each become a CurationCardModel paired with the source item,
 * and any other subtype is dropped. Null titles and thumbnails become empty strings. For the
 * BUTTON design only, each card then gets an impression trace model chosen by the item's position.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.card.CurationCardModel
import com.lornera.wadiz.model.card.CurationCommonCard
import com.lornera.wadiz.model.card.CurationProductType
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.ComingSoonDto
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.home.StoreDto
import app.ext.formatInt

fun List<BaseProductDto>.toCurationCardModelList(
    designType: CurationCardModel.DesignType = CurationCardModel.DesignType.HORIZONTAL
): List<CurationCommonCard> {
    // mapIndexedNotNull passes the original index, so cards keep their list position even after an
    // item is dropped; for example, [Store, other, Reward] gives two cards with indices 0 and 2.
    return this.mapIndexedNotNull { index, item ->
        when (item) {
            is ComingSoonDto -> {
                val model = CurationCardModel(
                    id = item.id,
                    title = item.title ?: "",
                    thumbnail = item.thumbnail ?: "",
                    linkUrl = item.linkUrl,
                    displayTextCount = item.participants?.toLong(),
                    projectType = CurationProductType.FUNDING_SOON,
                    badgeUrls = item.badgeUrls,
                    designType = designType,
                )
                CurationCommonCard(model, item)
            }
            is RewardDto -> {
                // The preorder flag decides both the count shown and the product type, so the two
                // branches below have to stay in step.
                val isPreorder = item.isPreorder()
                val model = CurationCardModel(
                    id = item.id,
                    title = item.title ?: "",
                    thumbnail = item.thumbnail ?: "",
                    linkUrl = item.linkUrl ?: "",
                    displayTextCount = if (isPreorder) {
                        item.participants?.toLong()
                    } else {
                        item.rate
                    },
                    projectType = if (isPreorder) {
                        CurationProductType.PREORDER
                    } else {
                        CurationProductType.FUNDING
                    },
                    badgeUrls = item.badgeUrls,
                    designType = designType
                )
                CurationCommonCard(model, item)
            }
            is StoreDto -> {
                // The price text prefers the formatted sellingPrice, then the raw productPrice,
                // then an empty string.
                val discountedPrice = item.sellingPrice?.formatInt() ?: item.productPrice ?: ""
                val model = CurationCardModel(
                    id = item.id,
                    title = item.title ?: "",
                    thumbnail = item.thumbnail ?: "",
                    linkUrl = item.linkUrl,
                    displayTextCount = item.participants?.toLong(),
                    projectType = CurationProductType.STORE,
                    discountRate = item.discountRate,
                    badgeUrls = item.badgeUrls,
                    price = discountedPrice,
                    promotionTargetIconUrl = item.promotionTargetIconUrl,
                    designType = designType,
                )
                CurationCommonCard(model, item)
            }
            else -> null
        }?.apply {
            (designType as? CurationCardModel.DesignType.BUTTON)?.apply {
                // This is null when impressionData is null or yields no trace model for this
                // index; otherwise it is the first model returned.
                impressionTraceModel = impressionData?.let { impressionData ->
                    getImpressionTraceModel(index, impressionData).firstOrNull()
                }
            }
        }
    }
}
