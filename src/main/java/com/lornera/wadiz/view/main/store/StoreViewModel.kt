/*
 * Drives the store home screen: it loads the key-visual banners and the store category tree, keeps
 * the selected main and sub category, and turns paging parameters into a paged product stream. UI
 * and bridge events arrive through eventHandlers, and each handler either changes the paging
 * parameters, posts an int event or records a trace. Every value written through setParams reaches
 * paramsFlow, and flatMapLatest swaps in a new paging flow from storeRepository. The code map
 * filled by fetchCategoryList decides whether a category filter is kept. Logout cancels the paging
 * coroutines in coroutineScope, and onCleared cancels that scope for good.
 */
package com.lornera.wadiz.view.main.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.search.CategoryRepository
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizStoreServiceDataSource
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.model.category.CategoryServiceType
import com.lornera.wadiz.model.home.store.StoreAnalyticsCommonType
import com.lornera.wadiz.model.rewards.FilterOrderInterface
import com.lornera.wadiz.model.rewards.StoreFilterOrder
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.store.ResponseAdSectionDto
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.category.CategoryEvent
import app.error.ErrorAction as ErrorViewAction
import app.ext.appendQueryParam
import app.ext.nullIfEmpty
import app.fab.FabUseCase
import app.compose.floating.ClickAction
import app.events.EventHandler
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import rewards.header.ServiceHomeUiEvent
import timber.log.Timber
import app.ui.base.UiEvents
import belvenor.CommonCardAction as WishAction
import com.lornera.wadiz.view.main.store.StoreRefreshEvent as StoreUiAction

/**
 * UiEvents calls are delegated to liveEvent, and the map in eventHandlers routes each bridge
 * action to one private handler here.
 */
class StoreViewModel(
    private val dataManager: DataManager,
    private val storeDataSource: WadizStoreServiceDataSource,
    private val stateHandle: SavedStateHandle,
    private val liveEvent: UiEvents,
    private val clickWishUseCase: ClickWishUseCase,
    val personalItemUseCase: GetPersonalItemUseCase,
    private val categoryRepository: CategoryRepository,
    private val storeRepository: StoreProductPagerFactory,
    val fabUseCase: FabUseCase
) : BaseRxViewModel(), EventHandler, UiEvents by liveEvent {

    //region Properties
    /** 페이징 흐름용 스코프 (로그아웃 또는 VM 해제 시 취소) */
    private val job = SupervisorJob()
    /**
     * This scope has no dispatcher, so its coroutines run on Dispatchers.Default. Logout cancels
     * its children and onCleared cancels it.
     */
    private val coroutineScope = CoroutineScope(job)

    /** Whether the user is signed in; the store screen's cards show the wish button by it. */
    val isLoginFlow: StateFlow<Boolean> get() = dataManager.isLoginFlow

    /** 키 비주얼 배너 데이터 */
    val sydaTraBanners = MutableStateFlow<List<SydaTraBanner>>(emptyList())

    /** 카테고리 리스트 */
    val categoryList = MutableStateFlow<List<CategoryServiceHomeModel>>(emptyList())

    /** 선택된 메인 카테고리 (기본 카테고리로 시작) */
    val mainCategory = MutableStateFlow(CategoryServiceHomeModel.firstDefaultCategory)

    /** 선택된 서브 카테고리 */
    val subCategory = MutableLiveData<CategoryServiceHomeModel>()

    /** 카테고리 코드별 매핑 */
    private val categoryCodeMap = mutableMapOf<String, CategoryServiceHomeModel>()

    /**
     * Stays null until setInitParam's coroutine sets it, so filterNotNull holds back any paging
     * request until the initial category and order have been read.
     */
    private val paramsState = MutableStateFlow<StoreProductPagingParams?>(null)

    /** 현재 상품 조회에 사용되는 파라미터 (카테고리, 정렬 등) */
    val paramsFlow: StateFlow<StoreProductPagingParams?> = paramsState.asStateFlow()

    /** 상품 Paging 데이터 (알 수 없는 카테고리 코드는 제외) */
    val commonCards: Flow<PagingData<StoreCommonCardModel>> =
        paramsFlow
            .filterNotNull()
            .map {
                // The category filter is kept only when its first code is a key in
                // categoryCodeMap. For example, params with ["A100"] pass unchanged if A100 was
                // loaded, but an unknown code or an empty list (firstOrNull gives null) becomes
                // null, and then no category filter is sent. The map is read when the value
                // passes, not when params were set.
                if (it.categoryAndLabels != null && categoryCodeMap.containsKey(it.categoryAndLabels.firstOrNull()))
                    it else it.copy(categoryAndLabels = null)
            }
            .flatMapLatest { storeRepository.createPagingFlow(it, coroutineScope) }
            .cachedIn(viewModelScope)
            .flowOn(Dispatchers.IO)
    //endregion

    //region Initialization
    init {
        // Each call returns quickly: setInitParam and fetchSydaTraData only launch coroutines, and
        // initViewModel subscribes and launches, so the three loads run side by side.
        setInitParam()
        initViewModel()
        fetchSydaTraData()
    }
    //endregion

    //region Data Load & Event Handling
    //data load //event handle
    /** 카테고리 목록 조회, 실패 시 기본 카테고리 사용 */
    private suspend fun fetchCategoryList(): List<CategoryServiceHomeModel> {
        // The clear sits inside runCatching, so the map is emptied before the request. On failure
        // the list falls back to the single default category, and the map then holds only that
        // entry.
        val categories = runCatching {
            categoryCodeMap.clear()
            categoryRepository.getServiceHomeCategory(CategoryServiceType.STORE)
        }
            .onFailure { Timber.e(it) }
            .getOrDefault(listOf(CategoryServiceHomeModel.firstDefaultCategory))
        // Only one level of children is indexed. A code that appears twice keeps the model stored
        // last.
        categories.forEach { category ->
            categoryCodeMap[category.categoryCode] = category
            category.children?.forEach { child ->
                categoryCodeMap[child.categoryCode] = child
            }
        }
        // Setting categoryList after the map is filled means any observer of the list can already
        // look up every listed code.
        categoryList.value = categories
        return categories
    }


    /** SydaTra 배너 데이터 로딩 */
    private fun fetchSydaTraData() {
        // A failed request is logged and replaced by an empty DTO, so the banners are still set
        // from its mapping. If the mapping throws, onSuccess is skipped and the previous banners
        // stay.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { storeDataSource.adSections("SMK") }
                .onFailure { Timber.e(it) }
                .recoverCatching { ResponseAdSectionDto() }
                .mapCatching { it.toSydaTraBanner("SMK", "/web/store/main", ProductClassType.Store) }
                .onSuccess { sydaTraBanners.value = it }
        }
    }

    /** 카테고리 선택 처리 (대/중분류) */
    private fun selectCategory(item: CategoryServiceHomeModel?, isMainCategory: Boolean) {

        // Null arrives when the event payload was not a CategoryServiceHomeModel and the safe cast
        // in eventHandlers failed.
        if (item == null) return

        // 메인 카테고리 클릭
        if (isMainCategory) {
            mainCategory.value = item
            // A main click also resets the sub category to the first child, or to null when the
            // main category has no children.
            subCategory.value = item.children?.getOrNull(0)
        }
        // 서브 카테고리 클릭
        else {
            subCategory.value = item
        }

        /** 클릭 이벤트 */
        trackCategoryClick(item, isMainCategory)

        // Copying the current params keeps order and the delivery flag. An empty category code
        // yields null, which loads every category.
        setParams(paramsFlow.value?.copy(
            categoryAndLabels = item.categoryCode.nullIfEmpty()?.let { listOf(it) }
        ) ?: StoreProductPagingParams(
            categoryAndLabels = item.categoryCode.nullIfEmpty()?.let { listOf(it) }
        ))
    }





    /** 찜 클릭 처리 */
    fun clickWished(item: WishCommonCard?) {

        if (item == null) return

        // Keeps only the path without a trailing slash, e.g. "/web/store/main/A100?order=x"
        // becomes "/web/store/main/A100". A URL with no "?" is kept whole.
        val pathSegment = buildStoreUrl().substringBefore("?").removeSuffix("/")

        viewModelScope.launch {
            clickWishUseCase(
                item,
                PersonalEventData(pathSegment, "스토어홈", item.title)
            )
                .getOrNull()
                ?.let { showToastResource(it, true) }

            // This check runs after the wish call has finished, so the int event is posted only
            // once that call has returned and the user is found not signed in.
            if (!dataManager.loadIsLogIn()) {
                postEmptyIntEvent(65289)
            }
        }
    }
    //endregion

    //region Refresh & Filtering
    //refresh detail
    /** 스와이프 리프레시: 배너와 카테고리를 다시 조회하고 파라미터를 재설정 */
    private fun onSwipeRefresh() {
        viewModelScope.launch {
            // fetchSydaTraData launches its own coroutine and returns at once. fetchCategoryList
            // suspends, so params are reset only after the map is rebuilt.
            fetchSydaTraData()
            fetchCategoryList()
            // When params were never set, a default StoreProductPagingParams is used.
            setParams(paramsFlow.value?.copy() ?: StoreProductPagingParams())
        }
    }
    //endregion

    //region Lifecycle Methods
    //lifecycle
    /** VM 초기화 */
    private fun initViewModel() {
        // Every login change goes to handleLoginChange.
        disposables += dataManager.changedLogin.subscribe(this::handleLoginChange)

        viewModelScope.launch { fabUseCase.init() }
    }

    /** 로그인 상태 변경 처리 */
    private fun handleLoginChange(loggedIn: Boolean) {
        // Only the children are cancelled, so the job stays active and later paging flows can
        // launch in the same scope again. A login (true) does nothing here.
        if (!loggedIn) coroutineScope.coroutineContext.cancelChildren()
    }


    override fun onCleared() {
        super.onCleared()
        // Cancelling the context cancels the job itself, so nothing can launch in coroutineScope
        // after the view model is cleared.
        coroutineScope.coroutineContext.cancel()
    }
    //endregion

    //region untilities
    //utilities
    private fun buildStoreUrl(): String {
        // The sub category wins over the main one. With main "A100" and no sub selected, and no
        // params yet, this builds "/web/store/main/A100" and appends order with POPULAR's param.
        val categoryPath = (subCategory.value ?: mainCategory.value)
            ?.categoryCode
            ?.let { categoryCode -> "/$categoryCode" } ?: ""
        val order = paramsFlow.value?.order?.param ?: StoreFilterOrder.POPULAR.param
        return "/web/store/main$categoryPath".appendQueryParam("order", order)
    }

    private fun trackCategoryClick(item: CategoryServiceHomeModel, isMainCategory: Boolean) {
        // "대" is used only for a main click on a non-label item. A label or a sub click gives "중".
        // E.g. a main "Food" gives "대분류_Food".
        val categoryLevel = if (isMainCategory && !item.isLabel) {
            "대"
        } else {
            "중"
        } + "분류_${item.categoryName}"
        val categoryTag = "${ProductClassType.Store.korean}홈_카테고리"
        val actionType = EventActionType.Click
        // It is called after selectCategory has updated main and sub but before setParams, so the
        // path shows the new category with the order from the current params.
        val pathSegment = buildStoreUrl()
        postTrace(
            TraceModel(
                GaTag()
                    .dt("와디즈 ${ProductClassType.Store.korean}")
                    .dl(pathSegment)
                    .ec(categoryTag)
                    .ea(actionType.korean)
                    .el(categoryLevel),
                wadiModel = WadiTag()
                    .url(pathSegment)
                    .tagId(categoryTag)
                    .action(actionType.korean)
                    .tagLabel(categoryLevel)
                    .build()
            )
        )
    }

    private fun setInitParam() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both values come from the SavedStateHandle. A missing order leaves order null in the
            // params.
            val categoryCode = stateHandle.get<String>("categoryCode")
            val order = stateHandle.get<String>("order")?.let {
                StoreFilterOrder.fromParam(it)
            }
            val categoryAndLabels = categoryCode?.nullIfEmpty()?.let { listOf(it) }
            // With a code, categories load before params are set, so the check in commonCards can
            // keep the filter and mainCategory can be set when the code is found. The sub category
            // is not set here.
            if (!categoryCode.isNullOrEmpty()) {
                fetchCategoryList()
                categoryCodeMap[categoryCode]?.let {
                    mainCategory.value = it
                }
            }
            setParams(
                StoreProductPagingParams(
                    categoryAndLabels = categoryAndLabels,
                    order = order
                )
            )
            // Without a code, params are set first so products start loading before the category
            // list is fetched.
            if (categoryCode.isNullOrEmpty()) {
                fetchCategoryList()
            }
        }
    }

    /**
     * All parameter changes pass through here. Each new value written to paramsState restarts the
     * paging flow in commonCards.
     */
    private fun setParams(newParams: StoreProductPagingParams) {
        paramsState.value = newParams
    }

    //endregion

    //region eventHandlings
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> = mapOf(
        ServiceHomeUiEvent.END_YN_OPTION_CLICK to { postEmptyIntEvent(65286) },
        ServiceHomeUiEvent.SORT_OPTION_CLICK to { postEmptyIntEvent(65285) },
        BridgeActions.traceEvent to { data ->
            when (data) {
                is TraceModel -> postTrace(data)
                is List<*> -> postTraceList(data.filterIsInstance<TraceModel>())
            }
        },
        CategoryEvent.MAIN_CATEGORY_CLICK to { data -> selectCategory(data as? CategoryServiceHomeModel, true) },
        CategoryEvent.SUB_CATEGORY_CLICK to { data -> selectCategory(data as? CategoryServiceHomeModel, false) },
        ServiceHomeUiEvent.SORT_OPTION_CLICK to { data -> (data as? FilterOrderInterface)?.let { applyFilterOrder(it) } },
        ServiceHomeUiEvent.CHECK_WA_DELIVERY to { data -> (data as? Boolean)?.let { applyTodayShipping(it) } },
        ErrorViewAction.RETRY_CLICK to { onSwipeRefresh() },
        StoreUiAction.ON_REFRESH to { data -> if (data as? Boolean == true) onSwipeRefresh() },
        WishAction.CLICK_WISH to { data -> (data as? WishCommonCard)?.let { clickWished(it) } },
        ClickAction.CLICK_RECENT to { postEmptyIntEvent(8199) },
        ClickAction.CLICK_HELPDESK to { postEmptyIntEvent(356) },
        ServiceHomeUiEvent.KEY_VISUAL_CLICK to { data -> (data as? SydaTraBanner)?.let { trackUrl(it.linkUrl()); postTrace(it.clickTraceModel) } }
    )

    /**
     * Choosing the order already in use returns at once, with no trace and no reload.
     */
    private fun applyFilterOrder(order: FilterOrderInterface) {
        if (paramsFlow.value?.order == order) return
        postTrace(
            TraceModelClick.clickCommonStoreHome(
                StoreAnalyticsCommonType.ORDER_CLICK,
                order.title
            )
        )
        // With no params yet, the order alone is set and the other fields keep their defaults.
        setParams(paramsFlow.value?.copy(order = order) ?: StoreProductPagingParams(order = order))
    }

    /**
     * There is no same-value check here, unlike applyFilterOrder, so the filter trace below is
     * posted on every toggle.
     */
    private fun applyTodayShipping(isChecked: Boolean) {
        setParams(
            paramsFlow.value?.copy(isWaDelivery = isChecked) ?:
            StoreProductPagingParams(isWaDelivery = isChecked)
        )
        val tag = GaTag().apply {
            url("/web/store/main")
            dt("스토어 홈")
            category("스토어(홈)_필터")
            action("클릭")
            label("오늘출발")
        }
        postTrace(
            TraceModel(
                tag,
                wadiModel = tag.toWadiModel()
            )
        )
    }

    companion object
    //endregion
}
