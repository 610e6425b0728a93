/*
 * Declares the home screen's Retrofit calls for display ads, trending and early-bird campaign
 * lists, featured exhibitions, rankings, personal recommendations, store data and the feed. Most
 * return an RxJava Single that does nothing until it is subscribed. A few have suspend twins on
 * the same path, so coroutine callers reach the same endpoint. Every path starts with a slash, so
 * it resolves against the host of the base URL and drops any path that URL carries.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.CampaignsRates
import com.lornera.wadiz.network.dto.ReponseDisplayAds
import com.lornera.wadiz.network.dto.ResponseCampaignDTO
import com.lornera.wadiz.network.dto.ResponseDisplayAdsMap
import com.lornera.wadiz.network.dto.ResponseFeaturedDTO
import com.lornera.wadiz.network.dto.feed.FeedResponse
import com.lornera.wadiz.network.dto.feed.RequestFeedPagingRequestParam
import com.lornera.wadiz.network.dto.store.ResponseStoreRecommendationDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WadizMainAPIService {

    /**
     * Unlike most of its neighbours, this is a suspend call, and the section code is
     * percent-encoded normally into the path.
     */
    @GET("/main/info/{sectionCode}")
    suspend fun getBanner(@Path("sectionCode") banner: String): ReponseDisplayAds

    /**
     * encoded = true inserts bannerCode into the path without percent-encoding, so any separators
     * the caller includes arrive untouched. The reply type also differs from the single-section
     * calls.
     */
    @GET("/main/display-ads/{bannerList}")
    fun getBannersByList(@Path("bannerList", encoded = true) bannerCode: String): Single<ResponseDisplayAdsMap>

    @GET("/main/display-ads/marketing")
    fun getMarketingDisplayAds(@Query("exposureLocationType") exposureLocationType: String): Single<ReponseDisplayAds>

    @GET("/main/display-ads/sydatra")
    fun getSydaTra(): Single<ReponseDisplayAds>

    @GET("/main/display-ads/MPB")
    fun getMainEventPopup(): Single<ReponseDisplayAds>

    @GET("/main/display-ads/event")
    fun getEventDisplayAds(@Query("exposureLocationType") exposureLocationType: String): Single<ReponseDisplayAds>

    /**
     * The trending, early-bird and ranking calls take no arguments and all decode into
     * ResponseCampaignDTO, so the caller can share a single parsing path for them.
     */
    @GET("/main/trending/like")
    fun getLikeTrend(): Single<ResponseCampaignDTO>

    @GET("/main/trending/hot")
    fun getHotTrend(): Single<ResponseCampaignDTO>

    @GET("/main/trending/debut")
    fun getDebutTrend(): Single<ResponseCampaignDTO>

    @GET("/main/trending/supported")
    fun getSupportedTrend(): Single<ResponseCampaignDTO>

    @GET("/main/earlybird/coming-soon")
    fun getSuperEarlyBirds(): Single<ResponseCampaignDTO>

    @GET("/main/earlybird/popular")
    fun getEarlyBirds(): Single<ResponseCampaignDTO>

    @GET("/main/featured/reward")
    fun getExhibitionReward(): Single<ResponseFeaturedDTO>

    @GET("/main/featured/equity")
    fun getExhibitionInvest(): Single<ResponseFeaturedDTO>

    @GET("/main/recommendation/ranking/reward")
    fun getRewardRanking(): Single<ResponseCampaignDTO>

    @GET("/main/recommendation/ranking/equity")
    fun getEquityRanking(): Single<ResponseCampaignDTO>

    // 추천
    @GET("/main/recommendation/personal/like/campaign")
    fun getRecommendPersonalLikeCampaign(
        @Query("hashedUserName")
        hashedUserName: String = "",
    ): Single<ResponseCampaignDTO>

    // 추천
    @GET("/main/recommendation/personal/funding/campaign")
    fun getRecommendPersonalFundingCampaign(
        @Query("hashedUserName")
        hashedUserName: String = "",
    ): Single<ResponseCampaignDTO>

    // 추천
    @GET("/main/recommendation/personal/funding/featured")
    fun getRecommendPersonalFundingFeatured(
        @Query("hashedUserName")
        hashedUserName: String = "",
    ): Single<ResponseFeaturedDTO>

    // 추천
    @GET("/main/recommendation/personal/like/featured")
    fun getRecommendFundingLikeFeatured(
        @Query("hashedUserName")
        hashedUserName: String = "",
    ): Single<ResponseFeaturedDTO>

    /**
     * This is a POST despite the get prefix. The converter serializes the CampaignsRates body, and
     * the Rx version and the suspend version below must stay on the same path.
     */
    @POST("/main/campaign/rate")
    fun getCampaignRateRx(@Body campaignsRates: CampaignsRates): Single<ResponseCampaignDTO>

    @POST("/main/campaign/rate")
    suspend fun getCampaignRate(@Body campaignsRates: CampaignsRates): ResponseCampaignDTO

    // 스토어 추천
    @GET("/main/v1/store/recommendation")
    fun getMainStoreRecommend(
        @Query("hashedUserName")
        hashedUserName: String = "",
    ): Single<ResponseStoreRecommendationDto>

    // 스토어 랭킹
    @GET("/main/v1/store/ranking")
    fun getStoreRanking(): Single<ResponseStoreRecommendationDto>

    /**
     * Declares an explicit JSON Content-Type, and the corpNos list is sent as the body; the
     * suspend twin below repeats both the header and the path.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/main/v1/store/participants")
    fun getParticipantsRx(@Body corpNos: List<Long>): Single<ResponseStoreRecommendationDto>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/main/v1/store/participants")
    suspend fun getParticipants(@Body corpNos: List<Long>): ResponseStoreRecommendationDto

    /**
     * The paging parameters travel in the POST body rather than in the query.
     */
    @POST("/main/v2/recommendation/feed")
    fun getFeeds(@Body request: RequestFeedPagingRequestParam) : Single<FeedResponse>

}
