/*
 * Drives a search result list. A SearchCardDataFactory, built lazily from the current
 * RequestParams, feeds a LivePagedList, and applyRequestParams later pushes new params, both
 * scopes and the shared apiState LiveData into that factory before firing a list reset. Clicks on
 * cards, banners, wishes and funding-soon notifications go through use cases and the tracer, and
 * handleResult turns the UiEvent a use case returns into tracking or a toast. Two coroutine scopes
 * are shared with the factory: viewModelScope, and a SupervisorJob scope whose children are
 * cancelled on logout and which is itself cancelled in onCleared. The block near the end gives the
 * result tab fragment short aliases for this state.
 */
package com.lornera.wadiz.view.search.fragment

import androidx.databinding.ObservableFloat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.card.CardInfoActions
import app.filter.ZenroTiaUseCase
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.personal.RequestPersonalDataListUseCase
import app.platform.ResourceProvider
import app.search2.StringResource
import app.ui.base.SingleLiveEvent
import app.ui.base.SuspendItemHandler
import app.ui.base.UiEvents
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import app.ui.wish.WishCardActions
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.ga.GATagClick
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.search.SearchCardDataFactory
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource.RequestParams
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource.SearchApiState
import com.lornera.wadiz.data.datasource.search.SearchDataSource
import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject
import com.lornera.wadiz.network.dto.search.SearchResultBanner
import com.lornera.wadiz.network.dto.search.SearchResultCardDto
import com.lornera.wadiz.network.dto.search.SearchResultItemsDto
import com.lornera.wadiz.network.dto.search.SearchResultProjectCardDto
import com.lornera.wadiz.network.dto.vo.SearchCardInfo
import com.lornera.wadiz.view.base.ObservableViewModel
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import com.lornera.wadiz.view.personal.UiEvent
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Calls on UiEvents are delegated to the injected liveData instance rather than implemented here.
 */
class SearchResultViewModel(
    resource: ResourceProvider,
    private val tracer: TracerInterface,
    private val stateHandle: SavedStateHandle,
    private val liveData: UiEvents,
    searchDataSource: SearchDataSource,
    private val stringResource: StringResource,
    val getPersonalItemUseCase: GetPersonalItemUseCase,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
    private val clickWishUseCase: ClickWishUseCase,
    private val fundingSoonNotiUseCase: FundingSoonNotiUseCase,
    private val dataManager: DataManager,
    val zenroTia: ZenroTiaUseCase
) : ObservableViewModel(resource), CardInfoActions,
    UiEvents by liveData, WishCardActions<Any?> {
    /**
     * Read by every toUrl call and click trace; set through setDeeplink or setSearchMode.
     */
    private var isDeeplink: Boolean = false
    override val hiddenFlag: LiveData<Boolean> = MutableLiveData(false)
    private val hiddenLive = MutableLiveData(false)
    override val pageIndex = MutableLiveData<Int>(-1)
    val path = stateHandle.getLiveData<String>("path")
    var requestParams = RequestParams()
        private set
    override val pageText: MutableLiveData<String> = MutableLiveData("168:100")
    /**
     * Logout cancels this job's children and onCleared cancels the job, stopping every coroutine
     * the factory runs in loginScope. As a SupervisorJob, one failing child does not cancel the
     * others.
     */
    private val job = SupervisorJob()
    /**
     * Its context has no dispatcher, so coroutines launched in it run on Dispatchers.Default
     * unless the caller supplies one.
     */
    private val scope = CoroutineScope(job)
    /**
     * Built on first access with the params held at that moment. applyRequestParams touches it, so
     * the factory can be created there before resultList is ever read. applyRequestParams then
     * overwrites its params, both scopes and its state LiveData.
     */
    val factory by lazy {
        SearchCardDataFactory(
            searchDataSource,
            viewModelScope,
            requestParams,
            requestPersonalDataListUseCase,
            scope
        )
    }

    /**
     * The page size, first load and prefetch distance are all 48 items, and placeholders are on. A
     * max size of Int.MAX_VALUE means loaded pages are not dropped.
     */
    val resultList: LiveData<PagedList<SearchResultCardDto>> by lazy {
        val config =
            PagedList.Config.Builder()
                .setPageSize(48)
                .setInitialLoadSizeHint(48)
                .setPrefetchDistance(48)
                .setEnablePlaceholders(true)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        // Loads start on the main thread: the data source sets its state LiveData there and fetches in its own scope.
        LivePagedListBuilder(factory, config).setFetchExecutor(androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor()).build()
    }
    /**
     * applyRequestParams hands this to the factory as its state LiveData. apiStateFlow is the same
     * object and is what updateEmptyState reads.
     */
    private val apiState = MutableLiveData<SearchApiState>()
    val apiStateFlow: MutableLiveData<SearchApiState> = apiState
    override val isLoginFlow = dataManager.isLoginFlow

    /**
     * Seeded from the keyword of the params present at construction; applyRequestParams does not
     * update it.
     */
    val keywordFlow = MutableStateFlow(requestParams.keyword)
    private val aspectRatioFlow = MutableStateFlow(1.0f)
    override val aspectRatio: MutableStateFlow<Float> get() = aspectRatioFlow

    override val selectedState = MutableStateFlow(false)
    override val wideLayout = MutableStateFlow(false)

    init {
        // The login scope's work is dropped once the user is logged out
        disposables += dataManager.changedLogin.subscribe { isLogin ->
            if (!isLogin) {
                job.cancelChildren()
            }
        }
    }

    /**
     * Starts at 50 dp converted to pixels.
     */
    private val alphaValue = ObservableFloat(resource.dpToPx(50).toFloat())

    override val alpha: ObservableFloat get() = alphaValue

    private val emptyState = MutableStateFlow(false)
    private val isEmptyState = MutableStateFlow(false)
    val isEmpty: StateFlow<Boolean> = emptyState
    val wordLayoutFlow: StateFlow<Boolean>
        get() = isEmptyState

    /**
     * emptyState takes the last API state's isInitDataEmpty, or true while no state has been
     * posted, and wordLayoutFlow only mirrors isLoaded. Example: setLoaded(true) before any state
     * arrives makes isEmpty true and wordLayoutFlow true.
     */
    fun updateEmptyState(isLoaded: Boolean) {
        emptyState.value = apiStateFlow.value?.isInitDataEmpty ?: true
        isEmptyState.value = isLoaded
    }

    /**
     * Maps each UiEvent case to one tracking call or a toast. A null result, as from a failed
     * before-login request, does nothing.
     */
    private fun handleResult(result: UiEvent?) {
        when (result) {
            is UiEvent.ShowDialog ->
                trackEvent(result.event, result.id)
            is UiEvent.ShowToast ->
                showToastResource(result.resId, true)
            is UiEvent.ShowDialogModel ->
                trackCode(2, result.dialogModel)
            is UiEvent.ShowConsentDialog ->
                trackEvent("SHOW_CONSENT_DIALOG", result)
            is UiEvent.ShowCancelDialog ->
                trackEvent("SHOW_CONSENT_CANCEL_DIALOG", result.consentDialogModel)
            is UiEvent.ShowMobileAuthDialog ->
                trackEvent("SHOW_MOBILE_AUTH_DIALOG", result)
            null -> {}
        }
    }

    /**
     * Ignores a null card. The wish call runs first, and a non-null string resource from a success
     * is shown as a toast. The login check runs afterwards whatever the result, sending a
     * logged-out user to login.
     */
    override fun clickWished(item: WishCommonCard?) {
        item ?: return
        viewModelScope.launch {
            val result = clickWishUseCase.invoke(
                item,
                PersonalEventData(requestParams.toUrl(isDeeplink), "검색_결과", item.title)
            )

            result.onSuccess { resId ->
                if (resId != null) {
                    showToastResource(resId, true)
                }
            }
            if (!dataManager.loadIsLogIn()) {
                postEmptyStringEvent("EVENT_MOVE_TO_LOGIN")
            }
        }
    }

    /**
     * Posting the login event does not return, so the notification request is still launched for a
     * logged-out user and its UiEvent is handled.
     */
    override fun clickNotification(item: WishCommonCard?) {
        item ?: return
        if (!dataManager.loadIsLogIn()) {
            postEmptyStringEvent("EVENT_MOVE_TO_LOGIN")
        }
        viewModelScope.launch {
            val result = fundingSoonNotiUseCase
                .clickFundingSoonNotification(
                    item.id,
                    PersonalEventData(requestParams.toUrl(isDeeplink), "검색_결과", item.title)
                )
            handleResult(result)
        }
    }

    /**
     * Needs both item and position. Only the two project types are converted to a SearchCardInfo,
     * each tracked by its landing URL first. Any other item, or a card DTO without content, is not
     * traced.
     */
    override fun onItemSelected(item: Any?, position: Int?) {
        item ?: return
        position ?: return
        val searchCard: SearchCardInfo? = when (item) {
            is BaseSearchResultProject -> {
                item.landingUrl?.let { trackCode(1000, it) }
                SearchCardInfo.convertToSearchCardInfo(item)
            }
            is SearchResultProjectCardDto -> {
                item.content?.landingUrl?.let { trackCode(1000, it) }
                item.content?.let { SearchCardInfo.convertToSearchCardInfo(it) }
            }
            else -> null
        }

        if (searchCard != null) {
            // For a plain project, the click gets a from label only if the first
            // SearchResultItemsDto in the loaded list holds a project with the same id; later item
            // groups are not checked. Example: item id 7 found in a group titled X gives the label
            // ending in X.
            val from = if (item is BaseSearchResultProject) {
                val card = resultList.value?.firstOrNull { it is SearchResultItemsDto } as? SearchResultItemsDto
                if (card != null && card.content?.firstOrNull { pid -> pid.id == item.id } != null) {
                    "검색_결과_환기메뉴_${card.title}"
                } else null
            } else {
                null
            }
            tracer.tracking(
                searchCard.createClick(
                    requestParams,
                    position,
                    isDeeplink,
                    from
                )
            )
            // Advertised cards send a promoClick trace after the normal click trace.
            if (searchCard.advertisement == true) {
                val promo = searchCard.createPromoGA(
                    requestParams, position, "promoClick", isDeeplink
                )
                tracer.tracking(promo)
            }
        }
    }

    /**
     * Skipped for logged-out users. A null or failed result becomes null, which handleResult
     * ignores.
     */
    fun requestBeforeLoginNotification() {
        if (!dataManager.loadIsLogIn()) return
        viewModelScope.launch {
            val result = fundingSoonNotiUseCase.requestBeforeLoginData()
            handleResult(result?.getOrNull())
        }
    }

    /**
     * Sets LiveData values, so it must run on the main thread, which is why search switches there.
     * The view model stores param as well, so later toUrl calls and setProductType use the new
     * search. The factory receives the params, both scopes and apiState before listReset fires.
     */
    fun applyRequestParams(param: RequestParams) {
        requestParams = param
        factory.requestParams = param
        factory.scope = viewModelScope
        factory.stateLiveData = apiState
        factory.loginScope = scope
        setEmptyIntEvent(1001)
        listReset.value = Unit
    }

    /**
     * Resets only the factory's params. requestParams here keeps the last applied value, so
     * currentParams and toUrl still report it.
     */
    fun resetRequestParams() {
        factory.requestParams = RequestParams()
    }

    fun setPath(path: String?) {
        stateHandle["path"] = path
    }

    fun getDeeplink(): Boolean = isDeeplink

    /**
     * notifyChange makes data-binding observers re-read the bound properties.
     */
    fun setDeeplink(isDeeplink: Boolean) {
        this.isDeeplink = isDeeplink
        notifyChange()
    }

    /**
     * Ignores a null id; the cancel result is handled like any other UiEvent.
     */
    fun cancelFundingSoonNotification(id: Long?, isShortText: Boolean = false) {
        id ?: return
        viewModelScope.launch {
            val result = fundingSoonNotiUseCase.cancelFundingSoonNotification(
                id,
                requestParams.toUrl(isDeeplink),
                if (isShortText) "" else "검색_결과"
            )
            handleResult(result)
        }
    }

    /**
     * Sends one trace carrying both the GA and Wadi banner tags, then passes the banner's link to
     * trackUrl.
     */
    fun clickSearchBanner(ad: SearchResultBanner?) {
        ad ?: return
        postTrace(
            TraceModel(
                gaTag = GATagClick.clickSearchBanner(ad),
                wadiModel = WadiTagEvent.eventSearchBanner(ad, "promoClick").build()
            )
        )
        trackUrl(ad.linkUrl)
    }

    fun clickAlarm(keyword: String, actionName: String) {
        trackEvent("EVENT_CLICK_ALARM", keyword to actionName)
    }

    /**
     * GA and Wadi get the same category, action, label and page path, so both record the same
     * keyword-alarm impression.
     */
    fun trackSearchKeyword(keyword: String) {
        val gaTagClickSubscribe = GaTag().apply {
            ec("키워드알림_검색결과")
            ea("키워드등록_노출")
            el(keyword)
            dt("검색_결과")
            dl("/web/wcampaign/search")
        }
        val tag = WadiTag().apply {
            url = "/web/wcampaign/search"
            tagId = "키워드알림_검색결과"
            action = "키워드등록_노출"
            tagLabel = keyword
        }
        postTrace(TraceModel(gaTag = gaTagClickSubscribe, wadiModel = tag.build()))
    }

    /**
     * The whole job is cancelled, not just its children, so nothing launched in scope afterwards
     * will run.
     */
    override fun onCleared() {
        super.onCleared()
        scope.coroutineContext.cancel()
    }

    // ---- The names the result tab fragment uses for this view model's state ----

    private val loaded = MutableStateFlow(false)
    private val listReset = SingleLiveEvent<Unit>()

    /** The card layout follows the screen width (dp). */
    fun setScreenWidthDp(width: Float) = updateAspectRatio(width)

    /** A notification asked for before login is set once the user is back logged in. */
    fun refresh() = requestBeforeLoginNotification()

    /**
     * Updates loaded and recomputes both empty flows from the current API state.
     */
    fun setLoaded(isLoaded: Boolean) {
        loaded.value = isLoaded
        updateEmptyState(isLoaded)
    }

    fun loadCompleted(): StateFlow<Boolean> = loaded

    fun currentParams(): RequestParams = requestParams

    /** Tracks the keyword-alarm offer shown for a keyword that has no alarm yet. */
    fun requestKeywordData(keyword: String) = trackSearchKeyword(keyword)

    fun keyword(): MutableStateFlow<String> = keywordFlow

    /**
     * Only resets the factory's params, as resetRequestParams does.
     */
    fun clearResults() = resetRequestParams()

    fun dataSourceFactory(): SearchCardDataFactory = factory

    fun pagedList(): LiveData<PagedList<SearchResultCardDto>> = resultList

    /**
     * Search mode is stored as the deeplink flag used in URLs and click traces.
     */
    fun setSearchMode(isSearchMode: Boolean) = setDeeplink(isSearchMode)

    /** The handler of a card's personal (wish/notification) state. */
    fun useCase(): SuspendItemHandler = getPersonalItemUseCase

    /** The floating top button's clicks scroll the list to the top. */
    fun scrollTopEvent(): LiveData<Unit> = topClicks

    /** Fires when new params replace the list, which then starts from the top. */
    fun listResetEvent(): LiveData<Unit> = listReset

    fun apiState(): MutableLiveData<SearchApiState> = apiStateFlow

    fun filterValue(): LiveData<String> = path

    fun openWebPath(path: String) = trackUrl(path)

    fun showDialog(model: DialogDataModel) = showDesignSystemDialog(model)

    fun cancelNotification(id: Long?) = cancelFundingSoonNotification(id)

    fun cancelConsent(id: Long?, isShortText: Boolean) = cancelFundingSoonNotification(id, isShortText)

    /** The result tab searches from its IO work; the params and their events are applied on the main thread. */
    suspend fun search(params: RequestParams) = withContext(Dispatchers.Main) { applyRequestParams(params) }

    /**
     * Changes the current params object in place without a list reset; it affects only what reads
     * requestParams afterwards.
     */
    fun setProductType(productType: String) {
        requestParams.productType = productType
    }

    companion object
}
