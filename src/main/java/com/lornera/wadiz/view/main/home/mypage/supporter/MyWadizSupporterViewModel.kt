/*
 * Backs the supporter-mode my-page screen: it loads the screen's data, turns it into one display
 * model and turns taps into navigation and analytics traces. loadMyWadizData starts the supporter,
 * signature-point, ad-banner and page-banner requests at the same time, waits for all of them and
 * fetches the frequent-purchase curation. It then checks both success flags and builds a
 * MyWadizSupporterModel, which goes into supporterModelState. Taps arrive as BridgeActions through
 * eventHandlers, and each handler checks its own payload type. Most handlers end in openUrl, which
 * sends a "MOVE_TO_CONTENT" event, and then post a trace. The login flag, the tooltip flow and the
 * two state flows are shared between the load path and the click path.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import app.ext.valueIfTrue
import app.ext.parseColor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bridge.BridgeActions
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.Ga4Tag
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.card.CurationCardModel
import com.lornera.wadiz.model.card.ImpressionData
import com.lornera.wadiz.model.home.MultiBoardBannerModel
import com.lornera.wadiz.model.mypage.FundingMakerBannerModel
import com.lornera.wadiz.model.mypage.HorizontalCuration
import com.lornera.wadiz.model.mypage.HorizontalCurationData
import com.lornera.wadiz.model.mypage.MyPageBannerModel
import com.lornera.wadiz.model.mypage.MyPageLoginModel
import com.lornera.wadiz.model.mypage.MyWadizLogoutModel
import com.lornera.wadiz.model.mypage.MyWadizMenu
import com.lornera.wadiz.model.mypage.MyWadizSupporterModel
import com.lornera.wadiz.model.mypage.ParticipantCountModel
import com.lornera.wadiz.model.mypage.PointCouponModel
import com.lornera.wadiz.model.mypage.SatisfactionBannerModel
import com.lornera.wadiz.model.mypage.SupporterClubModel
import com.lornera.wadiz.network.dto.MyPageAdBanner
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.mypage.MembershipStatus
import com.lornera.wadiz.network.dto.mypage.MyWadizEquityStatusDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizBannerDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizSupporterDTO
import com.lornera.wadiz.network.dto.mypage.SignaturePoint
import com.lornera.wadiz.network.dto.mypage.toCurationCardModelList
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.remoteconfig.RelatedCellTypeDto
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.mypage.ClickTraceBuilder
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings
import com.lornera.wadiz.view.main.home.mypage.MyPageGaTag as PromotionTraceBuilder
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import app.deeplink.CrashReporter
import app.deeplink.ServerEnvironment
import belvenor.CardAction
import app.entity.RecentlyViewedEntity
import app.events.EventHandler
import app.ext.Optional
import app.ext.substLoginUrl
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.base.UiEvents as MwLiveEvent
import usecase.MyWadizCommonUseCase
import app.filter.LoadingPerformanceTracker
import app.filter.TraceStartable
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.personal.RequestPersonalDataListUseCase
import app.ui.wish.ProductClickListener
import app.home.banner.RecentlyViewedModel
import timber.log.Timber
import home.usecase.AdBannerRepository as AdBanner2ndUseCase
import home.usecase.HomeRecentUseCase
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * 마이와디즈 서포터모드 ViewModel
 */
class MyWadizSupporterViewModel(
    liveEventInterface: MwLiveEvent,
    private val serverMode: ServerEnvironment.ServerMode,
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder,
    private val stateHandle: SavedStateHandle,
    private val stringResource: MyPageStrings,
    myWadizCommonUseCase: MyWadizCommonUseCase,
    supporterTabAdDisplayUseCase: AdBanner2ndUseCase,
    private val appDataSource: WadizAppDataSource,
    performanceUseCase: LoadingPerformanceTracker,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
    private val clickWishUseCase: ClickWishUseCase,
    private val getPersonalItemUseCase: GetPersonalItemUseCase
) : BaseRxViewModel(),
    TraceStartable,
    EventHandler,
    MwLiveEvent by liveEventInterface,
    MyWadizCommonUseCase by myWadizCommonUseCase,
    ProductClickListener,
    AdBanner2ndUseCase by supporterTabAdDisplayUseCase {

    /**
     * Load-time tracker that TraceStartable requires. The private setter lets other classes read
     * it but not replace it.
     */
    override var performanceTrace: LoadingPerformanceTracker = performanceUseCase
        private set

    // 툴팁 노출 여부
    private val quickTooltip = MutableStateFlow(dataManager.isShowMyPageTooltip())

    /**
     * The screen's whole model. It starts as an empty default and is replaced as a whole by
     * applyMyWadizData after each successful load. userRefresh only changes the login flows inside
     * whatever value it holds at that moment.
     */
    private val supporterModelState = MutableStateFlow(MyWadizSupporterModel())

    /**
     * Built with handleRecentItemClick as its click callback, so taps on recent items navigate
     * through this view model. buildModel also reads its recentList.
     */
    private val recentUseCase =
        recentUseCaseBuilder.build(::handleRecentItemClick)
    /**
     * Has the default replay of zero, so a collector only receives values emitted after it
     * subscribes.
     */
    private val eventFlow = MutableSharedFlow<Any>()
    /**
     * Identifies this screen to TraceStartable and is also the default value for screenName.
     */
    override val traceKey: String = "mywadiz_supporter"

    // The page name the supporter fragment gives this view model when it binds it
    var screenName: String = traceKey

    /**
     * Four fixed category labels, kept on the companion so they can be read without an instance.
     */
    companion object {
        val categoryTitles = listOf(
            "굿즈로 팬 모집",
            "사회적 문제 해결",
            "나만의 브랜드 론칭",
            "출판 제작비 마련"
        )
    }

    /**
     * Runs after recentUseCase is initialized because Kotlin runs initializers and init blocks in
     * declaration order. The use case then follows the "LAST_LOGIN" entry of the saved state as
     * live data.
     */
    init {
        recentUseCase.bindLoginState(stateHandle.getLiveData<Boolean>("LAST_LOGIN"))
    }

    /**
     * Stays null until fetchRelatedStore runs. One load can write it twice: once from the
     * remote-config callback and once inside loadMyWadizData.
     */
    private val horizontalCurationState = MutableStateFlow<HorizontalCuration?>(null)

    // 화면 클릭 이벤트 핸들러
    private val clickHandlers: Map<BridgeActions, (Any?) -> Unit> = mapOf(
        SupporterClickEvent.CLICK_POINT to { data: Any? -> onPointClick(data) },
        SupporterClickEvent.CLICK_COUPON to { data: Any? -> onCouponClick(data) },
        SupporterClickEvent.CLICK_RECENT to { data: Any? -> onRecentClick(data) },
        SupporterClickEvent.CLICK_WISH_MENU to { data: Any? -> onWishMenuClick(data) },
        SupporterClickEvent.CLICK_CREDIT_CARD to { data: Any? -> onCreditCardClick(data) },
        SupporterClickEvent.CLICK_FUNDING_COUNT to { data: Any? -> onFundingCountClick(data) },
        SupporterClickEvent.CLICK_STORE_COUNT to { data: Any? -> onStoreCountClick(data) },
        SupporterClickEvent.CLICK_MULTI_BOARD_BANNER to { data: Any? -> onMultiBoardBannerClick(data) },
        SupporterClickEvent.CLICK_SUPPORTER_CLUB_BANNER to { data: Any? -> onSupporterClubClick(data) },
        SupporterClickEvent.CLICK_SATISFACTION_BANNER to { data: Any? -> onStoreOrderClick(data) },
        SupporterClickEvent.CLICK_SIGNATURE_POINT_BANNER to { data: Any? -> onSignatureBannerClick(data) },
        SupporterClickEvent.CLICK_FUNDING_MAKER_BANNER to { data: Any? -> onFundingMakerBannerClick(data) },
        SupporterClickEvent.CLICK_LOGOUT to { data: Any? -> onLogoutClick(data) },
        SupporterClickEvent.CLICK_BENEFIT to { data: Any? -> onBenefitClick(data) },
        CardAction.CLICK to { data: Any? -> onCurationClick(data) },
        SupporterClickEvent.CLICK_GIFT to { data: Any? -> onGiftClick(data) },
        BridgeActions.openContents to { data: Any? -> onLinkClick(data) },
        BridgeActions.clickWish to { data: Any? -> onPersonalCardClick(data) }
    )

    /**
     * Returns the same fixed map on every read. An action gets handled only if it is a key in
     * clickHandlers, and each handler receives the raw payload and does its own type check.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> get() {
        return clickHandlers
    }

    /**
     * Reads the live login flag. Nearly every URL and menu decision below calls it at the moment
     * it is needed.
     */
    fun isLoggedIn() = dataManager.isLogin.get()

    /**
     * Uses the given nickname, or the stored one when none is given, adds the honorific suffix
     * (for example "abc" becomes "abc님") and passes the result through valueIfTrue with the
     * current login flag.
     */
    private fun getDisplayNickname(nickName: String? = null): String? {
        return "${nickName ?: dataManager.loadNickName()}님".valueIfTrue(isLoggedIn())
    }

    /**
     * A non-null argument wins. Otherwise the stored URL is used only if it is non-empty. When
     * neither exists the result is null and the login flag is not checked.
     */
    private fun getProfileImageUrl(userPhotoUrl: String? = null): String? {
        val photoUrl = userPhotoUrl ?: dataManager.loadUserPhotoUrl().takeIf { it.isNotEmpty() }
        return photoUrl?.let { it.valueIfTrue(isLoggedIn()) }
    }

    /**
     * Thin forwarder to openUrl, so it can be passed as a method reference in the menu
     * clickActions.
     */
    private fun navigateTo(url: String) {
        openUrl(url)
    }

    /**
     * Uses the substLoginUrl overload that takes the login observable, not the server-mode
     * overload used below.
     */
    private fun getPointListUrl(): String =
        "/web/wmypage/mybenefit/pointlist".substLoginUrl(dataManager.isLogin)

    /**
     * Same login-observable overload as the point list.
     */
    private fun getCouponZoneUrl(): String =
        "/web/coupon-zone".substLoginUrl(dataManager.isLogin)

    /**
     * Wrapped with the server mode and the login flag read now, so the URL reflects the login
     * state at tap time.
     */
    private fun getParticipationUrl(): String = "/web/mywadiz/participation".substLoginUrl(
        serverMode,
        isLoggedIn()
    )

    /**
     * Built the same way as the participation URL.
     */
    private fun getStoreOrderUrl(): String = "/web/mywadiz/store/order".substLoginUrl(
        serverMode,
        isLoggedIn()
    )

    /**
     * Not passed through substLoginUrl, so it opens as a plain relative path with the checked=true
     * query.
     */
    private fun getStoreOrderCheckedUrl(): String = "/web/mywadiz/store/order?checked=true"

    /**
     * Wrapped at tap time, like the other server-mode URLs.
     */
    private fun getPaymentInfoUrl(): String = "/web/mywadiz/payment-info".substLoginUrl(
        serverMode,
        isLoggedIn()
    )

    // 서버 모드와 로그인 상태를 반영한 주소로 이동
    private fun navigateToUrl(link: String) =
        navigateTo(link.substLoginUrl(serverMode, dataManager.loadIsLogIn()))

    /**
     * Skips IOException and all of its subclasses. Any other error goes to CrashReporter as a
     * single "tag throwable" text line.
     */
    private fun logError(tag: String, throwable: Throwable) {
        if (throwable !is IOException) {
            CrashReporter.logMessage("$tag $throwable")
        }
    }

    /**
     * Expects the triple in the order supporter, page banner, ad banner. A missing equity status
     * is treated as "joinStep1", and it is written to dataManager only when it differs from the
     * stored one, so reloads with the same status cause no write.
     */
    private fun applyMyWadizData(pair: Triple<ResponseMyWadizSupporterDTO, ResponseMyWadizBannerDTO, MyPageAdBanner?>) {
        val equityStatus = pair.first.data.equityStatus
        val status = equityStatus?.status ?: "joinStep1"
        val adBanner = pair.third
        supporterModelState.value = buildModel(pair.first, pair.second, adBanner)

        if (status != dataManager.getEquityJoinStatus()) {
            dataManager.setEquityJoinStatus(status)
        }
    }

    /**
     * 마이와디즈 - 서포터 데이터 취합
     */
    private fun buildModel(
        supporterData: ResponseMyWadizSupporterDTO,
        bannerData: ResponseMyWadizBannerDTO,
        adBanner: MyPageAdBanner?
    ): MyWadizSupporterModel {
        // The inner data block. Its couponPoint, summaryInfo and equityStatus feed several of the
        // models below.
        val supporterDto = supporterData.data
        // Treats missing membership info or a missing state as "INITIAL", and that value then
        // reports whether the user is subscribed.
        val membershipStatus =
            MembershipStatus(supporterData.membershipInfo?.state ?: "INITIAL").isSubscribedMembership()

        // Title and image are new MutableStateFlows so userRefresh can change them in place later
        // without rebuilding the model.
        val loginModel = MyPageLoginModel(
            title = MutableStateFlow(getDisplayNickname()),
            imageUri = MutableStateFlow(getProfileImageUrl()),
            isSupporterClub = membershipStatus,
            isShowBenefit = (remoteConfigRepository.benefitMyWadizProfileEnable()
                ?: false)
        )

        // MY2 배너 중 하나를 무작위로 노출
        val my2Banner = bannerData.data.displayAds?.get("MY2")?.randomOrNull()?.let { banner ->
            val title = banner.content.copy?.main
            // A missing main copy becomes an empty title for display, but the trace below uses the
            // raw values.
            val subtitle = banner.content.copy?.sub
            // The arguments are positional. The trailing lambda is the banner's click action.
            MyPageBannerModel(
                "MY2",
                title ?: "",
                banner.url,
                banner.content.link.url,
                subtitle,
                banner.content.color.parseColor(),
                false
            ) {
                // Opens the creative's link URL, not banner.url, which is used only as the image
                // source and trace label.
                navigateTo(banner.content.link.url)
                // Posts a click trace and a promotion trace together. The content name is a string
                // template, so a missing copy part appears there as the text "null".
                postTraceList(
                    listOf(
                        ClickTraceBuilder().action("MY2")
                            .label(banner.url).toTraceModel(),
                        PromotionTraceBuilder().promotion("click")
                            .promotionAreaName("MY2")
                            .promotionContentId(banner.url)
                            .promotionContentName("$title $subtitle").toTraceModel()
                    )
                )
            }
        }

        // 포인트, 쿠폰
        val rewardModel = PointCouponModel(
            point = supporterDto.couponPoint?.pointBalance ?: 0,
            coupon = (supporterDto.couponPoint?.availableCouponCount
                ?: 0) + (supporterDto.couponPoint?.downloadableCouponCount ?: 0)
        )

        // 참여 내역
        val summaryInfo = supporterDto.summaryInfo

        // Adds funding and preorder counts; for example 3 fundings and 2 preorders show as 5.
        // orderCount is 0 unless getSupporterApi filled it in for a logged-in user.
        val participantModel = ParticipantCountModel(
            (summaryInfo?.fundingCount ?: 0) + (summaryInfo?.preorderCount ?: 0),
            supporterData.orderCount ?: 0,
            supporterDto.billingCardName
        )

        // Null when there is no ad banner, which leaves the mid banner out of the model. The
        // single click trace is wrapped in a list to match the model's type.
        val midBannerModel = adBanner?.let {
            MultiBoardBannerModel(
                imageUrl = it.imageUrl.orEmpty(),
                linkUrl = it.linkUrl.orEmpty(),
                deviceType = it.adCreativeId?.toInt(),
                mainCopy = it.mainCopy.orEmpty(),
                logTracingKey = it.sectionCode.orEmpty(),
                isAd = it.isAd,
                traceClick = listOf(it.traceClick),
                traceImpression = it.traceImpression
            )
        }

        // Supporter Club Banner
        val supporterClubModel = SupporterClubModel(
            totalCouponAmount = supporterData.membershipInfo?.product?.totalCouponAmount ?: 0,
            membershipAmount = supporterData.membershipInfo?.benefitAmount,
            membershipName = supporterData.membershipInfo?.product?.productName,
            membershipStatus = MembershipStatus(supporterData.membershipInfo?.state ?: "INITIAL")
        )

        // 만족 후기 배너
        val satisfactionBannerModel = SatisfactionBannerModel(supporterData.orderCount ?: 0)

        // 시그니처 포인트 배너
        val signatureBannerData = supporterData.signaturePointModel ?: SignaturePoint()

        // 팔로우한 메이커 큐레이션
        val supporterLovedCurationModel = HorizontalCuration(
            title = "팔로우한 메이커가 오픈했어요",
            items = supporterData.makerFollowList?.toCurationCardModelList() ?: listOf(),
            category = "#팔로우한메이커 프로젝트",
            homeCuration = "/web/mywadiz/supporter",
            recentGaCategoryTag = "마이와디즈"
        )

        // 최근 본 상품
        val recentlyViewed = recentUseCase.recentList

        // 하단 메뉴
        val menus: List<MyWadizMenu> = getMenus(supporterDto.equityStatus)

        // 로그아웃
        val logoutModel = MyWadizLogoutModel(dataManager.getLoginMode())

        // 프로젝트 만들기 배너
        val fundingMakerBannerModel = FundingMakerBannerModel(
            nickName = dataManager.loadNickName().takeIf { it.isNotEmpty() }
        )

        // isShowChangeTabTooltip receives the quickTooltip flow itself, not a copy of its value,
        // so refreshTooltipState reaches whichever model currently holds it.
        return MyWadizSupporterModel(
            isShowChangeTabTooltip = quickTooltip,
            loginModel = loginModel,
            multiBoardBannerModel = midBannerModel,
            pointCouponModel = rewardModel,
            participantCountModel = participantModel,
            supporterClubModel = supporterClubModel,
            satisfactionBannerModel = satisfactionBannerModel,
            signaturePointModel = signatureBannerData,
            makerFollow = supporterLovedCurationModel,
            recentCuration = recentlyViewed,
            menuList = menus,
            logoutModel = logoutModel,
            bannerModel = my2Banner,
            fundingMakerBannerModel = fundingMakerBannerModel
        )
    }

    /**
     * Builds three menu groups and appends the first one only for logged-in users. The customer
     * group has 5 items, the admin group 3 and the guide group 8, so a logged-out user sees 11
     * rows and a logged-in user 16.
     */
    private fun getMenus(equityStatus: MyWadizEquityStatusDTO?): List<MyWadizMenu> {
        // Two entries have an empty link and a lambda that opens an activities screen. The other
        // two pass a login-wrapped link to navigateTo. The last link comes from resolveEquityUrl.
        val customerMenus: List<MyWadizMenu> = listOf(
            MyWadizMenu.MyPageTitleModel(
                title = stringResource.getVersionLabel()
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getDoneLabel(),
                imageResId = R.drawable.icon_funding,
                link = "",
                clickAction = { openRecentActivities() }
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getDraftLabel(),
                imageResId = R.drawable.icon_heart,
                link = "",
                clickAction = { openWishList(stringResource.getDraftLabel()) }
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getContactLabel(),
                imageResId = R.drawable.ic_q,
                link = "/web/social/followingmaker".substLoginUrl(dataManager.isLogin),
                clickAction = ::navigateTo
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getTermsLabel(),
                imageResId = R.drawable.icon_equity,
                link = resolveEquityUrl(equityStatus?.status, equityStatus?.url ?: ""),
                clickAction = ::navigateTo
            )
        )
        // The links are login-wrapped when the menu is built, and taps open them unchanged through
        // navigateTo.
        val adminMenus: List<MyWadizMenu> = listOf(
            MyWadizMenu.MyPageTitleModel(
                title = stringResource.getCloseLabel()
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getSettingsLabel(),
                clickAction = ::navigateTo,
                imageResId = R.drawable.icon_setting,
                link = "/web/board/personalMessage/inbox".substLoginUrl(dataManager.isLogin)
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getStartupContactLabel(),
                clickAction = ::navigateTo,
                imageResId = R.drawable.icon_person,
                link = "/web/wstartup/contactList".substLoginUrl(dataManager.isLogin)
            )
        )
        // Most entries use navigateToUrl, which applies the server mode and login substitution
        // when tapped, including the absolute help address. The last entry is pre-wrapped and uses
        // navigateTo instead.
        val guideMenus = listOf(
            MyWadizMenu.MyPageTitleModel(
                title = stringResource.getSubtitle()
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getBackLabel(),
                clickAction = ::navigateToUrl,
                imageResId = R.drawable.icon_headphone,
                link = "/web/chat/contact"
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getSaveLabel(),
                clickAction = ::navigateToUrl,
                imageResId = R.drawable.icon_notice,
                link = "https://helpcenter.wadiz.kr/hc/ko"
            ),
            MyWadizMenu.MyPageSpacerModel(),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getFollowLabel(),
                clickAction = ::navigateToUrl,
                imageResId = R.drawable.icon_notice_write,
                link = "/web/wboard/newsBoardList"
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getRetryLabel(),
                clickAction = ::navigateToUrl,
                imageResId = R.drawable.icon_event,
                link = "/web/event"
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getDeleteLabel(),
                clickAction = ::navigateToUrl,
                imageResId = R.drawable.icon_invite,
                link = "/web/event/invitation?_refer_section_st=FD1_0"
            ),
            MyWadizMenu.MyPageMenuModel(
                title = stringResource.getMakerLabel(),
                clickAction = ::navigateTo,
                imageResId = R.drawable.icon_maker_apply,
                link = "/web/waccount/wAccountUpdateBasicInfoIntro".substLoginUrl(dataManager.isLogin)
            )
        )

        // Order is fixed: customer, admin, then guide. The customer group is added only while
        // logged in.
        return mutableListOf<MyWadizMenu>().apply {
            if (isLoggedIn()) {
                addAll(customerMenus)
            }
            addAll(adminMenus)
            addAll(guideMenus)
        }
    }

    /**
     * matches tests the whole string, so only exactly "joinStepWait" or "joinStepDone" lead to the
     * investment list. A null status becomes "" and falls through. For example, status "joinStep2"
     * with url "" gives the step1 join page.
     */
    private fun resolveEquityUrl(status: String?, defaultUrl: String?): String {
        val currentStatus = status.orEmpty()
        return when {
            currentStatus.matches(Regex("joinStepWait|joinStepDone")) -> {
                "/web/wmypage/myfunding/investfundinglist"
            }

            // The call in getMenus already turns a null url into "", so this branch catches the
            // empty case.
            defaultUrl.isNullOrEmpty() -> {
                "/web/waccount/equity/join/step1"
            }

            else -> defaultUrl
        }
    }

    /**
     * Payloads that are not a String are ignored.
     */
    private fun onLinkClick(data: Any?) {
        (data as? String)?.let { openUrl(it) }
    }

    /**
     * Requires a Pair whose first element is a BasePersonalCardInterface and whose second is a
     * String, because both casts are unchecked. Other payloads are ignored.
     */
    private fun onPersonalCardClick(data: Any?) {
        (data as? Pair<*, *>)?.let {
            handleWishClick(
                (it.first as BasePersonalCardInterface),
                it.second as String
            )
        }
    }

    /**
     * Handles two payload types. A recent item with no lastIndex is treated as position 0. Any
     * other payload does nothing.
     */
    private fun onCurationClick(data: Any?) {
        if (data is HorizontalCurationData) {
            onProductClicked(
                data.item.originModel,
                data.position,
                data.curationTitle
            )
        } else if (data is RecentlyViewedModel) {
            onCurationClicked(data, data.lastIndex ?: 0)
        }
    }

    /**
     * Uses the same product click path as curation cards, but with a fixed curation title and an
     * extra tag that only changes the trace.
     */
    private fun onGiftClick(data: Any?) {
        if (data is HorizontalCurationData) {
            onProductClicked(
                data.item.originModel,
                data.position,
                "자주구매",
                "선물하기"
            )
        }
    }

    /**
     * Ignores the payload and opens the recent tab of the activities screen.
     */
    private fun onRecentClick(data: Any?) {
        openRecentActivities()
    }

    /**
     * Shared by the recent card and a customer menu entry. It sets the trace first and then sends
     * the move event with the RECENT initial page.
     */
    private fun openRecentActivities() {
        val tag = GaTag().apply {
            dt("마이와디즈_나의활동")
            ec("마이와디즈")
            dl("/web/mywadiz/supporter")
            ea("클릭")
            el("최근 본")
        }
        setTrace(TraceModel(tag))
        trackEvent(
            "MOVE_TO_RECENT_LIST",
            MyActivitiesActivity.InitPage.RECENT
        )
    }

    /**
     * Ignores the payload and passes a fixed label that also becomes the trace's event label.
     */
    private fun onWishMenuClick(data: Any?) {
        openWishList("찜·알림신청")
    }

    /**
     * Only emits the named event. No logout happens inside this class.
     */
    private fun onLogoutClick(data: Any?) {
        setEmptyStringEvent("EVENT_CLICK_LOGOUT")
    }

    /**
     * Opens the page first, then posts the click trace.
     */
    private fun onPointClick(data: Any?) {
        openUrl(getPointListUrl())
        postTrace(TraceModelClick.clickMyWadiz("포인트"))
    }

    /**
     * Works the same way as the point click, with its own URL and trace label.
     */
    private fun onCouponClick(data: Any?) {
        openUrl(getCouponZoneUrl())
        postTrace(TraceModelClick.clickMyWadiz("쿠폰"))
    }

    /**
     * Opens the payment-info page with a fixed screen title.
     */
    private fun onCreditCardClick(data: Any?) {
        openUrlWithTitle(
            getPaymentInfoUrl(),
            "결제 정보 관리"
        )
    }

    /**
     * Opens with an empty title, unlike the payment page.
     */
    private fun onFundingCountClick(data: Any?) {
        openUrlWithTitle(getParticipationUrl(), "")
    }

    /**
     * Same as the funding count, but opens the store order URL.
     */
    private fun onStoreCountClick(data: Any?) {
        openUrlWithTitle(getStoreOrderUrl(), "")
    }

    /**
     * Only a MultiBoardBannerModel payload acts. It opens that model's link and posts the click
     * traces the model carries.
     */
    private fun onMultiBoardBannerClick(data: Any?) {
        (data as? MultiBoardBannerModel)?.let { bannerModel ->
            // 이동
            openUrl(bannerModel.linkUrl)
            // 트래킹
            postTraceList(bannerModel.clickTraceModel)
        }
    }

    /**
     * Only a SignaturePoint payload reaches handleSignatureBanner.
     */
    private fun onSignatureBannerClick(data: Any?) {
        (data as? SignaturePoint)?.let { signatureBannerModel ->
            handleSignatureBanner(signatureBannerModel)
        }
    }

    /**
     * Posts the trace before opening the registration page. Other payload types do nothing.
     */
    private fun onFundingMakerBannerClick(data: Any?) {
        if (data is FundingMakerBannerModel) {
            postTrace(
                Ga4Tag()
                    .category("마이와디즈_서포터모드_프로젝트만들기배너")
                    .action("클릭")
                    .asUaEventTraceModel()
            )
            openUrl("/web/project/registration")
        }
    }

    /**
     * Subscribed users go to their club page and everyone else goes to the intro page. The model's
     * own trace is posted after that.
     */
    private fun onSupporterClubClick(data: Any?) {
        (data as? SupporterClubModel)?.let { supporterClubModel ->
            // 이동
            openUrl(
                if (supporterClubModel.isSubscribedMembership) "/web/mywadiz/supporter-club" else "/web/supporter-club/intro"
            )
            // 트래킹
            postTrace(supporterClubModel.traceModel)
        }
    }

    // 만족 후기 작성하기
    private fun onStoreOrderClick(data: Any?) {
        // Goes directly to the checked store order view, without login substitution.
        openUrl(
            getStoreOrderCheckedUrl()
        )
    }

    /**
     * Ignores the payload.
     */
    private fun onBenefitClick(data: Any?) {
        openBenefit()
    }

    /**
     * Shared entry point: open the benefit home, then post its trace.
     */
    private fun openBenefit() {
        openUrl("/web/benefit/main")
        postTrace(TraceModelClick.clickBenefitHomeFromMyWadizSupporter())
    }

    /**
     * The path segment comes from a constant with no "?", so it is always "web/mywadiz/supporter"
     * once the leading slash is removed. That path goes into the event data with the page name and
     * the target page.
     */
    private fun handleWishClick(card: BasePersonalCardInterface, targetPage: String) {
        val pathSegment = "/web/mywadiz/supporter".substringBefore("?").removePrefix("/")
        // Runs on viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Only a successful result with a non-null resource id shows a toast. A failed result
            // shows nothing.
            clickWishUseCase.invoke(
                card,
                PersonalEventData(pathSegment, "마이와디즈", targetPage)
            ).onSuccess { resId ->
                resId?.let { showToastResource(it, true) }
            }

            // Checked after the wish call returns, whatever its result, so a logged-out user still
            // gets the int event.
            if (!dataManager.loadIsLogIn()) {
                postEmptyIntEvent(65289)
            }
        }
    }

    /**
     * The access date is reset only once more than 20 days have passed since the stored date. For
     * example, a tap 25 days later gets true and stores now, and a second tap right after gets
     * false. The trace is posted before navigating.
     */
    private fun handleSignatureBanner(signaturePoint: SignaturePoint) {
        val currentTimeMillis = System.currentTimeMillis()
        val isOverDate =
            currentTimeMillis - dataManager.getSignatureGuideAccessDate() > TimeUnit.DAYS.toMillis(
                20
            )
        if (isOverDate) {
            dataManager.setSignatureGuideAccessDate(currentTimeMillis)
        }
        postTrace(signaturePoint.traceModel)

        navigateTo(signaturePoint.getLandingUrl(isOverDate, isLoggedIn()))
    }

    /**
     * Chooses campaign type 2 for items flagged notStore and 0 otherwise, navigates, then posts a
     * fixed related-click trace.
     */
    private fun handleRecentItemClick(item: RecentlyViewedEntity) {
        navigateTo(
            serverMode.getCampaignUrl(
                if (item.notStore) 2 else 0,
                item.id
            )
        )
        postTrace(TraceModel(firebaseModel = FirebaseModel("click_related")))
    }

    /**
     * The caller's title becomes the event label. The wish-list page opens through the same
     * trackEvent path as the recent list.
     */
    private fun openWishList(title: String) {
        val tag = GaTag().apply {
            dt("마이와디즈")
            ec("마이와디즈")
            dl("/web/mywadiz/supporter")
            ea("클릭")
            el(title)
        }
        setTrace(TraceModel(tag))
        trackEvent(
            "MOVE_TO_WISH_LIST",
            MyActivitiesActivity.InitPage.WISH
        )
    }

    /**
     * The click handlers and navigateTo reach navigation through this method, which sends a
     * "MOVE_TO_CONTENT" event carrying the URL. Calls to openUrlWithTitle do not go through it.
     */
    override fun openUrl(url: String) {
        if (url != null) {
            trackEvent("MOVE_TO_CONTENT", url)
        }
    }

    /**
     * Starts the loading state, fires the remote-config lookup and launches the coroutine that
     * loads and assembles the data. Loading stops on both the success and the failure branch.
     */
    fun loadMyWadizData() {
        startLoading()

        // This Rx chain is separate from the coroutine below. A non-empty result only starts one
        // more fetchRelatedStore, so the curation may be fetched twice in one load.
        remoteConfigRepository.getRelatedCellType()
            .doOnSuccess { onRelatedCellTypeLoaded(it) }
            .subscribe()

        viewModelScope.launch {
            // TraceStartable.onStop records the request step of the page's load trace and onStart
            // the response step (LoadingPerformanceTracker.onRequestApi / onReceiveApi).
            onStop()

            // Child launch that is not awaited. It may finish before or after the model is
            // replaced.
            launch { userRefresh() }

            // Wrapped in runCatching so a supporter failure surfaces later at getOrThrow.
            // getSignatureBannerData catches its own errors.
            val deferredSupporter = async { runCatching { getSupporterApi() } }
            val deferredSignature = async { getSignatureBannerData() }
            val deferredBanner = async { getAdBanner() }
            val deferredMyWadizBanner = async { dataManager.getMyWadizBanner() }

            // Awaits the ad banner, then the page banner, then the supporter data. getOrThrow
            // turns a supporter failure into this block's failure.
            runCatching {
                val adBanner = deferredBanner.await()
                val myWadizBanner = deferredMyWadizBanner.await()
                val supporterData = deferredSupporter.await().getOrThrow()

                // 마이와디즈 내부 데이터 부족한 데이터들 추가
                supporterData.signaturePointModel = deferredSignature.await()

                // Awaited right away, which is the same as calling it directly. This ensures the
                // curation state is written before the success event.
                async { fetchRelatedStore() }.await()

                // Builds the triple in the order applyMyWadizData expects, after both success
                // checks pass.
                Triple(supporterData, myWadizBanner, adBanner).also {
                    // Throws when the supporter response reports failure, which sends control to
                    // onFailure.
                    if (!it.first.isSuccess) {
                        throw IllegalStateException("getMyWadizBanner returnMsg: ${it.first.returnMsg}, returnCode: ${it.first.returnCode}")
                    }

                    // Throws when the page-banner response reports failure.
                    if (!it.second.isSuccess) {
                        throw IllegalStateException("getSupporterApi returnMsg: ${it.second.returnMsg}, returnCode: ${it.second.returnCode}")
                    }
                }
            }.onFailure { errorResult ->
                onStart()
                // Clears the loading state before the error is reported.
                stopLoading()

                // A failed host lookup is not reported. Other IOExceptions are recorded as
                // exceptions but skipped by logError, and every other error is both logged and
                // recorded.
                if (errorResult !is UnknownHostException) {
                    logError("createMyWadizData 에러", errorResult)
                    CrashReporter.recordException(errorResult)
                }

                Timber.e(errorResult)
                errorResult.printStackTrace()
                // The error UI's callback opens the main page URL.
                showNetworkError(false) { openUrl("/web/main") }
            }.onSuccess {
                // Called on both branches, so the trace gets its response step whether or not the
                // load succeeded.
                onStart()

                // applyMyWadizData, stopLoading and the success event run only when both responses
                // report success. Otherwise the checks inside runCatching throw, and the failure
                // branch above handles them.
                applyMyWadizData(it)

                stopLoading()
                // Posted only after the new model is set and loading has stopped.
                postEmptyIntEvent(16711696)
            }
        }
    }

    /**
     * An empty Optional means nothing is fetched.
     */
    private fun onRelatedCellTypeLoaded(cellType: Optional<RelatedCellTypeDto>) {
        if (cellType.value != null) {
            viewModelScope.launch {
                fetchRelatedStore()
            }
        }
    }

    /**
     * Any failure in reading, mapping or the personal-data request leaves the list null. The state
     * is then set with an empty list, so the section still gets a value.
     */
    private suspend fun fetchRelatedStore() {
        val curationList = runCatching {
            val encUid = dataManager.loadEncUserId()
            // Each card gets a gift button whose CLICK_GIFT event is routed to onGiftClick.
            dataManager.getRepeatedPurchase(encUid).data?.toCurationCardModelList(
                CurationCardModel.DesignType.BUTTON(
                    text = "선물하기",
                    uiEvent = SupporterClickEvent.CLICK_GIFT,
                    impressionData = ImpressionData(
                        url = "/web/mywadiz/supporter",
                        dt = "마이와디즈",
                        tagId = "마이와디즈_자주구매_선물하기"
                    )
                )
            )?.also { data ->
                val requestPersonalData =
                    requestPersonalDataListUseCase.createBody(data.map { card -> card.model })
                // The result is not used, but if it throws, runCatching drops the whole card list.
                requestPersonalDataListUseCase.execute(requestPersonalData)
            }
        }.getOrNull()

        // Written on every call, replacing the value set by any earlier call.
        horizontalCurationState.value = HorizontalCuration(
            title = "만족한 상품을 선물해 보세요",
            items = curationList ?: listOf(),
            category = "#자주구매한 프로젝트",
            homeCuration = "/web/mywadiz/supporter",
            recentGaCategoryTag = "마이와디즈"
        )
    }

    /**
     * Reads the banner label before the try block. A logged-out user gets a default SignaturePoint
     * without any network call, and a failure also falls back to the default. The label is applied
     * in every case.
     */
    private suspend fun getSignatureBannerData(): SignaturePoint {
        val label = remoteConfigRepository.remoteString("signaturePointBannerTitle")

        return runCatching {
            if (isLoggedIn().not()) {
                SignaturePoint()
            } else {
                appDataSource.getSignaturePoint().data
            }
        }.getOrDefault(SignaturePoint()).apply {
            defaultBannerText = label
        }
    }

    /**
     * For a logged-in user, four requests run at the same time, but only the supporter response is
     * required. Missing extras default to an order count of 0, null membership info and an empty
     * follow list. A logged-out user gets a single plain call without extras.
     */
    private suspend fun getSupporterApi(): ResponseMyWadizSupporterDTO {
        return if (isLoggedIn()) {
            coroutineScope {
                val deferredSupporter = async {
                    runCatching { dataManager.getMyWadizSupporter() }
                }

                val deferredOrder = async {
                    runCatching { dataManager.getMyOrders() }
                }

                val deferredMembership = async {
                    runCatching { dataManager.getMembership() }
                }

                val deferredMakerFollow = async {
                    runCatching { dataManager.getMakerFollow(dataManager.loadEncUserId()) }
                }

                // If the supporter request failed, the block yields null and the elvis after the
                // scope makes one more plain call. An error from that call goes to the caller.
                deferredSupporter.await().getOrNull()?.let { supporterResponse ->
                    val orderResponse = deferredOrder.await().getOrNull()
                    val membershipResponse = deferredMembership.await().getOrNull()
                    val makerFollowResponse = deferredMakerFollow.await().getOrNull()

                    supporterResponse.apply {
                        // Order count falls back to 0 when the orders call failed or had no data.
                        orderCount = orderResponse?.data?.qty ?: 0
                        membershipInfo = membershipResponse?.info
                        makerFollowList = makerFollowResponse?.data ?: listOf()
                    }
                }
            } ?: dataManager.getMyWadizSupporter()
        } else {
            dataManager.getMyWadizSupporter()
        }
    }

    /**
     * 로그인 상태일 때 닉네임과 프로필 이미지를 새로 받아 반영
     */
    private suspend fun userRefresh() {
        // Returns early when logged out, so no profile request is made.
        if (isLoggedIn().not()) {
            return
        }

        // Failures are only logged. On success the login flows of whichever model is current are
        // updated in place.
        runCatching {
            val response = dataManager.userRefreshCoroutine()
            val loginModel = supporterModelState.value.loginModel

            loginModel.title.value = getDisplayNickname(response.nickName)
            loginModel.imageUri.value = getProfileImageUrl(response.userPhotoUrl)
            loginModel
        }.onFailure { error ->
            Timber.e(error)
        }
    }

    /**
     * Navigates to the recent item and then posts a trace for the given position.
     */
    override fun onCurationClicked(item: RecentlyViewedModel, position: Int) {
        handleRecentItemClick(item.recentlyViewedEntity)
        postTrace(item.traceModelFor(position))
    }

    /**
     * Opens the product only when it has a link, but always posts the curation click trace with
     * the page name and path.
     */
    override fun onProductClicked(
        item: BaseProductDto,
        position: Int,
        curationTitle: String?,
        additionalTitleTag: String?,
    ) {
        item.linkUrl?.let { openUrl(it) }
        postTrace(
            item.getCurationClickTraceModel(
                position,
                "마이와디즈",
                curationTitle,
                additionalTitleTag,
                "/web/mywadiz/supporter"
            )
        )
    }

    // 툴팁 노출 여부를 다시 읽어 반영
    fun refreshTooltipState() {
        // Writes into the same flow the current model holds, so the screen updates without a
        // reload.
        quickTooltip.value = dataManager.isShowMyPageTooltip()
    }

    /**
     * These getters hand out the internal objects themselves, including the mutable state flows,
     * so callers can both read and write them.
     */
    fun getDataManager() = dataManager

    fun getRecentUseCase() = recentUseCase

    /**
     * Exposed as a read-only StateFlow, unlike the supporter model state.
     */
    fun getHorizontalCurationState(): StateFlow<HorizontalCuration?> = horizontalCurationState

    fun getEventFlow() = eventFlow

    fun getSavedStateHandle() = stateHandle

    /**
     * Returns the MutableStateFlow itself, not a read-only view.
     */
    fun getSupporterModelState() = supporterModelState

    fun getPersonalItemUseCase() = getPersonalItemUseCase
}
