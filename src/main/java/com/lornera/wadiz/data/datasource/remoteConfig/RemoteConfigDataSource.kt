/*
 * Turns fixed-key remote configuration entries into typed values for the rest of the app, reading
 * them through RemoteConfigInterface in one of three ways: synchronous getData(...).getOrNull(),
 * raw getConfig or getString, or activateForRx, which yields an RxJava Single. Many methods read
 * the same "featureControls" entry and pick one field out of its Features object, so a change to
 * that entry's shape reaches all of them at once. The only state written besides the remote config
 * is WadizAbsolutePreference, which receives the enableWExternal flag each time the "appConfig"
 * entry is read successfully. Synchronous readers turn a missing value into null or a fixed
 * default, while most Single readers pass failures on to their subscribers.
 */
package com.lornera.wadiz.data.datasource.remoteConfig

import com.squareup.moshi.Types
import timber.log.Timber
import app.deeplink.CrashReporter
import app.ext.Optional
import app.ext.parseDate
import com.lornera.wadiz.data.local.WadizAbsolutePreference
import com.lornera.wadiz.data.remote.WadizRemoteConfigInterface
import com.lornera.wadiz.data.remote.firebase.RemoteConfigInterface
import com.lornera.wadiz.network.dto.ContentsAppConfigModel
import com.lornera.wadiz.network.dto.More
import com.lornera.wadiz.network.dto.MoreFooter
import com.lornera.wadiz.network.remoteconfig.ActivityAlarmMenusDto
import com.lornera.wadiz.network.remoteconfig.AnalyticsDto
import com.lornera.wadiz.network.remoteconfig.AppVersionControlDto
import com.lornera.wadiz.network.remoteconfig.BadgeConfigDto
import com.lornera.wadiz.network.remoteconfig.CategoryGNBBadgeConfig
import com.lornera.wadiz.network.remoteconfig.ContactSyncRemoteConfig
import com.lornera.wadiz.network.remoteconfig.DynamicFilterConfig
import com.lornera.wadiz.network.remoteconfig.EarlyBirdSectionTitle
import com.lornera.wadiz.network.remoteconfig.EventCollectionUrlsConfig
import com.lornera.wadiz.network.remoteconfig.FeatureControlsDto
import com.lornera.wadiz.network.remoteconfig.Features
import com.lornera.wadiz.network.remoteconfig.FeedTopBannerData
import com.lornera.wadiz.network.remoteconfig.HomeAPIDto
import com.lornera.wadiz.network.remoteconfig.HomeBottomFloatingButtonConfig
import com.lornera.wadiz.network.remoteconfig.HomeFeatures
import com.lornera.wadiz.network.remoteconfig.HomeRecommendFeature
import com.lornera.wadiz.network.remoteconfig.HomeSectionTitleDto
import com.lornera.wadiz.network.remoteconfig.HomeSwipeConfig
import com.lornera.wadiz.network.remoteconfig.ImpressionCollectionTestConfig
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
import com.lornera.wadiz.network.remoteconfig.ScrollListenerInjectUrlDto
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
import com.lornera.wadiz.network.remoteconfig.WaditagGa4TestConfig
import com.lornera.wadiz.network.remoteconfig.WebToNativeFeatures
import com.lornera.wadiz.network.remoteconfig.WebViewReuse
import com.lornera.wadiz.network.remoteconfig.WebviewPerformanceAllowListConfig
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

class RemoteConfigDataSource constructor(
    private val absolutePreference: WadizAbsolutePreference,
    private val remoteConfig: RemoteConfigInterface,
) : WadizRemoteConfigInterface {

    override fun gnbBadgeConfig(): Single<List<BadgeConfigDto>> {
        return remoteConfig.activateForRx("gnbBadge")
    }

    override fun remoteString(key: String): String? {
        // The Moshi parameterized type is needed because the generic Map type is erased at
        // runtime. The whole "remoteString" entry is parsed as one string-to-string map on every
        // call, and only then is the key looked up. A missing entry or a missing key both give
        // null.
        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        return remoteConfig.getConfig<Map<String, String>>("remoteString", type)?.get(key)
    }

    override fun lnbBadgeConfig(): Single<Map<String, List<BadgeConfigDto>>> {
        return remoteConfig.activateForRx("lnbBadge")
    }

    override fun getQuickMenuConfig(): Single<Optional<QuickMenuConfigDto>> {
        // Wrapping in Optional gives the Single<Optional<...>> shape that several other getters
        // share. Errors from activateForRx are not caught here, so they reach the subscriber.
        return remoteConfig.activateForRx<QuickMenuConfigDto>("quickMenuConfig").map { Optional.of(it) }
    }

    override fun shouldDisplayMoreButtonInCurationShorts(): Boolean? {
        // Null comes back both when the "featureControls" entry can't be read and when the flag is
        // unset, so callers can't tell these two cases apart.
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        return featureControls?.features?.shouldDisplayMoreButtonInCurationShorts
    }

    override fun titleConfig(): Single<List<TitleConfigDto>> {
        return remoteConfig.activateForRx("titleConfig")
    }

    override fun lottieConfig(): Single<LottieConfigDto> {
        return remoteConfig.activateForRx("lottieConfig")
    }

    override fun underConstructionConfig(): Single<UnderConstructionDto> {
        // The key starts with a capital letter, unlike most keys here, and it must match the
        // remote entry exactly.
        return remoteConfig.activateForRx("UnderConstruction")
    }

    override fun contactSyncRemoteConfig(): ContactSyncRemoteConfig? {
        return remoteConfig.getData<ContactSyncRemoteConfig>("contactSyncConfig").getOrNull()
    }

    override fun getIntroDataList(): IntroDto? {
        return remoteConfig.getData<IntroDto>("intro").getOrNull()
    }

    override fun searchTagTitle(): Single<SearchTagTitleDto> {
        return remoteConfig.activateForRx("searchTagTitle")
    }

    override fun getRecentConfig(): RecentConfigDto? {
        return remoteConfig.getData<RecentConfigDto>("recent").getOrNull()
    }

    /**
     * Single.create is used to run the synchronous getConfig call inside the Single, so its result
     * or exception becomes an emission rather than a direct return or throw.
     */
    override fun moreMenu(): Single<More> = Single.create { emitter ->
        try {
            val more: More? = remoteConfig.getConfig("moreMenu", More::class.java)
            if (more != null) {
                emitter.onSuccess(more)
            } else {
                // A missing "moreMenu" entry still succeeds with an empty menu whose footer has
                // three empty strings, so subscribers render nothing instead of handling an error.
                emitter.onSuccess(More(emptyList(), MoreFooter("", "", "")))
            }
        } catch (exception: Exception) {
            // Only exceptions thrown by getConfig or by building More reach subscribers as errors;
            // a plain null never does.
            emitter.onError(exception)
        }
    }

    override fun featureControlsForRx(): Single<Features> {
        // Reads the same "featureControls" entry as the synchronous helpers below, but through
        // activateForRx, so the two paths can behave differently when the entry is unavailable.
        return remoteConfig.activateForRx<FeatureControlsDto>("featureControls").map { it.features }
    }

    override suspend fun featureControls(): Features? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        return featureControls?.features
    }

    override fun getFeedBanner(): FeedTopBannerData? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        // Each link in the chain features, contact_AU_704 and feedTopBanner may be null; any null
        // link makes the whole result null.
        return featureControls?.features?.contact_AU_704?.feedTopBanner
    }

    override fun homeSwipeVideo(): SwipeVideoHomeFeatures? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        return featureControls?.features?.homeSwipeVideo
    }

    override fun videoHomeGoneSydaTra(): Boolean? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        return featureControls?.features?.videoHomeGoneSydaTra
    }

    override fun searchBarDayMarketingConfig(): SearchBarDayMarketingConfig? {
        return remoteConfig.getData<SearchBarDayMarketingConfig>("searchBarDayMarketing").getOrNull()
    }

    override fun eventCollectionUrls(): List<String> {
        val config = remoteConfig.getData<EventCollectionUrlsConfig>("eventCollectionURLs").getOrNull()
        // Unlike getScrollInjectUrls, a missing entry or missing urls list becomes an empty list,
        // so callers never get null here.
        return config?.urls ?: emptyList()
    }

    override fun enabledImpressionCollectionTest() =
        remoteConfig.getData<ImpressionCollectionTestConfig>("impressionCollectionTest").getOrNull()?.enabled == true

    override fun shortsApiEnabled(): Boolean? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        return featureControls?.features?.shortsApiEnabled
    }

    override fun getActivityAlarmMenus(): Single<Optional<ActivityAlarmMenusDto>> {
        return remoteConfig.activateForRx<ActivityAlarmMenusDto>("activityAlarmMenus").map { Optional.of(it) }
    }

    override fun getAnalytics(): Single<AnalyticsDto> {
        return remoteConfig.activateForRx<AnalyticsDto>("analytics").map { it }
    }

    override fun getAppConfigAssets(): ContentsAppConfigModel? {
        // The preference write happens before returning, so a caller that only wants the model
        // still updates the stored flag. When the entry is missing, nothing is written and the
        // earlier stored value stays.
        val appConfig = remoteConfig.getData<ContentsAppConfigModel>("appConfig").getOrNull()
        appConfig?.let {
            absolutePreference.setEnableWExternal(it.common.enableWExternal)
        }
        return appConfig
    }

    override fun getAppConfigAssetsForRx(): Single<ContentsAppConfigModel> {
        // This is the Rx form of getAppConfigAssets and has the same side effect: the flag is
        // stored only in doOnSuccess, so a failed read leaves the stored preference unchanged.
        return remoteConfig.activateForRx<ContentsAppConfigModel>("appConfig")
            .doOnSuccess { absolutePreference.setEnableWExternal(it.common.enableWExternal) }
            .doOnError {
                // doOnError only logs and reports the failure; the error still reaches subscribers
                // afterwards.
                Timber.e(it)
                CrashReporter.recordException(it)
            }
    }

    override fun appVersionControlConfig(): Single<AppVersionControlDto> {
        return remoteConfig.activateForRx("appVersionControl")
    }

    override fun getDynamicFilterConfig(): DynamicFilterConfig? {
        return remoteConfig.getData<DynamicFilterConfig>("dynamicFilterList").getOrNull()
    }

    override fun getEarlyBirdSectionTitles(): Single<Optional<List<EarlyBirdSectionTitle>>> {
        // "homeSectionTitles" is read by three getters, for early-bird, recommend and trend
        // titles. Each call parses the whole entry and keeps one list.
        return remoteConfig.activateForRx<HomeSectionTitleDto>("homeSectionTitles")
            .map { Optional.of(it.earlyBirdSectionTitles) }
    }

    override fun getHomeFeatureControls(): Single<Optional<HomeFeatures>> {
        return remoteConfig.activateForRx<FeatureControlsDto>("featureControls")
            .map { Optional.of(it.features.home) }
    }

    override fun getHomeBottomFloatingButtonText(): String? {
        val config =
            remoteConfig.getData<HomeBottomFloatingButtonConfig>("homeBottomFloatingButton").getOrNull()
        return config?.expandedTitle
    }

    override fun getHomeRecommendSearchCellType(): Single<Optional<RecommendSearchCellTypeDto>> {
        return remoteConfig.activateForRx<RecommendSearchCellTypeDto>("searchCellType").map { Optional.of(it) }
    }

    /**
     * Any error becomes HomeAPIDto("A") wrapped in Optional, so subscribers never see an
     * error from this Single.
     */
    override fun getMainApiPath(): Single<Optional<HomeAPIDto>> {
        // Because onErrorReturn comes after map, a failure in either the read or the wrapping is
        // replaced by the "A" fallback.
        return remoteConfig.activateForRx<HomeAPIDto>("homeAPI")
            .map { Optional.of(it) }
            .onErrorReturn { Optional.of(HomeAPIDto("A")) }
    }

    override fun getMyHomeRecommendFeatureControls(): Single<Optional<HomeRecommendFeature>> {
        return remoteConfig.activateForRx<FeatureControlsDto>("featureControls")
            .map { Optional.of(it.features.homeRecommend) }
    }

    override fun getMyWadizFeatureControls(): Single<Optional<MyWadizFeature>> {
        return remoteConfig.activateForRx<FeatureControlsDto>("featureControls")
            .map { Optional.of(it.features.myWadiz) }
    }

    override fun getPopperFeatureControls(): Single<PopperFeatures> {
        return remoteConfig.activateForRx<FeatureControlsDto>("featureControls").map {
            // A null popper section becomes a default PopperFeatures(), so subscribers always get
            // an object rather than an error from a missing field.
            it.features.popper ?: PopperFeatures()
        }
    }

    override fun isWifiAutoplayEnabled(): Boolean? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        return featureControls?.features?.isWifiAutoplayEnabled
    }

    override fun getScreenshotData(): Single<ShareScreenshotDto> {
        return remoteConfig.activateForRx("shareScreenshot")
    }

    override fun getScreenshotFeatureControls(): Single<Boolean> {
        return remoteConfig.activateForRx<FeatureControlsDto>("featureControls").map {
            // A missing shareScreenshot flag is treated as false, so the feature stays off unless
            // the entry turns it on.
            it.features.shareScreenshot ?: false
        }
    }

    override fun isNotExpireRemoteGnbCategoryBadgeConfigDate(): Boolean {
        val config = remoteConfig.getData<CategoryGNBBadgeConfig>("categoryGNBBadge").getOrNull()
        // The Boolean comes from the parseDate extension called on the possibly null expiredAt.
        // When the entry is missing, null is passed in, so the result in that case is whatever
        // parseDate returns for null.
        return config?.expiredAt.parseDate()
    }

    override fun getScrollInjectUrls(): List<String>? {
        // Unlike eventCollectionUrls, this returns null, not an empty list, when the entry or its
        // urls field is missing.
        return remoteConfig.getData<ScrollListenerInjectUrlDto>("scrollListenerInjectUrls").getOrNull()?.urls
    }

    override fun getRecommendSectionTitles(): Single<Optional<RecommendSectionTitles>> =
        remoteConfig.activateForRx<HomeSectionTitleDto>("homeSectionTitles")
            .map { Optional.of(it.recommendSectionTitles) }

    override fun getWebToNativeFeatureControls(): Single<Optional<WebToNativeFeatures>> =
        remoteConfig.activateForRx<FeatureControlsDto>("featureControls")
            .map { Optional.of(it.features.webToNativeFeature) }

    override fun getWaditagGA4TestState(): String =
        remoteConfig.getData<WaditagGa4TestConfig>("waditagGA4Test").getOrNull()?.state
            ?: "DEFAULT"

    override fun benefitMyWadizProfileEnable(): Boolean? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        return featureControls?.features?.benefitMyWadizProfileEnable
    }

    override fun isFriendRecommendation(): Boolean {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        // Both a missing contact_AU_704 section and a missing flag fall back to false.
        return featureControls?.features?.contact_AU_704?.isOnFriendRecommendation ?: false
    }

    override fun getSearchFeatureControls(): Single<Optional<SearchFeatures>> =
        remoteConfig.activateForRx<FeatureControlsDto>("featureControls")
            .map { Optional.of(it.features.search) }

    override fun getRelatedCellType(): Single<Optional<RelatedCellTypeDto>> =
        remoteConfig.activateForRx<RelatedCellTypeDto>("relatedCellType").map { Optional.of(it) }

    override fun getTrendSectionTitles(): Single<Optional<TrendSectionTitles>> =
        remoteConfig.activateForRx<HomeSectionTitleDto>("homeSectionTitles")
            .map { Optional.of(it.trendSectionTitles) }

    override fun getWExternalInterval(): WExtenalConfig? {
        return remoteConfig.getData<WExtenalConfig>("wExternalRequestIntervalInMinutes").getOrNull()
    }

    override fun getWebviewPerformanceAllowListConfig(): WebviewPerformanceAllowListConfig? {
        return remoteConfig.getData<WebviewPerformanceAllowListConfig>("webviewPerformanceAllowlist")
            .getOrNull()
    }

    override fun homeSwipe(): HomeSwipeConfig? {
        return remoteConfig.getData<HomeSwipeConfig>("homeSwipe").getOrNull()
    }

    override fun mainWebViewReuse(): WebViewReuse? {
        val featureControls = remoteConfig.getData<FeatureControlsDto>("featureControls").getOrNull()
        // This reads the webViewReuse field inside "featureControls", whereas webViewReuse() below
        // reads a separate top-level "webViewReuse" entry of the same type. Changing one entry
        // does not affect the other method.
        return featureControls?.features?.webViewReuse
    }

    override fun benefitAPIVersionMap(): JSONObject? {
        return kotlin.runCatching {
            // runCatching turns both a failing getString and malformed JSON text into null. For
            // example, an empty string makes the JSONObject constructor throw, so the method
            // returns null.
            JSONObject(remoteConfig.getString("benefitAPIVersionMap"))
        }.getOrNull()
    }

    override fun benefitListTypeTestJson(): String? {
        return kotlin.runCatching {
            // The raw string is returned without parsing, so any JSON errors only show up in the
            // caller.
            remoteConfig.getString("benefitTypeListTestJson")
        }.getOrNull()
    }

    override fun webViewReuse(): com.lornera.wadiz.network.remoteconfig.WebViewReuse? {
        // This is the same WebViewReuse type as the one imported, written with its full package
        // name.
        return remoteConfig.getData<com.lornera.wadiz.network.remoteconfig.WebViewReuse>("webViewReuse").getOrNull()
    }

    override fun benefitHomeTestJson(): String? {
        // This uses the same runCatching pattern as benefitListTypeTestJson, so a failing
        // getString gives null and the text is not checked as JSON here.
        return kotlin.runCatching {
            remoteConfig.getString("benefitHomeTestJson")
        }.getOrNull()
    }

    override fun resolveBindingMemoryLeak(): ResolveBindingMemoryLeakConfig? {
        return remoteConfig.getData<ResolveBindingMemoryLeakConfig>("resolveBindingMemoryLeak").getOrNull()
    }

    /**
     * The capitalised key must match the remote entry exactly, and read errors pass to subscribers
     * unchanged.
     */
    override fun searchMainSectionOrder(): Single<SearchMainSectionOrderDto> =
        remoteConfig.activateForRx("SearchMainSectionOrder")
}
