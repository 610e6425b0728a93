/*
 * Suspend Retrofit calls for coupon participation and download, coupon lists, a maker's campaign
 * history and promotion JSON. The participation check and the coupon download share the
 * event/{couponName} path prefix. Because no call wraps its result in Response, an HTTP error or a
 * conversion failure surfaces as an exception at the suspend point.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.ResponseProjectCreationHistory
import com.lornera.wadiz.network.dto.ResponseUserCouponList
import com.lornera.wadiz.network.dto.benefit.RequestDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadPossibleCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseFundingExperience
import com.lornera.wadiz.network.dto.benefit.ResponseLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponsePromotionEvent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface WadizDomainAPIService {

    @GET("/web/apip/funding/event/{couponName}/participant")
    suspend fun getIsDownloadCoupon(
        @Path("couponName") couponName: String?
    ): ResponseDownloadPossibleCoupon

    @POST("/web/apip/funding/event/{couponName}/{couponType}")
    suspend fun requestDownloadCoupon(
        @Path("couponName") couponName: String?,
        @Path("couponType") couponType: String?
    ): ResponseDownloadCoupon

    /**
     * The query string written into the annotation is sent unchanged on every call.
     */
    @GET("/web/reward/api/comingsoons?collectionKeyword=preview21")
    suspend fun getFundingExperienceList(): ResponseFundingExperience

    @GET("/web/reward/api/coupons/owners/my")
    suspend fun getUserCouponList(
        @Query("usable")
        usable: Boolean,
        @Query("checkDeviceCondition")
        checkDeviceCondition: Boolean
    ): List<ResponseUserCouponList>

    @GET("/web/reward/api/coupons/templates/types/download?onlyEffectedDate=true&onlyEffectedQty=false&excludeRedeemedIfLoggedIn=false")
    suspend fun getLimitedDateCouponList(): List<ResponseLimitedDateCoupon>

    /**
     * A null body is also rejected by Retrofit with IllegalArgumentException rather than being
     * sent empty.
     */
    @POST("/web/reward/api/coupons/transactions/types/redeem/issue-types/download")
    suspend fun requestDownloadLimitedDateCoupon(
        @Body
        body: RequestDownloadLimitedDateCoupon?
    ): ResponseDownloadLimitedDateCoupon

    @GET("/web/reward/api/makers/my/summations/campaigns")
    suspend fun getProjectCreationHistory(): ResponseProjectCreationHistory

    /**
     * Requests the caller-supplied URL instead of the base URL; a null value here also fails
     * before any request is made.
     */
    @GET
    suspend fun getBenefitPromotionListJson(
        @Url
        url: String?
    ): ResponsePromotionEvent
}
