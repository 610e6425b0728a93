/*
 * Models a coming-soon search result card. It passes the shared card fields to
 * BaseSearchResultProject and keeps the category, maker, participation and finish-date fields for
 * itself.
 */
package com.lornera.wadiz.network.dto.search

/**
 * productType is handed to the base class as its productType.
 */
data class SearchResultComingSoon(
    override val productType: String,
    override val campaignId: Long,
    override val title: String,
    override val photoUrl: String?,
    val categoryCode: String?,
    val categoryName: String?,
    override val landingUrl: String?,
    val corpName: String?,
    val participationCnt: Int?,
    val isEnded: Boolean?,
    val periodFinishDate: String?,
    override val ad: SearchResultBanner?,
    override val makerClubIconUrl: String?,
    override val badgeUrls: List<String>?,
) : BaseSearchResultProject(
    campaignId = campaignId,
    productType = productType,
    landingUrl = landingUrl,
    ad = ad,
    title = title,
    photoUrl = photoUrl,
    makerClubIconUrl = makerClubIconUrl,
    badgeUrls = badgeUrls,
) {

    /**
     * Uses the participation count as the display count and falls back to 0 when it is null, so
     * null gives 0 and 12 gives 12L.
     */
    override val displayTextCount: Long
        get() = participationCnt?.toLong() ?: 0

}
