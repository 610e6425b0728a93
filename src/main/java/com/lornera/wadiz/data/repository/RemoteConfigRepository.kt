/*
 * Exposes remote configuration values to the rest of the app by implementing
 * WadizRemoteConfigInterface and forwarding each call unchanged to the injected
 * RemoteConfigDataSource. The repository keeps no cache and no state of its own. Each method
 * returns exactly what the data source returns, so nullability, Rx wrapping and Optional wrapping
 * all come from the data source. Three return styles appear: plain values read synchronously,
 * Single streams, and Single<Optional<...>> for values that may be absent inside a stream.
 * featureControls is the one suspend method, and it is paired with the Rx method
 * featureControlsForRx.
 */
package com.lornera.wadiz.data.repository

import com.lornera.wadiz.data.datasource.remoteConfig.RemoteConfigDataSource
import com.lornera.wadiz.data.remote.WadizRemoteConfigInterface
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

/**
 * The injected data source is the only state here, so it decides every answer, including what is
 * null and how errors behave; replacing it changes what all of these methods return.
 */
class RemoteConfigRepository(private val dataSource: RemoteConfigDataSource) : WadizRemoteConfigInterface {
    override fun appVersionControlConfig(): Single<AppVersionControlDto> {
        // The Single is handed over untouched, so when it runs, what it emits and how it fails are
        // whatever the data source built; subscribing is left to the caller.
        return dataSource.appVersionControlConfig()
    }

    override fun benefitAPIVersionMap(): JSONObject? {
        // A null result reaches the caller as it is; nothing here substitutes an empty JSONObject.
        return dataSource.benefitAPIVersionMap()
    }

    override fun benefitHomeTestJson(): String? {
        return dataSource.benefitHomeTestJson()
    }

    override fun benefitListTypeTestJson(): String? {
        return dataSource.benefitListTypeTestJson()
    }

    override fun benefitMyWadizProfileEnable(): Boolean? {
        // This flag is a nullable Boolean, so callers must pick their own default for null rather
        // than assume false.
        return dataSource.benefitMyWadizProfileEnable()
    }

    override fun contactSyncRemoteConfig(): ContactSyncRemoteConfig? {
        return dataSource.contactSyncRemoteConfig()
    }

    override fun enabledImpressionCollectionTest(): Boolean {
        // Unlike the nullable flags in this class, this one is declared non-null, so the data
        // source must always supply a value.
        return dataSource.enabledImpressionCollectionTest()
    }

    override fun eventCollectionUrls(): List<String> {
        return dataSource.eventCollectionUrls()
    }

    override suspend fun featureControls(): Features? {
        // This is the suspend variant of the Features lookup and can only be called from a
        // coroutine or another suspend function; featureControlsForRx serves Rx callers with the
        // same type.
        return dataSource.featureControls()
    }

    override fun featureControlsForRx(): Single<Features> {
        return dataSource.featureControlsForRx()
    }

    override fun getActivityAlarmMenus(): Single<Optional<ActivityAlarmMenusDto>> {
        // Optional lets the Single report an absent value, because an RxJava 3 Single may not emit
        // null; callers check for presence after it succeeds.
        return dataSource.getActivityAlarmMenus()
    }

    override fun getAnalytics(): Single<AnalyticsDto> {
        return dataSource.getAnalytics()
    }

    override fun getAppConfigAssets(): ContentsAppConfigModel? {
        // This is the synchronous counterpart of getAppConfigAssetsForRx; it returns the same
        // model type directly and may return null.
        return dataSource.getAppConfigAssets()
    }

    override fun getAppConfigAssetsForRx(): Single<ContentsAppConfigModel> {
        return dataSource.getAppConfigAssetsForRx()
    }

    override fun getDynamicFilterConfig(): DynamicFilterConfig? {
        return dataSource.getDynamicFilterConfig()
    }

    override fun getEarlyBirdSectionTitles(): Single<Optional<List<EarlyBirdSectionTitle>>> {
        return dataSource.getEarlyBirdSectionTitles()
    }

    override fun getFeedBanner(): FeedTopBannerData? {
        return dataSource.getFeedBanner()
    }

    override fun getHomeBottomFloatingButtonText(): String? {
        return dataSource.getHomeBottomFloatingButtonText()
    }

    override fun getHomeFeatureControls(): Single<Optional<HomeFeatures>> {
        return dataSource.getHomeFeatureControls()
    }

    override fun getHomeRecommendSearchCellType(): Single<Optional<RecommendSearchCellTypeDto>> {
        return dataSource.getHomeRecommendSearchCellType()
    }

    override fun getIntroDataList(): IntroDto? {
        return dataSource.getIntroDataList()
    }

    override fun getMainApiPath(): Single<Optional<HomeAPIDto>> {
        return dataSource.getMainApiPath()
    }

    override fun getMyHomeRecommendFeatureControls(): Single<Optional<HomeRecommendFeature>> {
        return dataSource.getMyHomeRecommendFeatureControls()
    }

    override fun getMyWadizFeatureControls(): Single<Optional<MyWadizFeature>> {
        return dataSource.getMyWadizFeatureControls()
    }

    override fun getPopperFeatureControls(): Single<PopperFeatures> {
        // There is no Optional wrapper here, so the stream either emits a PopperFeatures value or
        // ends in an error.
        return dataSource.getPopperFeatureControls()
    }

    override fun getQuickMenuConfig(): Single<Optional<QuickMenuConfigDto>> {
        return dataSource.getQuickMenuConfig()
    }

    override fun getRecentConfig(): RecentConfigDto? {
        return dataSource.getRecentConfig()
    }

    override fun getRecommendSectionTitles(): Single<Optional<RecommendSectionTitles>> {
        return dataSource.getRecommendSectionTitles()
    }

    override fun getRelatedCellType(): Single<Optional<RelatedCellTypeDto>> {
        return dataSource.getRelatedCellType()
    }

    override fun getScreenshotData(): Single<ShareScreenshotDto> {
        return dataSource.getScreenshotData()
    }

    override fun getScreenshotFeatureControls(): Single<Boolean> {
        // The stream emits a single Boolean from the data source, and any error it raises passes
        // straight through to the subscriber.
        return dataSource.getScreenshotFeatureControls()
    }

    override fun getScrollInjectUrls(): List<String>? {
        // This returns null, not an empty list, whenever the data source does;
        // eventCollectionUrls, by contrast, is declared non-null.
        return dataSource.getScrollInjectUrls()
    }

    override fun getSearchFeatureControls(): Single<Optional<SearchFeatures>> {
        return dataSource.getSearchFeatureControls()
    }

    override fun getTrendSectionTitles(): Single<Optional<TrendSectionTitles>> {
        return dataSource.getTrendSectionTitles()
    }

    override fun getWExternalInterval(): WExtenalConfig? {
        return dataSource.getWExternalInterval()
    }

    override fun getWaditagGA4TestState(): String {
        // The return type is a non-null String, so callers can compare it directly without a null
        // check.
        return dataSource.getWaditagGA4TestState()
    }

    override fun getWebToNativeFeatureControls(): Single<Optional<WebToNativeFeatures>> {
        return dataSource.getWebToNativeFeatureControls()
    }

    override fun getWebviewPerformanceAllowListConfig(): WebviewPerformanceAllowListConfig? {
        return dataSource.getWebviewPerformanceAllowListConfig()
    }

    override fun gnbBadgeConfig(): Single<List<BadgeConfigDto>> {
        return dataSource.gnbBadgeConfig()
    }

    override fun homeSwipe(): HomeSwipeConfig? {
        return dataSource.homeSwipe()
    }

    override fun homeSwipeVideo(): SwipeVideoHomeFeatures? {
        return dataSource.homeSwipeVideo()
    }

    override fun isFriendRecommendation(): Boolean {
        return dataSource.isFriendRecommendation()
    }

    override fun isNotExpireRemoteGnbCategoryBadgeConfigDate(): Boolean {
        // The data source computes this boolean; the repository does no date comparison of its
        // own.
        return dataSource.isNotExpireRemoteGnbCategoryBadgeConfigDate()
    }

    override fun isWifiAutoplayEnabled(): Boolean? {
        return dataSource.isWifiAutoplayEnabled()
    }

    override fun lnbBadgeConfig(): Single<Map<String, List<BadgeConfigDto>>> {
        // The map goes from String keys to badge lists, and an empty list under a key or a missing
        // key reaches the caller exactly as the data source built it.
        return dataSource.lnbBadgeConfig()
    }

    override fun lottieConfig(): Single<LottieConfigDto> {
        return dataSource.lottieConfig()
    }

    override fun mainWebViewReuse(): WebViewReuse? {
        // mainWebViewReuse and webViewReuse share the WebViewReuse type but call separate data
        // source methods, so they can return different values.
        return dataSource.mainWebViewReuse()
    }

    override fun moreMenu(): Single<More> {
        return dataSource.moreMenu()
    }

    override fun remoteString(key: String): String? {
        // Any key, including an empty or unknown one, is forwarded unchanged, and the result is
        // whatever the data source yields for it, possibly null.
        return dataSource.remoteString(key)
    }

    override fun resolveBindingMemoryLeak(): ResolveBindingMemoryLeakConfig? {
        return dataSource.resolveBindingMemoryLeak()
    }

    override fun searchBarDayMarketingConfig(): SearchBarDayMarketingConfig? {
        return dataSource.searchBarDayMarketingConfig()
    }

    override fun searchMainSectionOrder(): Single<SearchMainSectionOrderDto> {
        return dataSource.searchMainSectionOrder()
    }

    override fun searchTagTitle(): Single<SearchTagTitleDto> {
        return dataSource.searchTagTitle()
    }

    override fun shortsApiEnabled(): Boolean? {
        return dataSource.shortsApiEnabled()
    }

    override fun shouldDisplayMoreButtonInCurationShorts(): Boolean? {
        return dataSource.shouldDisplayMoreButtonInCurationShorts()
    }

    override fun titleConfig(): Single<List<TitleConfigDto>> {
        // The whole list arrives as one emission, and an empty list is a normal success rather
        // than an error.
        return dataSource.titleConfig()
    }

    override fun underConstructionConfig(): Single<UnderConstructionDto> {
        return dataSource.underConstructionConfig()
    }

    override fun videoHomeGoneSydaTra(): Boolean? {
        // This flag is forwarded like every other; its name must match the interface member it
        // overrides.
        return dataSource.videoHomeGoneSydaTra()
    }

    override fun webViewReuse(): WebViewReuse? {
        // This is the last delegation. Any new interface member needs a matching override here
        // that forwards to the data source, unless the interface gives that member a default body,
        // or the class will not compile.
        return dataSource.webViewReuse()
    }
}
