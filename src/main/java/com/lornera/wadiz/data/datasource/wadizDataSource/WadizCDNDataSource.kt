/*
 * Forwards requests for content served from the CDN to the provider's service, with no processing
 * added.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizCdnApiProvider

class WadizCDNDataSource(
    provider: WadizCdnApiProvider
) {
    /**
     * All four methods use this one service instance.
     */
    private val service = provider.provider

    suspend fun getIntroJson(url: String) = service.getIntroJson(url)

    suspend fun getFundingMakerDialogExhibitionBanner() = service.getFundingMakerDialogExhibitionBanner()

    suspend fun getHomeSwipeLottieJson(url: String) = service.getHomeSwipeLottieJson(url)

    suspend fun getSearchBarDayMarketing(url: String) = service.getSearchBarDayMarketing(url)
}
