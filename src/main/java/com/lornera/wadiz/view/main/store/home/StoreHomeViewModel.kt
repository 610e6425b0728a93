/*
 * Drives the store home screen: it loads a sliding banner, the store categories and a paged
 * product list, and turns their load results into one skeleton state for the view. Construction
 * starts every load: login changes are observed and the product pager is set up first, then the
 * UI-state collector, then the banner and category requests. Category and product outcomes meet in
 * a combine that picks loaded, empty or server-error states. Category clicks, order changes and
 * swipe refresh all rebuild the pager's request parameters or invalidate it, so the product list
 * reloads with the current selection.
 */
package com.lornera.wadiz.view.main.store.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import androidx.paging.PagedList
import util.TimeUtil
import ce.UrlUtils
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.paging2.DataLoadedState
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.home.store.StoreAnalyticsCommonType
import com.lornera.wadiz.model.home.store.StoreProductItemModel
import com.lornera.wadiz.model.home.store.StoreProductModel
import com.lornera.wadiz.network.dto.funding.CategoryItemDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.store.ResponseAdSectionDto
import com.lornera.wadiz.view.main.store.StoreOrder
import com.lornera.wadiz.view.main.store.StorePagedListManager
import com.lornera.wadiz.view.main.store.StoreRequestParams
import com.lornera.wadiz.view.main.store.StringProvider
import app.ui.base.Event
import ed.ViewEvents
import ig.BannerHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import jg.CategoryDataModel
import jg.CategoryHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import og.SwipeRefreshHandler
import rh.SkeletonState
import timber.log.Timber
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import com.lornera.wadiz.view.base.BaseRxViewModel
import wd.ServerErrorHandler
import java.util.concurrent.TimeUnit

/**
 * Swipe refresh, view events and server-error handling are delegated to the injected handlers;
 * onSwipeRefresh is overridden, calls the delegate first and then reloads everything.
 */
class StoreHomeViewModel(
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val swipeRefresh: SwipeRefreshHandler,
    private val pagedListManager: StorePagedListManager,
    string: StringProvider,
    private val stateHandle: SavedStateHandle,
    serverError: ServerErrorHandler,
    private val liveData: ViewEvents,
    private val tracer : TracerInterface,
    private val clickWishUseCase: ClickWishUseCase,
    val getPersonalItemUseCase: GetPersonalItemUseCase,
) : BaseRxViewModel(),
    y_2,
    SwipeRefreshHandler by swipeRefresh,
    ViewEvents by liveData,
    ServerErrorHandler by serverError,
    BannerHandler<SydaTraBanner>,
    CategoryHandler {

    val storeProductList = MutableLiveData<PagedList<StoreProductModel>>()

    /**
     * Start with the StringProvider texts; loadEmptyMessages replaces them only when remote config
     * has a value.
     */
    val emptyMessage1 = MutableLiveData(string.emptyMessage1())
    val emptyMessage2 = MutableLiveData(string.emptyMessage2())

    private val mutableOrder = MutableLiveData<StoreOrder>()
    /**
     * Read-only view of the chosen sort order; only this class writes it.
     */
    val order : LiveData<StoreOrder> = mutableOrder

    val isLogin = dataManager.isLogin

    private val job = SupervisorJob()
    /**
     * Separate scope handed to the pager as its login scope; a logout cancels only its children,
     * so it stays usable, while onCleared cancels it for good.
     */
    private val scope = CoroutineScope(job)

    override val bannerList = MutableLiveData<List<SydaTraBanner>>()

    override val categoryList = MutableLiveData<List<CategoryDataModel>>()

    override val selectedCategory = MutableLiveData(allCategoryItem())

    private val clickWishSubject: am.b_2<Boolean> = am.b_2.create()

    private var isCategoryClickable = true

    /**
     * No-replay shared flows: a value emitted while nothing collects is lost, so setUpStoreUiState
     * must be collecting before the loads report.
     */
    private val categoryLoadState = MutableSharedFlow<DataLoadedState>()
    private val productLoadState = MutableSharedFlow<DataLoadedState?>()
    /**
     * Starts at INIT_SKELETON and is reset to it on swipe refresh.
     */
    val skeletonState = MutableStateFlow(SkeletonState.INIT_SKELETON)

    val scrollPosition = Event<Int>()

    /**
     * Fixed when the view model is built; the category and product results are held back by a
     * delay computed from it and LAST_LOAD_INTERVAL.
     */
    var lastLoadTime: Long = System.currentTimeMillis()
        private set

    /**
     * The collector in setUpStoreUiState is set up before loadCategoryData so the category result
     * can reach it.
     */
    init {
        observeLoginChanges()

        setUpStoreUiState()

        loadSlidingBannerData()

        loadCategoryData()
    }

    /**
     * Keeps the current selection if its code is in the new list, posting the new instance;
     * otherwise selects the first entry, which is always the all-category item that mapCategories
     * puts at the front, so first() has an element.
     */
    private fun resetCategoryList(list: List<CategoryDataModel>) {
        val newCategory = list.firstOrNull { it.categoryCode == selectedCategory.value?.categoryCode }

        if (newCategory != null) {
            selectedCategory.postValue(newCategory)

            // scroll only while the current selection has no position
            if (selectedCategory.value?.position == null) {
                scrollPosition.postValue(newCategory.position ?: 0)
            }
        } else {
            clickCategoryItem(list.first())
        }
    }

    private fun buildWebUrl(): String {
        // A code such as "ABC" becomes "/abc", giving the landing path "/web/store/main/abc"; with
        // no selection the path is "/web/store/main". The order falls back to the default query
        // value.
        val category = selectedCategory.value?.categoryCode?.let { "/${it.lowercase()}" } ?: ""
        val webOrder = mutableOrder.value?.queryValue ?: StoreOrder.Default.queryValue
        val landingUrl = "/web/store/main$category"

        return UrlUtils.buildUrl(landingUrl, "order", webOrder)
    }

    private fun loadEmptyMessages() {
        // 빈화면 메세지 로딩
        loadRemoteMessage(this, "storeProductEmpty1", emptyMessage1)
        loadRemoteMessage(this, "storeProductEmpty2", emptyMessage2)
    }

    private fun loadRemoteMessage(
        viewModel: StoreHomeViewModel,
        key: String,
        data: MutableLiveData<String>
    ) {
        // A null remote value leaves the current text untouched; the assignment uses setValue, so
        // this runs on the main thread.
        viewModel.remoteConfigRepository.remoteString(key)?.let { data.value = it }
    }

    private fun initPagedListManager() {
        val param = stateHandle.get<String>("categoryCode")
        val order = stateHandle.get<String>("order")

        // Chooses the category in order: the match in an already loaded list, then a saved
        // "categoryCode" from the state handle, then the all-category item.
        val category = if (categoryList.value != null) {
            categoryList.value?.firstOrNull { it.categoryCode == selectedCategory.value?.categoryCode }
        } else if (param != null) {
            CategoryDataModel(categoryCode = param)
        } else {
            allCategoryItem()
        }
        selectedCategory.value = category

        pagedListManager.apply {
            setDisposable(compositeDisposable())
            setScope(viewModelScope)
            setLoginScope(scope)

            // An unknown or missing saved order is sent as null in the request but shown as
            // StoreOrder.Default.
            val storeOrder = order?.let { StoreOrder.fromValue(it) }
            mutableOrder.value = storeOrder ?: StoreOrder.Default

            setRequestParams(
                StoreRequestParams(
                    categoryCodes = category?.categoryCodes,
                    order = storeOrder
                )
            )

            val delay = TimeUtil.getRemainingDelay(lastLoadTime, LAST_LOAD_INTERVAL.toLong())

            // zip pairs each paged list with the next data-loaded signal, so the list is published
            // only once its load has reported; the result is then held back by the computed delay
            // and delivered on the main thread.
            compositeDisposable() += Observables.zip(pagedList(), getDataLoadedSubject())
                .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pagedListLoaded ->
                        storeProductList.value = pagedListLoaded.first
                        viewModelScope.launch {
                            // Reports the initial-load outcome to the combine in
                            // setUpStoreUiState.
                            productLoadState.emit(isInitialLoadError().value)
                        }
                    },
                    Timber::e
                )
        }
    }

    private fun observeLoginChanges() {
        // On logout the login scope's running work is cancelled; logging in does nothing here.
        compositeDisposable() += dataManager.changedLogin.subscribe { isLogin ->
            if (!isLogin) scope.coroutineContext.cancelChildren()
        }

        loadEmptyMessages()

        initPagedListManager()
    }

    /**
     * The all-category item comes first; the DTOs are numbered from 0 in their order, so the index
     * passed to toCategoryDataModel does not count the all item.
     */
    private fun mapCategories(categories: List<CategoryItemDto>): MutableList<CategoryDataModel> {
        val list = mutableListOf(allCategoryItem())

        var idx = 0

        categories.forEach { dto ->
            list.add(dto.toCategoryDataModel(idx))

            idx++
        }

        return list
    }

    private fun moveAndShowLoadingCategory(newCategory: CategoryDataModel) {
        // Passes the category position to the view, using 0 when it has none.
        sendActionWithValue(65288, newCategory.position ?: 0)

        // The new parameters keep the current sort order, so a category change does not reset
        // sorting.
        pagedListManager.setRequestParams(
            StoreRequestParams(
                categoryCodes = newCategory.categoryCodes,
                order = mutableOrder.value
            )
        )

        viewModelScope.launch(Dispatchers.Default) {
            // The skeleton is shown before invalidate, so the view covers the old list while the
            // new one loads.
            skeletonState.emit(SkeletonState.PROJECT_SKELETON)

            pagedListManager.invalidate()
        }
    }

    override fun onCleared() {
        super.onCleared()
        pagedListManager.onCleard()
        scope.coroutineContext.cancel()
    }

    /**
     * Clicks arriving within the 500 ms lock are dropped, not queued.
     */
    override fun clickCategoryItem(item: CategoryDataModel) {
        if (isCategoryClickable) {
            isCategoryClickable = false
            // unlocks category clicks after a short pause
            viewModelScope.launch {
                delay(500L)
                isCategoryClickable = true
            }

            selectedCategory.postValue(item)

            TraceModelClick.clickCommonStoreHome(
                StoreAnalyticsCommonType.CATEGORY_CLICK,
                item.title.orEmpty()
            )
                .let(::trackEvent)

            moveAndShowLoadingCategory(item)
        }
    }

    fun onOrderSelected(order: StoreOrder) {
        mutableOrder.value = order

        TraceModelClick.clickCommonStoreHome(StoreAnalyticsCommonType.ORDER_CLICK, order.traceName)
            .let(tracer::tracking)

        // Reloads only when the selected category is found in the loaded list; before categories
        // arrive the order is stored and used by the next reload.
        categoryList.value
            ?.firstOrNull { it.categoryCode == selectedCategory.value?.categoryCode }
            ?.let(::moveAndShowLoadingCategory)
    }

    private fun setUpStoreUiState() {
        viewModelScope.launch {
            // combine emits only after both flows have emitted at least once, then on every later
            // value from either.
            combine(
                categoryLoadState,
                productLoadState
            ) { categoryLoad, productLoad ->
                when {
                    (productLoad == DataLoadedState.DATA_LOADED && categoryLoad == DataLoadedState.DATA_LOADED) -> {
                        skeletonState.emit(SkeletonState.ALL_DATA_LOADED)

                        delay(500L)
                        sendAction(65284)
                    }
                    // Checked before the error case: an empty product result with a category error
                    // shows EMPTY_DATA, not SERVER_ERROR.
                    productLoad == DataLoadedState.DATA_EMPTY -> {
                        skeletonState.emit(SkeletonState.EMPTY_DATA)
                    }
                    // Either load failing sets error code "503" and the server-error skeleton.
                    productLoad == DataLoadedState.ERROR || categoryLoad == DataLoadedState.ERROR -> {
                        setErrorCode("503")

                        skeletonState.emit(SkeletonState.SERVER_ERROR)
                    }
                    else -> Unit
                }
            }.collect()
        }
    }

    private fun loadSlidingBannerData() {
        viewModelScope.launch(Dispatchers.Default) {
            // A failed request is logged and replaced by an empty ResponseAdSectionDto, so a
            // banner list is still posted; if the conversion throws, nothing is posted.
            runCatching { dataManager.adSections("SMK") }
                .onFailure { Timber.e(it) }
                .recoverCatching { ResponseAdSectionDto() }
                .mapCatching { it.toSydatraBanner() }
                .onSuccess { bannerList.postValue(it) }
        }
    }

    private fun loadCategoryData() {
        viewModelScope.launch(Dispatchers.Default) {
            // resetCategoryList runs inside runCatching, so an exception there also yields null
            // and an ERROR state.
            val categories = runCatching {
                mapCategories(dataManager.storeCategories().data).also { resetCategoryList(it) }
            }
                .onFailure { Timber.e(it) }
                .getOrNull()

            // LiveData setValue and the state emission need the main dispatcher; a failed load
            // sets categoryList to null.
            withContext(Dispatchers.Main) {
                delay(TimeUtil.getRemainingDelay(lastLoadTime, LAST_LOAD_INTERVAL.toLong()))

                categoryList.value = categories

                categoryLoadState.emit(
                    if (categories == null) DataLoadedState.ERROR else DataLoadedState.DATA_LOADED
                )
            }
        }
    }

    override fun onBannerClick(item: SydaTraBanner) {
        ProductHomeTraceModel.promoProductHomeBanner(
            item,
            "/web/store/main",
            ProductClassType.Store,
            EventActionType.Click,
            "SMK"
        ).let(::trackEvent)

        // Banners without a URL are tracked but open nothing.
        item.url?.let { openWebView(it, item.flatTitle) }
    }

    override fun onBannerImpression(item: SydaTraBanner) {
        ProductHomeTraceModel.promoProductHomeBanner(
            item,
            "/web/store/main",
            ProductClassType.Store,
            EventActionType.Impression,
            "SMK"
        ).let(::trackEvent)
    }

    override fun onSwipeRefresh() {
        swipeRefresh.onSwipeRefresh()

        // Returns the view to the first skeleton so the combine's next results redraw the screen.
        viewModelScope.launch { skeletonState.emit(SkeletonState.INIT_SKELETON) }

        clearError()

        loadSlidingBannerData()

        loadCategoryData()

        pagedListManager.invalidate()

        // Runs right after the reloads are started, without waiting for them to finish.
        stopRefreshing()
    }

    fun clickWished(item: StoreProductItemModel?) {
        if (item == null) return

        // Strips any query after "?" and a trailing slash, so "/web/store/main/abc?order=x"
        // becomes "/web/store/main/abc".
        val landingPageUrl = buildWebUrl().substringBefore("?").removeSuffix("/")

        viewModelScope.launch {
            val eventData = PersonalEventData(
                pageUrl = landingPageUrl,
                pageTitle = "스토어홈",
                projectTitle = item.title
            )

            clickWishUseCase.clickWish(item, eventData).onSuccess { count ->
                count?.let { updateWish(it, true) }
            }

            // Checked after the wish call returns; a logged-out user is then sent to the screen
            // for action 65289.
            if (!dataManager.loadIsLogIn()) {
                navigateTo(65289)
            }
        }
    }

    companion object {
        private const val LAST_LOAD_INTERVAL = 300
    }
}
