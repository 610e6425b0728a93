/*
 * Turns a FundingSoonProductItemModel into the shared coming-soon card model. The interface
 * signature accepts any ModelConvertible, so a runtime type check decides whether a card is
 * produced.
 */
package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.card.FundingSoonCommonCardModel
import com.lornera.wadiz.model.rewards.FundingSoonProductItemModel
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon
import com.lornera.wadiz.network.dto.personal.PersonalCardType

/**
 * Holds no state, so one instance can serve any ModelConvertible type T; only the one matching
 * subtype yields a card.
 */
class FundingSoonCommonCardConverter<T : ModelConvertible> :
    GenericModelConverter<T, FundingSoonCommonCardModel> {
    /**
     * Any input other than FundingSoonProductItemModel returns null. The link comes from
     * targetUrl() on fundingSoon rather than from a stored field.
     */
    override fun convertToModel(card: T): FundingSoonCommonCardModel? {
        return when (card) {
            is FundingSoonProductItemModel -> {
                // Missing fundingSoon fields fall back to empty strings or false, while dueDate
                // and badgeUrls stay null. The type is always COMING_SOON and no maker club
                // icon is set.
                FundingSoonCommonCardModel(
                    id = card.id,
                    title = card.title ?: "",
                    thumbnail = card.fundingSoon?.photoUrl ?: "",
                    linkUrl = card.fundingSoon?.targetUrl() ?: "",
                    makerName = card.fundingSoon?.makerName ?: "",
                    isAd = card.fundingSoon?.advertisement ?: false,
                    personalCardType = PersonalCardType.COMING_SOON,
                    isNotificationFlow = card.isNotificationFlow,
                    dueDate = card.fundingSoon?.dueDate,
                    makerClubIconUrl = null,
                    badgeUrls = card.fundingSoon?.badgeUrls,
                )
            }

            else -> null
        }
    }
}
