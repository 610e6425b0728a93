/*
 * Passes home-screen curation, quick menu, recent views, search keyword submission, and my-page
 * product and banner requests to the service taken from WadizPlatformApiProvider. Every method
 * suspends and forwards its arguments in the order it receives them.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizPlatformApiProvider
import com.lornera.wadiz.model.home.search.QuickMenuDto
import com.lornera.wadiz.network.dto.RecentViewInfo
import com.lornera.wadiz.network.dto.ResponseMyPageAdBanner
import com.lornera.wadiz.network.dto.ResponseRecentView
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.ResponseCuration
import com.lornera.wadiz.network.dto.mypage.ResponseProductList

class WadizPlatformDataSource(provider: WadizPlatformApiProvider) {

    private val service = provider.provider

    /**
     * Forwards all seven arguments by position, so their order here must match the service's
     * parameter list; nullable ones such as ai and seperateRanking go through unchanged when null.
     */
    suspend fun getCurations(
        page: Int,
        idx: Int,
        hashedUserName: String?,
        ai: Boolean?,
        seperateRanking: Boolean?,
        waId: String,
        endUserId: Long
    ): ResponseCuration {
        return service.getCurations(page, idx, hashedUserName, ai, seperateRanking, waId, endUserId)
    }

    suspend fun getQuickMenu(): QuickMenuDto = service.getQuickMenu()
    suspend fun getRecentView(body: List<RecentViewInfo>?, size: Int): ResponseRecentView = service.getRecentView(body, size)
    /**
     * The return type is inferred from the service call, so it follows any change to the service's
     * signature.
     */
    suspend fun submitSearchKeyword(token: String?, encUserId: Long, keyword: String?) =
        service.submitSearchKeyword(token, encUserId, keyword)
    suspend fun getRepeatedPurchase(encUserId: Long): ResponseProductList = service.getRepeatedPurchase(encUserId)
    suspend fun getMakerFollow(encUserId: Long): ResponseProductList = service.getMakerFollow(encUserId)
    suspend fun getDefaultCurationJson(): BaseCardType = service.getDefaultCurationJson()

    /**
     * Named for the supporter tab, but calls the service's my-page ad banner method.
     */
    suspend fun getSupporterTabBanner(): ResponseMyPageAdBanner =
        service.getMyPageAdBanner()

}
