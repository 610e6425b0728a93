/*
 * Holds one store-type search result as a data class. The shared card fields are declared as
 * overrides and are also passed up to BaseSearchResultProject. The store-only fields for category,
 * pricing, discount, satisfaction rating, labels, shipping and promotion are all nullable. The
 * count the base type reads through displayTextCount is taken from participationDisplay.
 */
package com.lornera.wadiz.network.dto.search

/**
 * The base constructor takes campaignId before productType, the reverse of this constructor's
 * order, so the arguments are passed by position in the base's own order.
 */
data class SearchResultStore(
    override val productType: String,
    override val campaignId: Long,
    override val title: String,
    override val photoUrl: String?,
    val categoryCode: String?,
    val categoryName: String?,
    override val landingUrl: String?,
    val corpName: String?,
    val participationDisplay: Int?,
    val isEnded: Boolean?,
    val signaturePrice: Int?,
    val sellingPrice: Int?,
    val wadizOnly: Boolean?,
    val satisfactionScore: Float?,
    val satisfactionCount: Int?,
    val baseFundingSatisfactionScore: Float?,
    val storeLabels: List<String>?,
    val shippingChargePolicy: String?,
    val discountRate: Int?,
    val promotionTag: String?,
    val promotionTargetName: String?,
    val promotionTargetIconUrl: String?,
    override val ad: SearchResultBanner?,
    override val makerClubIconUrl: String?,
    override val badgeUrls: List<String>?
) : BaseSearchResultProject(campaignId, productType, landingUrl, ad, title, photoUrl, makerClubIconUrl, badgeUrls) {

    // Falls back to 0 when no participation count is given
    override val displayTextCount: Long
        get() = participationDisplay?.toLong() ?: 0L
}
