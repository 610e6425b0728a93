package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizWebAPIProvider
import com.lornera.wadiz.network.dto.ResponseCategoryBanner
import com.lornera.wadiz.network.dto.ResponseSocialCampaignDTO
import com.lornera.wadiz.network.dto.mypage.PurchaseDataDTO
import jd.p_2

class WadizWebDataSource(provider: WadizWebAPIProvider) {
    private val service = provider.wadizAPIProvider
    suspend fun getCategoryBanner(): ResponseCategoryBanner = service.getCategoryBanner()
    fun getRecommendSocial(): p_2<ResponseSocialCampaignDTO> = service.getRecommendSocial()
    /**
     * A null serviceType is forwarded as null. includeCanceled is required and goes straight to
     * the service.
     */
    fun getPurchaseCount(serviceType: String?, includeCanceled: Boolean): p_2<PurchaseDataDTO> = service.getPurchaseCount(serviceType, includeCanceled)
}
