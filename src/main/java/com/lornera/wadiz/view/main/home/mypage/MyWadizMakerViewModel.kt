/*
 * Runs the maker tab of the personal page. It builds one flat card list (profile or error cards, a
 * maker model, then a fixed menu block) and publishes it through cardList, which the view reads
 * via cardListFlow. A full rebuild comes from onStart, from a login change to true, or from the
 * use case's refresh listener. refreshDashboard and refreshMakerErrorData splice new cards into
 * the section before the first T_MAKER_MODEL item, and refreshProfile updates the existing login
 * card in place. Callbacks from the view for tab, scroll and first-visible-item changes update
 * observable fields and StateFlows that drive menu visibility, the FAB and floating buttons. Rx
 * subscriptions live in compositeDisposable and coroutines in viewModelScope.
 */
package com.lornera.wadiz.view.main.home.mypage

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ce.ListMerger
import ce.UrlUtils
import ch.MakerUseCase
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.mypage.MakerApiData
import com.lornera.wadiz.model.mypage.MakerBannerModel
import com.lornera.wadiz.model.mypage.MakerErrorState
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.model.mypage.MakerLogoutModel
import com.lornera.wadiz.model.mypage.MakerMenuModel
import com.lornera.wadiz.model.mypage.MakerModel
import com.lornera.wadiz.model.mypage.MakerPage
import com.lornera.wadiz.model.mypage.MakerPageState
import com.lornera.wadiz.model.mypage.MakerSingleTitleMenuModel
import com.lornera.wadiz.model.mypage.MakerSubMenuModel
import com.lornera.wadiz.model.mypage.MakerTitleModel
import com.lornera.wadiz.model.mypage.MyPageBannerModel
import com.lornera.wadiz.model.mypage.MyWadizMakerLoginModel
import com.lornera.wadiz.model.mypage.MyWadizMakerModel
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import com.lornera.wadiz.network.dto.mypage.MyWadizContactUs
import com.lornera.wadiz.network.dto.mypage.MyWadizErrorCard
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerCardModel
import com.lornera.wadiz.network.dto.mypage.StoreProductCardListModel
import dh.MyWadizCommonUseCase
import ed.ViewEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import og.SwipeRefresh
import se.DateUtils
import se.ServerModeProvider
import timber.log.Timber
import app.deeplink.DateFormatter
import util.ErrorRecorder
import com.lornera.wadiz.view.base.BaseRxViewModel
import wd.ServerError

/**
 * Delegates ViewEvents, SwipeRefresh, ServerError and MyWadizCommonUseCase to the injected
 * objects, so unqualified calls in this class such as showToast, reportError, sendEvent or
 * getBottomBanner resolve to one of those delegates or to the base class.
 */
class MyWadizMakerViewModel(
    private val liveEventInterface: ViewEvents,
    private val dataManager: DataManager,
    private val swipeRefresh: SwipeRefresh,
    private val stateHandle: SavedStateHandle,
    val stringResource: StringResource,
    private val makerUseCase: MakerUseCase,
    private val serverError: ServerError,
    private val serverMode: ServerModeProvider,
    private val myWadizCommonUseCase: MyWadizCommonUseCase
) : BaseRxViewModel(), ViewEvents by liveEventInterface, SwipeRefresh by swipeRefresh,
    ServerError by serverError, MyWadizCommonUseCase by myWadizCommonUseCase {

    companion object

    /**
     * Selected tab position. The values 1 and 2 get special handling in updateMenuVisibility and
     * onItemButtonClick, and every other value is treated as the default tab (see isDefaultTab).
     */
    val tabIndex = ObservableInt(0)

    /**
     * Stored in an ObservableField so that data binding can pass the callback to the tab view;
     * each selection records the index and then re-applies the visibility of the menu cards for
     * that tab.
     */
    val tabSelectCallbackField = ObservableField<(position: Int) -> Unit>({ position ->
        tabIndex.set(position)
        // Takes the position argument directly rather than reading tabIndex back, so it works on
        // the value that was just set.
        updateMenuVisibility(position)
    })

    /**
     * Login flag from dataManager, read with get() each time getTabNavigation runs and exposed as
     * loggedInState.
     */
    private val loggedIn = dataManager.isLogin

    /**
     * The single list shown on screen. The find helpers, updateLoginModel, loadPages and
     * updateFabVisibility all read it, and they return null or do nothing before the first load
     * has set a value.
     */
    private val cardList = MutableLiveData<List<BaseMakerCardType>>()

    /**
     * True only while updateFabVisibility's conditions all hold; exposed as fabVisibleFlow2.
     */
    private val fabVisible = MutableStateFlow(false)
    private val floatingVisible = MutableStateFlow(false)
    /**
     * Set by checkAccessDate; true when the stored access date differs from today's date.
     */
    private val accessedToday = MutableStateFlow(false)

    val bannerData = MutableLiveData<MyPageBannerModel>()

    private val narrowScreen = MutableStateFlow(false)
    private val refreshing = MutableLiveData<Boolean>()
    /**
     * Holds the last position passed to onStoreProductImpression.
     */
    private val impressionRetryPosition = MutableLiveData<Int>()
    private val toolbarTitle = MutableLiveData<String>()
    /**
     * Set while refreshDashboard is fetching and waiting, so that a second refresh request made
     * during that time returns at once.
     */
    private val dashboardLoading = MutableStateFlow(false)

    init {
        // Starts the banner subscription before the login subscription is added.
        subscribeBottomBanner()
        // Switches to the main dispatcher before reloading, so the reload starts on the main
        // thread whichever thread the use case calls the listener from.
        makerUseCase.setRefreshListener {
            withContext(Dispatchers.Main) {
                loadMakerPage()
            }
        }

        // Watches login changes on the io scheduler and handles them on the main thread.
        compositeDisposable += dataManager.getChangedLogin()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isLogin ->
                    if (isLogin) {
                        // Only a change to logged-in triggers a reload; a change to logged-out
                        // leaves the current list as it is.
                        loadMakerPage(false)
                    }
                },
                {
                    // Errors in the login stream are only logged, and the stream's error callback
                    // is not retried.
                    Timber.e(it)
                }
            )
    }

    /**
     * Starts the swipe-refresh delegate first, then records the navigation to the maker page, then
     * reloads every card.
     */
    override fun onStart() {
        swipeRefresh.onStart()
        navigateTo("/web/mywadiz/maker")
        loadMakerPage(true)
    }

    /**
     * Chooses where the QR-code menu leads, based on login state and on the maker page held by the
     * first login card in the list.
     */
    private fun getTabNavigation(): Pair<String, Bundle?> {
        val makerPage =
            cardList.value
                ?.filterIsInstance<MyWadizMakerLoginModel>()
                ?.firstOrNull()
                ?.makerPage
                ?.value
        // When logged out, always goes to the maker tab URL with no bundle.
        return if (!loggedIn.get()) {
            Pair(UrlUtils.buildUrl("/web/mywadiz/maker"), null)
        } else if (makerPage?.state?.status == null || makerPage.state.status == MakerPageState.None) {
            Pair("/web/maker/registration", null)
        } else {
            // With an existing maker page, opens the preview and passes the full project URL built
            // from the page id in the bundle.
            Pair(
                "/web/mywadiz/maker/qrcodemaker/preview",
                bundleOf("MAKER_PAGE_LINK_KEY" to serverMode.getFullUrl("/web/maker/detail/${makerPage.id}/projects"))
            )
        }
    }

    /**
     * Null banner models are skipped, so the previous bannerData stays; a non-null model is stored
     * and also forwarded through setValueFor. Errors are only logged.
     */
    fun subscribeBottomBanner() {
        compositeDisposable += getBottomBanner().subscribe(
            { model ->
                if (model != null) {
                    bannerData.value = model
                    setValueFor(16711697, model)
                }
            },
            Timber::e
        )
    }

    /**
     * Copies values into the existing login card's observable fields instead of replacing the
     * card, so cardList emits nothing new. When no login card is present the call does nothing.
     */
    private fun updateLoginModel(model: MyWadizMakerLoginModel, updatePages: Boolean = false) {
        val item = cardList.value?.filterIsInstance<MyWadizMakerLoginModel>()?.firstOrNull()
        item?.let {
            it.makerPage.value = model.makerPage.value
            it.isError.value = model.isError.value
            // makerPages is copied only on request; refreshProfile requests it.
            if (updatePages) {
                it.makerPages.value = model.makerPages.value
            }
        }
    }

    //region UPDATE FUNCTION
    private fun updateMenuVisibility(tabPosition: Int) {
        // The help submenu and the mail menu are visible only on tab 0, or on any negative
        // position.
        findSubMenu(stringResource.makerHelpTitle())?.apply {
            isVisible.set(tabPosition < 1)
        }

        findSingleTitleMenu(stringResource.makerMenuTitle())?.apply {
            isVisible.set(tabPosition < 1)
        }

        // The guide submenu is visible only on tab 1, but its link is still switched for every
        // tab. Example: position 2 hides the guide and sets its link to the second help
        // collection, and position 0 restores the link that buildMenuItems uses.
        findSubMenu(stringResource.makerGuideTitle())?.apply {
            isVisible.set(tabPosition == 1)
            link = if (tabPosition == 1) {
                "https://makercenter.crowdfund.example/board/basic/163"
            } else if (tabPosition == 2) {
                "https://help.crowdfund.example/ko/collections/523615-9-%ED%88%AC%EC%9E%90%ED%94%84%EB%A1%9C%EC%A0%9D%ED%8A%B8-%EC%B0%B8%EC%97%AC-%EA%B0%9C%EC%84%A4-%EA%B0%80%EC%9D%B4%EB%93%9C"
            } else {
                "https://help.crowdfund.example/ko/collections/523298-3-%ED%8E%80%EB%94%A9-%ED%94%84%EB%A1%9C%EC%A0%9D%ED%8A%B8-%EA%B0%9C%EC%84%A4%EB%B0%A9%EB%B2%95%EC%9D%B4-%EA%B6%81%EA%B8%88%ED%95%98%EB%8B%A4%EB%A9%B4"
            }
        }
    }

    /**
     * Matches by the localized title, so it finds only cards built from the same stringResource
     * call, and it returns the first match or null.
     */
    private fun findSingleTitleMenu(menuTitle: String): MakerSingleTitleMenuModel? {
        return cardList.value.orEmpty().firstOrNull {
            it is MakerSingleTitleMenuModel && it.title == menuTitle
        } as? MakerSingleTitleMenuModel
    }

    /**
     * Same title lookup as findSingleTitleMenu, but for submenu cards.
     */
    private fun findSubMenu(title: String): MakerSubMenuModel? {
        return cardList.value.orEmpty()
            .firstOrNull { it is MakerSubMenuModel && it.title == title } as? MakerSubMenuModel
    }
    //endregion

    private suspend fun getItemList(): List<BaseMakerCardType> {
        // Order matters: error and profile cards first, then the maker model, then the menu block.
        // The splices in refreshDashboard and refreshMakerErrorData assume everything before the
        // first T_MAKER_MODEL item belongs to the top section.
        val list = mutableListOf<BaseMakerCardType>()
        // Fetches the API data and its error classification in one call; buildErrorCards picks the
        // top cards from that classification.
        val (apiData, errorState) = makerUseCase.getMakerApiData()

        val errorCardList = buildErrorCards(errorState, apiData)
        val makerModel = makerUseCase.createMakerModel(apiData.makeProject)
        val banner = apiData.banner
        val contactUs = apiData.dashboard?.contactUs
        // The banner and the contact-us count may be null; buildMenuItems then leaves out the
        // banner and the mail badge.
        val menuList = buildMenuItems(banner, contactUs)

        list.addAll(errorCardList)
        list.add(makerModel)
        list.addAll(menuList)

        return list
    }

    /**
     * Chooses the top section of the list from the error state, and each branch wires a different
     * retry action into its cards.
     */
    private fun buildErrorCards(errorState: MakerErrorState, apiData: MakerApiData): List<BaseMakerCardType> {
        // The isRefreshing flag and the reload callback go to the use case, which builds the login
        // card from the profile data.
        fun baseProfile(isRefreshing: Boolean, onReload: () -> Unit) =
            makerUseCase.createLoginModel(apiData.profile, onReload, isRefreshing)

        // Error card whose tap calls the given reload action.
        fun errorCard(onReload: () -> Unit) =
            MyWadizErrorCard(MyWadizMakerViewType.T_MAKER_ERROR_CARD.diffId, onReload)

        return when (errorState) {
            // Profile failed: the login card is built with isRefreshing true, and its reload
            // rebuilds the whole top section through refreshMakerErrorData.
            MakerErrorState.PROFILE_ERROR -> {
                val profile = baseProfile(true) { refreshMakerErrorData() }
                ListMerger.merge(
                    cardList = listOf(profile),
                    project = apiData.makerProject?.makerProjectStateList,
                    dashboard = makerUseCase.createDashboardCards(apiData.dashboard)
                )
            }
            // Dashboard failed: the dashboard cards are replaced by one error card that retries
            // with refreshDashboard, and the profile reload only refreshes the login card.
            MakerErrorState.DASHBOARD_ERROR -> {
                val profile = baseProfile(false) { refreshProfile() }
                ListMerger.merge(
                    cardList = listOf(profile),
                    project = apiData.makerProject?.makerProjectStateList,
                    dashboard = listOf(errorCard { refreshDashboard() })
                )
            }
            // Profile and dashboard both failed: a single full error model replaces the whole top
            // section.
            MakerErrorState.PROFILE_DASHBOARD_ERROR -> {
                listOf(MakerModel(MyWadizMakerViewType.T_MAKER_ERROR.diffId, MyWadizMakerViewType.T_MAKER_ERROR))
            }
            // Everything failed: reports "503" through the error delegate and shows only the login
            // card.
            MakerErrorState.ALL_ERROR -> {
                val profile = baseProfile(false) { refreshProfile() }
                reportError("503")
                listOf(profile)
            }
            MakerErrorState.SUCCESS -> {
                val profile = baseProfile(false) { refreshProfile() }
                ListMerger.merge(
                    cardList = listOf(profile),
                    project = apiData.makerProject?.makerProjectStateList,
                    dashboard = makerUseCase.createDashboardCards(apiData.dashboard)
                )
            }
        }
    }

    /**
     * Builds the fixed menu block that follows the maker model. Only the banner is optional, and
     * the mail badge and settings link depend on login and contact data.
     */
    private fun buildMenuItems(banner: MakerBannerModel?, contactUs: MyWadizContactUs?): List<BaseMakerCardType> {
        val guideMenu = MakerSubMenuModel(
            MyWadizMakerViewType.T_SUB_MENU.diffId,
            stringResource.makerGuideTitle(),
            R.drawable.ic_openguide_o,
            "https://help.crowdfund.example/ko/collections/523298-3-%ED%8E%80%EB%94%A9-%ED%94%84%EB%A1%9C%EC%A0%9D%ED%8A%B8-%EA%B0%9C%EC%84%A4%EB%B0%A9%EB%B2%95%EC%9D%B4-%EA%B6%81%EA%B8%88%ED%95%98%EB%8B%A4%EB%A9%B4"
        )

        // Its title is the key that updateMenuVisibility uses to look it up. The badge is null
        // when contactUs or its quantity is missing, and tapping it sends the supporter-inquiry
        // click trace.
        val mailMenu = MakerSingleTitleMenuModel(
            prefixDiffId = MyWadizMakerViewType.T_SINGLE_TITLE_MENU.diffId,
            title = stringResource.makerMenuTitle(),
            viewLink = stringResource.mailDescription(),
            drawableId = R.drawable.ic__1_icon_1_system_mail_o,
            link = UrlUtils.withLoginState("/web/board/personalMessage/inbox", dataManager.loadIsLogIn()),
            badgeNumber = contactUs?.contactUsQty?.let { UrlUtils.formatCount(it) },
            checkAutoPop = TraceModelEvent.eventMyWadizMakerEvent(MakerEventType.SUPPORTER_INQUIRY, isClick = true)
        )

        // Each entry with updateTraceOnOpenLink sends its own trace and then opens its target. The
        // two PDF entries go through the MOVE_TO_PDF_ACTIVITY event instead of openContent.
        val menuCategoryList = listOf(
            MakerTitleModel(
                MyWadizMakerViewType.T_BLACK_TITLE.diffId,
                stringResource.blackTitle()
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_MENU.diffId,
                stringResource.makerCenterTitle(),
                R.drawable.ic_icon_maker_center,
                "https://makercenter.crowdfund.example",
                updateTraceOnOpenLink = {
                    sendMakerEvent(MakerEventType.MAKER_CENTER, true)
                    openContent(it)
                }
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_MENU.diffId,
                stringResource.adServiceTitle(),
                R.drawable.ic_ad_service,
                "https://cdn1.crowdfund.example/images/manual/use.pdf",
                updateTraceOnOpenLink = {
                    sendMakerEvent(MakerEventType.WADIZ_AD_SERVICE, true)
                    sendEvent("MOVE_TO_PDF_ACTIVITY", "https://cdn1.crowdfund.example/images/manual/use.pdf")
                }
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_MENU.diffId,
                stringResource.targetAdTitle(),
                R.drawable.ic_target_ad_service,
                "https://bizstatic.crowdfund.example/static/usingGuide/비즈센터+이용가이드.pdf",
                updateTraceOnOpenLink = {
                    sendMakerEvent(MakerEventType.WADIZ_TARGET_AD, true)
                    sendEvent(
                        "MOVE_TO_PDF_ACTIVITY",
                        "https://bizstatic.crowdfund.example/static/usingGuide/비즈센터+이용가이드.pdf"
                    )
                }
            ),
            MakerSubMenuModel(
                MyWadizMakerViewType.T_SUB_MENU.diffId,
                stringResource.contentsBannerTitle(),
                R.drawable.ic_funding_content_creation_service,
                "https://www.partnerzone.crowdfund.example",
                labelStrField = ObservableField(stringResource.contentsBannerLabel()),
                labelColor = UrlUtils.parseColor("#00b2b2"),
                updateTrace = TraceModelEvent.eventMyWadizMakerEvent(MakerEventType.CONTENTS_BANNER, isClick = true)
            ),
            MakerSubMenuModel(
                MyWadizMakerViewType.T_SUB_MENU.diffId,
                stringResource.schoolTitle(),
                R.drawable.ic_icn_wadiz_school_o,
                "/web/school/main",
                labelStrField = ObservableField(stringResource.schoolLabel()),
                labelColor = UrlUtils.parseColor("#00b2b2"),
                updateTrace = TraceModelEvent.eventMyWadizMakerEvent(MakerEventType.WADIZ_SCHOOL, isClick = true)
            ),
            MakerSubMenuModel(
                MyWadizMakerViewType.T_SUB_MENU.diffId,
                stringResource.newsletterTitle(),
                R.drawable.ic_icn_system_newsletter_o,
                "/web/wnewsletter/main",
                labelStrField = ObservableField(stringResource.newsletterLabel()),
                labelColor = UrlUtils.parseColor("#00b2b2"),
                updateTrace = TraceModelEvent.eventMyWadizMakerEvent(MakerEventType.MAKER_NEWS_LETTER, isClick = true)
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_SUB_MENU.diffId,
                stringResource.qrCodeTitle(),
                R.drawable.ic_making_qr_code,
                "/web/mywadiz/maker/qrcodemaker/preview",
                updateTraceOnOpenLink = {
                    sendTrace(
                        TraceModel(
                            GaTag()
                                .dt("메이커 탭")
                                .dl("/web/mywadiz/maker")
                                .ec("마이와디즈_메이커팁")
                                .ea("클릭")
                                .el("QR 홍보 이미지 제작")
                        )
                    )
                    val (link, bundle) = getTabNavigation()
                    if (link.contains("/web/maker/registration")) {
                        // Shown only when getTabNavigation returned the registration path.
                        // Confirming navigates with no bundle, and cancelling does nothing.
                        showDialog(
                            DialogModel(
                                message = "메이커 페이지가 있어야 이용할 수 있는 서비스입니다. 메이커 페이지를 만들어 볼까요?",
                                title = "먼저 메이커 페이지가 필요해요",
                                confirmListener = {
                                    navigateWithBundle(link, null)
                                },
                                cancelListener = {
                                },
                                type = 10,
                                isCommercial = true,
                                confirmTitle = "네, 만들고 싶어요",
                                cancelTitle = "아니요",
                                isCancelable = true
                            )
                        )
                    } else {
                        // Logged out, or the maker page already exists: navigates with whatever
                        // bundle getTabNavigation built.
                        navigateWithBundle(link, bundle)
                    }
                }
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_SUB_MENU.diffId,
                stringResource.videoTitle(),
                R.drawable.ic_play_outline,
                "https://docs.google.com/forms/d/e/1FAIpQLSfDIte61LuP8yjwFdbKycT-6cTnUp8FQu1kHqH1yhSdomYaiw/viewform?usp=sf_link",
                updateTraceOnOpenLink = {
                    sendTrace(
                        TraceModel(
                            GaTag()
                                .dt("메이커 탭")
                                .dl("/web/mywadiz/maker")
                                .ec("마이와디즈_메이커탭")
                                .ea("클릭")
                                .el(stringResource.videoTitle())
                        )
                    )
                    openUrl(it)
                }
            )
        )

        // Support group. Its settings link is built from the login state at build time, so it
        // changes only when the list is rebuilt.
        val supportCategoryList = listOf(
            MakerTitleModel(
                MyWadizMakerViewType.T_BLACK_TITLE.diffId, stringResource.supportTitle()
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_MENU.diffId,
                stringResource.oneOnOneChatTitle(),
                R.drawable.ic_one_on_one_chat,
                "/web/chat/contact",
                updateTraceOnOpenLink = {
                    openContent("/web/chat/contact")
                }
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_MENU.diffId,
                stringResource.makerNoticeHelpTitle(),
                R.drawable.ic_openguide_o,
                "https://makercenter.crowdfund.example/menu/25",
                updateTraceOnOpenLink = {
                    openContent("https://makercenter.crowdfund.example/menu/25")
                }
            ),
            MakerModel(MyWadizMakerViewType.T_TRANSPARENT_DECORATION.diffId, MyWadizMakerViewType.T_TRANSPARENT_DECORATION),
            MakerMenuModel(
                MyWadizMakerViewType.T_MENU.diffId,
                stringResource.noticeTitle(),
                R.drawable.ic_mywadiz_notice,
                "https://makercenter.crowdfund.example/menu/17",
                updateTraceOnOpenLink = {
                    openContent("https://makercenter.crowdfund.example/menu/17")
                }
            ),
            MakerMenuModel(
                MyWadizMakerViewType.T_MENU.diffId,
                stringResource.settingsTitle(),
                R.drawable.ic_setting,
                UrlUtils.withLoginParam("/web/waccount/wAccountUpdateBasicInfoIntro", dataManager.isLogin.get()),
                updateTraceOnOpenLink = {
                    openContent(it)
                }
            )
        )

        // Logout card whose field starts with the login mode at build time.
        val logoutList = MakerLogoutModel(
            MyWadizMakerViewType.T_MAKER_LOGOUT.diffId,
            ObservableField(dataManager.getLoginMode())
        )

        // Transparent decoration models act as spacers between the groups; the banner and its
        // spacer are added together or not at all.
        return mutableListOf<BaseMakerCardType>().apply {
            add(guideMenu)
            add(MakerModel(MyWadizMakerViewType.T_TRANSPARENT_DECORATION.diffId, MyWadizMakerViewType.T_TRANSPARENT_DECORATION))
            add(mailMenu)
            add(MakerModel(MyWadizMakerViewType.T_TRANSPARENT_DECORATION.diffId, MyWadizMakerViewType.T_TRANSPARENT_DECORATION))
            banner?.let {
                add(it)
                add(MakerModel(MyWadizMakerViewType.T_TRANSPARENT_DECORATION.diffId, MyWadizMakerViewType.T_TRANSPARENT_DECORATION))
            }
            addAll(menuCategoryList)
            add(MakerModel(MyWadizMakerViewType.T_TRANSPARENT_DECORATION.diffId, MyWadizMakerViewType.T_TRANSPARENT_DECORATION))
            addAll(supportCategoryList)
            add(logoutList)
        }
    }

    /**
     * The button link depends on login and tab. Tab 2 needs a login and sends a terms-check event
     * instead of opening the link; the other tabs open the link directly.
     */
    fun onItemButtonClick(item: MyWadizMakerModel) {
        val buttonLink = item.getButtonLink(dataManager.loadIsLogIn(), tabIndex.get())
        if (tabIndex.get() == 2) {
            if (dataManager.loadIsLogIn()) {
                sendEvent("EVENT_CHECK_TERMS", buttonLink)
            } else {
                // Logged out on tab 2: shows a toast and opens nothing.
                showToast(16711684)
            }
        } else {
            // Only tab 0 records the make-project button click before opening.
            if (tabIndex.get() == 0) {
                sendMakerEvent(MakerEventType.MAKE_PROJECT_BTN, true)
            }
            openContent(buttonLink)
        }
    }

    /**
     * A null type sends nothing, so callers can pass an optional type without checking it.
     */
    fun sendMakerEvent(type: MakerEventType?, isClick: Boolean, label: String? = null) {
        if (type == null) {
            return
        }
        sendTrace(TraceModelEvent.eventMyWadizMakerEvent(type, label, isClick))
    }

    /**
     * The title is ignored; every link goes to openContent.
     */
    override fun openLink(url: String, title: String) {
        openContent(url)
    }

    /**
     * A null URL sends no event.
     */
    override fun openContent(url: String?) {
        url?.let { sendEvent("MOVE_TO_CONTENT", it) }
    }

    /**
     * Sends the dialog together with the item's campaign id as one pair, for the view to show the
     * bottom sheet.
     */
    fun showCommentBottomDialog(
        dialog: BaseMakerCardType.ButtonActionDialog,
        item: MyWadizMakerCardModel
    ) {
        sendEvent("SHOW_COMMENT_BOTTOM_DIALOG", Pair(dialog, item.productInfo.campaignId))
    }

    /**
     * The FAB shows only when the first visible card is one of the six listed types, the indicator
     * has scrolled more than 35 px above its origin, the next card is not a T_MAKER_MODEL, and the
     * user is logged in. Example: a cheer indicator first with Y = -40 gives true, Y = -30 gives
     * false, and a null Y counts as 0, which hides it.
     */
    fun updateFabVisibility(fistVisibleItemIndex: Int, cheerIndicatorViewY: Float?) {
        val firstItem = cardList.value?.getOrNull(fistVisibleItemIndex)
        val nextItem = cardList.value?.getOrNull(fistVisibleItemIndex + 1)
        val firstType = firstItem?.viewTypeEnum
        fabVisible.value = (firstType == MyWadizMakerViewType.T_MAKER_CHEER_INDICATOR
                || firstType == MyWadizMakerViewType.T_MAKER_DASHBOARD_TITLE
                || firstType == MyWadizMakerViewType.T_MAKER_STORE_SUMMARY
                || firstType == MyWadizMakerViewType.T_MAKER_STORE_PROJECT_CARD
                || firstType == MyWadizMakerViewType.T_BANNER_TYPE_2
                || firstType == MyWadizMakerViewType.T_MAKER_PROJECT_CARD)
                && (cheerIndicatorViewY ?: 0f) < -35f
                && nextItem?.viewTypeEnum != MyWadizMakerViewType.T_MAKER_MODEL
                && dataManager.loadIsLogIn()
    }

    /**
     * Exposes the mutable flows themselves, so the view can also write to them.
     */
    val floatingVisibleFlow: MutableStateFlow<Boolean> get() = floatingVisible
    val accessedTodayFlow: MutableStateFlow<Boolean> get() = accessedToday
    val narrowScreenFlow: MutableStateFlow<Boolean> get() = narrowScreen

    /**
     * The two floating impressions are sent only when the position first goes above 0 while the
     * floating state is off, so repeated scroll events at positive positions do not log them
     * again.
     */
    fun onScrollPositionChanged(scrollYPosition: Int) {
        if (scrollYPosition > 0 && floatingVisible.value.not()) {
            sendMakerEvent(MakerEventType.MAKER_CENTER_FLOATING, false, "플로팅")
            sendMakerEvent(MakerEventType.MAKE_PROJECT_FLOATING, false, "플로팅")
        }

        floatingVisible.value = scrollYPosition > 0
    }

    /**
     * Sets up the item's impression trace model for the position, logs the retry event and
     * publishes the position for the view.
     */
    fun onStoreProductImpression(position: Int, item: StoreProductCardListModel?) {
        item?.initImpressionTraceModel(position)

        logEvent("EVENT_RETRY_IMPRESSION")

        impressionRetryPosition.value = position
    }

    /**
     * The first call on a new day sets the flag to true and saves today's date, so any later call
     * on the same day sets it to false.
     */
    fun checkAccessDate() {
        val todayDate = DateUtils.today()
        val accessDate = dataManager.getMyWadizMakerAccessDate()
        accessedToday.value = accessDate != todayDate
        if (accessDate != todayDate) {
            dataManager.setMyWadizMakerAccessDate(todayDate)
        }
    }

    /**
     * Rebuilds the whole card list. forceRefresh does not change what this method does.
     */
    fun loadMakerPage(forceRefresh: Boolean = false) {
        clearError()

        // A failure in getItemList is only logged, and cardList keeps its previous value.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }

        // Launched in viewModelScope, so the result is assigned on the main dispatcher.
        viewModelScope.launch(exceptionHandler) {
            cardList.value = getItemList()
        }
    }

    /**
     * Writes the pages into the first login card's observable field; does nothing when the list or
     * that card is missing.
     */
    fun loadPages(pages: List<MakerPage>) {
        viewModelScope.launch {
            cardList.value?.filterIsInstance<MyWadizMakerLoginModel>()?.firstOrNull()?.makerPages?.value = pages
        }
    }

    /**
     * Converts indexOfFirst's -1 into null, so callers get either a valid index or null.
     */
    fun findMakerModelIndex(): Int? = cardList.value
        ?.indexOfFirst { it is MyWadizMakerModel }
        ?.takeIf { it > -1 }

    /**
     * Every position other than 1 or 2, including negative ones, is treated as the default tab.
     */
    fun isDefaultTab(tabPosition: Int): Boolean = tabPosition != 1 && tabPosition != 2

    /**
     * A null width counts as 0, so it is narrow. Widths up to and including 320 are narrow, and
     * 321 is not.
     */
    fun updateNarrowScreen(displayWidth: Float?) {
        narrowScreen.value = (displayWidth ?: 0f) <= 320f
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing.value = refreshing
    }

    /**
     * Fetches new dashboard cards and splices them into the list. The event flag only decides
     * whether the scroll log is sent.
     */
    fun refreshDashboard(event: Boolean = false) {
        viewModelScope.launch {
            // Skips the refresh when logged out, or when a refresh is already running, because
            // dashboardLoading stays true until the splice below.
            if (!dataManager.loadIsLogIn() || dashboardLoading.value) return@launch
            if (event) logEvent("EVENT_SCROLL_DASHBOARD")
            val requestTime = System.currentTimeMillis()
            dashboardLoading.value = true

            // A null result from the use case becomes one error card whose retry calls this method
            // again.
            val newList = makerUseCase.getDashboardCards() ?: listOf(
                MyWadizErrorCard(
                    MyWadizMakerViewType.T_MAKER_ERROR_CARD.diffId,
                    { refreshDashboard() }
                )
            )

            // keep the loading state for at least two seconds
            val elapsedTime = System.currentTimeMillis() - requestTime
            // Example: a fetch that takes 600 ms waits another 1400 ms; a fetch that takes 2500 ms
            // gives -500, which is raised to 0 so there is no wait.
            val delayTime = (2000L - elapsedTime).coerceAtLeast(0L)
            delay(delayTime)

            // The list is read after the delay, so any changes made while waiting are kept.
            val previousList = cardList.value.orEmpty()
            var startIndex = 0
            var endIndex = 0
            // startIndex ends at the last cheer indicator or error card before the first
            // T_MAKER_MODEL, and endIndex at that model. Example: [login, cheer, dash, dash,
            // model, menu…] gives start 1 and end 4, so the login card is kept, cheer and both
            // dash cards are replaced, and the list resumes from the model.
            for (index in previousList.indices) {
                val item = previousList[index]
                if (item.viewTypeEnum == MyWadizMakerViewType.T_MAKER_CHEER_INDICATOR
                    || item.viewTypeEnum == MyWadizMakerViewType.T_MAKER_ERROR_CARD
                ) {
                    startIndex = index
                }
                if (item.viewTypeEnum == MyWadizMakerViewType.T_MAKER_MODEL) {
                    endIndex = index
                    break
                }
            }

            // The flag is cleared before the new list is published, so the loading state and the
            // new cards switch together.
            dashboardLoading.value = false
            cardList.value = mutableListOf<BaseMakerCardType>().apply {
                addAll(previousList.subList(0, startIndex))
                addAll(newList)
                addAll(previousList.subList(endIndex, previousList.size))
            }

            // The completion snackbar is shown after every run that passes the guard, including
            // one that ends with the error card.
            showSnackbar(R.string.done_refresh, true)
        }
    }

    /**
     * Reloads the API data and rebuilds the whole section before the first T_MAKER_MODEL item from
     * the new error state; the login card built by the PROFILE_ERROR branch calls this as its
     * reload action.
     */
    fun refreshMakerErrorData() {
        viewModelScope.launch {
            if (!dataManager.loadIsLogIn()) return@launch
            showLoading()

            // Uses reloadMakerApiData rather than getMakerApiData, so the splice below sees
            // freshly fetched data.
            val (apiData, errorState) = makerUseCase.reloadMakerApiData()
            val newList = buildErrorCards(errorState, apiData)
            val previousList = cardList.value.orEmpty()
            var endIndex = 0
            // endIndex is the first T_MAKER_MODEL position. Everything before it is dropped and
            // replaced by newList.
            for (index in previousList.indices) {
                if (previousList[index].viewTypeEnum == MyWadizMakerViewType.T_MAKER_MODEL) {
                    endIndex = index
                    break
                }
            }

            cardList.value = mutableListOf<BaseMakerCardType>().apply {
                addAll(newList)
                addAll(previousList.subList(endIndex, previousList.size))
            }

            // Asks the view to scroll up, then hides the loader shown above.
            logEvent("EVENT_SCROLL_UP")
            hideLoading()
        }
    }

    val dashboardLoadingFlow: MutableStateFlow<Boolean> get() = dashboardLoading

    /**
     * Refreshes only the login card's fields, pages included, and leaves the rest of the list
     * untouched; does nothing when logged out.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            if (!dataManager.loadIsLogIn()) return@launch
            val errorModel = makerUseCase.getLoginModel()
            updateLoginModel(errorModel, updatePages = true)
        }
    }

    /**
     * These accessors return the mutable holders themselves, not read-only views of them.
     */
    val cardListFlow: MutableLiveData<List<BaseMakerCardType>> get() = cardList
    val refreshingLiveData: MutableLiveData<Boolean> get() = refreshing
    val loggedInState: ObservableBoolean get() = loggedIn
    val fabVisibleFlow2: MutableStateFlow<Boolean> get() = fabVisible
    val impressionRetryPositionLiveData: MutableLiveData<Int> get() = impressionRetryPosition
    val toolbarTitleLiveData: MutableLiveData<String> get() = toolbarTitle

    /**
     * Formats the current time as two-digit month.day and 24-hour hour:minute on the Default
     * dispatcher and writes it into title.
     */
    private fun timestampUpdate() = lifecycleScope.launch(Dispatchers.Default) {
        val calendar = System.currentTimeMillis()
        val timestamp = DateFormatter.formatTime(calendar, "MM.dd HH:mm")
        title.set(timestamp)
    }

    /**
     * Runs on the Default dispatcher with ErrorHandler, so a failure is recorded, logged and
     * reported as "503" instead of crashing. The loader is shown only for a full load, not a
     * profile-only one.
     */
    fun createMyWadizData(isProfileOnly:Boolean) = lifecycleScope.launch(Dispatchers.Default + ErrorHandler(this@MyWadizMakerViewModel)) {
        if (!isProfileOnly){
            showLoading()
        }
        val cards = fetchItemList()
        // postValue is used because this coroutine is off the main thread, where LiveData's
        // setValue is not allowed.
        cardList.postValue(cards)

        // a negative index means no tab has to be selected
        val tabIdx = tabIndex.get()
        // Menu visibility is applied only for a tab index of 0 or more.
        if (tabIdx >= 0) {
            setMenuVisibility(tabIdx)
        }
        refreshItems()
        swipeRefresh.resetState()
        showToast(16711696)
    }

    /**
     * A null list returns at once; otherwise the next profile chosen from the list is applied as
     * the login model.
     */
    fun changeNextProfile(list:List<MakerPage>?) = lifecycleScope.launch(Dispatchers.Default){
        if (list == null) return@launch
        val myprofile = getMakerUseCase().nextProfile(list)
        myprofile.let {
            applyLoginModel(it)
        }
    }

    /**
     * Extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key, so adding it
     * to a launch context makes it that coroutine's exception handler.
     */
    private class ErrorHandler(private val model:MyWadizMakerViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, err: Throwable) {
            ErrorRecorder.record(err)
            Timber.e(err)
            // Reports the same "503" code that the ALL_ERROR branch of buildErrorCards reports.
            model.reportError("503")
        }
    }

    /**
     * Action that does nothing, for cards that need a callback but have no action to run.
     */
    object EmptyAction : (() -> Unit) {
        override fun invoke() {
        }
    }

    /**
     * Function object that calls refreshDashboard on the given view model with the default event
     * flag, so no scroll event is logged.
     */
    class RefreshDashboardAction(private val model: MyWadizMakerViewModel) :
        (() -> Unit) {
        override fun invoke() {
            model.refreshDashboard()
        }
    }

    /**
     * Same behaviour as RefreshDashboardAction: invoking it calls refreshDashboard with no event.
     */
    class RefreshDashboardRef (
        private val m: MyWadizMakerViewModel
    ) : (() -> Unit) {
        override fun invoke() {
            m.refreshDashboard()
        }
    }

    /**
     * Opens the fixed content id given at construction; a tap never carries its own URL.
     */
    class OpenContentAction(private val model: MyWadizMakerViewModel, private val contentId: String) :
        (() -> Unit) {
        override fun invoke() {
            model.openContent(contentId)
        }
    }

    /**
     * Invoking it calls refreshProfile on the held view model. The Second, Third and Fourth
     * classes below do exactly the same.
     */
    class RefreshProfileRefFirst (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    class RefreshProfileRefSecond (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    class RefreshProfileRefThird (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    class RefreshProfileRefFourth (private val m: MyWadizMakerViewModel) : (() -> Unit) {
        override fun invoke(){
            m.refreshProfile()
        }
    }

    /**
     * Forwards the string it is invoked with to openContent. The other three OpenContentRef
     * classes behave identically.
     */
    class OpenContentRefFirst (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    class OpenContentRefSecond (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    class OpenContentRefThird (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    class OpenContentRefFourth (private val m: MyWadizMakerViewModel) : ((String) ->Unit){
        override fun invoke(contentId: String) {
            m.openContent(contentId)
        }
    }

    /**
     * Compares model.menuTitle, not model.title, with the stored title.
     */
    class MenuTitleMatcher (private val title: String) : ((MakerSingleTitleMenuModel) -> Boolean) {
        override fun invoke(model: MakerSingleTitleMenuModel): Boolean {
            return model.menuTitle == title
        }
    }

    /**
     * Matches a submenu by its title property, the same field that findSubMenu compares.
     */
    class SubMenuTitleMatcher(private val title: String) : ((MakerSubMenuModel) -> Boolean) {
        override fun invoke(model: MakerSubMenuModel) :Boolean{
            return model.title == title
        }

    }
}
