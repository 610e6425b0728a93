package com.lornera.wadiz.data.remote

import com.lornera.wadiz.network.dto.ContentsAppConfigModel
import com.lornera.wadiz.network.dto.More
import com.lornera.wadiz.network.remoteconfig.ActivityAlarmMenusDto
import com.lornera.wadiz.network.remoteconfig.AnalyticsDto
import com.lornera.wadiz.network.remoteconfig.AppVersionControlDto
import com.lornera.wadiz.network.remoteconfig.BadgeConfigDto
import com.lornera.wadiz.network.remoteconfig.ContactSyncRemoteConfig
import com.lornera.wadiz.network.remoteconfig.DynamicFilterConfig
import com.lornera.wadiz.network.remoteconfig.EarlyBirdSectionTitle
import com.lornera.wadiz.network.remoteconfig.Features
import com.lornera.wadiz.network.remoteconfig.FeedTopBannerData
import com.lornera.wadiz.network.remoteconfig.HomeAPIDto
import com.lornera.wadiz.network.remoteconfig.HomeFeatures
import com.lornera.wadiz.network.remoteconfig.HomeRecommendFeature
import com.lornera.wadiz.network.remoteconfig.HomeSwipeConfig
import com.lornera.wadiz.network.remoteconfig.IntroDto
import com.lornera.wadiz.network.remoteconfig.LottieConfigDto
import com.lornera.wadiz.network.remoteconfig.MyWadizFeature
import com.lornera.wadiz.network.remoteconfig.PopperFeatures
import com.lornera.wadiz.network.remoteconfig.QuickMenuConfigDto
import com.lornera.wadiz.network.remoteconfig.RecentConfigDto
import com.lornera.wadiz.network.remoteconfig.RecommendSearchCellTypeDto
import com.lornera.wadiz.network.remoteconfig.RecommendSectionTitles
import com.lornera.wadiz.network.remoteconfig.RelatedCellTypeDto
import com.lornera.wadiz.network.remoteconfig.ResolveBindingMemoryLeakConfig
import com.lornera.wadiz.network.remoteconfig.SearchBarDayMarketingConfig
import com.lornera.wadiz.network.remoteconfig.SearchFeatures
import com.lornera.wadiz.network.remoteconfig.SearchMainSectionOrderDto
import com.lornera.wadiz.network.remoteconfig.SearchTagTitleDto
import com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto
import com.lornera.wadiz.network.remoteconfig.SwipeVideoHomeFeatures
import com.lornera.wadiz.network.remoteconfig.TitleConfigDto
import com.lornera.wadiz.network.remoteconfig.TrendSectionTitles
import com.lornera.wadiz.network.remoteconfig.UnderConstructionDto
import com.lornera.wadiz.network.remoteconfig.WExtenalConfig
import com.lornera.wadiz.network.remoteconfig.WebToNativeFeatures
import com.lornera.wadiz.network.remoteconfig.WebViewReuse
import com.lornera.wadiz.network.remoteconfig.WebviewPerformanceAllowListConfig
import app.ext.Optional
import io.reactivex.Single
import org.json.JSONObject

/**
 * Remote config values for the app. Getters returning Single are read asynchronously, the rest
 * synchronously. RxJava 2 Single cannot emit null, so Optional is how a missing or unparsed value
 * reaches subscribers without an error.
 */
interface WadizRemoteConfigInterface {

    val appConfigAssets: ContentsAppConfigModel
    val appConfigAssetsForRx: Single<ContentsAppConfigModel>
    /**
     * Rx form of the same Features that featureControls() gives coroutine callers. Keep both in
     * step when Features changes.
     */
    fun featureControlsForRx(): Single<Features>
    suspend fun featureControls():Features
    val homeFeatureControls: Single<Optional<HomeFeatures>>
    val myHomeRecommendFeatureControls : Single<Optional<HomeRecommendFeature>>
    val searchFeatureControls: Single<Optional<SearchFeatures>>
    val webToNativeFeatureControls: Single<Optional<WebToNativeFeatures>>
    val popperFeatureControls: Single<PopperFeatures>
    val myWadizFeatureControls: Single<Optional<MyWadizFeature>>
    /**
     * Always returns a non-null String, so callers cannot tell an absent key from a stored value
     * by null.
     */
    fun remoteString(key: String): String
    val dynamicFilterConfig: DynamicFilterConfig
    fun underConstructionConfig(): Single<UnderConstructionDto>
    val scrollInjectUrls: List<String>
    val recommendSectionTitles: Single<Optional<RecommendSectionTitles>>
    val trendSectionTitles: Single<Optional<TrendSectionTitles>>
    val earlyBirdSectionTitles: Single<Optional<List<EarlyBirdSectionTitle>>>
    fun lnbBadgeConfig(): Single<Map<String, List<BadgeConfigDto>>>
    fun gnbBadgeConfig(): Single<List<BadgeConfigDto>>
    fun eventCollectionUrls(): List<String>
    fun titleConfig(): Single<List<TitleConfigDto>>
    fun moreMenu(): Single<More>
    fun appVersionControlConfig(): Single<AppVersionControlDto>
    val analytics: Single<AnalyticsDto>
    val homeRecommendSearchCellType: Single<Optional<RecommendSearchCellTypeDto>>
    val relatedCellType: Single<Optional<RelatedCellTypeDto>>
    fun webViewReuse(): WebViewReuse
    fun mainWebViewReuse(): WebViewReuse
    fun lottieConfig(): Single<LottieConfigDto>
    /**
     * Nullable so that an unset value (null) stays distinct from false. Each caller must choose
     * its own fallback.
     */
    fun shortsApiEnabled(): Boolean?
    val wExternalInterval: WExtenalConfig
    fun contactSyncRemoteConfig(): ContactSyncRemoteConfig
    fun benefitMyWadizProfileEnable(): Boolean?
    fun benefitHomeTestJson():String
    fun benefitListTypeTestJson(): String
    fun shouldDisplayMoreButtonInCurationShorts(): Boolean?
    fun resolveBindingMemoryLeak(): ResolveBindingMemoryLeakConfig
    fun isFriendRecommendation(): Boolean
    fun isNotExpireRemoteGnbCategoryBadgeConfigDate(): Boolean
    fun searchMainSectionOrder(): Single<SearchMainSectionOrderDto>
    fun searchTagTitle(): Single<SearchTagTitleDto>
    val mainApiPath: Single<Optional<HomeAPIDto>>
    /**
     * As with the other Boolean? getters, null means unset and is not the same as false.
     */
    fun isWifiAutoplayEnabled(): Boolean?
    val webviewPerformanceAllowListConfig: WebviewPerformanceAllowListConfig
    val screenshotData: Single<ShareScreenshotDto>
    val screenshotFeatureControls: Single<Boolean>
    val homeBottomFloatingButtonText: String
    fun getWaditagGA4TestState() : String
    val feedBanner: FeedTopBannerData
    val introDataList: IntroDto
    val activityAlarmMenus: Single<Optional<ActivityAlarmMenusDto>>
    val quickMenuConfig: Single<Optional<QuickMenuConfigDto>>
    val recentConfig: RecentConfigDto
    fun enabledImpressionCollectionTest(): Boolean
    fun videoHomeGoneSydaTra(): Boolean?
    fun homeSwipe(): HomeSwipeConfig
    fun homeSwipeVideo(): SwipeVideoHomeFeatures
    fun searchBarDayMarketingConfig(): SearchBarDayMarketingConfig
    /**
     * Returned as a raw JSONObject. Callers read keys with the org.json accessors and handle
     * absent keys themselves.
     */
    fun benefitAPIVersionMap():JSONObject
}
