/*
 * Holds the state and click handling for the home screen, which shows a paged card feed with a
 * shorts card, recently viewed products, a notice banner, a search bar and funding-soon and
 * keyword alerts. At construction it reads remote config, binds the saved login state, wires the
 * paged-list manager to two coroutine scopes, and ends by calling refresh. Taps arrive through the
 * actions map, keyed by action, or through the public click methods. These open URLs and post
 * paired trace models. The Rx disposables, viewModelScope and a separate login scope run side by
 * side; logout cancels only the login scope's children.
 */
package com.lornera.wadiz.view.main.home

import app.ext.urlEncode
import app.bridge.BridgeActions as ActionKey
import app.events.EventHandler as ActionHandler
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import app.bridge.BridgeActions
import androidx.databinding.ObservableBoolean
import home.usecase.LifecycleOwnerHolder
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
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase as FundingSoonNotificationUseCase
import com.lornera.wadiz.view.personal.UiEvent as PersonalResult
import com.lornera.wadiz.view.search.fragment.SearchHandler
import util.DateUtil
import app.deeplink.ServerEnvironment.ServerMode
import homecard.HomeNoticeAction
import homecard.ShortsClickAction as ShortsAction
import home.usecase.RecommendHeadUpBannerManager as HomeNoticeCardUseCase
import home.usecase.HomeRecentUseCase as RecentViewUseCase
import com.lornera.wadiz.data.datasource.related.RelatedDataSource as RelatedUseCase
import app.inbox.InboxUnreadCountUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import app.search2.SearchHistory as KeywordHistoryDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.base.UiEvents as LiveEventDelegate
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.entity.RecentlyViewedEntity as RecentProduct
import belvenor.CardAction as RecentProductAction
import app.ui.wish.ProductClickListener as RecentProductClickHandler
import app.home.banner.RecentlyViewedModel as RecentProductItem
import app.platform.ServerErrorState as ServerErrorDelegate
import home.refresh.FlagPresenter as SwipeRefreshDelegate
import timber.log.Timber
import app.filter.SyncWorkScheduler as CreateContactsWorkerUseCase
import app.filter.FilterSource as DynamicFilterDelegate
import app.filter.ZenroTiaUseCase
import app.filter.SearchBarType as SearchBarClickType
import app.filter.SearchBarDayMarketingUseCase
import app.ext.sha1Hex
import app.ext.appendQueryParam
import video.GetVideoListUseCase as VideoUseCase
import video.PlayerStateHolder as YoutubePlayerManager

/**
 * Each interface listed with `by` forwards its members to the matching constructor argument, so
 * those members' state lives in the delegate objects. SearchHandler, RecentProductClickHandler and
 * ActionHandler are implemented here through the overrides below.
 */
class HomeViewModel(
    private val stateHandle: SavedStateHandle,
    private val liveEvent: LiveEventDelegate,
    private val dataManager: DataManager,
    private val recentUseCaseBuilder: RecentViewUseCase.RecentProductsUseCaseBuilder,
    private val keywordHistory: KeywordHistoryDelegate,
    private val pagedListManager: HomePagedListManager,
    private val serverError: ServerErrorDelegate,
    private val swipeRefresh: SwipeRefreshDelegate,
    private val serverMode: ServerMode,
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
    // Stays null until the main API path call succeeds; on error it keeps its old value.
    private var mainUrl: String? = null
    // Handed to the paged-list manager as its initial-load signal. isLoading, empty and loading
    // are all derived from this one value.
    private val loadingState = MutableLiveData<Boolean>()
    private val pagedList = pagedListManager.livePagedList()
    // Starts false; the paged-list manager writes to it through setLast, and it is exposed
    // read-only as isLastPage.
    private val last = MutableLiveData(false)

    // Backed by SavedStateHandle, so it survives process recreation. init writes the current login
    // flag into it before it is bound to recentList.
    private val lastLogin = stateHandle.getLiveData<Boolean>(LAST_LOGIN_KEY)
    // trackRecentProduct is passed as the click callback, so a product clicked in the recent list
    // opens its campaign URL with the same rule as clickRecentProduct.
    private val recentList = recentUseCaseBuilder.build(::trackRecentProduct)
    // A SupervisorJob, so one failing child does not cancel its siblings. The scope has no
    // dispatcher, so its launches run on Dispatchers.Default.
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    private val lottieUrlState = MutableLiveData<String>()
    // Observers get a new URL only when it differs from the previous one. Setting the same URL
    // twice does not replay the animation.
    private val lottieUrl: LiveData<String> = lottieUrlState.distinctUntilChanged()
    private val floating = stateHandle.getLiveData<Boolean>(FLOATING_KEY)

    // Null until featureControlsForRx emits its first value; it stays null if that call fails.
    private val scanQRFeaturesState = MutableStateFlow<ScanQRFeatures?>(null)
    private val scanQRFeatures: StateFlow<ScanQRFeatures?> = scanQRFeaturesState

    // This is the same flow instance that dataManager holds, not a copy.
    val isLoginFlow: MutableStateFlow<Boolean> = dataManager.isLoginFlow

    // Eagerly shared in viewModelScope, so it collects from construction onward. It keeps the
    // latest ShortsModel subset of resultItems, or an empty list before the first emission.
    private val shortsList: StateFlow<List<ShortsModel>> = resultItems
        .map { it.filterIsInstance<ShortsModel>() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Every entry takes an untyped payload. Handlers that use the payload check its type with `is`
    // or `as?` first and do nothing on a mismatch. A recent-product click with a null lastIndex is
    // reported at position 0.
    private val actions: Map<ActionKey, (Any?) -> Unit> = mapOf<ActionKey, (Any?) -> Unit>(
        ActionKey.traceEvent to { any: Any? -> if (any is TraceModel) postTrace(any) },
        HomeNoticeAction.NOTICE_CLICK to { any: Any? ->
            (any as? String)?.let { trackEvent("EVENT_OPEN_URL", it) }
        },
        HomeNoticeAction.NOTICE_DISMISS to { _: Any? -> homeNoticeCardUseCase.clearBannerLiveData() },
        HomeNoticeAction.QUICK_MENU_CLICK to { any: Any? ->
            (any as? QuickMenuItem)?.let { item ->
                onQuickMenuItemClick(item)
                // Comparing with `== true` sends a null external flag to the titled branch, not to
                // the plain openUrl branch.
                if (item.external == true) {
                    openUrl(item.cloneFlow.value.linkUrl)
                } else {
                    openUrlWithTitle(item.cloneFlow.value.linkUrl, item.cloneFlow.value.title)
                }
            }
        },
        RecentProductAction.CLICK to { any: Any? ->
            if (any is RecentProductItem) onCurationClicked(any, any.lastIndex ?: 0)
        },
        ShortsAction.CLICK_SHORTS to { any: Any? -> if (any is ShortFormDataResponse) onShortsItem(any) },
        HomeAnalyticsEvent.CLICK_SEARCH_BAR to { _: Any? ->
            val tag = GaTag()
            // The GaTag and WadiModel carry the same category and action strings, so both trackers
            // log the click the same way. The trace is posted before the search page opens.
            tag.ec("상단툴바_검색")
            tag.ea("클릭")
            val wadiModel = WadiModel("", "클릭", "상단툴바_검색")
            trackEvent("EVENT_CUSTOM_TRACE", TraceModel(gaTag = tag, wadiModel = wadiModel))
            // Opens the search page without a keyword, unlike clickSearchBar, which appends the
            // search bar's current keyword.
            openUrl("/web/wcampaign/search")
        },
        HomeAnalyticsEvent.CLICK_SEARCH_ICON to { _: Any? -> clickSearchBar() },
        HomeAnalyticsEvent.CLICK_QR_CODE to { _: Any? -> postTrace(TraceModelClick.clickQRCode()) },
        HomeAnalyticsEvent.CLICK_NOTIFICATION to { _: Any? ->
            postTrace(inboxUnreadCountUseCase.clickTraceModel("/web/main"))
            // The click trace is posted with "/web/main" as its page before the notification page
            // opens.
            openUrl("/web/wmypage/notification")
        },
    )

    // Starts true, on the assumption that the list begins scrolled to the top; updateScrolledToTop
    // replaces it.
    private val isAtTopState = MutableStateFlow(true)
    private val isAtTop: StateFlow<Boolean> = isAtTopState
    // Stays false until the recently-viewed flow started in init emits its first value.
    private val hasRecentlyViewedState = MutableStateFlow(false)
    private val hasRecentlyViewed: StateFlow<Boolean> = hasRecentlyViewedState
    // The same instance is exposed mutably through both similarProducts and relatedProjects.
    private val relatedProducts = MutableStateFlow<List<BaseProductDto>>(emptyList())
    // Default button text, kept whenever remote config returns null for it.
    private val homeFloatingTextState = MutableStateFlow("조금 다른 생활을 제안해요")
    private val homeFloatingText: StateFlow<String> = homeFloatingTextState

    // The ActionHandler dispatch table; each lookup returns the same actions map.
    override val eventHandlers: Map<ActionKey, (Any?) -> Unit> get() = actions

    init {
        // If remote config returns null, the elvis operator keeps the default text. If it returns
        // a value, even an empty one, that value replaces the default.
        val value = remoteConfigRepository.getHomeBottomFloatingButtonText()
        homeFloatingTextState.value = value ?: homeFloatingTextState.value

        // reset() runs first, before any subscription or the first refresh. onSwipeRefresh calls
        // it again.
        reset()

        // Added to disposables, so it is disposed with the view model. Errors are only logged.
        disposables += remoteConfigRepository
            .getMainApiPath()
            .doOnSuccess {
                mainUrl = it.value?.main }
            .subscribe({}, { e -> Timber.e(e) })

        // Written before bindLoginState so the bound LiveData already holds the current login
        // flag.
        stateHandle[LAST_LOGIN_KEY] = dataManager.loadIsLogIn()
        recentList.bindLoginState(lastLogin)

        // The marketing fetch finishes before collection begins. collectLatest then runs for as
        // long as the flow emits. Any non-empty list, from one item up to the limit of 50, sets
        // the flag to true.
        viewModelScope.launch {
            searchBarDayMarketingUseCase.fetchSearchBarDayMarketing()
            recentRepository.getLimitRecentlyViewsFlow(50).collectLatest { recentlyViews ->
                hasRecentlyViewedState.value = recentlyViews.isNotEmpty()
            }
        }

        // The shared disposables are passed in so the keyword subscriptions are disposed together
        // with this view model's own.
        keywordHistory.initSearchKeyword(disposables, null)
        keywordHistory.getLastKeywordSearchResult(viewModelScope)

        homeNoticeCardUseCase.subscribeBanners(disposables, this)

        // viewModelScope is for general loading, and the separate scope is for login-bound work.
        // That separate scope is what the logout handler below cancels.
        pagedListManager.setScope(viewModelScope)
        pagedListManager.setLoginScope(scope)
        // An empty email gives a null hashedUserName. Otherwise the email is SHA-1 hex encoded and
        // lowercased before it goes into the page key.
        val email = if (dataManager.loadEmail().isNotEmpty()) {
            dataManager.loadEmail().sha1Hex().lowercase(Locale.getDefault())
        } else {
            null
        }
        pagedListManager.setRequestParams(HomePageKey(hashedUserName = email))
        pagedListManager.setLast(last)
        pagedListManager.setInitLoaded(loadingState)
        // The success value is discarded. A failure is logged and shown as error "503".
        pagedListManager.setCallbackResult {
            it.getOrElse { e ->
                Timber.e(e)
                showError("503")
            }
        }

        // Only false emissions act here; a true emission leaves the login scope untouched.
        disposables += dataManager.changedLogin.subscribe {
            if (!it) {
                // A false emission means the user logged out, so all login-scoped work is
                // cancelled. Only the children are cancelled, so the shared job stays active and
                // later launches into scope still run.
                scope.coroutineContext.cancelChildren()
            }
        }

        // Fetched on the io scheduler and delivered on the main thread, so the StateFlow is
        // written on the main thread. On error the features stay null.
        disposables += remoteConfigRepository.featureControlsForRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                scanQRFeaturesState.value = it.scanQRCode
            }, { e ->
                Timber.e(e)
            })
        // Each emission of the video list re-runs the swipe-animation check, and collectLatest
        // drops an emission that has not finished being handled when a newer one arrives.
        viewModelScope.launch {
            videoUseCase.videos.collectLatest {
                setVisibilityVideoSwipeHomeLottie()
            }
        }

        // Called last so the paged-list manager, the subscriptions and the scopes are all set up
        // before the first video load and keyword sync.
        refresh()
    }

    companion object {
        private const val LAST_LOGIN_KEY = "LAST_LOGIN"
        private const val FLOATING_KEY = "FLOATING"
    }

    // Called from init and at the end of onSwipeRefresh. It starts the video load and then the
    // keyword sync; neither waits for the other.
    fun refresh() {
        viewModelScope.launch {
            videoUseCase.getVideoList(viewModelScope)
        }
        synchronizeKeywordsAlarm()
    }

    // Runs on Dispatchers.IO. Success replaces filterModels, and failure is only logged, so the
    // current filters stay.
    private fun initDynamicFilter(){
        viewModelScope.launch(Dispatchers.IO){
            dynamicFilter
                .runCatching {
                    getFilters()
                }.onSuccess {
                    filterModels.value = it
                }.onFailure {
                    Timber.e(it)
                }
        }
    }

    // initDynamicFilter is reached only if syncKeywords returns without throwing. The runCatching
    // result is discarded, so a failure here shows nothing.
    private fun synchronizeKeywordsAlarm() {
        viewModelScope.launch{
            zenroTia
                .runCatching {
                    syncKeywords()
                    initDynamicFilter()
                }
        }
    }

    // The first argument is 2 when notStore is false and 0 when it is true. For example, a store
    // item with id 7 calls getCampaignUrl(2, 7).
    private fun trackRecentProduct(recent: RecentProduct) {
        openUrl(serverMode.getCampaignUrl(if (!recent.notStore) 2 else 0, recent.id))
    }

    val recentUseCase: RecentViewUseCase get() = recentList

    val cards: LiveData<PagedList<BaseCardType>> get() = pagedList

    val loginRepository : DataManager get() = dataManager

    val getPersonalAll get() = fundingSoonNotiUseCase

    val getRepository: GetPersonalItemUseCase get() = getPersonalItemUseCase

    val getHomeNoticeCardUseCase: HomeNoticeCardUseCase get() = homeNoticeCardUseCase

    val getLiveVideos: VideoUseCase get() = videoUseCase

    val playerState: YoutubePlayerManager get() = youtubePlayer

    fun getZenroTiaUseCase(): ZenroTiaUseCase = zenroTia

    val searchDelegate: KeywordHistoryDelegate get() = keywordHistory

    val getInboxUseCase: InboxUnreadCountUseCase get() = inboxUnreadCountUseCase

    val getRelatedUseCase: RelatedUseCase get() = relatedUseCase

    // This is the saved-state LiveData itself, so anything written to it is also stored in
    // SavedStateHandle.
    val isLogin: MutableLiveData<Boolean> get() = lastLogin

    val getFloatingState: MutableLiveData<Boolean> get() = floating

    /** True until the first page of cards has landed (loadingState is the data source's "initially loaded"). */
    val isLoading: LiveData<Boolean> = loadingState.map { !it }

    val isLastPage: LiveData<Boolean> get() = last

    val getLottieUrl: LiveData<String> get() = lottieUrl

    val savedStateHandle: SavedStateHandle get() = stateHandle

    val shorts: StateFlow<List<ShortsModel>> get() = shortsList

    fun getScanQRFeatures(): StateFlow<ScanQRFeatures?> = scanQRFeatures

    val getIsAtTop: StateFlow<Boolean> get() = isAtTop

    val similarProducts: MutableStateFlow<List<BaseProductDto>> get() = relatedProducts

    val getFloatingButtonText: StateFlow<String> get() = homeFloatingText

    // Written into SavedStateHandle under FLOATING_KEY, so the value survives process recreation.
    fun setFloatingVisible(isShow: Boolean) {
        floating.value = isShow
    }
    fun updateScrolledToTop(isAtTop: Boolean) {
        isAtTopState.value = isAtTop
    }

    // A null landingUrl opens an empty URL. Ads also get a promotion tag with position label
    // "SAM_<position>", for example "SAM_3" at position 3. That tag is sent straight to tracer
    // rather than through postTrace.
    override fun onSearchCardClicked(item: HomeSearchCard, position: Int) {
        val searchCard = item.searchCard
        openUrl(searchCard.landingUrl.orEmpty())
        val info = SearchCardInfo.convertToSearchCardInfo(searchCard)
        postTrace(info?.clickRecentSearchProjectIndexTraceModel(position))
        if(searchCard.ad?.isAd == true){
            val tag = GaTag()
            tag.ec("Enhanced Ecommerce")
            tag.ea("/web/main")
            tag.dl(searchCard.landingUrl ?: "")
            tag.dt("홈")
            searchCard.ad?.let {
                tag.promo1cr(it.acid.toString())
                tag.promo1ps("SAM_${position}")
                tag.promo1nm(searchCard.title)
                tag.promo1id(searchCard.landingUrl ?: "")
                tag.promoa("click")
                tag.nonInteraction("1")
            }
            tracer.tracking(TraceModel(gaTag = tag))
        }
    }

    // Only params.keyword is used; it is URL-encoded into the search page query. eventCategory,
    // traceModel and isRelatedClick are not read here.
    override fun requestSearch(
        params: SearchCardDataSource.RequestParams,
        eventCategory: String,
        traceModel: TraceModel?,
        isRelatedClick: Boolean
    ) {
        openUrl("/web/wcampaign/search?keyword=" + params.keyword.urlEncode() + "&isNotDeeplink=true")
        postTrace(TraceModelClick.clickRecentSearch())
    }

    override fun onProductClicked(item: BaseProductDto, position: Int, curationTitle: String?, endFix: String?) {
        openUrl(item.linkUrl.orEmpty())
        postTrace(item.getCurationClickTraceModel(position, "홈", curationTitle, endFix, "/web/main"))
    }

    // Reuses trackRecentProduct, so the store rule for the campaign URL applies here as well.
    override fun onCurationClicked(item: RecentProductItem, position: Int) {
        trackRecentProduct(item.recentlyViewedEntity)
        postTrace(item.traceModelFor(position, true, false))
    }

    // The extra firebase event is posted only for the "/web/store/main" link. The click trace list
    // from cloneFlow is posted in every case.
    fun onQuickMenuItemClick(item: QuickMenuItem) {
        if (item.linkUrl == "/web/store/main") {
            val fEvent = TraceModel()
            fEvent.firebaseModel = (FirebaseModel(AnalyticsInfo("quickmenu_preorder_click_event", "")))
            postTrace(fEvent)
        }
        postTraceList(item.cloneFlow.value.clickTraceModel)
    }

    // openUrl and a toast callback are passed in, so the use case decides whether to navigate or
    // to show a message.
    fun requestBeforeLoginZenroTia() {
        viewModelScope.launch{
            zenroTia.onResume(::openUrl, { showCustomToast(it) })
        }
    }

    // Runs only when logged in. A null result or a failed result becomes null through getOrNull,
    // and EventHandleRecord then does nothing.
    fun requestBeforeLoginNotification() {
        if(!dataManager.loadIsLogIn()) return
        viewModelScope.launch{
            fundingSoonNotiUseCase.requestBeforeLoginData()
                ?.getOrNull()
                .EventHandleRecord()
        }
    }

    // Turns a personal-action result into a UI event. ShowDialog sends its event with its id,
    // ShowToast shows a resource toast, and ShowDialogModel goes through trackCode(2, ...). The
    // remaining cases send named events carrying either the result or its consent dialog model;
    // null does nothing.
    private fun PersonalResult?.EventHandleRecord() {
        when (this) {
            is PersonalResult.ShowDialog -> trackEvent(this.event, this.id)
            is PersonalResult.ShowToast -> showToastResource(this.resId, true)
            is PersonalResult.ShowDialogModel -> trackCode(2, this.dialogModel)
            is PersonalResult.ShowMobileAuthDialog -> trackEvent(
                "SHOW_MOBILE_AUTH_DIALOG",
                this
            )
            is PersonalResult.ShowCancelDialog -> trackEvent(
                "SHOW_CONSENT_CANCEL_DIALOG",
                this.consentDialogModel
            )
            is PersonalResult.ShowConsentDialog -> trackEvent(
                "SHOW_CONSENT_DIALOG",
                this
            )
            null -> Unit
        }
    }

    // The GaTag and WadiTag get the same category, action, label and page, and the keyword is used
    // as the label in both.
    private fun sendZenroTiaTrace(keyword: String, action: String) {
        val gtm = GaTag()
        gtm.ec("키워드알림_메인")
        gtm.ea(action)
        gtm.el(keyword)
        gtm.dt("메인")
        gtm.dl("/web/main")

        val wadiModel = WadiTag()
        wadiModel.url("/web/main")
        wadiModel.tagId("키워드알림_메인")
        wadiModel.action(action)
        wadiModel.tagLabel(keyword)
        postTrace(
            TraceModel(
                gaTag = gtm,
                wadiModel = wadiModel.build()
            )
        )
    }

    // Produces the same trace as sendZenroTiaTrace(keyword, "보러가기").
    private fun sendKeywordViewTrace(keyword: String) {
        val gtm = GaTag()
        gtm.ec("키워드알림_메인")
        gtm.ea("보러가기")
        gtm.el(keyword)
        gtm.dt("메인")
        gtm.dl("/web/main")
        val wadiModel = WadiTag()
        wadiModel.url("/web/main")
        wadiModel.tagId("키워드알림_메인")
        wadiModel.action("보러가기")
        wadiModel.tagLabel(keyword)
        postTrace(
            TraceModel(
                gaTag = gtm,
                wadiModel = wadiModel.build()
            )
        )
    }


    // A null id does nothing. With hideTitle set, the tracking id is an empty string instead of
    // "홈".
    fun cancelNotification(id: Long?, hideTitle: Boolean = false) {
        id?.let {
            viewModelScope.launch{
                val trackId = if (hideTitle) "" else "홈"
                fundingSoonNotiUseCase.cancelFundingSoonNotification(
                    it,
                    "/web/main",
                    trackId
                ).EventHandleRecord()
            }
        }
    }

    // A null id does nothing. When logged out, the login event is posted first, and the use case
    // call still runs afterward.
    fun clickFundingSoonNotification(item: HomeFundingSoonCardModel) {
        item.id?.let {
            if (!dataManager.loadIsLogIn()) {
                postEmptyStringEvent("EVENT_MOVE_TO_LOGIN")
            }
            viewModelScope.launch{
                fundingSoonNotiUseCase.clickFundingSoonNotification(
                    it,
                    PersonalEventData("/web/main", "홈", item.title)
                ).EventHandleRecord()
            }
        }
    }

    // Toggles the keyword: when it is not registered, it is added and the result is true, and when
    // it is registered, it is removed and the result is false. The trace uses the action that
    // matches the result, and an exception inside runCatching skips the trace. Only the add path
    // sends the view trace before opening a URL.
    fun clickZenroTia(keyword: String) {
        viewModelScope.launch{
            runCatching {
                val res = zenroTia.observeKeyword(keyword).value
                if (res.not()) {
                    zenroTia.addKeyword(
                        keyword,
                        { url ->
                            sendKeywordViewTrace(keyword)
                            openUrl(url)
                        },
                        { showCustomToast(it) }
                    )
                    true
                } else {
                    zenroTia.removeKeyword(keyword, { url -> openUrl(url) }, { showCustomToast(it) })
                    false
                }
            }.onSuccess {
                val actionText = if (it) "키워드등록" else "키워드등록_해제"
                sendZenroTiaTrace(keyword, actionText)
            }
        }
    }

    // A toast appears only when the use case succeeds with a non-null resource id. The login event
    // is checked after the use case call.
    fun clickWished(project: ProjectModel<*>?) {
        project ?: return
        viewModelScope.launch{
            val data = PersonalEventData("/web/main", "홈", project.title)
            clickWishUseCase(project, data).onSuccess { resId ->
                if (resId != null) showToastResource(resId, true)
            }
            if(!dataManager.loadIsLogIn()) postEmptyStringEvent("EVENT_MOVE_TO_LOGIN")
        }
    }

    // Both the swipe flag and the URL come from homeSwipe(), which is read twice. If either is
    // missing, nothing is changed. An empty lottie URL from the JSON also exits without changing
    // state, and any exception clears the URL. For example, with a stored date of yesterday the
    // URL is set and today's date is stored, so a second call the same day sets null.
    fun setVisibilityVideoSwipeHomeLottie() {
        viewModelScope.launch {
            runCatching {
                val url = remoteConfigRepository.homeSwipe()?.lottieUrl
                val isShowSwipe = remoteConfigRepository.homeSwipe()?.isSwipeOn ?: false
                if (isShowSwipe.not() || url == null) return@runCatching
                val lottie = cardDataSource.getHomeSwipeLottieJson(url)
                val lottieUrl = lottie.lottieUrl
                if (lottieUrl.isNullOrEmpty()) return@launch
                val mainAccessDate = dataManager.getMainAccessDate()
                val today = DateUtil.currentDate()
                // The swipe animation is shown only on the first home visit of the day
                if (mainAccessDate != today) {
                    lottieUrlState.value = lottieUrl
                    dataManager.setMainAccessDate(today)
                    val gtm = GaTag().dt("홈").dl("/web/main")
                        .ec("홈")
                        .ea("스와이프_노출")
                        .el("통합기획전")
                    postTrace(
                        TraceModel(
                            gaTag = gtm,
                            wadiModel = WadiTagEvent.clickCommon(gtm)
                        )
                    )
                } else {
                    lottieUrlState.value = null
                }
            }.onFailure { lottieUrlState.value = null }
        }
    }

    // reset and the impression retry event run right away. Inside the coroutine, the marketing and
    // unread-count fetches finish before the one-second wait. Then carousel indices are reset and
    // the list is invalidated, and refresh runs last.
    fun onSwipeRefresh() {
        reset()
        postEmptyStringEvent("EVENT_RETRY_IMPRESSION")
        viewModelScope.launch{
            searchBarDayMarketingUseCase.fetchSearchBarDayMarketing()
            inboxUnreadCountUseCase.refreshUnreadCount()
            delay(1000)
            // Every saved key with this prefix is set to 0, so each carousel starts again at its
            // first index after the refresh.
            stateHandle.keys().forEach { key ->
                if (key.startsWith("savedHomeCarouselIndex_")) {
                    stateHandle[key] = 0
                }
            }
            swipeRefresh.enabled.set(true)
            pagedListManager.invalidate()
            swipeRefresh.reset2()
            refresh()
        }
    }

    // The keyword is the search bar's current value and may be null. That null value is what gets
    // passed to appendQueryParam.
    fun clickSearchBar() {
        val url = "/web/wcampaign/search".appendQueryParam(
            "keyword",
            searchBarData.value?.keyword
        )
        openUrl(url)
        trackSearchBarClick(SearchBarClickType.HOME_SEARCH_BAR_ICON)
    }

    // Does nothing unless some filter is selected. The list puts the selected filter's shorts
    // first, then the other shorts from allItems that are not already in it, and moves the tapped
    // item to index 0. For example, current [A,B], all [A,B,C], tapped B gives [A,B,C], then
    // [A,C], then [B,A,C].
    fun onShortsItem(item: ShortFormDataResponse) {
        filterModels.value.firstOrNull { it.selectedStateFlow.value }?.let { filter ->
            val listCurrent = filterItems(filter, Int.MAX_VALUE).filterIsInstance<ShortFormDataResponse>()
            val listOld = allItems.value.filterIsInstance<ShortFormDataResponse>()

            val list = (listCurrent + (listOld - listCurrent.toSet())).toMutableList()
            list.remove(item)
            list.add(0,item)
            val deepLinkUrl = item.shortsLandingUrl
            val bundle = Bundle().apply {
                for (i in list.indices) {
                    // Each entry is stored under "videoList_<index>", with index 0 always the
                    // tapped item.
                    putParcelable("videoList_$i", list[i])
                }
            }
            openUrlWithBundle(deepLinkUrl, bundle)
        }
    }

    // Opens the link before posting the trace, while clickProject posts the trace first.
    fun clickRankingModel(model: RankingModel) {
        openUrl(model.linkUrl)
        postTraceList(model.clickTraceModel)
    }


    fun clickProject(baseProject: ProjectModel<*>) {
        postTraceList(baseProject.clickTraceModel)
        openUrl(baseProject.linkUrl.orEmpty())
    }

    // Cancels the whole login scope together with its job; viewModelScope is cancelled by the
    // framework.
    override fun onCleared() {
        super.onCleared()
        scope.coroutineContext.cancel()
    }


    // What the home screen, its layout and its compose cards read and call besides the above.

    /** The filter tabs of the shorts card. */
    val filters get() = filterModels

    // Returns this instance, so bindings can reach the view model through a single property.
    val homeState: HomeViewModel get() = this

    /** The head-up notice above the quick menu. */
    val headUpBanner get() = homeNoticeCardUseCase.banners

    // Eagerly shared, so it reads false until loadingState emits its first value.
    val loading: StateFlow<Boolean> = loadingState.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The binding shows the cards list (and hides the skeleton) while this is true: once the first page has landed. */
    val empty: LiveData<Boolean> get() = loadingState

    // refreshing and isRefreshing return the same ObservableBoolean from swipeRefresh.
    val refreshing: ObservableBoolean get() = swipeRefresh.enabled

    val isRefreshing: ObservableBoolean get() = swipeRefresh.enabled

    // Typed as LiveData, so it cannot be set through this property; nothing in this class gives it
    // a value.
    val subtitle: LiveData<String> = MutableLiveData()

    val headerVisible = ObservableBoolean(false)

    val menuVisible = ObservableBoolean(false)

    // Holds the login state at construction time; refreshState updates it.
    val loginState = ObservableBoolean(dataManager.loadIsLogIn())

    /** The error view's retry taps. */
    val commonEvent: LiveData<Unit> get() = getEvents()

    /** Asks the screen to send its impressions again. */
    val retryImpression = MutableLiveData<Boolean>()

    /** The similar-products card's holder; the card reads nothing from it. */
    val similarCardListener: LifecycleOwnerHolder? = null

    // With no title, trackUrl gets the URL even when it is null. With a title, the page opens only
    // when the URL is non-null.
    fun openLink(url: String?, title: String? = null) {
        if (title == null) trackUrl(url) else if (url != null) openUrlWithTitle(url, title)
    }

    fun openExternalLink(url: String) = openUrl(url)

    // Builds the same search URL form as requestSearch.
    fun searchKeyword(keyword: String) {
        openUrl("/web/wcampaign/search?keyword=" + keyword.urlEncode() + "&isNotDeeplink=true")
    }

    /** The consent-cancel dialog's confirm: the opening alert (and its pre-reservation) is cancelled. */
    fun cancelConsent(projectId: Long?, hideTitle: Boolean) = cancelNotification(projectId, hideTitle)

    /** Back on the home tab: the cards and the recently viewed state are read again. */
    fun refreshHome() {
        pagedListManager.invalidate()
    }

    // Re-reads the last keyword search result in viewModelScope.
    fun refreshSearch() {
        keywordHistory.getLastKeywordSearchResult(viewModelScope)
    }

    /** Products related to the most recently viewed one. */
    fun refreshSimilar() {
        // The loader is built inside the launched coroutine, so the `this` passed to it is that
        // coroutine's scope, not the view model.
        viewModelScope.launch {
            RelatedProductsLoader(this@HomeViewModel, this, recentRepository.getLimitRecently(1))
        }
    }

    // Updates the login flag first so that the two requests that follow run with the current
    // state; the notification request does nothing when logged out.
    fun refreshState() {
        loginState.set(dataManager.loadIsLogIn())
        requestBeforeLoginNotification()
        requestBeforeLoginZenroTia()
    }

    fun homeRecentUseCase(): RecentViewUseCase = recentList

    fun clickRecentProduct(recent: RecentProduct) = trackRecentProduct(recent)

    /** Opens a link inside the app (a native page when the link has one). */
    fun openContent(url: String) = trackUrl(url)

    fun getRelatedDataSource(): RelatedDataSource = relatedDataSource

    // Returns the same instance as similarProducts.
    fun relatedProjects(): MutableStateFlow<List<BaseProductDto>> = relatedProducts
}
