/*
 * Declares the read side of the app's remote configuration, with one getter per value, each typed
 * as a parsed DTO, a primitive, a raw JSON string or a JSONObject. Getters come in three shapes:
 * plain calls that return a nullable value at once, one suspend call, and RxJava Single results
 * for callers that work in reactive chains. An RxJava 3 Single cannot emit null, so values that
 * may be absent travel as Single<Optional<T>>, and callers must unwrap the Optional rather than
 * test for null. No call order is declared, and each getter stands on its own.
 */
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
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

interface WadizRemoteConfigInterface {

    /**
     * Paired with the Single form below, and both yield ContentsAppConfigModel, so a caller can
     * take an immediate nullable result or a reactive one.
     */
    fun getAppConfigAssets(): ContentsAppConfigModel?
    fun getAppConfigAssetsForRx(): Single<ContentsAppConfigModel>
    /**
     * Features is also offered through the suspend call below, which signals absence with null
     * instead of needing an Optional.
     */
    fun featureControlsForRx(): Single<Features>
    suspend fun featureControls(): Features?
    fun getHomeFeatureControls(): Single<Optional<HomeFeatures>>
    fun getMyHomeRecommendFeatureControls(): Single<Optional<HomeRecommendFeature>>
    fun getSearchFeatureControls(): Single<Optional<SearchFeatures>>
    fun getWebToNativeFeatureControls(): Single<Optional<WebToNativeFeatures>>
    /**
     * Unlike its neighbours, this Single emits PopperFeatures directly with no Optional, so an
     * empty value cannot be signalled that way here.
     */
    fun getPopperFeatureControls(): Single<PopperFeatures>
    fun getMyWadizFeatureControls(): Single<Optional<MyWadizFeature>>
    /**
     * Looks up one string value by key, and the nullable return leaves the absent case to the
     * caller.
     */
    fun remoteString(key: String): String?
    fun getDynamicFilterConfig(): DynamicFilterConfig?
    fun underConstructionConfig(): Single<UnderConstructionDto>
    /**
     * Returns a nullable list, whereas eventCollectionUrls below returns a non-null one, so only
     * this getter makes callers handle null.
     */
    fun getScrollInjectUrls(): List<String>?
    fun getRecommendSectionTitles(): Single<Optional<RecommendSectionTitles>>
    fun getTrendSectionTitles(): Single<Optional<TrendSectionTitles>>
    /**
     * Here the Optional wraps a whole list, so an empty Optional and an empty list are two
     * distinct results.
     */
    fun getEarlyBirdSectionTitles(): Single<Optional<List<EarlyBirdSectionTitle>>>
    /**
     * Maps String keys to lists of badge configs, while gnbBadgeConfig below returns one flat
     * list.
     */
    fun lnbBadgeConfig(): Single<Map<String, List<BadgeConfigDto>>>
    fun gnbBadgeConfig(): Single<List<BadgeConfigDto>>
    fun eventCollectionUrls(): List<String>
    fun titleConfig(): Single<List<TitleConfigDto>>
    fun moreMenu(): Single<More>
    fun appVersionControlConfig(): Single<AppVersionControlDto>
    fun getAnalytics(): Single<AnalyticsDto>
    fun getHomeRecommendSearchCellType(): Single<Optional<RecommendSearchCellTypeDto>>
    fun getRelatedCellType(): Single<Optional<RelatedCellTypeDto>>
    fun webViewReuse(): WebViewReuse?
    fun mainWebViewReuse(): WebViewReuse?
    fun lottieConfig(): Single<LottieConfigDto>
    /**
     * Boolean? gives three states, so callers must decide what null means instead of reading it as
     * false.
     */
    fun shortsApiEnabled(): Boolean?
    fun getWExternalInterval(): WExtenalConfig?
    fun contactSyncRemoteConfig(): ContactSyncRemoteConfig?
    fun benefitMyWadizProfileEnable(): Boolean?
    fun benefitHomeTestJson(): String?
    fun benefitListTypeTestJson(): String?
    fun shouldDisplayMoreButtonInCurationShorts(): Boolean?
    fun resolveBindingMemoryLeak(): ResolveBindingMemoryLeakConfig?
    fun isFriendRecommendation(): Boolean
    fun isNotExpireRemoteGnbCategoryBadgeConfigDate(): Boolean
    fun searchMainSectionOrder(): Single<SearchMainSectionOrderDto>
    fun searchTagTitle(): Single<SearchTagTitleDto>
    fun getMainApiPath(): Single<Optional<HomeAPIDto>>
    fun isWifiAutoplayEnabled(): Boolean?
    fun getWebviewPerformanceAllowListConfig(): WebviewPerformanceAllowListConfig?
    fun getScreenshotData(): Single<ShareScreenshotDto>
    /**
     * A plain Single<Boolean>, kept separate from the ShareScreenshotDto fetched just above.
     */
    fun getScreenshotFeatureControls(): Single<Boolean>
    fun getHomeBottomFloatingButtonText(): String?
    fun getWaditagGA4TestState() : String
    fun getFeedBanner(): FeedTopBannerData?
    fun getIntroDataList(): IntroDto?
    fun getActivityAlarmMenus(): Single<Optional<ActivityAlarmMenusDto>>
    fun getQuickMenuConfig(): Single<Optional<QuickMenuConfigDto>>
    fun getRecentConfig(): RecentConfigDto?
    fun enabledImpressionCollectionTest(): Boolean
    fun videoHomeGoneSydaTra(): Boolean?
    fun homeSwipe(): HomeSwipeConfig?
    fun homeSwipeVideo(): SwipeVideoHomeFeatures?
    fun searchBarDayMarketingConfig(): SearchBarDayMarketingConfig?
    fun benefitAPIVersionMap(): JSONObject?
}
