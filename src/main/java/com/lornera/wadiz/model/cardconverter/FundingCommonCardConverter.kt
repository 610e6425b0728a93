/*
 * Turns funding and pre-order list items into FundingCommonCardModel, reading the same fields from
 * the item's funding or preOrder payload and using the maker nickname or the corporate name
 * respectively.
 */
package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.rewards.FundingProductItemModel
import com.lornera.wadiz.model.rewards.PreOrderProductItemModel

/**
 * Generic over the input type so one class serves both the FundingProductItemModel and
 * PreOrderProductItemModel registrations.
 */
class FundingCommonCardConverter<T : ModelConvertible> :
    GenericModelConverter<T, FundingCommonCardModel> {

    override fun convertToModel(card: T): FundingCommonCardModel? {
        // When the payload is null, text fields become empty, rate stays null and the counters
        // become 0. isEnded evaluates as (endYn ?: 1) > 0, so endYn 0 means running, 1 means
        // ended, and a missing endYn or payload counts as ended. Any other item type returns null.
        return when (card) {
            is FundingProductItemModel -> FundingCommonCardModel(
                card.id,
                title = card.funding?.title.orEmpty(),
                thumbnail = card.funding?.photoUrl.orEmpty(),
                linkUrl = card.funding?.targetUrl().orEmpty(),
                makerName = card.funding?.nickName.orEmpty(),
                isAd = card.funding?.advertisement ?: false,
                rate = card.funding?.achievementRate,
                remainingDay = card.funding?.remainingDay ?: 0,
                totalBackedAmount = card.funding?.totalBackedAmount ?: 0L,
                isEnded = if (card.funding?.endYn ?: 1 > 0) true else false,
                isWishFlow = card.isWishFlow,
                personalCardType = card.personalCardType,
                null,
                badgeUrls = card.funding?.badgeUrls
            )

            is PreOrderProductItemModel -> FundingCommonCardModel(
                card.id,
                title = card.preOrder?.title.orEmpty(),
                thumbnail = card.preOrder?.photoUrl.orEmpty(),
                linkUrl = card.preOrder?.targetUrl().orEmpty(),
                makerName = card.preOrder?.corpName.orEmpty(),
                isAd = card.preOrder?.advertisement ?: false,
                rate = card.preOrder?.achievementRate,
                remainingDay = card.preOrder?.remainingDay ?: 0,
                totalBackedAmount = card.preOrder?.totalBackedAmount ?: 0L,
                isEnded = if (card.preOrder?.endYn ?: 1 > 0) true else false,
                isWishFlow = card.isWishFlow,
                personalCardType = card.personalCardType,
                null,
                badgeUrls = card.preOrder?.badgeUrls
            )

            else -> null
        }
    }
}
