package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.card.CommonCard
import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.card.FundingSoonCommonCardModel
import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.model.recent.RecentFundingModel
import com.lornera.wadiz.model.recent.RecentFundingSoonModel
import com.lornera.wadiz.model.recent.RecentStoreModel
import com.lornera.wadiz.network.dto.personal.PersonalCardType

// NOTE(param): T -> RecentFundingModel, RecentFundingSoonModel ... etc
internal class RecentCardConverter<T : ModelConvertible> :
    GenericModelConverter<T, CommonCard> {
    /**
     * The override must return CommonCard?, so each recent-item type maps to its own CommonCard
     * subtype and any other input returns null. Click handlers are always left null here. For
     * store cards, price falls back from sellingPrice to signaturePrice to 0, and advertisement is
     * always false. A funding card counts as ended whenever endYn is above zero.
     */
    override fun convertToModel(card: T) =
        when (card) {
            is RecentFundingModel ->
                FundingCommonCardModel(
                    idNum = card.funding.campaignId,
                    title = card.funding.title,
                    photoUrl = card.funding.photoUrl,
                    landingUrl = card.funding.landingUrl,
                    makerName = card.funding.nickName,
                    advertisement = card.funding.advertisement,
                    achievementRateOrParticipationCount =
                        // NOTE: [예약구매] 카드는 달성률 대신 참여자 수를 표시
                        if (card.personalCardType == PersonalCardType.PREORDER) {
                            // Preorder cards put the participant count in the achievement-rate
                            // field, so anyone reading that field needs personalCardType to tell a
                            // count from a rate.
                            card.funding.participationCnt
                        } else {
                            // Every non-preorder card type carries the achievement rate in this
                            // field.
                            card.funding.achievementRate
                        },
                    remainingDay = card.funding.remainingDay,
                    totalBackedAmount = card.funding.totalBackedAmount,
                    isEnd = card.funding.endYn > 0,
                    isWishFlow = card.isWishFlow,
                    personalCardType = card.personalCardType,
                    onClickedHeart = null,
                    badgeUrls = card.funding.badgeUrls,
                )

            is RecentFundingSoonModel ->
                FundingSoonCommonCardModel(
                    idNum = card.fundingSoon.campaignId,
                    title = card.fundingSoon.title ?: "",
                    photoUrl = card.fundingSoon.photoUrl ?: "",
                    landingUrl = card.fundingSoon.landingUrl,
                    makerName = card.fundingSoon.makerName ?: "",
                    advertisement = card.fundingSoon.advertisement,
                    personalCardType = card.personalCardType,
                    isNotificationFlow = card.isNotificationFlow,
                    dueDate = card.fundingSoon.dueDate,
                    onClickNotification = null,
                    badgeUrls = card.fundingSoon.badgeUrls,
                )

            is RecentStoreModel ->
                StoreCommonCardModel(
                    idNum = card.store.id,
                    title = card.store.title ?: "",
                    photoUrl = card.store.thumbnail ?: "",
                    landingUrl = card.store.linkUrl,
                    makerName = card.store.makerName ?: "",
                    advertisement = false,
                    isWishFlow = card.isWishFlow,
                    personalCardType = card.personalCardType,
                    price =
                        card.store.sellingPrice?.toLong()
                            ?: card.store.signaturePrice?.toLong()
                            ?: 0L,
                    isWadizStore = card.store.wadizOnly,
                    labels = card.store.storeLabels ?: emptyList(),
                    shippingPolicy = card.store.shippingChargePolicy ?: "",
                    satisfactionCount = card.store.satisfactionCount ?: 0,
                    satisfactionScore = card.store.satisfactionScore ?: 0.0F,
                    promotionTargetIconUrl = card.store.promotionTargetIconUrl,
                    discountRate = card.store.discountRate,
                    onClickedHeart = null,
                    badgeUrls = card.store.badgeUrls,
                    categoryCode = card.store.categoryCode,
                    categoryName = "TODO",
                    adCreativeId = card.store.adCreativeId?.toString(),
                    sectionCode = card.store.sectionCode,
                )

            else -> null
        }
}
