/*
 * Forwards the main-screen calls (banners, campaign rates, trend and ranking lists,
 * recommendations, feeds and display ads) to the service taken from WadizMainAPIProvider, adding
 * no logic of its own. Two call styles sit side by side: suspend methods that return the body
 * directly, and methods that return an RxJava Single for the caller to subscribe to. Each method
 * comes in only the style it declares, so a caller needing the other style must use the method's
 * twin where one exists, as with getParticipants and getParticipantsRx.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizMainAPIProvider
import com.lornera.wadiz.network.dto.CampaignsRates
import com.lornera.wadiz.network.dto.ReponseDisplayAds
import com.lornera.wadiz.network.dto.ResponseCampaignDTO
import com.lornera.wadiz.network.dto.ResponseDisplayAdsMap
import com.lornera.wadiz.network.dto.ResponseFeaturedDTO
import com.lornera.wadiz.network.dto.feed.FeedResponse
import com.lornera.wadiz.network.dto.feed.RequestFeedPagingRequestParam
import com.lornera.wadiz.network.dto.store.ResponseStoreRecommendationDto
import io.reactivex.rxjava3.core.Single

class WadizMainDataSource(provider: WadizMainAPIProvider) {
    /**
     * Captured once at construction, so every call on this instance goes to the same service
     * object.
     */
    private val service = provider.wadizAPIProvider
    suspend fun getBanner(sectionCode: String): ReponseDisplayAds = service.getBanner(sectionCode)
    suspend fun getCampaignRate(campaignsRate: CampaignsRates): ResponseCampaignDTO = service.getCampaignRate(campaignsRate)

    /**
     * Twin of getCampaignRate with the same argument, but not suspend and returning Single. Change
     * both together when the service contract changes.
     */
    fun getCampaignRateRx(campaignsRate: CampaignsRates): Single<ResponseCampaignDTO> = service.getCampaignRateRx(campaignsRate)
    suspend fun getParticipants(body: List<Long>): ResponseStoreRecommendationDto = service.getParticipants(body)
    /**
     * Rx counterpart of getParticipants; both take the same list of ids and forward it as given,
     * so an empty list reaches the service unchanged.
     */
    fun getParticipantsRx(body: List<Long>): Single<ResponseStoreRecommendationDto> = service.getParticipantsRx(body)
    /**
     * The trend and ranking methods from here down take no arguments and each returns its own
     * Single, so a screen that needs several of them must combine the Singles itself.
     */
    fun getHotTrend(): Single<ResponseCampaignDTO> = service.getHotTrend()
    fun getSupportedTrend(): Single<ResponseCampaignDTO> = service.getSupportedTrend()
    fun getEarlyBirds(): Single<ResponseCampaignDTO> = service.getEarlyBirds()
    fun getSuperEarlyBirds(): Single<ResponseCampaignDTO> = service.getSuperEarlyBirds()
    fun getRewardRanking(): Single<ResponseCampaignDTO> = service.getRewardRanking()
    fun getDebutTrend(): Single<ResponseCampaignDTO> = service.getDebutTrend()
    fun getEquityRanking(): Single<ResponseCampaignDTO> = service.getEquityRanking()
    fun getLikeTrend(): Single<ResponseCampaignDTO> = service.getLikeTrend()
    fun getMainEventPopup(): Single<ReponseDisplayAds> = service.getMainEventPopup()
    fun getStoreRanking(): Single<ResponseStoreRecommendationDto> = service.getStoreRanking()
    /**
     * hashedUserName is forwarded exactly as received by this and the following recommendation
     * methods; nothing here derives or checks it.
     */
    fun getRecommendFundingLikeFeatured(hashedUserName: String): Single<ResponseFeaturedDTO> = service.getRecommendFundingLikeFeatured(hashedUserName)
    fun getRecommendPersonalLikeCampaign(hashedUserName: String): Single<ResponseCampaignDTO> = service.getRecommendPersonalLikeCampaign(hashedUserName)
    fun getRecommendPersonalFundingFeatured(hashedUserName: String): Single<ResponseFeaturedDTO> = service.getRecommendPersonalFundingFeatured(hashedUserName)
    fun getRecommendPersonalFundingCampaign(hashedUserName: String): Single<ResponseCampaignDTO> = service.getRecommendPersonalFundingCampaign(hashedUserName)
    fun getSydaTra(): Single<ReponseDisplayAds> = service.getSydaTra()
    fun getBannersByList(bannerList: String): Single<ResponseDisplayAdsMap> = service.getBannersByList(bannerList)
    fun getMainStoreRecommend(hashedUserName: String): Single<ResponseStoreRecommendationDto> = service.getMainStoreRecommend(hashedUserName)
    fun getFeeds(request: RequestFeedPagingRequestParam): Single<FeedResponse> = service.getFeeds(request)
    fun getExhibitionReward():Single<ResponseFeaturedDTO> = service.getExhibitionReward()
    fun getExhibitionInvest():Single<ResponseFeaturedDTO> = service.getExhibitionInvest()
    /**
     * exposureLocationType is forwarded as a raw string; this method and getEventDisplayAds share
     * the parameter but call different service methods.
     */
    fun getMarketingDisplayAds(exposureLocationType:String): Single<ReponseDisplayAds> = service.getMarketingDisplayAds(exposureLocationType)
    fun getEventDisplayAds(exposureLocationType:String): Single<ReponseDisplayAds> = service.getEventDisplayAds(exposureLocationType)

}
