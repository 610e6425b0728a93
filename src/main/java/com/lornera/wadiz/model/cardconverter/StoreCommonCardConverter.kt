/*
 * Turns a card into a StoreCommonCardModel only when it is a StoreProductItemModel, and returns
 * null for any other card so the caller can skip it.
 */
package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.model.home.store.StoreProductItemModel
import com.lornera.wadiz.network.dto.personal.PersonalCardType

class StoreCommonCardConverter<T: ModelConvertible> : GenericModelConverter<T, StoreCommonCardModel> {
    /**
     * Missing optional fields get defaults: isAd becomes false, labels an empty list, the shipping
     * policy an empty string, and price falls back to productPrice converted to Long when
     * sellingPrice is null. The card type is always STORE.
     */
    override fun convertToModel(card: T): StoreCommonCardModel? = (card as? StoreProductItemModel)?.let { card ->
        StoreCommonCardModel(
            id = card.id,
            title = card.title,
            thumbnail = card.image,
            linkUrl = card.targetUrl(),
            personalCardType = PersonalCardType.STORE,
            isWishFlow = card.isWishFlow,
            isAd = card.isAd ?: false,
            makerName = card.makerName,
            price = card.sellingPrice ?: card.productPrice.toLong(),
            isWadizOnly = card.isWadizOnly,
            storeLabels = card.storeLabels ?: emptyList(),
            shippingChargePolicy = card.shippingChargePolicy ?: "",
            satisfactionCount = card.satisfactionCount,
            satisfactionScore = card.satisfactionScore,
            baseFundingSatisfactionScore = card.baseFundingSatisfactionScore,
            promotionIcon = card.promotionTargetIconUrl,
            discountRate = card.discountRate
        )
    }
}
