/*
 * Backs a pre-order product list screen that shows sliding banners, a category row, sort and
 * end-status filters, and a paged product list. The view's choices are turned into request
 * parameters for the paged list manager. The list is zipped with its loaded count and a category
 * trigger, so a page is published only once all three have emitted. Category loads and filter
 * changes each push one trigger. The sort and end filter live in SavedStateHandle. A coroutine
 * scope shared with the manager has its running children cancelled on logout and is cancelled
 * entirely in onCleared.
 */
package com.lornera.wadiz.view.main.preorder

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import banner.BannerInterface
import com.lornera.wadiz.view.base.BaseRxViewModel
import category.CategoryDataModel
import category.CategoryInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.SydaTraBannerRepository
import com.lornera.wadiz.model.FilterEndYn
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.network.dto.funding.CategoryItemDto
import com.lornera.wadiz.network.dto.funding.RequestFundingDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import event.LiveEventInterface
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingInterface
import refresh.SwipeRefreshInterface
import resource.StringResource
import app.deeplink.ServerEnvironment.ServerMode
import servererror.ServerErrorInterface
import timber.log.Timber
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase

/**
 * The swipe refresh, live event and server error behaviour is delegated to the injected objects.
 * The banner, category and loading interfaces are served by the getters at the end of the class.
 */
class PreOrderViewModel(
    private val dataManager: DataManager,
    private val getBannerItemUseCase: SydaTraBannerRepository,
    private val swipeRefresh: SwipeRefreshInterface,
    private val liveEventInterface: LiveEventInterface,
    private val serverError: ServerErrorInterface,
    private val stateHandle: SavedStateHandle,
    private val preOrderProductPagedListManager: PreOrderProductPagedListManager,
    private val serverMode: ServerMode.Provider,
    private val clickWishUseCase: ClickWishUseCase,
    private val getPersonalItemUseCase: GetPersonalItemUseCase,
    private val stringResource: StringResource
) : BaseRxViewModel(),
    BannerInterface<SydaTraBanner>,
    CategoryInterface,
    LoadingInterface,
    SwipeRefreshInterface by swipeRefresh,
    LiveEventInterface by liveEventInterface,
    ServerErrorInterface by serverError {

    /**
     * This is written only by the zip subscriber in initRequestParams, on the main thread.
     */
    private var pagedProducts = MutableLiveData<PagedList<PreOrderItem>>()
    /**
     * The value is kept under STATE_ORDER, but initRequestParams always overwrites it from the
     * "order" argument while the object is being built.
     */
    private val orderState = stateHandle.getLiveData<PreOrderSortType>(STATE_ORDER, PreOrderSortType.Recommend)
    /**
     * The index passed to selectOrderTab maps into this list, so it must be 0 to 5: 0 gives
     * Recommend and 3 gives Closing.
     */
    private val orderOptions = listOf(
        PreOrderSortType.Recommend,
        PreOrderSortType.Popular,
        PreOrderSortType.Amount,
        PreOrderSortType.Closing,
        PreOrderSortType.Recent,
        PreOrderSortType.Supporter
    )
    /**
     * The index passed to selectEndYnFilter maps here: 0 is All, 1 is Progress and 2 is Closing.
     */
    private val endYnOptions = listOf(FilterEndYn.All, FilterEndYn.Progress, FilterEndYn.Closing)
    /**
     * Unlike the sort order, init never resets this, so a saved end filter survives recreation and
     * is read by applyCategoryFilter.
     */
    private val selectedEndYn = stateHandle.getLiveData<FilterEndYn>(STATE_END_YN, FilterEndYn.All)
    /**
     * This becomes true only in selectOrderTab, so buildWebUrl adds an order query only after the
     * user has picked a sort tab, never for an order that came from arguments alone.
     */
    private var orderSelected = false
    val isLogin = dataManager.isLogin
    /**
     * Starts false and is set false again each time the zipped list arrives.
     */
    private val loading = MutableLiveData<Boolean>(false)
    /**
     * Set true by setLoadingState and back to false 200 ms after a list is delivered.
     */
    private var refreshing = MutableLiveData<Boolean>(false)
    private var listVisible = MutableLiveData<Boolean>(true)
    /**
     * True when the loaded count is below 1; for example, a count of 0 shows the empty state.
     */
    private var emptyState = MutableLiveData<Boolean>(false)

    /**
     * Holds this ratio until updateBannerRatio first runs.
     */
    private val bannerRatio = MutableLiveData("156:104")
    private val bannerRatioLive: LiveData<String> = bannerRatio

    /**
     * 코루틴 사용 영역
     */
    private val job = SupervisorJob()
    /**
     * No dispatcher is given, so coroutines launched here use Dispatchers.Default. The
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(job)

    /**
     * 실제 뷰 표시 부분 카테고리
     */
    // 전체 카테고리 더미 데이터
    private val allCategory: Lazy<CategoryDataModel> = lazy {
        // This built-in entry has id 0 and an empty categoryCode. applyCategoryFilter turns the
        // empty code into a null codeList, so choosing it applies no category filter. It is lazy
        // so the string resource is read only on first use.
        CategoryDataModel(
            id = 0,
            name = stringResource.allCategoryName(),
            categoryCode = "",
            categoryImagePath = "ic_store_category_all"
        )
    }
    /**
     * Once loaded, the first element is always the "all" entry, followed by the server categories
     * in order.
     */
    private val categoryList = MutableLiveData<List<CategoryDataModel>>()

    private val selectedCategory = MutableLiveData<CategoryDataModel>()
    /**
     * Repeated calls return the same lazily built instance.
     */
    private fun getAllCategoryItem() = allCategory.value

    // 데이터 업데이트 트리거
    private val categoryTrigger = PublishSubject.create<Boolean>()

    // 연타 제한용 View Click 이벤트 Flag
    private var clickGuard = true

    companion object {
        /**
         * Keys under which the sort order and end filter are kept in the SavedStateHandle.
         */
        private const val STATE_ORDER = "STATE_ORDER"
        private const val STATE_END_YN = "STATE_END_YN"
    }

    /*배너*/
    private val sydaTraBanners = MutableLiveData<List<SydaTraBanner>>()

    /**
     * The login scope is given to the manager before initRequestParams hands it the disposable
     * holder and request parameters.
     */
    init {
        /*데이터 로딩 및 설정*/
        setLoadingState(true)

        // Any error state is cleared before the first load, so only errors from this load are
        // shown.
        clearServerError()

        observeLoginChanges()

        // Banners load independently of the zip below and do not hold back the product list.
        loadSlidingBanners()

        /*필터 설정*/
        initRequestParams()
    }

    /**
     * 로그인 상태 변화 관찰
     */
    private fun observeLoginChanges() {
        // The manager launches its work in this scope, whose running work the logout
        // subscription below cancels.
        preOrderProductPagedListManager.setLoginScope(coroutineScope)
        addDisposableHolder() += dataManager.changedLogin
            .subscribe { isLoggedIn ->
                if (isLoggedIn.not()) {
                    // Cancels the running children of the job shared with the paged list manager
                    // on logout. The job itself stays active, so later launches in coroutineScope run.
                    coroutineScope.coroutineContext.cancelChildren()
                }
            }
    }

    /**
     * API 요청 파라미터 초기화 및 카테고리 데이터 로딩
     */
    private fun initRequestParams() {
        // A non-numeric code becomes null and falls back to the "all" category. For example, "012"
        // becomes 12 and is sent as codeList "12".
        val targetCategoryCode = stateHandle.get<String>("categoryCode")?.toIntOrNull()
        val order = stateHandle.get<String>("order")

        // The manager's subscriptions then share this view model's disposable holder.
        preOrderProductPagedListManager.setDisposable(addDisposableHolder())

        /** API 요청 파라미터 설정 */
        val requestParams = RequestFundingDto(
            codeList = targetCategoryCode?.toString(),
            order = order
        )
        preOrderProductPagedListManager.setRequestParams(data = requestParams)

        // With a code argument, this model carries only the code. checkValidCategory later swaps
        // it for the full entry from the loaded list.
        selectedCategory.value =
            targetCategoryCode?.let {
                CategoryDataModel(categoryCode = targetCategoryCode.toString())
            } ?: getAllCategoryItem()
        // An order string that matches no option's param selects Recommend, while the request
        // above still carries the raw string.
        orderState.value = orderOptions.find { it.param == order } ?: PreOrderSortType.Recommend

        // Every path through loadCategoryData pushes a categoryTrigger, which gives the first page
        // its third zip input.
        loadCategoryData()

        // 상품 목록, 로딩된 개수, 카테고리 트리거가 모두 도착하면 목록 갱신
        addDisposableHolder() += Observables.zip(
            preOrderProductPagedListManager.pagedList(),
            preOrderProductPagedListManager.dataLoadedSubject,
            categoryTrigger
        ) { pagedList, count, _ ->
            if (count != -1) {
                // A count of -1 reports a load failure and shows server error "502". Any other
                // count only updates the empty state.
                emptyState.postValue(count < 1)
            } else {
                showServerError("502")
            }
            // The list is passed on even after a failure, so the view still gets a (possibly
            // stale) list.
            pagedList
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pagedList ->
                pagedProducts.value = pagedList
                // Once a list is on screen, the refresh spinner is hidden, loading is cleared and
                // the delegated refresh is finished, in that order.
                hideRefreshAfterDelay()
                loading.value = false
                swipeRefresh.finishRefresh()
            }, Timber::e)
    }

    /*로딩 상태 변경*/
    private fun setLoadingState(isVisible: Boolean) {
        // Refreshing is set true whatever the argument; only list visibility follows isVisible.
        // postValue allows calls from off the main thread, as in internalClickCategory.
        refreshing.postValue(true)
        listVisible.postValue(isVisible)
    }

    /**
     * 상품 카드를 클릭합니다.
     */
    fun onPreOrderItemClick(item: PreOrderItem) {
        // Nothing opens when there is no preOrder or no target URL.
        item.preOrder?.targetUrl()?.run {
            openWebView(this, item.preOrder?.title.orEmpty())
        }
    }

    /**
     * 배너를 클릭합니다.
     */
    override fun onBannerClick(item: SydaTraBanner) {
        // A click trace with the fixed pre-order home path and the "RGK" category name is sent
        // before any navigation.
        sendTrace(
            ProductHomeTraceModel.promoProductHomeBanner(
                data = item,
                productHomeUrl = "/web/preorder/main",
                productClassType = ProductClassType.PreOrder,
                eventActionType = EventActionType.Click,
                categoryName = "RGK"
            )
        )

        // Banners without a URL are only traced. URLs containing "collection" are reported and
        // sent to the view as a key event; all other URLs open in a web view.
        item.getUrl()?.let {
            // 컬랙션 예외처리
            if (it.contains("collection")) {
                // The section tracking call runs on the IO scheduler, and its result or error is
                // only logged.
                addDisposableHolder() += dataManager.trackSection(
                    sector = "REWARD",
                    data = serverMode.resolveUrl(it)
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response ->
                            Timber.d("$response")
                        },
                        { e ->
                            Timber.e(e)
                        }
                    )

                // The pair's flag is true when the banner URL contains "/wreward/comingsoon".
                emitKeyEvent(
                    "onOpenRewardCollection",
                    Pair(item, it.contains("/wreward/comingsoon"))
                )
            } else {
                openWebView(it, item.getFlatTitle())
            }
        }
    }

    /**
     * 새로고침시 실행
     */
    override fun onRefresh() {
        // The manager is invalidated first. loadCategoryData then supplies the category trigger
        // that the reloaded list is zipped with.
        swipeRefresh.onRefresh()
        clearServerError()
        setLoadingState(true)
        preOrderProductPagedListManager.invalidate()

        loadCategoryData()
        loadSlidingBanners()
    }


    private fun loadSlidingBanners() {
        // The fetch runs on the IO dispatcher, so the result is published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val keyVisuals = getBannerItemUseCase.getSlidingBanner(
                homeClass = "RGK",
                productClass = "RGK"
            )
            sydaTraBanners.postValue(keyVisuals)
        }
    }


    /**
     * 배너 조회 내역 추적
     */
    override fun onBannerImpression(item: SydaTraBanner) {
        sendTrace(
            ProductHomeTraceModel.promoProductHomeBanner(
                data = item,
                productHomeUrl = "/web/preorder/main",
                productClassType = ProductClassType.PreOrder,
                eventActionType = EventActionType.Impression,
                categoryName = "RGK"
            )
        )
    }


    fun updateBannerRatio(width: Float) {
        // The cut-off is 340: a width of 320 gives "1:1" and 360 gives "150:100".
        bannerRatio.value = if (width < 340f) "1:1" else "150:100"
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels the shared job, so work the manager launched in coroutineScope stops with
        // the view model.
        coroutineScope.coroutineContext.cancel()
    }


    /*카테고리 선택*/
    override fun onCategoryClick(item: CategoryDataModel) {
        // A second click within 500 ms of an accepted one is ignored, including the internal call
        // from checkValidCategory.
        if (clickGuard) {
            clickGuard = false

            viewModelScope.launch {
                delay(500L)
                clickGuard = true
            }

            // applyCategoryFilter uses the item argument directly, so it does not wait for this
            // posted value.
            selectedCategory.postValue(item) // 상태 업데이트
            applyCategoryFilter(item)
        }
    }

    /**
     * 종료 여부 필터를 선택했을 때
     */
    fun selectEndYnFilter(index: Int) {
        // The filter is reapplied only when the current selection is found in the loaded list.
        // Before categories load, only the state changes.
        selectedEndYn.value = endYnOptions[index]

        categoryList.value?.find { it.categoryCode == selectedCategory.value?.categoryCode }
            ?.let { selectedCategory ->
                applyCategoryFilter(
                    category = selectedCategory
                )
            }
    }

    /**
     * 정렬 기준 설정
     */
    fun selectOrderTab(index: Int) {
        orderSelected = true
        // The same lookup as in selectEndYnFilter decides whether the new order reaches the
        // manager.
        orderState.value = orderOptions[index]

        categoryList.value?.find { it.categoryCode == selectedCategory.value?.categoryCode }
            ?.let { selectedCategory ->
                applyCategoryFilter(
                    category = selectedCategory
                )
            }
    }

    /**
     * URL 생성
     */
    fun buildWebUrl(): String {
        // For example, category code "123" with no sort tab chosen gives "/web/preorder/main/123".
        // After a sort tab is picked, an order query with the option's param is added.
        val selectedCategory = selectedCategory.value
        val uriBuilder = Uri.parse("/web/preorder/main").buildUpon()

        // 1. 카테고리 선택 여부 확인
        if (selectedCategory?.categoryCode.isNullOrEmpty().not()) {
            uriBuilder.appendPath(selectedCategory?.categoryCode)
        }

        // 2. 정렬 선택 여부 확인
        if (orderSelected) {
            uriBuilder.appendQueryParameter("order", orderState.value?.param)
        }
        return uriBuilder.build().toString()

    }

    // 카테고리 목록 초기화
    private fun loadCategoryData() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // This runs on IO, so the categoryTrigger emissions below happen off the main
                // thread, and the zip moves its result back to the main thread.
                val res = dataManager.getPreOrderCategoryList()

                // On a non-200 status, return@launch leaves the coroutine before onSuccess or
                // onFailure runs, so this path emits its own categoryTrigger first.
                if (res.status != 200) {
                    categoryTrigger.onNext(true)
                    showServerError("503")
                    return@launch
                }
                res
            }.onSuccess { res ->
                /**
                 * 데이터 업데이트
                 */
                // 새로운 카테고리 목록 생성 (전체 카테고리 포함)
                val newCategoryList = buildCategoryList(res.data)
                // The list is posted before the trigger fires, but as a post it may reach
                // observers after the trigger.
                categoryList.postValue(newCategoryList)
                categoryTrigger.onNext(true)

                /**
                 * 현재 유효성 확인: 전체 또는 현재 선택된 카테고리 중 유지
                 */
                checkValidCategory(newCategoryList)
            }.onFailure { e ->
                e.printStackTrace()
                // Failures also push a trigger, so the zip receives one for this load just as on
                // success.
                categoryTrigger.onNext(true)
                showServerError("503")
            }
        }
    }


    /**
     * 카테고리 리스트 생성
     */
    private fun buildCategoryList(categories: List<CategoryItemDto>?): List<CategoryDataModel> =
        mutableListOf<CategoryDataModel>().apply {
            // 기본 카테고리 설정(전체)
            add(getAllCategoryItem())
            // 서버에서 받아온 API 리스트을 추가
            categories?.forEachIndexed { index, item ->
                add(item.toCategoryDataModel(index = index))
            }
        }

    // 카테고리 필터 적용
    private fun applyCategoryFilter(category: CategoryDataModel) {
        // 카테고리 선택시 화면 스크롤 인덱스 업데이트
        emitEventWithValue(65288, category.id ?: 0)
        // The trigger is pushed before the new parameters reach the manager, so it is queued ahead
        // of the list those parameters lead to.
        categoryTrigger.onNext(true)

        // 빈 문자열이면 null을 전달
        val selectedCode = category.categoryCode?.takeIf { it.isNotEmpty() }
        // If no end filter is stored, All's param is sent.
        val selectedEndYn = selectedEndYn.value?.getParam() ?: FilterEndYn.All.getParam()

        // Each filter change sends a complete request built from the current code, sort and end
        // filter.
        preOrderProductPagedListManager.setRequestParams(
            data = RequestFundingDto(
                codeList = selectedCode,
                order = orderState.value?.param,
                endYn = selectedEndYn
            )
        )
    }

    // 카테고리 유효성 확인 및 전체 카테고리 리셋
    private suspend fun checkValidCategory(newCategoryList: List<CategoryDataModel>) {
        // 새 목록에서 현재 선택된 카테고리 코드를 가진 항목 찾기
        val updatedSelectedCategory =
            newCategoryList.find { it.categoryCode == selectedCategory.value?.categoryCode }

        // 1. 현재 선택된 카테고리가 새 목록에 유효하면 선택 유지
        if (updatedSelectedCategory != null) {
            // This keeps the selection but replaces it with the entry from the new list, for
            // example swapping the code-only model built from arguments.
            selectedCategory.postValue(updatedSelectedCategory)

            // 카테고리 선택 유지 시 화면 스크롤 인덱스 업데이트
            if (selectedCategory.value?.id == null) {
                withContext(Dispatchers.Main) {
                    emitEventWithValue(65296, updatedSelectedCategory.id ?: 0)
                }
            }
        }
        // 2. 새 목록에 없으면 목록의 첫 항목(전체) 선택
        else {
            // The first element is always the "all" entry from buildCategoryList. Because this
            // goes through onCategoryClick, it is skipped while the click guard is closed.
            withContext(Dispatchers.Main) {
                onCategoryClick(
                    newCategoryList.first()
                )
            }
        }
    }

    /**
     * SwipeRefresh refreshing 설정 지연 로직을 관리합니다.
     *
     * @param delay 지연 밀리초. 1000이면 1초 후 refreshing=false 설정
     */
    private fun hideRefreshAfterDelay(delay: Long = 200L) {
        // With the default of 200 ms, refreshing becomes false 200 ms after the list is delivered.
        addDisposableHolder() += Single.timer(delay, TimeUnit.MILLISECONDS)
            .onErrorReturn { 0L }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshing.postValue(false) }, { throwable ->
                Timber.e(throwable)
            })
    }


    /**
     * The category view uses this subject, the same one the zip in initRequestParams waits on.
     */
    override fun getCategoryTriggerValue(): PublishSubject<Boolean> = categoryTrigger

    /**
     * 카테고리 전체 초기화 이벤트 전송 후 목록을 다시 불러옵니다.
     */
    suspend fun internalClickCategory() {
        // The event, the hidden list and the manager invalidation all run on the IO dispatcher.
        // Refreshing is still set true here.
        withContext(Dispatchers.IO) {
            emitEvent(65284)
            setLoadingState(false)
            preOrderProductPagedListManager.invalidate()
        }
    }

    /**
     * 찜하기 클릭
     */
    fun clickWished(data: PreOrderProductItemModel?) {

        // Without data or a pre-order, there is nothing to wish and no login check is made.
        if (data == null || data.getPreOrder() == null) {
            return
        }

        viewModelScope.launch {
            val personalEventData = PersonalEventData(
                "/web/preorder/main",
                "프리오더",
                data.getTitle()
            )

            // updateWished runs only on success with a non-null funding id. The login check below
            // runs after the use case returns, whatever its result.
            clickWishUseCase.execute(data, personalEventData)
                .onSuccess { fundingId ->
                    if (fundingId != null) {
                        updateWished(fundingId, true)
                    }
                }

            // 로그인 유무 확인
            if (dataManager.loadIsLogIn().not()) {
                // 로그인 연동
                requestActivity(65289)
            }
        }
    }

    fun getPagedProducts(): LiveData<PagedList<PreOrderItem>> = pagedProducts
    fun getOrderOptions(): List<PreOrderSortType> = orderOptions
    fun getEndYnOptions(): List<FilterEndYn> = endYnOptions
    fun getOrderState(): LiveData<PreOrderSortType> = orderState
    fun getFilterEndYnLive(): LiveData<FilterEndYn> = selectedEndYn
    fun getBannerRatioLive(): LiveData<String> = bannerRatioLive
    /**
     * These getters return MutableLiveData, so callers can write to the state as well as observe
     * it.
     */
    fun getListVisible(): MutableLiveData<Boolean> = listVisible
    fun getEmptyState(): MutableLiveData<Boolean> = emptyState
    fun getRefreshing(): MutableLiveData<Boolean> = refreshing
    /**
     * These override the loading, category and banner interfaces with the view model's own state
     * holders.
     */
    override fun getLoadingValue(): MutableLiveData<Boolean> = loading
    override fun getSelectedCategoryValue(): MutableLiveData<CategoryDataModel> = selectedCategory
    override fun getCategoryListValue(): MutableLiveData<List<CategoryDataModel>> = categoryList
    override fun getSydaTraBannersValue(): MutableLiveData<List<SydaTraBanner>> = sydaTraBanners
    fun getStringResource(): StringResource = stringResource
    fun getPersonalItemUseCase(): GetPersonalItemUseCase = getPersonalItemUseCase
}
