/*
 * Declares suspend Retrofit endpoints for coupons and benefits: funding-experience previews, event
 * coupon eligibility and download, date-limited coupon templates and redemption, promotion JSON,
 * maker creation history and the user's own coupons. The paths start with '/', so they resolve
 * from the root of the host of whichever Retrofit instance creates this interface.
 */
package com.lornera.wadiz.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import com.lornera.wadiz.network.dto.ResponseProjectCreationHistory
import com.lornera.wadiz.network.dto.ResponseUserCouponList
import com.lornera.wadiz.network.dto.benefit.RequestDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadPossibleCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseFundingExperience
import com.lornera.wadiz.network.dto.benefit.ResponseLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponsePromotionEvent

interface WadizDomainAPIInterface {

	@GET("/web/reward/api/comingsoons?collectionKeyword=preview21")
	suspend fun getFundingExperienceList(): ResponseFundingExperience

	@GET("/web/apip/funding/event/{couponName}/participant")
	suspend fun getIsDownloadCoupon(
			@Path("couponName") couponName: String,
	): ResponseDownloadPossibleCoupon

	/**
	 * couponName and couponType both fill path segments, so this one POST serves every coupon type
	 * the caller names under an event. No body is sent.
	 */
	@POST("/web/apip/funding/event/{couponName}/{couponType}")
	suspend fun requestDownloadCoupon(
			@Path("couponName") couponName: String,
			@Path("couponType") couponType: String,
	): ResponseDownloadCoupon

	/**
	 * The filter flags are fixed in the query string, so callers cannot change them.
	 */
	@GET("/web/reward/api/coupons/templates/types/download?onlyEffectedDate=true&onlyEffectedQty=false&excludeRedeemedIfLoggedIn=false")
	suspend fun getLimitedDateCouponList(): List<ResponseLimitedDateCoupon>

	@POST("/web/reward/api/coupons/transactions/types/redeem/issue-types/download")
	suspend fun requestDownloadLimitedDateCoupon(
			@Body body: RequestDownloadLimitedDateCoupon,
	): ResponseDownloadLimitedDateCoupon

	@GET
	suspend fun getBenefitPromotionListJson(
			@Url url: String,
	): ResponsePromotionEvent

	@GET("/web/reward/api/makers/my/summations/campaigns")
	suspend fun getProjectCreationHistory(): ResponseProjectCreationHistory

	/**
	 * Both flags are always sent as the query values usable and checkDeviceCondition, as true or
	 * false.
	 */
	@GET("/web/reward/api/coupons/owners/my")
	suspend fun getUserCouponList(
			@Query("usable") usable: Boolean,
			@Query("checkDeviceCondition") checkDeviceCondition: Boolean,
	): List<ResponseUserCouponList>
}
