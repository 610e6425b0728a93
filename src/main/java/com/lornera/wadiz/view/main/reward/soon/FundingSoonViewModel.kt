/*
 * ViewModel for the coming-soon funding screen. It loads the category list, two banner sets and a
 * paged product list, and it turns list results and load counts into progress, empty and error
 * state. The category and order come from SavedStateHandle at start. Later changes to either
 * rebuild the request params held by FundingSoonPagedListManager, so that manager's params always
 * follow the current selection. It also sends notification requests and cancellations, and tracks
 * banner impressions and clicks.
 */
package com.lornera.wadiz.view.main.reward.soon

import timber.log.Timber
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import banner.BannerListener
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.category2.CategoryItem
import category.CategorySelectListener
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.SydaTraBannerRepository
import com.lornera.wadiz.model.FundingSoonProductItemModel
import com.lornera.wadiz.model.FundingSoonProductModel
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.network.dto.funding.CategoryItemDto
import com.lornera.wadiz.network.dto.fundingSoon.RequestFundingSoonDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import error.ServerErrorHandler
import event.ViewEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listing.CategoryListener
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import app.personal.GetPersonalItemUseCase
import notification.NotificationResult
import product.FundingSoonListener
import refresh.SwipeRefresher
import resource.StringResource
import app.deeplink.ServerEnvironment.ServerMode
import util.runDelayed

/**
 * Members of SwipeRefresher, ViewEvents and ServerErrorHandler are forwarded by delegation to
 * swipeRefresh, liveEventInterface and serverError, so the calls below that aren't defined here,
 * such as stopRefresh or resetServerError, may land on those injected objects.
 */
class FundingSoonViewModel(
    private val dataManager: DataManager,
    private val getBannerItemUseCase: SydaTraBannerRepository,
    private val swipeRefresh: SwipeRefresher,
    private val liveEventInterface: ViewEvents,
    private val serverError: ServerErrorHandler,
    private val stateHandle: SavedStateHandle,
    private val fundingSoonProductPagedListManager: FundingSoonPagedListManager,
    private val serverMode: ServerMode.Config,
    val fundingSoonNotiUseCase: FundingSoonNotiUseCase,
    val getPersonalItemUseCase: GetPersonalItemUseCase,
    val stringResource: StringResource
) : BaseRxViewModel(), BannerListener<SydaTraBanner>, CategoryListener, CategorySelectListener,
    FundingSoonListener, SwipeRefresher by swipeRefresh,
    ViewEvents by liveEventInterface,
    ServerErrorHandler by serverError {

    companion object {
        /**
         * Both launch keys are read as strings. A category code that isn't numeric becomes null,
         * so the all category is selected.
         */
        private const val KEY_CATEGORY_CODE = "categoryCode"
        private const val KEY_FUNDING_SOON_ORDER = "order"
        private const val STATE_ORDER = "STATE_ORDER"
        /**
         * Base path shared by getPageUrl, the personal event data and every banner trace.
         */
        private const val PAYMENT_SOON_URL = "/web/wreward/comingsoon"
        private const val SHOW_MOBILE_AUTH_DIALOG = "SHOW_MOBILE_AUTH_DIALOG"
        /**
         * Default delay given to openTimedReset before the progress indicator is hidden.
         */
        private const val DEFAULT_ERROR_TIMEOUT = 200L
        const val ERROR_TYPE_SERVER_ERROR_503 = "503"
    }

    /***************************************************************************
     * 오픈예정
     ***************************************************************************/
    private var orderSelected = false
    /**
     * Assigned only inside the init subscription and exposed read-only through fundingSoonList.
     */
    private var fundingSoonProducts = MutableLiveData<PagedList<FundingSoonProductModel>>()
    /**
     * Held in SavedStateHandle under STATE_ORDER, so the selection survives state restoration. It
     * starts as Recommended until init overwrites it.
     */
    private val order = stateHandle.getLiveData(STATE_ORDER, FundingSoonOrder.Recommended)
    /**
     * The position of each entry matters, because selectOrder maps a list position straight to an
     * entry. The codes are also matched against the saved launch order.
     */
    val orders = listOf(
        FundingSoonOrder.Recommended,
        FundingSoonOrder.Latest,
        FundingSoonOrder.Popular,
        FundingSoonOrder.Deadline,
        FundingSoonOrder.Achievement,
    )

    private val loggedIn = dataManager.isLogin

    override val spanCount: Int = 16

    var progressVisible = MutableLiveData(false)
    var contentVisible = MutableLiveData(true)
    var emptyVisible = MutableLiveData(false)
    override val refreshing = MutableLiveData(false)

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. This scope isn't
     * viewModelScope, so logout cancels only its children and onCleared cancels all of it.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Lazy, so the same instance heads every built category list and serves as the fallback
     * selection in init.
     */
    private val allCategory by lazy {
        CategoryItem(0, stringResource.allText(), "", "ic_store_category_all")
    }

    override val categories = MutableLiveData<List<CategoryItem>>()

    override val selectedCategory = MutableLiveData<CategoryItem>()

    override val categoryEvent: am.b_2<Boolean> = am.b_2.v0()

    /**
     * True while clicks are accepted. It is false for 500 ms after an accepted click.
     */
    private var categoryBusy = true

    override val slidingBanners = MutableLiveData<List<SydaTraBanner>>()

    override val imageBanners = MutableLiveData<List<SydaTraBanner>>()

    val selectedOrder: LiveData<FundingSoonOrder>
        get() = order

    val fundingSoonList: LiveData<PagedList<FundingSoonProductModel>>
        get() = fundingSoonProducts

    init {
        setLoadingState(true)
        resetServerError()

        fundingSoonProductPagedListManager.setLoginScope(scope)
        yl.a_2.a(
            getDisposable(),
            dataManager.changedLogin
                .c0 {
                    // Logging out cancels the children of the scope handed to the paged list manager at
                    // setLoginScope, which stops every coroutine running in it.
                    if (!it) scope.coroutineContext.cancelChildren()
                }
        )

        loadSlidingBanners()
        loadImageBanners()

        // Example: "12" gives 12 and a request with categoryId "12". "abc" or a missing key gives
        // null, which selects allCategory and sends no category filter.
        val categoryCode = stateHandle.get<String>(KEY_CATEGORY_CODE)?.toIntOrNull()
        val rodOrder = stateHandle.get<String>(KEY_FUNDING_SOON_ORDER)
        fundingSoonProductPagedListManager.setDisposable(getDisposable())
        // The params are set from saved state before the categories load, so the first request
        // uses the launch values.
        fundingSoonProductPagedListManager.setRequestParams(
            RequestFundingSoonDto(
                categoryId = categoryCode?.toString(),
                order = rodOrder
            )
        )

        selectedCategory.value = categoryCode?.let {
            CategoryItem(id = it.toString())
        } ?: allCategory
        // An unknown or missing order shows Recommended. The request params above still carry the
        // raw string, though.
        order.value = orders.firstOrNull { it.code == rodOrder } ?: FundingSoonOrder.Recommended

        loadCategoryData()
        // The lambda receives the paged list, a load count and a category event value, and returns
        // the paged list unchanged.
        yl.a_2.a(
            getDisposable(),
            al.k_2.p0(
                fundingSoonProductPagedListManager.pagedList(),
                fundingSoonProductPagedListManager.getDataLoadedSubject(),
                categoryEvent
            ) { pagedList, count, _ ->
                // a count of -1 signals a failed load
                if (count != -1) {
                    // A count of 0 shows the empty view, and a count of 3 hides it.
                    emptyVisible.postValue(count < 1)
                } else {
                    requestError("502")
                }
                pagedList
            }
                .h0(zl.a_2.c())
                .Q(dl.a_2.a())
                .d0(
                    { pagedList ->
                        fundingSoonProducts.value = pagedList
                        // Each list delivered schedules the progress indicator to hide and ends
                        // both refresh indicators.
                        openTimedReset()
                        refreshing.value = false
                        swipeRefresh.stopRefresh()
                    },
                    { Timber.e(it) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because nothing else cancels this custom scope when the ViewModel goes away.
        scope.coroutineContext.cancel()
    }

    /**
     * A null item is ignored. Otherwise the request goes out with the base path, a fixed label and
     * the title (empty if null), and the outcome is passed to handleEvent.
     */
    fun clickFundingSoonNotification(fundingSoon: FundingSoonProductItemModel?) {
        fundingSoon ?: return

        val fundingId = fundingSoon.id!!

        // The toast shows but does not return, so the notification request is still launched.
        if (!dataManager.loadIsLogIn()) {
            showToastMessage(65289)
        }

        viewModelScope.launch {
            val personalEventData = PersonalEventData(
                PAYMENT_SOON_URL,
                "오픈예정",
                fundingSoon.title ?: ""
            )

            val event = fundingSoonNotiUseCase.requestNotification(fundingId, personalEventData)

            handleEvent(event)
        }
    }

    /**
     * Nothing happens when the model holds no fundingSoon. The same target URL is both opened and
     * sent to analytics when a trace model is given.
     */
    fun clickFundingSoonItem(fundingSoon: FundingSoonProductModel, traceModel: AnalyticsInterface?) {
        fundingSoon.fundingSoon?.also { late ->
            val targetUrl = late.targetUrl()
            openUrl(targetUrl, late.title)
            traceModel?.also { trace ->
                WadizAnalytics.sendAnalytics(
                    trace.eventName,
                    trace.eventCategory,
                    trace.action,
                    targetUrl
                )
            }
        }
    }

    /**
     * A null id is ignored. The outcome goes through the same handleEvent mapping as a request.
     */
    fun cancelFundingSoonNotification(id: Long?) {
        id ?: return

        viewModelScope.launch {
            handleEvent(fundingSoonNotiUseCase.cancelNotification(id, PAYMENT_SOON_URL, "오픈예정"))
        }
    }

    /**
     * Maps each notification result to one UI action. A null result or any other type does
     * nothing.
     */
    private fun handleEvent(event: NotificationResult?) {
        when (event) {
            is NotificationResult.ShowDialog -> {
                sendEvent(event.key, event.data)
            }
            is NotificationResult.ShowToast -> {
                showToast(event.message)
            }
            is NotificationResult.SendValue -> {
                setValue(2, event.value)
            }
            is NotificationResult.NeedMobileAuth -> {
                sendEvent(SHOW_MOBILE_AUTH_DIALOG, event)
            }
            else -> {}
        }
    }

    /**
     * Example: a click at 0 ms is handled, a second at 300 ms is dropped, and a third at 600 ms is
     * handled again.
     */
    override fun clickCategoryItem(item: CategoryItem) {
        if (categoryBusy) {
            categoryBusy = false

            viewModelScope.launch {
                delay(500)
                categoryBusy = true
            }

            selectedCategory.postValue(item)
            selectCategory(item)
        }
    }

    /**
     * The all category always comes first, followed by the server items converted with their
     * index. A null list yields only the all category, so the result is never empty.
     */
    private fun buildCategoryList(categories: List<CategoryItemDto>?): List<CategoryItem> {
        val result = mutableListOf<CategoryItem>()
        result += allCategory
        categories?.forEachIndexed { index, categoryItem ->
            result += categoryItem.toCategoryDataModel(index)
        }
        return result
    }

    /**
     * An empty id turns into a null categoryId, so the all category asks for no filter. The order
     * comes from the currently selected order.
     */
    private fun selectCategory(category: CategoryItem) {
        setValue(65288, category.categoryId ?: 0)
        categoryEvent.e(true)

        fundingSoonProductPagedListManager.setRequestParams(
            RequestFundingSoonDto(
                categoryId = category.id?.takeIf { it.isNotEmpty() },
                order = selectedOrder.value?.code
            )
        )
    }

    /**
     * The position must index orders, so 0 to 4. orderSelected stays true from then on, so
     * getPageUrl adds the order query. If the categories haven't loaded or none matches, the order
     * value changes but the request params don't.
     */
    fun selectOrder(position: Int) {
        orderSelected = true
        order.value = orders[position]

        categories.value?.firstOrNull { it.id == selectedCategory.value?.id }
            ?.also { selectCategory(it) }
    }

    /**
     * Runs only when logged in. A missing or failed result becomes null, which handleEvent
     * ignores.
     */
    fun requestBeforeLoginNotification() {
        if (!dataManager.loadIsLogIn()) return

        viewModelScope.launch {
            val event = fundingSoonNotiUseCase.requestPendingNotification()?.getOrNull()

            handleEvent(event)
        }
    }

    /**
     * RCC and RCA are the same section codes used when loading the sliding and image banners.
     */
    override fun clickSlidingBanner(item: SydaTraBanner) {
        clickBanner(item, "RCC")
    }

    override fun clickImageBanner(item: SydaTraBanner) {
        clickBanner(item, "RCA")
    }

    /**
     * Only sliding banners report impressions.
     */
    override fun impressSlidingBanner(item: SydaTraBanner) {
        sendTrace(
            ProductHomeTraceModel.promoProductHomeBanner(
                item,
                PAYMENT_SOON_URL,
                ProductClassType.ComingSoon,
                EventActionType.Impression,
                "RCC"
            )
        )
    }

    /**
     * The click trace is sent before the URL check, so a banner without a URL is still counted.
     */
    private fun clickBanner(banner: SydaTraBanner, imgSection: String) {
        sendTrace(
            ProductHomeTraceModel.promoProductHomeBanner(
                banner,
                PAYMENT_SOON_URL,
                ProductClassType.ComingSoon,
                EventActionType.Click,
                imgSection
            )
        )
        val url = banner.url ?: return
        // Collection URLs are tracked with the converted URL and handed to the view as an event.
        // The flag tells whether it is the coming-soon collection. Any other URL opens directly.
        if (url.contains("collection")) {
            yl.a_2.a(
                getDisposable(),
                dataManager.trackSection("REWARD", serverMode.convertUrl(url))
                    .y(zl.a_2.c())
                    .w(
                        { response -> Timber.d(response.toString()) },
                        { Timber.e(it) }
                    )
            )
            val isComingSoon = url.contains("/wreward/comingsoon")
            sendEvent("onOpenRewardCollection", Pair(banner, isComingSoon))
        } else {
            openUrl(url, banner.flatTitle)
        }
    }

    /**
     * Example: category id "12" after an order was picked gives
     * "/web/wreward/comingsoon/12?order=" followed by the order code. The all category, with its
     * empty id, adds no path segment.
     */
    fun getPageUrl(): String {
        val category = selectedCategory.value
        val builder = Uri.parse(PAYMENT_SOON_URL).buildUpon()
        if (!category?.id.isNullOrEmpty()) {
            builder.appendPath(category?.id)
        }
        if (orderSelected) {
            builder.appendQueryParameter(KEY_FUNDING_SOON_ORDER, selectedOrder.value?.code)
        }
        return builder.build().toString()
    }

    /**
     * Repeats the init loading steps. The init subscription clears refreshing and stops the swipe
     * refresh when the next list arrives.
     */
    override fun onRefresh() {
        swipeRefresh.onRefresh()
        resetServerError()
        setLoadingState(true)
        fundingSoonProductPagedListManager.invalidate()
        loadCategoryData()
        loadSlidingBanners()
        loadImageBanners()
    }

    // hides the progress indicator after the given delay
    private fun openTimedReset(delayed: Long = DEFAULT_ERROR_TIMEOUT) {
        getDisposable().runDelayed(delayed) {
            progressVisible.postValue(false)
        }
    }

    /**
     * progressVisible is always posted true, while content visibility follows the argument.
     */
    private fun setLoadingState(isLoading: Boolean) {
        progressVisible.postValue(true)
        contentVisible.postValue(isLoading)
    }

    /**
     * Switches to Main before posting the action and invalidating the list, whatever the caller's
     * dispatcher, and hides the content while it reloads.
     */
    suspend fun internalClickCategory() {
        withContext(Dispatchers.Main) {
            postAction(65284)
            setLoadingState(false)
            fundingSoonProductPagedListManager.invalidate()
        }
    }

    /**
     * Every path, whether success, non-200 status or exception, passes true to categoryEvent. Both
     * failure paths report the 503 error type.
     */
    private fun loadCategoryData() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val response = dataManager.getFundingSoonCategoryList()
                // return@launch leaves the whole coroutine, so neither onSuccess nor onFailure
                // runs and categoryEvent is emitted here on a non-200 status.
                if (response.status != 200) {
                    categoryEvent.e(true)
                    requestError(ERROR_TYPE_SERVER_ERROR_503)
                    return@launch
                }
                response
            }.onSuccess { response ->
                val result = buildCategoryList(response.data)

                categoryEvent.e(true)

                categories.postValue(result)
                // Runs after the list is posted, so the selection check sees the new categories.
                checkValidSelectedCategory(result)
            }.onFailure { e ->
                e.printStackTrace()
                categoryEvent.e(true)

                requestError(ERROR_TYPE_SERVER_ERROR_503)
            }
        }
    }

    private fun loadImageBanners() {
        viewModelScope.launch(Dispatchers.Main) {
            val data = getBannerItemUseCase.getImageBanner("RCA")
            imageBanners.postValue(data)
        }
    }

    private fun loadSlidingBanners() {
        viewModelScope.launch(Dispatchers.Main) {
            val data = getBannerItemUseCase.getSlidingBanner("rwdOpen", "RCC")
            slidingBanners.postValue(data)
        }
    }

    /**
     * Matching is by id, so a category rebuilt from saved state with only an id is replaced by the
     * full item from the list.
     */
    private suspend fun checkValidSelectedCategory(categoryList: List<CategoryItem>) {
        val validCategory = categoryList.firstOrNull { it.id == selectedCategory.value?.id }
        if (validCategory != null) {
            selectedCategory.postValue(validCategory)

            // Reads the current value, which may not yet reflect the postValue above.
            if (selectedCategory.value?.categoryId == null) {
                withContext(Dispatchers.IO) {
                    setValue(65296, validCategory.categoryId ?: 0)
                }
            }
        } else {
            withContext(Dispatchers.IO) {
                // With no match, the first item is chosen. buildCategoryList always puts
                // allCategory first, so first() never sees an empty list here.
                clickCategoryItem(categoryList.first())
            }
        }
    }
}
