/*
 * Reaches the service from WadizWebAPIProvider for the category banner, social recommendations and
 * purchase counts; the internal constructor limits creation to this module.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizWebAPIProvider
import com.lornera.wadiz.network.dto.ResponseCategoryBanner
import com.lornera.wadiz.network.dto.ResponseSocialCampaignDTO
import com.lornera.wadiz.network.dto.mypage.PurchaseDataDTO
import io.reactivex.rxjava3.core.Single

class WadizWebDataSource internal constructor(provider: WadizWebAPIProvider) {
    private val service = provider.wadizAPIProvider
    suspend fun getCategoryBanner(): ResponseCategoryBanner = service.getCategoryBanner()
    fun getRecommendSocial(): Single<ResponseSocialCampaignDTO> = service.getRecommendSocial()
    /**
     * serviceType may be null and is forwarded as is, together with the includeCanceled flag.
     */
    fun getPurchaseCount(serviceType: String?, includeCanceled: Boolean): Single<PurchaseDataDTO> = service.getPurchaseCount(serviceType, includeCanceled)
}
