package com.lornera.wadiz.view.main.home

import app.ext.urlEncode
import action.ActionKey
import actionhandler.ActionHandler
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.filter.DynamicFilterDataSource
import com.lornera.wadiz.data.datasource.related.RelatedDataSource
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource
import com.lornera.wadiz.data.local.database.RecentlyViewedManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.home.HomeFundingSoonCardModel
import com.lornera.wadiz.model.home.ProjectModel
import com.lornera.wadiz.model.home.RankingModel
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.vo.AnalyticsInfo
import com.lornera.wadiz.network.dto.vo.HomeSearchCard
import com.lornera.wadiz.network.dto.vo.SearchCardInfo
import com.lornera.wadiz.network.remoteconfig.ScanQRFeatures
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.personal.FundingSoonNotificationUseCase
import com.lornera.wadiz.view.personal.PersonalResult
import com.lornera.wadiz.view.search.fragment.SearchHandler
import common.DateUtil
import app.deeplink.ServerEnvironment.ServerMode
import homecard.HomeNoticeAction
import homeaction.ShortsAction
import homecard.HomeNoticeCardUseCase
import homecard.RecentViewUseCase
import homecard.RelatedUseCase
import app.inbox.InboxUnreadCountUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import keywordhistory.KeywordHistoryDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import liveevent.LiveEventDelegate
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import recent.RecentProduct
import recentaction.RecentProductAction
import recentclick.RecentProductClickHandler
import recentitem.RecentProductItem
import servererror.ServerErrorDelegate
import swiperefresh.SwipeRefreshDelegate
import timber.log.Timber
import usecase.CreateContactsWorkerUseCase
import usecase.DynamicFilterDelegate
import app.filter.ZenroTiaUseCase
import usecase.SearchBarClickType
import app.filter.SearchBarDayMarketingUseCase
import app.ext.UrlUtils
import video.VideoUseCase
import video.YoutubePlayerManager

class HomeViewModel(
    private val stateHandle: SavedStateHandle,
    private val liveEvent: LiveEventDelegate,
    private val dataManager: DataManager,
    private val recentUseCaseBuilder: RecentViewUseCase.Builder,
    private val keywordHistory: KeywordHistoryDelegate,
    private val pagedListManager: HomePagedListManager,
    private val serverError: ServerErrorDelegate,
    private val swipeRefresh: SwipeRefreshDelegate,
    private val serverMode: ServerMode.UrlBuilder,
    private val homeNoticeCardUseCase: HomeNoticeCardUseCase,
    private val getPersonalItemUseCase: GetPersonalItemUseCase,
    private val clickWishUseCase: ClickWishUseCase,
    private val fundingSoonNotiUseCase: FundingSoonNotificationUseCase,
    private val tracer: TracerInterface,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val relatedUseCase: RelatedUseCase,
    private val videoUseCase: VideoUseCase,
    private val youtubePlayer: YoutubePlayerManager,
    private val zenroTia: ZenroTiaUseCase,
    private val dynamicFilter: DynamicFilterDataSource,
    private val filterInterface: DynamicFilterDelegate,
    private val recentRepository: RecentlyViewedManager,
    private val relatedDataSource: RelatedDataSource,
    private val inboxUnreadCountUseCase: InboxUnreadCountUseCase,
    private val createContactsWorkerUseCase: CreateContactsWorkerUseCase,
    private val searchBarDayMarketingUseCase: SearchBarDayMarketingUseCase,
    private val cardDataSource: WadizCDNDataSource,
) : BaseRxViewModel(),
    SearchHandler,
    ServerErrorDelegate by serverError,
    SwipeRefreshDelegate by swipeRefresh,
    LiveEventDelegate by liveEvent,
    KeywordHistoryDelegate by keywordHistory,
    DynamicFilterDelegate by filterInterface,
    RecentProductClickHandler,
    CreateContactsWorkerUseCase by createContactsWorkerUseCase,
    SearchBarDayMarketingUseCase by searchBarDayMarketingUseCase,
    ActionHandler
{
    private var mainUrl: String? = null
    private val loadingState = MutableLiveData<Boolean>()
    private val pagedList = pagedListManager.livePagedList()
    private val last = MutableLiveData(false)

    // LiveData from SavedStateHandle survives process recreation. Writes through getLastLoginState
    // and getFloatingState persist the same way.
    private val lastLogin = stateHandle.getLiveData<Boolean>(LAST_LOGIN_KEY)
    private val recentList = recentUseCaseBuilder.build(::trackRecentProduct)
    // This scope is separate from viewModelScope and is handed to the paged list manager as its
    // login scope. With a SupervisorJob, one failing child does not cancel its siblings. With no
    // dispatcher given, it runs on Dispatchers.Default.
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    private val lottieUrlState = MutableLiveData<String>()
    // Observers see a repeated URL only once. Setting null and then the same URL again re-emits
    // it.
    private val lottieUrl: LiveData<String> = lottieUrlState.distinctUntilChanged()
    private val floating = stateHandle.getLiveData<Boolean>(FLOATING_KEY)

    private val scanQRFeaturesState = MutableStateFlow<ScanQRFeatures?>(null)
    private val scanQRFeatures: StateFlow<ScanQRFeatures?> = scanQRFeaturesState

    val isLoginFlow: MutableStateFlow<Boolean> = dataManager.isLoginFlow()

    // Eagerly starts collecting at construction and keeps collecting until viewModelScope ends.
    // The list is empty until the first emission.
    private val shortsList: StateFlow<List<ShortsModel>> = filterItems()
        .map { it.filterIsInstance<ShortsModel>() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val actions: Map<ActionKey, (Any?) -> Unit> = mapOf<ActionKey, (Any?) -> Unit>(
        ActionKey.trace() to { any: Any? -> if (any is TraceModel) trackEvent(any) },
        HomeNoticeAction.NOTICE_CLICK to { any: Any? ->
            (any as? String)?.let { sendEvent("EVENT_OPEN_URL", it) }
        },
        HomeNoticeAction.NOTICE_DISMISS to { _: Any? -> homeNoticeCardUseCase.dismissNotice() },
        HomeNoticeAction.QUICK_MENU_CLICK to { any: Any? ->
            (any as? QuickMenuItem)?.let { item ->
                clickQuickMenu(item)
                // A null external flag counts as false and opens an in-app web view. The link is
                // read from the clone flow's value at click time.
                if (item.getExternal() == true) {
                    openExternalUrl(item.getCloneFlow().value.getLinkUrl())
                } else {
                    openWebView(item.getCloneFlow().value.getLinkUrl(), item.getCloneFlow().value.getTitle())
                }
            }
        },
        RecentProductAction.CLICK to { any: Any? ->
            if (any is RecentProductItem) onRecentProductClick(any, any.getPosition() ?: 0)
        },
        ShortsAction.CLICK_SHORTS to { any: Any? -> if (any is ShortFormDataResponse) onShortsItem(any) },
        HomeToolbarAction.CLICK_SEARCH_BAR to { _: Any? ->
            val tag = GaTag()
            tag.ec("상단툴바_검색")
            tag.ea("클릭")
            val wadiModel = WadiModel("", "클릭", "상단툴바_검색")
            sendEvent("EVENT_CUSTOM_TRACE", TraceModel(googleModel = tag, wadiModel = wadiModel))
            openUrl("/web/wcampaign/search")
        },
        HomeToolbarAction.CLICK_SEARCH_ICON to { _: Any? -> clickSearchBar() },
        HomeToolbarAction.CLICK_QR_CODE to { _: Any? -> sendTrace(TraceModelClick.clickQRCode()) },
        HomeToolbarAction.CLICK_NOTIFICATION to { _: Any? ->
            sendTrace(inboxUnreadCountUseCase.clickTraceModel("/web/main"))
            openUrl("/web/wmypage/notification")
        },
    )

    private val isAtTopState = MutableStateFlow(true)
    private val isAtTop: StateFlow<Boolean> = isAtTopState
    private val hasRecentlyViewedState = MutableStateFlow(false)
    private val hasRecentlyViewed: StateFlow<Boolean> = hasRecentlyViewedState
    private val relatedProducts = MutableStateFlow<List<BaseProductDto>>(emptyList())
    private val homeFloatingTextState = MutableStateFlow("조금 다른 생활을 제안해요")
    private val homeFloatingText: StateFlow<String> = homeFloatingTextState

    // Action keys not in this map have no handler here.
    override fun actionMap(): Map<ActionKey, (Any?) -> Unit> = actions

    init {
        val value = remoteConfigRepository.getHomeBottomFloatingButtonText()
        // A null remote text keeps the built-in default.
        homeFloatingTextState.value = value ?: homeFloatingTextState.value

        resetServerError()

        disposables += remoteConfigRepository
            .getMainApiPath()
            .doOnSuccess {
                // mainUrl stays null until the remote config call succeeds.
                mainUrl = it.get()?.main }
            .subscribe()

        // The current login state is written to the saved state before binding, so lastLogin
        // already holds a value when the recent list observes it.
        stateHandle[LAST_LOGIN_KEY] = dataManager.loadIsLogIn()
        recentList.bindLoginState(lastLogin)

        viewModelScope.launch {
            searchBarDayMarketingUseCase.fetchSearchBarDayMarketing()
            // collectLatest never completes, so this coroutine stays active for the ViewModel's
            // life. The day-marketing fetch runs once, before collection starts. Only whether the
            // list is empty is used, so the limit of 50 just caps the query.
            recentRepository.getLimitRecentlyViewsFlow(50).collectLatest { recentlyViews ->
                hasRecentlyViewedState.value = recentlyViews.isNotEmpty()
            }
        }

        keywordHistory.initSearchKeyword(disposables, null)
        keywordHistory.cleanUpOldOverdueKeywords(viewModelScope)

        homeNoticeCardUseCase.initNoticeCard(disposables, this)

        pagedListManager.setScope(viewModelScope)
        pagedListManager.setLoginScope(scope)
        // An empty stored email sends null rather than an encoded empty string. A non-empty one is
        // encoded and lowercased with the device locale.
        val email = if (dataManager.loadEmail().isNotEmpty()) {
            UrlUtils.encodeEmail(dataManager.loadEmail()).lowercase(Locale.getDefault())
        } else {
            null
        }
        pagedListManager.setRequestParams(HomePageKey(hashedUserName = email))
        pagedListManager.setLast(last)
        pagedListManager.setInitLoaded(loadingState)
        // Successful results are ignored. Any failure is logged and shown as a "503" server error.
        pagedListManager.setCallbackResult {
            it.getOrElse { e ->
                Timber.e(e)
                showError("503")
            }
        }

        disposables += dataManager.getChangedLogin().subscribe {
            if (!it) {
                // A false emission means the user logged out, so all login-scoped work is
                // cancelled. This cancels the shared job itself, and nothing here creates a new
                // one, so later launches into scope will not run.
                scope.coroutineContext.cancel()
            }
        }

        // Read on the IO scheduler and applied on the main thread. On error the QR features stay
        // null.
        disposables += remoteConfigRepository.featureControlsForRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                scanQRFeaturesState.value = it.getScanQRCode()
            }, { e ->
                Timber.e(e)
            })
        viewModelScope.launch {
            // Each emission from the video flow re-runs the swipe lottie check.
            videoUseCase.videoFlow().collectLatest {
                setVisibilityVideoSwipeHomeLottie()
            }
        }

        // Runs last, after the paged list manager and the subscriptions are set up.
        refresh()
    }

    companion object {
        private const val LAST_LOGIN_KEY = "LAST_LOGIN"
        private const val FLOATING_KEY = "FLOATING"
    }

    private fun refresh() {
        // The video refresh runs in its own coroutine, so keyword alarm sync does not wait for it.
        viewModelScope.launch {
            videoUseCase.refreshVideos(viewModelScope)
        }
        synchronizeKeywordsAlarm()
    }

    private fun initDynamicFilter(){
        // Filters are fetched off the main thread. On failure the error is logged and the current
        // filter list is kept.
        viewModelScope.launch(Dispatchers.IO){
            dynamicFilter
                .runCatching {
                    getFilters()
                }.onSuccess {
                    filterList().value = it
                }.onFailure {
                    Timber.e(it)
                }
        }
    }

    private fun synchronizeKeywordsAlarm() {
        viewModelScope.launch{
            // Dynamic filters load only after keywords sync without throwing. Any exception is
            // caught and discarded by runCatching, and the filters are then not loaded.
            zenroTia
                .runCatching {
                    synchronizeKeywords()
                    initDynamicFilter()
                }
        }
    }

    private fun trackRecentProduct(recent: RecentProduct) {
        openUrl(serverMode.buildUrl(if (!recent.isFunding()) 2 else 0, recent.getLinkUrl()))
    }

    val getRecentList: RecentViewUseCase get() = recentList

    val getPagedListFlow: LiveData<PagedList<BaseCardType>> get() = pagedList

    val getDataManager : DataManager get() = dataManager

    val getPersonalAll get() = fundingSoonNotiUseCase

    val getRepository: GetPersonalItemUseCase get() = getPersonalItemUseCase

    val getHomeNoticeCardUseCase: HomeNoticeCardUseCase get() = homeNoticeCardUseCase

    val getLiveVideos: VideoUseCase get() = videoUseCase

    val getVideoPlayer: YoutubePlayerManager get() = youtubePlayer

    val getZenroTiaUseCase: ZenroTiaUseCase get() = zenroTia

    val getKeywordHistory: KeywordHistoryDelegate get() = keywordHistory

    val getInboxUseCase: InboxUnreadCountUseCase get() = inboxUnreadCountUseCase

    val getRelatedUseCase: RelatedUseCase get() = relatedUseCase

    val getLastLoginState: MutableLiveData<Boolean> get() = lastLogin

    val getFloatingState: MutableLiveData<Boolean> get() = floating

    val getInitLoaded: LiveData<Boolean> get() = loadingState

    val getLast: LiveData<Boolean> get() = last

    val getLottieUrl: LiveData<String> get() = lottieUrl

    val getStateHandle: SavedStateHandle get() = stateHandle

    val getShortsState: StateFlow<List<ShortsModel>> get() = shortsList

    val getScanQRFeatures: StateFlow<ScanQRFeatures?> get() = scanQRFeatures

    val getIsAtTop: StateFlow<Boolean> get() = isAtTop

    // This exposes the mutable flow, so callers can replace the related products directly.
    val getRelatedProducts: MutableStateFlow<List<BaseProductDto>> get() = relatedProducts

    val getFloatingButtonText: StateFlow<String> get() = homeFloatingText

    fun setFloatingVisibility(isShow: Boolean) {
        floating.value = isShow
    }
    fun setAtTop(isAtTop: Boolean) {
        isAtTopState.value = isAtTop
    }

    override fun onSearchCardClicked(item: HomeSearchCard, position: Int) {
        val searchCard = item.getSearchCard()
        openUrl(searchCard.getLandingUrl())
        val info = SearchCardInfo.convertToSearchCardInfo(searchCard)
        sendTrace(info?.clickRecentSearchProjectIndexTraceModel(position))
        // Ad cards also send a promotion click tag straight through the tracer. Example: position
        // 3 gives promo position "SAM_3". A null landing URL is sent as "".
        if(searchCard.getAd()?.isAd() == true){
            val tag = GaTag()
            tag.ec("Enhanced Ecommerce")
            tag.ea("/web/main")
            tag.dl(searchCard.getLandingUrl() ?: "")
            tag.dt("홈")
            searchCard.getAd()?.let {
                tag.promo1cr(it.getAcid().toString())
                tag.promo1ps("SAM_${position}")
                tag.promo1nm(searchCard.getTitle())
                tag.promo1id(searchCard.getLandingUrl() ?: "")
                tag.promoa("click")
                tag.nonInteraction("1")
            }
            tracer.tracking(TraceModel(googleModel = tag))
        }
    }

    override fun onRecentSearchClick(
        params: SearchCardDataSource.RequestParams,
        eventCategory: String,
        traceModel: TraceModel?,
        isRelatedClick: Boolean
    ) {
        // The keyword is URL-encoded before it goes into the query.
        openUrl("/web/wcampaign/search?keyword=" + params.getKeyword().urlEncode() + "&isNotDeeplink=true")
        sendTrace(TraceModelClick.clickRecentSearch())
    }

    override fun onCurationItemClick(item: BaseProductDto, position: Int, curationTitle: String?, endFix: String?) {
        openUrl(item.getLinkUrl())
        sendTrace(item.getCurationClickTraceModel(position, "홈", curationTitle, endFix, "/web/main"))
    }

    override fun onRecentProductClick(item: RecentProductItem, position: Int) {
        trackRecentProduct(item.getRecent())
        sendTrace(item.getClickTraceModel(position, true, false))
    }

    fun clickQuickMenu(item: QuickMenuItem) {
        // Only the store main link sends the extra Firebase event. The item's click traces are
        // sent for every item.
        if (item.getLinkUrl() == "/web/store/main") {
            val fEvent = TraceModel()
            fEvent.setFirebaseModel(FirebaseModel(AnalyticsInfo("quickmenu_preorder_click_event", "")))
            sendTrace(fEvent)
        }
        sendTraces(item.getCloneFlow().value.getClickTraceModel())
    }

    fun requestBeforeLoginZenroTia() {
        viewModelScope.launch{
            zenroTia.requestBeforeLoginZenroTia(::openUrl, { showCustomToast(it) })
        }
    }

    fun requestBeforeLoginNotification() {
        // Does nothing unless the user is logged in.
        if(!dataManager.loadIsLogIn()) return
        viewModelScope.launch{
            // A failed or null result becomes null, which EventHandleRecord ignores.
            fundingSoonNotiUseCase.requestBeforeLoginNotification()
                ?.getOrNull()
                .EventHandleRecord()
        }
    }

    // MobileAuth and Consent pass the whole result as event data. The other cases pass only their
    // data or resource id.
    private fun PersonalResult?.EventHandleRecord() {
        when (this) {
            is PersonalResult.Event -> sendEvent(this.event, this.data)
            is PersonalResult.Toast -> showToast(this.resId, true)
            is PersonalResult.CodeEvent -> sendCodeEvent(2, this.data)
            is PersonalResult.MobileAuth -> sendEvent(
                "SHOW_MOBILE_AUTH_DIALOG",
                this
            )
            is PersonalResult.ConsentCancel -> sendEvent(
                "SHOW_CONSENT_CANCEL_DIALOG",
                this.data
            )
            is PersonalResult.Consent -> sendEvent(
                "SHOW_CONSENT_DIALOG",
                this
            )
            null -> Unit
        }
    }

    private fun sendZenroTiaTrace(keyword: String, action: String) {
        val gtm = GaTag()
        gtm.ec("키워드알림_메인")
        gtm.ea(action)
        gtm.el(keyword)
        gtm.dt("메인")
        gtm.dl("/web/main")

        val wadiModel = WadiTag()
        wadiModel.setUrl("/web/main")
        wadiModel.setTagId("키워드알림_메인")
        wadiModel.setAction(action)
        wadiModel.setTagLabel(keyword)
        sendTrace(
            TraceModel(
                googleModel = gtm,
                wadiModel = wadiModel.build()
            )
        )
    }

    private fun sendKeywordViewTrace(keyword: String) {
        val gtm = GaTag()
        gtm.ec("키워드알림_메인")
        gtm.ea("보러가기")
        gtm.el(keyword)
        gtm.dt("메인")
        gtm.dl("/web/main")
        val wadiModel = WadiTag()
        wadiModel.setUrl("/web/main")
        wadiModel.setTagId("키워드알림_메인")
        wadiModel.setAction("보러가기")
        wadiModel.setTagLabel(keyword)
        sendTrace(
            TraceModel(
                googleModel = gtm,
                wadiModel = wadiModel.build()
            )
        )
    }


    fun cancelFundingSoonNotification(id: Long?, hideTitle: Boolean = false) {
        // A null id does nothing.
        id?.let {
            viewModelScope.launch{
                // With hideTitle set, an empty track id is sent instead of "홈".
                val trackId = if (hideTitle) "" else "홈"
                fundingSoonNotiUseCase.cancelNotification(
                    it,
                    "/web/main",
                    trackId
                ).EventHandleRecord()
            }
        }
    }

    fun clickFundingSoonNotification(item: HomeFundingSoonCardModel) {
        item.id?.let {
            // The login prompt is sent, but the notification request is still made.
            if (!dataManager.loadIsLogIn()) {
                sendKeyEvent("EVENT_MOVE_TO_LOGIN")
            }
            viewModelScope.launch{
                fundingSoonNotiUseCase.applyNotification(
                    it,
                    PersonalEventData("/web/main", "홈", item.title)
                ).EventHandleRecord()
            }
        }
    }

    fun clickZenroTia(keyword: String) {
        viewModelScope.launch{
            runCatching {
                // The alarm state is read before toggling. The returned Boolean records which
                // branch ran (true means registered), and the trace is sent only if no exception
                // was thrown.
                val res = zenroTia.isZenroTiaOn(keyword).value
                if (res.not()) {
                    zenroTia.registerZenroTia(
                        keyword,
                        { url ->
                            sendKeywordViewTrace(keyword)
                            openUrl(url)
                        },
                        { showCustomToast(it) }
                    )
                    true
                } else {
                    zenroTia.unregisterZenroTia(keyword, { url -> openUrl(url) }, { showCustomToast(it) })
                    false
                }
            }.onSuccess {
                val actionText = if (it) "키워드등록" else "키워드등록_해제"
                sendZenroTiaTrace(keyword, actionText)
            }
        }
    }

    fun clickWished(project: ProjectModel<*>?) {
        project ?: return
        viewModelScope.launch{
            val data = PersonalEventData("/web/main", "홈", project.title)
            clickWishUseCase.clickWish(project, data).onSuccess { resId ->
                if (resId != null) showToast(resId, true)
            }
            // The wish request is made first, and the login prompt follows only when logged out.
            if(!dataManager.loadIsLogIn()) sendKeyEvent("EVENT_MOVE_TO_LOGIN")
        }
    }

    fun setVisibilityVideoSwipeHomeLottie() {
        viewModelScope.launch {
            runCatching {
                val url = remoteConfigRepository.homeSwipe()?.getLottieUrl()
                val isShowSwipe = remoteConfigRepository.homeSwipe()?.isSwipeOn() ?: false
                // Both early exits here and at the lottie URL check leave lottieUrlState
                // unchanged. Only the same-day branch and the failure handler reset it to null.
                if (isShowSwipe.not() || url == null) return@runCatching
                val lottie = cardDataSource.getHomeSwipeLottieJson(url)
                val lottieUrl = lottie.getLottieUrl()
                if (lottieUrl.isNullOrEmpty()) return@launch
                val mainAccessDate = dataManager.getMainAccessDate()
                val today = DateUtil.today()
                // The swipe animation is shown only on the first home visit of the day
                if (mainAccessDate != today) {
                    lottieUrlState.value = lottieUrl
                    // The date is stored only when the animation is actually shown. A day with
                    // swipe off or no URL therefore does not use up that day's showing.
                    dataManager.setMainAccessDate(today)
                    val gtm = GaTag().dt("홈").dl("/web/main")
                        .ec("홈")
                        .ea("스와이프_노출")
                        .el("통합기획전")
                    sendTrace(
                        TraceModel(
                            googleModel = gtm,
                            wadiModel = WadiTagEvent.clickCommon(gtm)
                        )
                    )
                } else {
                    lottieUrlState.value = null
                }
            }.onFailure { lottieUrlState.value = null }
        }
    }

    override fun onSwipeRefresh() {
        resetServerError()
        sendKeyEvent("EVENT_RETRY_IMPRESSION")
        viewModelScope.launch{
            searchBarDayMarketingUseCase.fetchSearchBarDayMarketing()
            inboxUnreadCountUseCase.refreshUnreadCount()
            // The delay runs before the reload. Saved carousel positions are then reset to 0, so
            // carousels start at their first page once invalidate() reloads the list.
            delay(1000)
            stateHandle.keys().forEach { key ->
                if (key.startsWith("savedHomeCarouselIndex_")) {
                    stateHandle[key] = 0
                }
            }
            swipeRefresh.onSwipeRefresh()
            pagedListManager.invalidate()
            swipeRefresh.stopRefreshing()
            refresh()
        }
    }

    fun clickSearchBar() {
        val url = UrlUtils.appendQuery(
            "/web/wcampaign/search",
            "keyword",
            searchBarData().value?.getKeyword()
        )
        openUrl(url)
        trackSearchBarClick(SearchBarClickType.HOME_SEARCH_BAR_ICON)
    }

    fun onShortsItem(item: ShortFormDataResponse) {
        // Nothing opens unless some filter is currently selected.
        filterList().value.firstOrNull { it.getSelectedStateFlow().value }?.let { filter ->
            val listCurrent = getFilterItems(filter, Int.MAX_VALUE).filterIsInstance<ShortFormDataResponse>()
            val listOld = loadedFilterItems().value.filterIsInstance<ShortFormDataResponse>()

            // Builds the list for the shorts viewer: the current filter's items come first, then
            // previously loaded items not already in the current list, keeping their order. The
            // tapped item is then moved to index 0. Example: current [A, B], old [B, C], tapped C
            // gives [A, B, C], then [C, A, B]. If the tapped item is in neither list, it is only
            // prepended.
            val list = (listCurrent + (listOld - listCurrent.toSet())).toMutableList()
            list.remove(item)
            list.add(0,item)
            val deepLinkUrl = item.shortsLandingUrl
            val bundle = Bundle().apply {
                for (i in list.indices) {
                    // Each entry is stored under "videoList_<index>", with index 0 always the
                    // tapped item. The cast throws ClassCastException if an element is not
                    // Parcelable.
                    putParcelable("videoList_$i", list[i] as Parcelable)
                }
            }
            openUrlWithBundle(deepLinkUrl, bundle)
        }
    }

    fun clickRanking(model: RankingModel) {
        openUrl(model.product.getLinkUrl())
        sendTraces(model.getClickTraceModel())
    }


    fun clickProject(baseProject: ProjectModel<*>) {
        sendTraces(baseProject.getClickTraceModel())
        openUrl(baseProject.getLinkUrl())
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework, but this hand-made scope has to be
        // cancelled explicitly.
        scope.coroutineContext.cancel()
    }

}
