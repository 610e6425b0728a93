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
import jd.p_2

/**
 * Each call is forwarded to the service unchanged. Nothing is cached, so every call goes to the
 * service again.
 */
class WadizMainDataSource(provider: WadizMainAPIProvider) {
    /**
     * Resolved once when this object is built. Replacing the provider's property afterwards has no
     * effect here.
     */
    private val service = provider.wadizAPIProvider
    suspend fun getBanner(sectionCode: String): ReponseDisplayAds = service.getBanner(sectionCode)
    suspend fun getCampaignRate(campaignsRate: CampaignsRates): ResponseCampaignDTO = service.getCampaignRate(campaignsRate)

    /**
     * Twin of getCampaignRate with the same argument, but not suspend and returning p_2. Change
     * both together when the service contract changes.
     */
    fun getCampaignRateRx(campaignsRate: CampaignsRates): p_2<ResponseCampaignDTO> = service.getCampaignRateRx(campaignsRate)
    suspend fun getParticipants(body: List<Long>): ResponseStoreRecommendationDto = service.getParticipants(body)
    /**
     * Same pairing as above, for getParticipants.
     */
    fun getParticipantsRx(body: List<Long>): p_2<ResponseStoreRecommendationDto> = service.getParticipantsRx(body)
    fun getHotTrend(): p_2<ResponseCampaignDTO> = service.getHotTrend()
    fun getSupportedTrend(): p_2<ResponseCampaignDTO> = service.getSupportedTrend()
    fun getEarlyBirds(): p_2<ResponseCampaignDTO> = service.getEarlyBirds()
    fun getSuperEarlyBirds(): p_2<ResponseCampaignDTO> = service.getSuperEarlyBirds()
    fun getRewardRanking(): p_2<ResponseCampaignDTO> = service.getRewardRanking()
    fun getDebutTrend(): p_2<ResponseCampaignDTO> = service.getDebutTrend()
    fun getEquityRanking(): p_2<ResponseCampaignDTO> = service.getEquityRanking()
    fun getLikeTrend(): p_2<ResponseCampaignDTO> = service.getLikeTrend()
    fun getMainEventPopup(): p_2<ReponseDisplayAds> = service.getMainEventPopup()
    fun getStoreRanking(): p_2<ResponseStoreRecommendationDto> = service.getStoreRanking()
    /**
     * No hashing is applied here. The value reaches the service exactly as passed.
     */
    fun getRecommendFundingLikeFeatured(hashedUserName: String): p_2<ResponseFeaturedDTO> = service.getRecommendFundingLikeFeatured(hashedUserName)
    fun getRecommendPersonalLikeCampaign(hashedUserName: String): p_2<ResponseCampaignDTO> = service.getRecommendPersonalLikeCampaign(hashedUserName)
    fun getRecommendPersonalFundingFeatured(hashedUserName: String): p_2<ResponseFeaturedDTO> = service.getRecommendPersonalFundingFeatured(hashedUserName)
    fun getRecommendPersonalFundingCampaign(hashedUserName: String): p_2<ResponseCampaignDTO> = service.getRecommendPersonalFundingCampaign(hashedUserName)
    fun getSydaTra(): p_2<ReponseDisplayAds> = service.getSydaTra()
    /**
     * bannerList is one String forwarded untouched. This class neither splits nor validates it.
     */
    fun getBannersByList(bannerList: String): p_2<ResponseDisplayAdsMap> = service.getBannersByList(bannerList)
    fun getMainStoreRecommend(hashedUserName: String): p_2<ResponseStoreRecommendationDto> = service.getMainStoreRecommend(hashedUserName)
    fun getFeeds(request: RequestFeedPagingRequestParam): p_2<FeedResponse> = service.getFeeds(request)
    fun getExhibitionReward():p_2<ResponseFeaturedDTO> = service.getExhibitionReward()
    fun getExhibitionInvest():p_2<ResponseFeaturedDTO> = service.getExhibitionInvest()
    /**
     * The marketing and event variants take the same argument and return the same type, so calling
     * the wrong one still compiles.
     */
    fun getMarketingDisplayAds(exposureLocationType:String): p_2<ReponseDisplayAds> = service.getMarketingDisplayAds(exposureLocationType)
    fun getEventDisplayAds(exposureLocationType:String): p_2<ReponseDisplayAds> = service.getEventDisplayAds(exposureLocationType)

}
