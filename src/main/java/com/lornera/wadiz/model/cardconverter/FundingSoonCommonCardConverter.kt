package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.card.FundingSoonCommonCardModel
import com.lornera.wadiz.model.rewards.FundingSoonProductItemModel
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon
import com.lornera.wadiz.network.dto.personal.PersonalCardType

class FundingSoonCommonCardConverter<T : ModelConvertible> :
    GenericModelConverter<T, FundingSoonCommonCardModel> {
    override fun convertToModel(card: T): FundingSoonCommonCardModel? {
        // Only FundingSoonProductItemModel converts, and any other input yields null, so callers
        // must skip null results.
        return when (card) {
            is FundingSoonProductItemModel -> {
                // Missing fundingSoon fields fall back to empty strings or false, while dueDate
                // and badgeUrls stay null. The type is always COMING_SOON and no notification
                // click handler is attached.
                FundingSoonCommonCardModel(
                    idNum = card.id,
                    title = card.title ?: "",
                    photoUrl = card.fundingSoon?.photoUrl ?: "",
                    landingUrl = card.fundingSoon?.targetUrl() ?: "",
                    makerName = card.fundingSoon?.makerName ?: "",
                    advertisement = card.fundingSoon?.advertisement ?: false,
                    personalCardType = PersonalCardType.COMING_SOON,
                    isNotificationFlow = card.isNotificationFlow,
                    dueDate = card.fundingSoon?.dueDate,
                    onClickNotification = null,
                    badgeUrls = card.fundingSoon?.badgeUrls,
                )
            }

            else -> null
        }
    }
}
