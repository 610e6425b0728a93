package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.rewards.FundingProductItemModel
import com.lornera.wadiz.model.rewards.PreOrderProductItemModel

/**
 * Both branches fill the same card shape from either funding or preOrder data. A missing source
 * object gives empty text, 0 days and 0 amount.
 */
class FundingCommonCardConverter<T : ModelConvertible> :
    GenericModelConverter<T, FundingCommonCardModel> {

    /**
     * Any other type returns null.
     */
    override fun convertToModel(card: T): FundingCommonCardModel? {
        return when (card) {
            is FundingProductItemModel -> FundingCommonCardModel(
                card.id,
                title = card.funding?.title.orEmpty(),
                imageUrl = card.funding?.photoUrl.orEmpty(),
                targetUrl = card.funding?.targetUrl().orEmpty(),
                subTitle = card.funding?.nickName.orEmpty(),
                isAdvertisement = card.funding?.advertisement ?: false,
                achieveRate = card.funding?.achievementRate,
                remainingDay = card.funding?.remainingDay ?: 0,
                totalBackedAmount = card.funding?.totalBackedAmount ?: 0L,
                isDeadlineVisible = if (card.funding?.endYn ?: 1 > 0) true else false,
                isWishFlow = card.isWishFlow(),
                personalCardType = card.personalCardType,
                null,
                badgeUrls = card.funding?.badgeUrls
            )

            is PreOrderProductItemModel -> FundingCommonCardModel(
                card.id,
                title = card.preOrder?.title.orEmpty(),
                imageUrl = card.preOrder?.photoUrl.orEmpty(),
                targetUrl = card.preOrder?.targetUrl().orEmpty(),
                subTitle = card.preOrder?.corpName.orEmpty(),
                isAdvertisement = card.preOrder?.advertisement ?: false,
                achieveRate = card.preOrder?.achievementRate,
                remainingDay = card.preOrder?.remainingDay ?: 0,
                totalBackedAmount = card.preOrder?.totalBackedAmount ?: 0L,
                isDeadlineVisible = if (card.preOrder?.endYn ?: 1 > 0) true else false,
                isWishFlow = card.isWishFlow(),
                personalCardType = card.personalCardType,
                null,
                badgeUrls = card.preOrder?.badgeUrls
            )

            else -> null
        }
    }
}
