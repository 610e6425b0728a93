/*
 * Backs a wish-card list screen: it holds a paged search-card list driven by a selected filter
 * string, reloads that list on login and on filter changes, and turns card clicks and bridge
 * events into navigation, wish and notification use-case calls, toasts and GA traces. In init the
 * paged-list manager gets the view-model scope, a login-bound child scope and starting request
 * params. Filter changes go through selectedFilter, whose collector sets new RequestParams and
 * invalidates only while logged in. Use-case results pass through handlePersonalResult, which
 * turns each result into a dialog, tracking or toast event.
 */
package com.lornera.wadiz.view.recent

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.ui.base.DisposableViewModel
import app.ui.base.UiEvents
import app.bridge.BridgeActions
import app.ui.wish.WishCardActions
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.search.RequestParams
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.data.datasource.search.SearchWishCardPagedListManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource
import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.network.dto.SearchProjectResultDto
import com.lornera.wadiz.network.dto.SearchResultDto
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import com.lornera.wadiz.view.personal.UiEvent
import app.error.ErrorAction as ErrorEvent
import app.events.EventHandler
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.recent.compose.MyActivitiesMainEvent
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.ext.urlEncode

class WishListViewModel(
    dataManager: DataManager,
    liveEventInterface: UiEvents,
    private val pagedListManager: SearchWishCardPagedListManager,
    val getPersonalItemUseCase: GetPersonalItemUseCase,
    private val fundingSoonNotiUseCase: FundingSoonNotiUseCase,
    private val clickWishUseCase: ClickWishUseCase,
    private val searchDataSource: WadizServiceDataSource
) : DisposableViewModel(),
    EventHandler,
    UiEvents by liveEventInterface,
    WishCardActions<SearchProjectResultDto> {

    /**
     * Starts at the same value init passes to the manager as its first RequestParams. A StateFlow
     * skips a value equal to its current one, so picking the already selected option again
     * triggers no reload.
     */
    private val selectedFilter = MutableStateFlow("전체")
    val selectedFilterFlow: Flow<String> = selectedFilter.asStateFlow()

    private val loggedIn: ObservableBoolean = dataManager.isLogin

    /**
     * Read synchronously at click time and inside the filter collector to decide between acting
     * and redirecting to the login page.
     */
    override val isLoginFlow: MutableStateFlow<Boolean> = dataManager.isLoginFlow

    private val apiStateFlow: MutableStateFlow<SearchCardDataSource.SearchApiState> =
        pagedListManager.apiStateFlow
    /**
     * The same flow instance the manager exposes, not a copy, so the screen sees the manager's API
     * state directly.
     */
    val apiState: MutableStateFlow<SearchCardDataSource.SearchApiState> = apiStateFlow

    override val pageText: MutableLiveData<String> = MutableLiveData("168:100")

    val cardScale: MutableStateFlow<Float> = MutableStateFlow(1.0f)

    val isEditMode: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val aspectRatio: MutableStateFlow<Float> = MutableStateFlow(1.68f)

    override val wideLayout: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _popularKeywords = MutableStateFlow<List<SearchKeywordModel>>(emptyList())
    val popularKeywords: StateFlow<List<SearchKeywordModel>> get() = _popularKeywords

    /**
     * Evaluated before the init block runs, so this call happens before the manager has received
     * its scopes or request params.
     */
    val searchResults: LiveData<PagedList<SearchResultDto>> = pagedListManager.livePagedList()

    // 로그아웃 시 하위 작업이 취소되는 스코프
    private val loginJob = SupervisorJob(viewModelScope.coroutineContext[Job])
    /**
     * The SupervisorJob is parented to viewModelScope's Job, so clearing the view model cancels
     * it, while one failing child does not cancel its siblings. Logout cancels only the children,
     * leaving the scope active for work launched after the next login.
     */
    private val loginScope = CoroutineScope(loginJob)

    init {
        // The subscription is kept in disposables alongside the view model's other Rx
        // subscriptions.
        disposables += dataManager.isLoginOb.subscribe { isLogin ->
            if (!isLogin) {
                loginScope.coroutineContext.cancelChildren()
            } else {
                // A new login reloads the list with the currently selected filter.
                pagedListManager.setRequestParams(RequestParams(selectedFilter.value))
                pagedListManager.invalidate()
            }
        }

        viewModelScope.launch {
            // The StateFlow emits its current value first, so a logged-in start also sets params
            // and invalidates; collectLatest drops an unfinished block when a newer selection
            // arrives.
            selectedFilterFlow.collectLatest { selected ->
                Timber.d("selected $selected")
                // While logged out, a filter change never touches the request params. The list
                // keeps its previous params until the next selection made while logged in, or
                // the next login.
                if (isLoginFlow.value) {
                    pagedListManager.setRequestParams(RequestParams(selected))
                    pagedListManager.invalidate()
                }
            }
        }

        // The scopes are handed over before the request params are set.
        pagedListManager.setScope(viewModelScope)
        pagedListManager.setLoginScope(loginScope)
        pagedListManager.setRequestParams(RequestParams("전체"))
        pagedListManager.livePagedList()

        // 인기 검색어 불러오기
        viewModelScope.launch {
            // Any failure of the popular-keyword request is swallowed, and a null body or data
            // leaves the list unchanged, empty at start.
            runCatching {
                // The list index becomes the keyword's rank, from 0: ["a", "b"] becomes (a, 0) and
                // (b, 1).
                searchDataSource.getPopularKeywords().body()?.data?.let { keywords ->
                    _popularKeywords.value = keywords.mapIndexed { index, keyword ->
                        SearchKeywordModel(keyword, index)
                    }
                }
            }
        }
    }

    fun selectFilter(option: String) {
        selectedFilter.value = option
        // The event is posted even when the option equals the current filter and no reload
        // follows.
        postEmptyStringEvent("FILTER_SELECT")
    }

    /**
     * A getter, so a new map is built on every access.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> get() = mapOf(
        MyActivitiesMainEvent.EVENT_MOVE_LOGIN to { _: Any? ->
            openUrl("/web/waccount/wAccountLogin")
        },
        ErrorEvent.RETRY_CLICK to { _: Any? ->
            pagedListManager.invalidate()
        },
        MyActivitiesMainEvent.EVENT_CLICK_RANK to { value: Any? ->
            val keyword = value as? String
            // A payload that is not a String is ignored by the as? cast: no trace is set and
            // nothing opens.
            if (keyword != null) {
                val gaTag = GaTag().apply {
                    dt("나의활동")
                    ec("나의활동_실시간인기검색어")
                    ea("클릭")
                    el(keyword)
                }
                setTrace(TraceModel(gaTag))
                // Url-encoding keeps spaces or '&' in the keyword from breaking the query string.
                openUrl("/web/wcampaign/search?keyword=${keyword.urlEncode()}&isNotDeeplink=true")
            }
        }
    )

    fun cancelFundingSoonNotification(id: Long?, skipLabel: Boolean) {
        // A null id does nothing, and no coroutine is launched.
        if (id == null) return

        viewModelScope.launch {
            // With skipLabel true the last argument is an empty string instead of the label.
            val result = fundingSoonNotiUseCase.cancelFundingSoonNotification(
                id,
                "",
                if (skipLabel) "" else "나의활동_위시"
            )
            handlePersonalResult(result)
        }
    }

    // 로그인하지 않은 상태면 로그인 페이지로 이동
    override fun onWishCardClick(item: WishCommonCard) {
        if (item == null) return
        // Logged out, the click only opens the login page: no use-case call, toast or GA trace.
        if (!isLoginFlow.value) {
            openUrl("/web/waccount/wAccountLogin")
            return
        }

        viewModelScope.launch {
            val toastResult = clickWishUseCase(
                item,
                PersonalEventData("", "나의활동", "")
            )

            // A failure ends the coroutine before both the toast and the GA trace. A success
            // carrying a null resource id skips only the toast.
            if (toastResult.isFailure) return@launch

            val resId = toastResult.getOrNull()
            // Main 스레드에서 Toast 출력
            withContext(Dispatchers.Main) {
                resId?.let { showToastResource(it, true) }
            }

            // GA 트래킹
            val cardType = when (item.personalCardType) {
                PersonalCardType.STORE -> "스토어"
                PersonalCardType.FUNDING -> "펀딩"
                else -> "프리오더"
            }
            val gaTag = GaTag().category("나의활동_최근본_상품카드_$cardType").apply {
                title("나의활동")
                // The notification state is read after the use case has returned; null or false
                // yields the add label.
                action(if (item.isNotificationFlow?.value == true) "알림신청_취소" else "알림신청_추가")
            }
            postTrace(TraceModel(gaTag))
        }
    }

    override fun onItemSelected(data: SearchProjectResultDto, position: Int?) {
        val item = data ?: return

        setTrace(
            TraceModel(
                GATagClick.clickSearchResult(
                    "나의활동",
                    "나의활동_찜•알림신청_상품카드",
                    item,
                    position ?: 0
                )
            )
        )

        openUrl(item.project.landingUrl)
    }

    override fun clickNotification(item: WishCommonCard?) {
        if (item == null) return
        if (!isLoginFlow.value) {
            openUrl("/web/waccount/wAccountLogin")
            return
        }

        viewModelScope.launch {
            // Only true cancels; false, or a missing notification flow (null), registers a new
            // notification.
            val result = when (item.isNotificationFlow?.value) {
                true -> fundingSoonNotiUseCase.cancelFundingSoonNotification(
                    item.id,
                    "",
                    "나의활동"
                )

                else -> fundingSoonNotiUseCase.clickFundingSoonNotification(
                    item.id,
                    PersonalEventData("", "찜·알림신청", item.title)
                )
            }

            handlePersonalResult(result)

        }

        // Built and posted right after launching and outside the coroutine, so this trace is sent
        // whatever the use case returns.
        val gaTag = GaTag().category("나의활동_찜•알림신청_상품카드_오픈예정").apply {
            title("나의활동")
            action(if (item.isNotificationFlow?.value == true) "알림신청_취소" else "알림신청_추가")
        }
        postTrace(TraceModel(gaTag))
    }

    /** handle personal logic */
    private fun handlePersonalResult(result: UiEvent?) {
        // ShowCancelDialog forwards its nested consentDialogModel rather than the event itself,
        // ShowDialog splits into event name and id, and a null result does nothing.
        when (result) {
            is UiEvent.ShowConsentDialog -> trackEvent("SHOW_CONSENT_DIALOG", result)
            is UiEvent.ShowCancelDialog -> trackEvent("SHOW_CONSENT_CANCEL_DIALOG", result.consentDialogModel)
            is UiEvent.ShowMobileAuthDialog -> trackEvent("SHOW_MOBILE_AUTH_DIALOG", result)
            is UiEvent.ShowDialog -> trackEvent(result.event, result.id)
            is UiEvent.ShowDialogModel -> trackCode(2, result.dialogModel)
            is UiEvent.ShowToast -> showToastResource(result.resId, true)
            null -> Unit
        }
    }

}
