/*
 * Declares web endpoints for social recommendations, the category banner and the supporter's
 * purchase count, mixing RxJava3 Single returns with one suspend call that returns its body
 * directly.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.ResponseCategoryBanner
import com.lornera.wadiz.network.dto.ResponseSocialCampaignDTO
import com.lornera.wadiz.network.dto.mypage.PurchaseDataDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WadizWebAPIService {
    /**
     * A POST that sends no body.
     */
    @POST("/web/main/v2/recommendation/social")
    fun getRecommendSocial(): Single<ResponseSocialCampaignDTO>

    @GET("/web/reward/api/collections/keywords/categorybanner")
    suspend fun getCategoryBanner(): ResponseCategoryBanner

    /**
     * A null serviceType leaves that query parameter out of the URL, so a call with no arguments
     * sends only includeCanceled=true.
     */
    @GET("/web/mywadiz/supporter/usage-count")
    fun getPurchaseCount(
        @Query("serviceType") serviceType: String? = null,
        @Query("includeCanceled") includeCanceled: Boolean = true,
    ): Single<PurchaseDataDTO>
}
