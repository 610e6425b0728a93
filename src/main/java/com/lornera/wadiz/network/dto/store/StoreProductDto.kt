/*
 * Holds one store product as received from the network and lets it act as a personal card whose id
 * is its campaignId and whose card type is fixed to STORE. It can also be turned into a StoreDto
 * for shared display code, which renames several fields along the way.
 */
package com.lornera.wadiz.network.dto.store

import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

data class StoreProductDto(
    val campaignId: Long,
    val advertisement: Boolean,
    val corpName: String,
    val categoryCode: String?,
    val categoryName: String?,
    val landingUrl: String,
    val signaturePrice: Int,
    val participationDisplay: Int,
    val photoUrl: String,
    val title: String,
    val totalBackedAmount: Long,
    val wadizOnly: Boolean,
    val additionalParam: String? = null,
    // 별점
    val satisfactionScore: Float,
    val satisfactionCount: Int,
    val shippingChargePolicy: String?,
    val baseFundingSatisfactionScore: Float,
    val storeLabels: List<String>,
    val sellingPrice: Long?,
    val discountRate: Int?,
    val salePrice: Long?,
    val promotionTag: String?,
    val promotionTargetName: String?,
    val promotionTargetIconUrl: String?,
    val badgeUrls: List<String>?,
) : BasePersonalCardInterface {
    /**
     * Set once from campaignId when the object is built; because it is declared in the body,
     * data-class equals, hashCode, toString and component functions ignore it.
     */
    override val id: Long = campaignId
    /**
     * A getter with no backing field, so every instance reports the same card type.
     */
    override val personalCardType: PersonalCardType
        get() = PersonalCardType.STORE

    /**
     * productType is always "STORE". advertisement, wadizOnly, totalBackedAmount and the selling,
     * discount, sale and promotion fields are dropped, and badgeUrls passes through even when
     * null.
     */
    fun toStoreDto(): StoreDto {
        // Renames on the way: photoUrl becomes thumbnail, corpName becomes makerName, landingUrl
        // becomes linkUrl and participationDisplay becomes participants.
        return StoreDto(
            id = campaignId,
            productType = "STORE",
            title = title,
            thumbnail = photoUrl,
            makerName = corpName,
            linkUrl = landingUrl,
            categoryName = categoryName,
            categoryCode = categoryCode,
            badgeUrls = badgeUrls,
            signaturePrice = signaturePrice,
            satisfactionScore = satisfactionScore,
            satisfactionCount = satisfactionCount,
            shippingChargePolicy = shippingChargePolicy,
            storeLabels = storeLabels,
            participants = participationDisplay
        )
    }
}
