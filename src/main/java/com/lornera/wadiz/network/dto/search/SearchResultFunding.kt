/*
 * Holds a funding search result: the shared project fields go to the base class, and the extra
 * funding fields decide the count its card shows.
 */
package com.lornera.wadiz.network.dto.search

data class SearchResultFunding(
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
    val totalBackedAmount: Long?,
    val achievementRate: Int?,
    val remainingDay: Int?,
    override val ad: SearchResultBanner?,
    override val makerClubIconUrl: String?,
    override val badgeUrls: List<String>?
) : BaseSearchResultProject(campaignId, productType, landingUrl, ad, title, photoUrl, makerClubIconUrl, badgeUrls) {

    override val displayTextCount: Long get() {
        // Only the exact type "REWARD" shows achievementRate, and every other type shows
        // participationCnt; a null value shows 0, so REWARD with rate 150 gives 150.
        return if (productType == "REWARD") achievementRate?.toLong() ?: 0
        else participationCnt?.toLong() ?: 0
    }
}
