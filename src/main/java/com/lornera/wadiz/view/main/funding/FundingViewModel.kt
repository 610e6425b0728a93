/*
 * Runs the funding home screen: it holds the selected category, end filter and sort order, turns
 * them into request parameters for FundingProductPagedListManager, and publishes the paged list
 * and the loading, empty, banner and category state as LiveData. At init, the category and order
 * are read back from SavedStateHandle. Loaded pages reach the screen only through a zip of the
 * manager's pagedList(), its dataLoadedSubject and refreshSubject, so every path that starts a
 * load also pushes refreshSubject. Category and banner loading run on IO in viewModelScope, while
 * a separate SupervisorJob scope is handed to the manager, its children are cancelled on logout,
 * and the whole scope is cancelled in onCleared.
 */
package com.lornera.wadiz.view.main.funding

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import banner.BannerListener
import com.lornera.wadiz.view.base.BaseRxViewModel
import category.CategoryDataModel
import category.CategoryListener
import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.SydaTraBannerRepository
import com.lornera.wadiz.model.FilterEndYn
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.firebase.CategoryClickEvent
import com.lornera.wadiz.network.dto.funding.CategoryItemDto
import com.lornera.wadiz.network.dto.funding.RequestFundingDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.main.preorder.OrderType
import error.ServerErrorInterface
import event.LiveEventInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import refresh.SwipeRefresh
import resource.StringResource
import app.deeplink.ServerEnvironment.ServerMode
import com.lornera.wadiz.analytics.GaTag
import timber.log.Timber
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import util.addQueryParameter
import util.runDelayed
import app.ext.toBundle

/**
 * SwipeRefresh, LiveEventInterface and ServerErrorInterface are delegated to the injected objects;
 * onRefresh is overridden, so it calls swipeRefresh.onRefresh itself before adding this screen's
 * reload steps.
 */
class FundingViewModel(
    private val dataManager: DataManager,
    private val getBannerItemUseCase: SydaTraBannerRepository,
    private val swipeRefresh: SwipeRefresh,
    private val liveEventInterface: LiveEventInterface,
    private val serverError: ServerErrorInterface,
    private val stateHandle: SavedStateHandle,
    private val fundingProductPagedListManager: FundingProductPagedListManager,
    private val serverMode: ServerMode.UrlProvider,
    private val clickWishUseCase: ClickWishUseCase,
    val getPersonalItemUseCase: GetPersonalItemUseCase,
    val stringResource: StringResource
) : BaseRxViewModel(),
    BannerListener<SydaTraBanner>,
    CategoryListener,
    SwipeRefresh by swipeRefresh,
    LiveEventInterface by liveEventInterface,
    ServerErrorInterface by serverError {

    /**
     * Assigned only in onPagedListLoaded, on the main thread.
     */
    private var pagingList = MutableLiveData<PagedList<FundingItem>>()
    val fundingPagedList: LiveData<PagedList<FundingItem>>
        get() = pagingList
    /**
     * The list order fixes the index used by selectEndYnFilter: index 0 is All, 1 is Progress and
     * 2 is Closing.
     */
    val endYnFilters: List<FilterEndYn> = listOf(FilterEndYn.All, FilterEndYn.Progress, FilterEndYn.Closing)
    /**
     * Backed by SavedStateHandle under "STATE_END_YN", so it outlives process death and starts at
     * All.
     */
    private val endYnFilter: MutableLiveData<FilterEndYn> =
        stateHandle.getLiveData<FilterEndYn>("STATE_END_YN", FilterEndYn.All)
    val selectedEndYnFilter: LiveData<FilterEndYn>
        get() = endYnFilter
    val isLogin: ObservableBoolean = dataManager.isLogin

    /**
     * Backed by "STATE_ORDER", but restoreState overwrites it at init from the "order" key,
     * falling back to Recommend.
     */
    private val orderSelection: MutableLiveData<OrderType> =
        stateHandle.getLiveData<OrderType>("STATE_ORDER", OrderType.Recommend)
    val selectedOrder: LiveData<OrderType>
        get() = orderSelection
    /**
     * selectOrderType indexes this list directly, and restoreState matches saved order strings
     * against each entry's param.
     */
    val orderTypes: List<OrderType> = listOf(
        OrderType.Recommend,
        OrderType.Popular,
        OrderType.Amount,
        OrderType.Closing,
        OrderType.Recent,
        OrderType.Supporter
    )
    /**
     * Becomes true only through selectOrderType, so buildCategoryUri adds an order parameter only
     * after the user has picked one.
     */
    private var orderSelected = false
    var loadingVisible: MutableLiveData<Boolean> = MutableLiveData(false)
        private set
    var progressShown: MutableLiveData<Boolean> = MutableLiveData(true)
        private set
    var emptyVisible: MutableLiveData<Boolean> = MutableLiveData(false)
        private set
    /**
     * Starts at "156:104" until updateBannerRatio replaces it.
     */
    private val bannerRatio = MutableLiveData("156:104")
    val bannerRatioLive: LiveData<String> = bannerRatio
    /**
     * With a SupervisorJob, a failing child does not cancel the other children or the scope.
     */
    private val parentJob: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(parentJob)
    /**
     * Lazy so that stringResource is read on first use; this item is always entry 0 of the built
     * category list.
     */
    private val allCategory by lazy {
        CategoryDataModel(0, stringResource.allCategoryName(), "", "ic_store_category_all")
    }
    override val categoryList = MutableLiveData<List<CategoryDataModel>>()
    override val selectedCategory = MutableLiveData<CategoryDataModel>()
    /**
     * One of the three zipped sources, so each emission lets one loaded paged list through to the
     * screen.
     */
    override val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Debounce flag that clickCategoryItem clears and resets after 500 ms.
     */
    private var categoryClickable = true
    override val slidingBanners = MutableLiveData<List<SydaTraBanner>>()

    /**
     * restoreState runs last, after subscribeLoginChange has given the manager its loginScope.
     */
    init {
        setLoading(true)
        resetServerError()
        subscribeLoginChange()
        loadSlidingBanners()
        restoreState()
    }

    private fun subscribeLoginChange() {
        // The manager runs its login-bound work in this scope, which is why a logout can stop that
        // work here.
        fundingProductPagedListManager.loginScope = scope
        compositeDisposable += dataManager.changedLogin.subscribe { loggedIn ->
            if (!loggedIn) {
                // Only the children are cancelled, so the job stays active and work launched in
                // this scope after the next login still runs.
                scope.coroutineContext.cancelChildren()
            }
        }
    }

    /**
     * Rebuilds the request from saved arguments, e.g. "categoryCode" "310" and "order" "popular"
     * give category "310". A non-numeric code such as "abc" parses to null, so without a banner
     * the screen falls back to the all category.
     */
    private fun restoreState() {
        val savedCategoryId = stateHandle.get<String>("categoryCode")?.toIntOrNull()
        val savedOrder = stateHandle.get<String>("order")
        val savedBanner = stateHandle.get<String>("categorybanner").orEmpty()

        // Disposable and request parameters are given to the manager before the zip below
        // subscribes to its pagedList().
        fundingProductPagedListManager.disposable = compositeDisposable
        fundingProductPagedListManager.requestParams = RequestFundingDto(
            category = savedCategoryId?.toString(),
            order = savedOrder,
            categoryBanner = savedBanner
        )

        // A placeholder that carries only a code or banner and no name; checkValidSelectedCategory
        // later swaps in the matching entry from the loaded list.
        selectedCategory.value = when {
            savedCategoryId != null || savedBanner.isNotEmpty() ->
                CategoryDataModel(categoryCode = savedCategoryId?.toString(), categoryBanner = savedBanner)
            else -> allCategory
        }

        // An unknown or missing saved order becomes Recommend.
        orderSelection.value = orderTypes.firstOrNull { it.param == savedOrder } ?: OrderType.Recommend
        loadCategoryData()

        // zip pairs emissions in order: a list is forwarded only once the count and a
        // refreshSubject push matching it have also arrived.
        compositeDisposable += Observables.zip(
            fundingProductPagedListManager.pagedList(),
            fundingProductPagedListManager.dataLoadedSubject,
            refreshSubject
        ) { list, count, _ ->
            // a count of -1 means the page load failed
            if (count == -1) {
                // The list is still passed on below, so the screen receives it alongside the
                // error.
                showServerError("502")
            } else {
                // A count of 0 shows the empty view, and any positive count hides it.
                emptyVisible.postValue(count < 1)
            }
            list
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPagedListLoaded(it) }, Timber::e)
    }

    /**
     * Publishes the list, hides the loading view after the default 200 ms, and ends the
     * swipe-refresh animation.
     */
    private fun onPagedListLoaded(list: PagedList<FundingItem>?) {
        pagingList.value = list
        hideLoadingAfter()
        swipeRefresh.finishRefresh()
    }

    /**
     * Entry 0 is always the all category, then the banner if present, then the server items. The
     * index each item receives is shifted by the banner: with a banner, items A and B get 1 and 2;
     * without one, they get 0 and 1.
     */
    private suspend fun buildCategoryList(
        bannerItem: CategoryDataModel?,
        items: List<CategoryItemDto>?
    ): List<CategoryDataModel> {
        return mutableListOf<CategoryDataModel>().apply {
            add(allCategory)
            val bannerOffset = if (bannerItem != null) 1 else 0
            if (bannerItem != null) add(bannerItem)
            items?.forEachIndexed { index, item ->
                add(item.toCategoryDataModel(index + bannerOffset))
            }
        }
    }

    /**
     * Sends event 65288 with the item's position (0 when null), pushes refreshSubject for the
     * coming page, then replaces the manager's request with the current filter, order and this
     * category. An empty code is sent as null, and a missing end filter falls back to All.
     */
    private fun applyCategoryFilter(item: CategoryDataModel) {
        val categoryId = item.position
        sendEvent(65288, categoryId ?: 0)
        refreshSubject.onNext(true)

        val category = item.categoryCode?.takeIf(String::isNotEmpty)
        val endYn = selectedEndYnFilter.value?.param ?: FilterEndYn.All.param
        val order = selectedOrder.value?.param
        val banner = item.categoryBanner.orEmpty()

        fundingProductPagedListManager.requestParams = RequestFundingDto(
            category = category, endYn = endYn, order = order, categoryBanner = banner
        )
    }

    /**
     * The web path for tracing ends in "categorybanner?category_name=<name>" when the item has a
     * banner, and in the category code otherwise.
     */
    private fun sendCategoryClickTrace(item: CategoryDataModel) {
        val gti = GaTag().action("펀딩 홈_카테고리 클릭").label(item.categoryName.orEmpty())
        val firebaseModel = FirebaseModel(
            "reward_category_click",
            CategoryClickEvent(item.categoryName.orEmpty(), "펀딩홈").toBundle()
        )
        val wadiModel = WadiModel(
            "/web/wreward/main",
            "2020",
            "Reward_Category",
            "/web/wreward/category/" + if (item.categoryBanner != null)
                "categorybanner?category_name=${item.categoryName}"
            else
                item.categoryCode
        )
        sendTrace(TraceModel(gti, firebaseModel, wadiModel))
    }

    /**
     * b only drives progressShown; the loading overlay is posted visible in either case.
     */
    private fun setLoading(b: Boolean) {
        loadingVisible.postValue(true)
        progressShown.postValue(b)
    }

    /**
     * Called from the IO coroutine in loadCategoryData, so it posts values and switches to Main
     * for events and clicks. If the all category is selected (matched by name), nothing changes.
     */
    private suspend fun checkValidSelectedCategory(newList: List<CategoryDataModel>) {
        val selected = selectedCategory.value
        if (selected?.categoryName == stringResource.allCategoryName()) return

        // Items are matched by code when both codes are non-empty, otherwise by banner, e.g. a
        // selected code "310" matches the item with code "310".
        val matched = newList.firstOrNull { item ->
            val itemCode = item.categoryCode
            val selectedCode = selected?.categoryCode
            val itemBanner = item.categoryBanner
            val selectedBanner = selected?.categoryBanner
            when {
                !itemCode.isNullOrEmpty() && !selectedCode.isNullOrEmpty() -> itemCode == selectedCode
                !itemBanner.isNullOrEmpty() -> itemBanner == selectedBanner
                else -> false
            }
        }

        // A match replaces the placeholder with the list's own entry, which carries a name and
        // position.
        if (matched != null) {
            selectedCategory.postValue(matched)
            if (selectedCategory.value?.position == null) {
                withContext(Dispatchers.Main) { sendEvent(65296, matched.position ?: 0) }
            }
        } else {
            // With no match, the first entry, the all category, is clicked so that the screen and
            // the request fall back to it.
            withContext(Dispatchers.Main) { clickCategoryItem(newList.first()) }
        }
    }

    /**
     * Returns null, so the list is built without a banner entry, when the banner is unused or the
     * call fails; only a failure also shows error "503".
     */
    private suspend fun fetchCategoryBanner(): CategoryDataModel? {
        return runCatching { dataManager.getCategoryBanner().data }
            .mapCatching { banner -> banner?.takeIf { it.isUsed }?.toCategoryDataModel() }
            .onFailure { showServerError("503") }
            .getOrNull()
    }

    /**
     * The delayed hide is added to compositeDisposable, so clearing the view model drops it.
     */
    private fun hideLoadingAfter(delay: Long = 200L) {
        compositeDisposable += runDelayed(delay) {
            loadingVisible.postValue(false)
        }
    }

    override fun onBannerImpression(item: SydaTraBanner) {
        sendTrace(
            ProductHomeTraceModel.promoProductHomeBanner(
                item,
                "/web/wreward/main",
                ProductClassType.Funding,
                EventActionType.Impression,
                "RMK"
            )
        )
    }

    /**
     * Unlike a logout, which only cancels the children, this cancels the scope's job itself.
     */
    override fun onCleared() {
        super.onCleared()
        scope.coroutineContext.cancel()
    }

    fun updateBannerRatio(width: Float) {
        // A width of 320 gives "1:1", and 360 gives "150:100".
        bannerRatio.value = if (width < 340f) "1:1" else "150:100"
    }

    /**
     * Clicks are ignored while the 500 ms window is open; the timer runs in viewModelScope, so it
     * stops when the view model is cleared.
     */
    override fun clickCategoryItem(item: CategoryDataModel) {
        if (!categoryClickable) return
        // ignore further clicks for 500 ms
        categoryClickable = false
        viewModelScope.launch {
            delay(500L)
            categoryClickable = true
        }
        selectedCategory.postValue(item)
        sendCategoryClickTrace(item)
        applyCategoryFilter(item)
    }

    fun selectEndYnFilter(index: Int) {
        endYnFilter.value = endYnFilters[index]
        // The current category is found again by code in the loaded list; if the list is not
        // loaded yet or nothing matches, only the filter value changes and no reload is requested.
        categoryList.value?.find { it.categoryCode == selectedCategory.value?.categoryCode }
            ?.run(::applyCategoryFilter)
    }

    fun selectOrderType(index: Int) {
        // Marks the order as user-chosen so buildCategoryUri includes it.
        orderSelected = true
        orderSelection.value = orderTypes[index]
        categoryList.value?.find { it.categoryCode == selectedCategory.value?.categoryCode }
            ?.run(::applyCategoryFilter)
    }

    /**
     * Ignored when the item has no funding. An empty target URL falls back to the campaign URL
     * with a refer tag, e.g. index 3 gives "REWARD_3".
     */
    fun onFundingItemClick(item: FundingItem) {
        item.funding?.let { funding ->
            val url = funding.targetUrl().takeIf { it.isNotEmpty() } ?: run {
                val campaignUrl = serverMode.campaignUrl(true, funding.campaignId)
                val refer = "REWARD_${item.index}"
                campaignUrl.addQueryParameter(
                    "_refer_section_st",
                    ContentsAnalytics("contents_reward_click", refer).action
                )
            }
            openWeb(url, funding.title)
        }
    }

    /**
     * The impression and click traces differ only in their EventActionType.
     */
    override fun onBannerClick(item: SydaTraBanner) {
        sendTrace(
            ProductHomeTraceModel.promoProductHomeBanner(
                item,
                "/web/wreward/main",
                ProductClassType.Funding,
                EventActionType.Click,
                "RMK"
            )
        )
        item.url?.let { url ->
            when {
                // Collection URLs are tracked on IO and handed to the screen as a key event. The
                // flag is true only for coming-soon collections, and every other URL opens in the
                // web view.
                url.contains("collection") -> {
                    compositeDisposable += dataManager.trackSection("REWARD", serverMode.sectionKey(url))
                        .subscribeOn(Schedulers.io())
                        .subscribe({ Timber.d(it.toString()) }, Timber::e)
                    val disableScroll = url.contains("/wreward/comingsoon")
                    sendKeyEvent("onOpenRewardCollection", Pair(item, disableScroll))
                }
                else -> openWeb(url, item.flatTitle)
            }
        }
    }

    /**
     * Does nothing for a null item or a null funding. The wish count is notified only when the use
     * case succeeds with a non-null count, and event 65289 follows when the user is not logged in.
     */
    fun clickWished(item: FundingProductItemModel?) {
        if (item == null || item.funding == null) return
        viewModelScope.launch {
            val wishItem = PersonalEventData(
                "/web/wreward/main",
                "펀딩",
                item.title
            )
            clickWishUseCase.execute(item, wishItem).onSuccess { wishCount ->
                if (wishCount != null) notifyWish(wishCount, true)
            }
            if (!dataManager.loadIsLogIn()) { sendActionEvent(65289) }
        }
    }

    fun buildCategoryUri(): String {
        val category = selectedCategory.value
        val uriBuilder = Uri.parse(
            if (category?.categoryCode.isNullOrEmpty() && category?.categoryBanner.isNullOrEmpty()) "/web/wreward/main"
            else "/web/wreward/category"
        ).buildUpon()
        // With no code and no banner, the result is "/web/wreward/main". Code "310" with an order chosen gives
        // "/web/wreward/category/310?order=…". A banner category gives
        // "/web/wreward/category/categorybanner?category_name=…".
        if (!category?.categoryCode.isNullOrEmpty() || !category?.categoryBanner.isNullOrEmpty()) {
            if (!category?.categoryBanner.isNullOrEmpty()) {
                uriBuilder.appendPath("categorybanner")
                uriBuilder.appendQueryParameter("category_name", category?.categoryName)
            } else {
                uriBuilder.appendPath(category?.categoryCode)
            }
        }
        // The order parameter is added after the path, so it also applies to the main URL when no
        // category is set.
        if (orderSelected) {
            uriBuilder.appendQueryParameter("order", selectedOrder.value?.param)
        }
        return uriBuilder.build().toString()
    }

    /**
     * Clears the error, shows loading, invalidates the current pages, then reloads categories and
     * banners, whose load pushes refreshSubject to release the next list.
     */
    override fun onRefresh() {
        swipeRefresh.onRefresh()
        resetServerError()
        setLoading(true)
        fundingProductPagedListManager.invalidate()
        loadCategoryData()
        loadSlidingBanners()
    }

    /**
     * Every path pushes refreshSubject once. The success path fetches the banner first, builds and
     * posts the list, and then checks the current selection against it.
     */
    private fun loadCategoryData() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val categoryResponse = dataManager.getFundingCategoryList()
                // The return exits the whole launch, so for a non-200 status neither onSuccess nor
                // onFailure runs and refreshSubject is pushed here instead.
                if (categoryResponse.status != 200) {
                    refreshSubject.onNext(true)
                    showServerError("503")
                    return@launch
                }
                categoryResponse
            }.onSuccess { categoryResponse ->
                val bannerItem = fetchCategoryBanner()
                val newList = buildCategoryList(bannerItem, categoryResponse.data)
                categoryList.postValue(newList)
                refreshSubject.onNext(true)
                checkValidSelectedCategory(newList)
            }.onFailure { e ->
                e.printStackTrace()
                refreshSubject.onNext(true)
                showServerError("503")
            }
        }
    }

    /**
     * Runs on IO, so the result is posted rather than assigned.
     */
    private fun loadSlidingBanners() {
        viewModelScope.launch(Dispatchers.IO) {
            val banners = getBannerItemUseCase.getSlidingBanner("rwdHome", "RMK")
            slidingBanners.postValue(banners)
        }
    }

    /**
     * Runs on IO: sends view event 65284, shows loading without the progress indicator, and
     * invalidates the manager's current data.
     */
    suspend fun internalClickCategory() {
        withContext(Dispatchers.IO) {
            sendViewEvent(65284)
            setLoading(false)
            fundingProductPagedListManager.invalidate()
        }
    }

    companion object
}
