/*
 * Maps recently viewed items into the shared card hierarchy through one when on the runtime type.
 * Each branch copies fields from the wrapped funding, fundingSoon or store object. The wrapper
 * supplies personalCardType and the wish or notification flag. Nullable title, thumbnail and maker
 * name fall back to empty strings, so these cards always carry non-null text. makerClubIconUrl is
 * null in all three branches. For funding cards, isEnded is true when endYn is above zero or isEnd
 * is set. The converter holds no state, so a single instance can be reused across lists.
 */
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
     * subtype and any other input returns null. For
     * store cards, price falls back from sellingPrice to signaturePrice to 0, and advertisement is
     * always false. A funding card counts as ended whenever endYn is above zero or, as the recently
     * viewed product carries no end flag, its remaining days are below zero.
     */
    override fun convertToModel(card: T): CommonCard? =
        when (card) {
            is RecentFundingModel ->
                FundingCommonCardModel(
                    id = card.funding.campaignId,
                    title = card.funding.title,
                    thumbnail = card.funding.photoUrl,
                    linkUrl = card.funding.landingUrl,
                    makerName = card.funding.nickName,
                    isAd = card.funding.advertisement,
                    rate =
                        // NOTE: [예약구매] 카드는 달성률 대신 참여자 수를 표시
                        if (card.personalCardType == PersonalCardType.PREORDER) {
                            // The rate field's meaning depends on personalCardType. For example,
                            // take 120 participants and an achievementRate of 85. A PREORDER card
                            // gets rate 120, and any other type gets 85. Code that reads rate must
                            // check personalCardType to know which value it holds.
                            card.funding.participationCnt
                        } else {
                            // Every personalCardType other than PREORDER lands here, so new card
                            // types show the achievement rate unless they are added to the
                            // condition above.
                            card.funding.achievementRate
                        },
                    remainingDay = card.funding.remainingDay,
                    totalBackedAmount = card.funding.totalBackedAmount,
                    isEnded = card.funding.endYn > 0 || card.funding.isEnd,
                    isWishFlow = card.isWishFlow,
                    personalCardType = card.personalCardType,
                    makerClubIconUrl = null,
                    badgeUrls = card.funding.badgeUrls,
                )

            is RecentFundingSoonModel ->
                FundingSoonCommonCardModel(
                    id = card.fundingSoon.campaignId,
                    title = card.fundingSoon.title ?: "",
                    thumbnail = card.fundingSoon.photoUrl ?: "",
                    linkUrl = card.fundingSoon.landingUrl,
                    makerName = card.fundingSoon.makerName ?: "",
                    isAd = card.fundingSoon.advertisement,
                    personalCardType = card.personalCardType,
                    isNotificationFlow = card.isNotificationFlow,
                    dueDate = card.fundingSoon.dueDate,
                    makerClubIconUrl = null,
                    badgeUrls = card.fundingSoon.badgeUrls,
                )

            is RecentStoreModel ->
                StoreCommonCardModel(
                    id = card.store.id,
                    title = card.store.title ?: "",
                    thumbnail = card.store.thumbnail ?: "",
                    linkUrl = card.store.linkUrl,
                    makerName = card.store.makerName ?: "",
                    isAd = false,
                    isWishFlow = card.isWishFlow,
                    personalCardType = card.personalCardType,
                    price =
                        card.store.sellingPrice?.toLong()
                            ?: card.store.signaturePrice?.toLong()
                            ?: 0L,
                    isWadizOnly = card.store.wadizOnly,
                    storeLabels = card.store.storeLabels ?: emptyList(),
                    shippingChargePolicy = card.store.shippingChargePolicy ?: "",
                    satisfactionCount = card.store.satisfactionCount ?: 0,
                    satisfactionScore = card.store.satisfactionScore ?: 0.0F,
                    promotionIcon = card.store.promotionTargetIconUrl,
                    discountRate = card.store.discountRate,
                    makerClubIconUrl = null,
                    badgeUrls = card.store.badgeUrls,
                    categoryCode = card.store.categoryCode,
                    itemListId = "TODO",
                    adCreativeId = card.store.adCreativeId?.toString(),
                    sectionCode = card.store.sectionCode,
                )

            else -> null
        }
}
