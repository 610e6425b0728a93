/*
 * Holds the remote config parameter names the app reads and pairs most of them with a factory
 * object that turns that parameter's value into a DTO. The constants are compile-time strings, so
 * using one elsewhere copies the text into the caller and does not initialise the object. Only
 * reading remoteConfigFactories initialises it, and at that point each listed factory is built
 * once. Callers look up a key in the map to get its factory. A key with no entry, such as
 * remoteString, moreMenu or the three benefit keys, gets null from the map.
 */
package com.lornera.wadiz.data.remote.firebase

import com.lornera.wadiz.network.dto.ContentsAppConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.ActivityAlarmMenusDtoFactory
import com.lornera.wadiz.network.remoteconfig.AnalyticsDtoFactory
import com.lornera.wadiz.network.remoteconfig.AppVersionControlConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.BadgeRemoteConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.BaseRemoteConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.CategoryGNBBadgeConfigFactory
import com.lornera.wadiz.network.remoteconfig.ContactSyncRemoteConfigFactory
import com.lornera.wadiz.network.remoteconfig.DynamicFilterConfigFactory
import com.lornera.wadiz.network.remoteconfig.EventCollectionUrlsConfigFactory
import com.lornera.wadiz.network.remoteconfig.FeatureControlsDtoFactory
import com.lornera.wadiz.network.remoteconfig.GNBRemoteConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.HomeAPIDtoFactory
import com.lornera.wadiz.network.remoteconfig.HomeBottomFloatingButtonConfigFactory
import com.lornera.wadiz.network.remoteconfig.HomeSectionTitleDtoFactory
import com.lornera.wadiz.network.remoteconfig.HomeShareScreenshotDtoFactory
import com.lornera.wadiz.network.remoteconfig.HomeSwipeConfigFactory
import com.lornera.wadiz.network.remoteconfig.ImpressionCollectionTestConfigFactory
import com.lornera.wadiz.network.remoteconfig.IntroDtoFactory
import com.lornera.wadiz.network.remoteconfig.LottieConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.QuickMenuConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.RecentConfigDtoFactory
import com.lornera.wadiz.network.remoteconfig.RecommendSearchCellTypeDtoFactory
import com.lornera.wadiz.network.remoteconfig.RelatedCellTypeDtoFactory
import com.lornera.wadiz.network.remoteconfig.ResolveBindingMemoryLeakConfigFactory
import com.lornera.wadiz.network.remoteconfig.ScrollListenerInjectUrlDtoFactory
import com.lornera.wadiz.network.remoteconfig.SearchBarDayMarketingConfigFactory
import com.lornera.wadiz.network.remoteconfig.SearchMainSectionOrderDtoFactory
import com.lornera.wadiz.network.remoteconfig.SearchTagTitleDtoFactory
import com.lornera.wadiz.network.remoteconfig.TitleConfigFactory
import com.lornera.wadiz.network.remoteconfig.UnderConstructionDtoFactory
import com.lornera.wadiz.network.remoteconfig.WExtenalConfigFactory
import com.lornera.wadiz.network.remoteconfig.WaditagGa4TestConfigFactory
import com.lornera.wadiz.network.remoteconfig.WebViewReuseConfigFactory
import com.lornera.wadiz.network.remoteconfig.WebviewPerformanceAllowListConfigFactory

/**
 * The object has no mutable state: just key strings and one read-only map. Map lookups by these
 * strings are exact and case-sensitive, so "UnderConstruction" and "SearchMainSectionOrder" only
 * match when written with their leading capital, while most other keys start in lower case.
 * Changing a value here changes which remote parameter every user of the constant refers to.
 */
internal object RemoteConfigConstant {
    /**
     * remoteString has no entry in remoteConfigFactories, so looking it up there yields null. The
     * same holds for moreMenu and the three benefit keys below, even though they carry doc
     * comments like the keys that do have factories.
     */
    const val CONFIG_REMOTE_STRING = "remoteString"

    /**
     * 앱 업데이트 설정
     */
    const val CONFIG_APP_VERSION_CONTROL = "appVersionControl"


    /**
     * 앱 설정
     */
    const val CONFIG_APP_CONFIG = "appConfig"

    /**
     * 외부 요청 인터벌(분) 설정
     */
    const val CONFIG_W_EXTERNAL_INTERVAL = "wExternalRequestIntervalInMinutes"

    /**
     * 글로벌 메뉴 상단 포인트 뱃지
     */
    const val CONFIG_LNB_BADGE = "lnbBadge"

    /**
     * 글로벌 메뉴 하단 포인트 뱃지
     */
    const val CONFIG_GNB_BADGE = "gnbBadge"

    /**
     * 최근 본 펀딩,스토어 사이즈
     */
    const val CONFIG_RECENT = "recent"

    /**
     * 홈 API 설정
     */
    const val CONFIG_MAIN_API = "homeAPI"

    /**
     * 최초로 뜨는(Intro) 화면 작업
     */
    const val CONFIG_INTRO = "intro"

    /**
     * 메인홈 퀵메뉴 구성
     */
    const val CONFIG_QUICK_MENU = "quickMenuConfig"

    /**
     * 로티 설정
     */
    const val CONFIG_LOTTIE_CONFIG = "lottieConfig"

    /**
     * 검색가이드 - 추천 검색어
     */
    const val CONFIG_RECOMMEND_SEARCH_CELL_TYPE = "searchCellType"

    /**
     * 검색결과 - 관련 검색어
     */
    const val CONFIG_RELATED_CELL_TYPE = "relatedCellType"

    /**
     * 더보기 메뉴구성
     */
    const val CONFIG_MORE_MENU_CONFIG = "moreMenu"

    /**
     * 메인 섹션 타이틀
     */

    const val CONFIG_HOME_SECTION_TITLES = "homeSectionTitles"

    /**
     * 준비중입니다 페이지
     */
    const val CONFIG_UNDER_CONSTRUCTION = "UnderConstruction"

    /**
     * 검색 - 태그부분 타이틀
     */
    const val CONFIG_SEARCH_TAG_TITLE = "searchTagTitle"

    /**
     * 검색 - 검색 메인 섹션 순서
     */
    const val CONFIG_SEARCH_MAIN_SECTION = "SearchMainSectionOrder"


    /**
     * featureControls carries no doc comment but does have a factory, FeatureControlsDtoFactory,
     * in the map below. Because the map refers to this constant rather than repeating the string,
     * changing the value here moves the map entry with it.
     */
    const val CONFIG_FEATURE_CONTROLS = "featureControls"

    /**
     * 타이틀 설정
     */
    const val CONFIG_TITLE_CONFIG = "titleConfig"

    /**
     * analytics 원격관리
     */
    const val CONFIG_ANALYTICS = "analytics"

    /**
     * 활동,알림 상단메뉴
     */
    const val CONFIG_ACTIVITY_ALARM_MENUS = "activityAlarmMenus"


    /**
     * benefit API 버전맵
     */
    const val CONFIG_BENEFIT_API_VERSION_MAP = "benefitAPIVersionMap"

    /**
     * benefit 홈 테스트 JSON
     */
    const val CONFIG_BENEFIT_HOME_TEST_JSON = "benefitHomeTestJson"

    /**
     * benefit 타입 목록 테스트 JSON
     */
    const val CONFIG_BENEFIT_TYPE_LIST_TEST_JSON = "benefitTypeListTestJson"

    /**
     * 스크린샷 공유 설정
     */
    const val CONFIG_SHARE_SCREENSHOT = "shareScreenshot"

    /**
     * 홈 하단 플로팅 버튼 설정
     */
    const val CONFIG_HOME_BOTTOM_FLOATING_BUTTON = "homeBottomFloatingButton"

    /* 동적 필터 목록 */
    const val CONFIG_DYNAMIC_FILTER_LIST = "dynamicFilterList"

    /* 스크롤 리스너를 인젝션할 웹페이지 URL */
    const val CONFIG_SCROLL_LISTENER_INJECT_URLS = "scrollListenerInjectUrls"

    /* 웹뷰 재사용 설정 */
    const val CONFIG_REUSE_WEB_VIEW = "webViewReuse"

    /**
     * binding 메모리 누수 관리 설정
     */
    const val CONFIG_RESOLVE_BINDING_MEMORY_LEAK = "resolveBindingMemoryLeak"

    /**
     * 카테고리 GNB 뱃지
     */
    const val CONFIG_CATEGORY_GNB_BADGE = "categoryGNBBadge"


    /**
     * 웹뷰 성능 관련 허용 목록
     */
    const val CONFIG_WEBVIEW_PERFORMANCE_ALLOW_LIST = "webviewPerformanceAllowlist"

    /**
     * 임프레션 수집 테스트 원격관리
     */
    const val CONFIG_IMPRESSION_COLLECTION_TEST = "impressionCollectionTest"

    /**
     * 이벤트 수집 대상 URL 정보
     */
    const val CONFIG_EVENT_COLLECTION_URLS = "eventCollectionURLs"

    /**
     * 메인홈 스와이핑 설정
     */
    const val CONFIG_HOME_SWIPE = "homeSwipe"


    /**
     * 연락처 동기화 설정
     */
    const val CONFIG_CONTACT_SYNC="contactSyncConfig"

    /**
     * 검색 바 데이 마케팅 설정
     */
    const val CONFIG_SEARCH_BAR_DAY_MARKETING = "searchBarDayMarketing"

    /**
     * Each entry binds a key constant to a newly constructed factory. The star projection means a
     * caller learns only that it holds some BaseRemoteConfigDtoFactory, not which DTO type that
     * factory produces. mapOf keeps entries in the order written, so iterating visits lnbBadge
     * first and searchBarDayMarketing last. CONFIG_WADITAG_GA4_TEST is declared after the map,
     * which works because a const val is replaced by its string at compile time and is already set
     * when this initializer runs. The result is read-only, so a new config needs both a constant
     * and an entry here.
     */
    val remoteConfigFactories: Map<String, BaseRemoteConfigDtoFactory<*>> = mapOf(
        CONFIG_LNB_BADGE to BadgeRemoteConfigDtoFactory(),
        CONFIG_APP_CONFIG to ContentsAppConfigDtoFactory(),
        CONFIG_RECENT to RecentConfigDtoFactory(),
        CONFIG_APP_VERSION_CONTROL to AppVersionControlConfigDtoFactory(),
        CONFIG_GNB_BADGE to GNBRemoteConfigDtoFactory(),
        CONFIG_LOTTIE_CONFIG to LottieConfigDtoFactory(),
        CONFIG_SEARCH_TAG_TITLE to SearchTagTitleDtoFactory(),
        CONFIG_SEARCH_MAIN_SECTION to SearchMainSectionOrderDtoFactory(),
        CONFIG_UNDER_CONSTRUCTION to UnderConstructionDtoFactory(),
        CONFIG_HOME_SECTION_TITLES to HomeSectionTitleDtoFactory(),
        CONFIG_FEATURE_CONTROLS to FeatureControlsDtoFactory(),
        CONFIG_TITLE_CONFIG to TitleConfigFactory(),
        CONFIG_RECOMMEND_SEARCH_CELL_TYPE to RecommendSearchCellTypeDtoFactory(),
        CONFIG_RELATED_CELL_TYPE to RelatedCellTypeDtoFactory(),
        CONFIG_ANALYTICS to AnalyticsDtoFactory(),
        CONFIG_INTRO to IntroDtoFactory(),
        CONFIG_MAIN_API to HomeAPIDtoFactory(),
        CONFIG_SHARE_SCREENSHOT to HomeShareScreenshotDtoFactory(),
        CONFIG_QUICK_MENU to QuickMenuConfigDtoFactory(),
        CONFIG_ACTIVITY_ALARM_MENUS to ActivityAlarmMenusDtoFactory(),
        CONFIG_W_EXTERNAL_INTERVAL to WExtenalConfigFactory(),
        CONFIG_DYNAMIC_FILTER_LIST to DynamicFilterConfigFactory(),
        CONFIG_SCROLL_LISTENER_INJECT_URLS to ScrollListenerInjectUrlDtoFactory(),
        CONFIG_REUSE_WEB_VIEW to WebViewReuseConfigFactory(),
        CONFIG_RESOLVE_BINDING_MEMORY_LEAK to ResolveBindingMemoryLeakConfigFactory(),
        CONFIG_CATEGORY_GNB_BADGE to CategoryGNBBadgeConfigFactory(),
        CONFIG_HOME_BOTTOM_FLOATING_BUTTON to HomeBottomFloatingButtonConfigFactory(),
        CONFIG_WADITAG_GA4_TEST to WaditagGa4TestConfigFactory(),
        CONFIG_HOME_BOTTOM_FLOATING_BUTTON to HomeBottomFloatingButtonConfigFactory(),
        CONFIG_WEBVIEW_PERFORMANCE_ALLOW_LIST to WebviewPerformanceAllowListConfigFactory(),
        CONFIG_IMPRESSION_COLLECTION_TEST to ImpressionCollectionTestConfigFactory(),
        CONFIG_EVENT_COLLECTION_URLS to EventCollectionUrlsConfigFactory(),
        CONFIG_HOME_SWIPE to HomeSwipeConfigFactory(),
        CONFIG_CONTACT_SYNC to ContactSyncRemoteConfigFactory(),
        CONFIG_SEARCH_BAR_DAY_MARKETING to SearchBarDayMarketingConfigFactory(),
    )

    /* 와디태그 GA4 테스트 원격관리 */
    const val CONFIG_WADITAG_GA4_TEST = "waditagGA4Test"
}
