/*
 * Declares main-page endpoints for display ads, featured exhibitions, campaign rates, early-bird
 * lists, store participants and the reward ranking. Most of them return an RxJava Single, which
 * issues its request only when subscribed. getCampaignRate and getParticipants are suspend
 * functions instead.
 */
package com.lornera.wadiz.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.lornera.wadiz.network.dto.CampaignsRates
import com.lornera.wadiz.network.dto.ReponseDisplayAds
import com.lornera.wadiz.network.dto.ResponseCampaignDTO
import com.lornera.wadiz.network.dto.ResponseDisplayAdsMap
import com.lornera.wadiz.network.dto.ResponseFeaturedDTO
import com.lornera.wadiz.network.dto.store.ResponseStoreRecommendationDto
import io.reactivex.rxjava3.core.Single

interface WadizMainAPIInterface {

	@GET("/main/display-ads/event")
	fun getEventDisplayAds(@Query("exposureLocationType") exposureLocationType: String): Single<ReponseDisplayAds>

	@GET("/main/display-ads/MPB")
	fun getMainEventPopup(): Single<ReponseDisplayAds>

	@GET("/main/display-ads/marketing")
	fun getMarketingDisplayAds(@Query("exposureLocationType") exposureLocationType: String): Single<ReponseDisplayAds>

	/**
	 * With encoded = true, bannerList is inserted as given. Reserved characters such as '/' pass
	 * through unescaped, so the caller must escape anything else itself.
	 */
	@GET("/main/display-ads/{bannerList}")
	fun getBannersByList(@Path("bannerList", encoded = true) bannerList: String): Single<ResponseDisplayAdsMap>

	@GET("/main/featured/reward")
	fun getExhibitionReward(): Single<ResponseFeaturedDTO>

	@GET("/main/featured/equity")
	fun getExhibitionInvest(): Single<ResponseFeaturedDTO>

	/**
	 * The same POST is offered both as a suspend function and, below, as an Rx Single. Changing
	 * the path or body means changing both.
	 */
	@POST("/main/campaign/rate")
	suspend fun getCampaignRate(@Body campaignsRate: CampaignsRates): ResponseCampaignDTO

	@POST("/main/campaign/rate")
	fun getCampaignRateRx(@Body campaignsRate: CampaignsRates): Single<ResponseCampaignDTO>

	// 얼리버드
	@GET("/main/earlybird/popular")
	fun getEarlyBirds(): Single<ResponseCampaignDTO>

	// 슈퍼얼리버드
	@GET("/main/earlybird/coming-soon")
	fun getSuperEarlyBirds(): Single<ResponseCampaignDTO>

	/**
	 * The header forces a UTF-8 JSON content type, and the body is serialized as a JSON array of
	 * Long values.
	 */
	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("/main/v1/store/participants")
	suspend fun getParticipants(@Body body: List<Long>): ResponseStoreRecommendationDto

	// The reward ranking list (the birthday coupon dialog shows it).
	@GET("/main/recommendation/ranking/reward")
	fun getRewardRanking(): Single<ResponseCampaignDTO>
}
