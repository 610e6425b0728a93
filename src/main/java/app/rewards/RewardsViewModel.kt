/*
 * Runs a product home screen with a category bar, sort and end-status filters, sliding banners and
 * a paged product list. A subclass calls initializeData, which shows the skeleton, cancels
 * login-scoped work on logout, loads banners, configures the PagedListManager from saved-state
 * arguments and then loads categories. Category taps, sort and filter choices update the selection
 * LiveData and pass new request params to the pager through applyCategoryRequest. Load counts
 * combined with refreshSubject hide the skeleton, loading and swipe indicators. Subclasses supply
 * the categories, order options, default order, base URL, selected codes and product class.
 */
package app.rewards

import app.events.EventHandler as ActionHandler
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import banner.SydaTraBannerListener
import category.CategoryServiceNavigator
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.repository.SydaTraBannerRepository
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.model.rewards.FilterEndYn
import com.lornera.wadiz.model.rewards.FilterOrder
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.rewards.ServiceHomeUIState
import app.ui.base.UiEvents as LiveEventInterface
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.bridge.BridgeActions as ActionKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import home.refresh.FlagPresenter as SwipeRefreshInterface
import rx.subscribeOnMain
import app.deeplink.ServerEnvironment.ServerMode
import app.platform.ServerErrorState as ServerErrorInterface
import rewards.header.ServiceHomeUiEvent as ServiceHomeAction
import rewards.header.ServiceHomeView as ServiceHomeCardListener
import timber.log.Timber
import ui.ServiceHomeStateHolder
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.ui.wish.WishCardActions as WishClickListener
import com.lornera.wadiz.model.category.CategoryServiceHomeModel.Companion.firstDefaultCategory
import java.util.concurrent.TimeUnit

/**
 * The class implements its swipe-refresh, UI-event and server-error roles by delegating to the
 * injected objects, so calls such as showError, postEmptyIntEvent and reset go to those objects.
 */
abstract class RewardsViewModel<MODEL : Any, CARD_MODEL : Any>(
    val dataManager: DataManager,
    private val appDataSource: WadizAppDataSource,
    private val sydaTraBannerRepository: SydaTraBannerRepository,
    private val swipeRefresh: SwipeRefreshInterface,
    private val liveEventInterface: LiveEventInterface,
    private val serverError: ServerErrorInterface,
    val clickWishUseCase: ClickWishUseCase,
    private val stateHandle: SavedStateHandle,
    protected val serverMode: ServerMode,
    open val getPersonalItemUseCase: GetPersonalItemUseCase,
    private val pagedListManager: PagedListManager<Any, MODEL>
) : BaseRxViewModel(),
    ActionHandler,
    ServiceHomeCardListener<CARD_MODEL>,
    SydaTraBannerListener<SydaTraBanner>,
    CategoryServiceNavigator,
    ServiceHomeStateHolder,
    SwipeRefreshInterface by swipeRefresh,
    LiveEventInterface by liveEventInterface,
    ServerErrorInterface by serverError,
    WishClickListener<CARD_MODEL> {

    /**
     * Set only by onSortSelected; buildCategoryUrl adds the order query parameter only once this
     * is true.
     */
    protected var orderChanged = false


    /**
     * Routes header actions to handlers that each take an untyped payload; onSydaTraClick ignores
     * any payload that is not a SydaTraBanner.
     */
    override val eventHandlers: Map<ActionKey, (Any?) -> Unit> = mapOf(
        ServiceHomeAction.END_YN_OPTION_CLICK to ::onEndYnOptionClick,
        ServiceHomeAction.SORT_OPTION_CLICK to ::onSortOptionClick,
        ServiceHomeAction.KEY_VISUAL_CLICK to ::onSydaTraClick,
    )

    /**
     * Written on the main thread from the pager's LiveData in initPagedListManager and exposed
     * read-only through getPagedList and pagingData.
     */
    private var pagingLiveData = MutableLiveData<PagedList<MODEL>>()

    override val categoryListLiveData = MutableLiveData<List<CategoryServiceHomeModel>>()
    override val selectedCategoryLiveData = MutableLiveData<CategoryServiceHomeModel?>()
    override val selectedSubCategoryLiveData = MutableLiveData<CategoryServiceHomeModel?>()

    /**
     * A BehaviorSubject, so combine in initPagedListManager gets its latest value; combine emits
     * nothing until this has emitted at least once.
     */
    open val refreshSubject = BehaviorSubject.create<Boolean>()

    // Blocks repeated category taps until 200 ms after the last accepted one.
    private var categoryClickEnabled = true
    /**
     * Runs on Dispatchers.Default, so results go out through postValue rather than setValue.
     */
    private fun loadCategoryData() {
        viewModelScope.launch(Dispatchers.Default) {
            // runCatching catches any failure from the subclass fetch, so the launched coroutine
            // never fails.
            val result = runCatching { fetchCategories() }
            result.onSuccess { categoryList ->
                categoryListLiveData.postValue(categoryList)
                // Emitting here, on success or failure, lets the combined load-count flow emit and
                // hide the skeleton.
                refreshSubject.onNext(true)
                checkValidSelectedCategory(categoryList)
            }.onFailure {
                it.printStackTrace()
                refreshSubject.onNext(true)
                showError("503")
            }
        }
    }

    /**
     * With an empty list, the current selection is left unchanged.
     */
    private suspend fun checkValidSelectedCategory(list: List<CategoryServiceHomeModel>) {
        if (list.isNullOrEmpty()) return
        val selected = findSelectedCategoryPair(list)
        if (selected != null) {
            selectedCategoryLiveData.postValue(selected.first)
            selectedSubCategoryLiveData.postValue(selected.second)
        } else {
            // clickCategoryItem sets LiveData with setValue and reads categoryClickEnabled, so it
            // is called on Main. If the 200 ms click gate is closed, this fallback is dropped.
            withContext(Dispatchers.Main) {
                clickCategoryItem(list.first())
            }
        }
    }

    /**
     * Looks for the current selected code among top-level categories, then among their children. A
     * match on top-level item A gives (A, A's first child); a match on child B under A gives (A,
     * B).
     */
    private fun findSelectedCategoryPair(newCategoryList: List<CategoryServiceHomeModel>): Pair<CategoryServiceHomeModel, CategoryServiceHomeModel?>? {
        for (item in newCategoryList) {
            if (item.categoryCode == selectedCategoryLiveData.value?.categoryCode) {
                return Pair(item, item.children?.firstOrNull())
            }
            item.children?.firstOrNull { subItem ->
                subItem.categoryCode == selectedCategoryLiveData.value?.categoryCode
            }?.let {
                return Pair(item, it)
            }
        }
        // With no match, returns null so the caller selects the first category.
        return null
    }

    /**
     * Loading, skeleton and empty flags start false; skeleton is turned on by updateSkeleton and
     * off 200 ms after each load-count emission.
     */
    override val loadingLiveData = MutableLiveData(false)
    override val skeletonLiveData = MutableLiveData(false)
    override val emptyStateLiveData = MutableLiveData(false)

    /**
     * Starts in INIT_SKELETON; nothing in this class changes it.
     */
    override val uiStateLiveData = MutableStateFlow<ServiceHomeUIState>(ServiceHomeUIState.INIT_SKELETON)
    var showAllLiveData = MutableLiveData(true)
        private set

    /**
     * showAll false is used for category reloads and true for full loads and activate.
     */
    private fun updateSkeleton(showAll: Boolean) {
        skeletonLiveData.postValue(true)
        showAllLiveData.postValue(showAll)
    }

    /**
     * Subclasses build the pager's request object; every argument defaults to null, and the
     * category and collection arguments are set so that only one of them carries the code.
     */
    abstract fun fetchRequestParams(
        categoryCode: String? = null,
        endYn: String? = null,
        order: String? = null,
        collection: String? = null
    ): Any



    /**
     * The lazy delegate delays reading the abstract defaultOrder until first use, after subclass
     * construction. Kept in SavedStateHandle under "STATE_ORDER" so the choice survives process
     * recreation.
     */
    private val orderLiveData by lazy { stateHandle.getLiveData("STATE_ORDER", defaultOrder) }
    override val ratioLiveData = MutableLiveData("168:100")
    override val ratioValueLiveData = MutableStateFlow(1f)

    val endYnOptions: List<FilterEndYn> = listOf(FilterEndYn.All, FilterEndYn.Progress, FilterEndYn.Closing)
    /**
     * Starts at FilterEndYn.All and is saved under "STATE_END_YN".
     */
    private val endYnLiveData = stateHandle.getLiveData<FilterEndYn>("STATE_END_YN", FilterEndYn.All)

    private val bannerLiveData = MutableLiveData<List<SydaTraBanner>>()

    private val loginObservable = dataManager.isLogin
    private val loginFlowLiveData = dataManager.isLoginFlow

    override val overlayVisibleLiveData = MutableStateFlow(false)

    // Scope for work that must stop when the user logs out.
    private val loginJob = SupervisorJob()
    /**
     * Not tied to viewModelScope, so its children are cancelled explicitly on logout and in
     * onCleared.
     */
    private val loginScope = CoroutineScope(loginJob)

    /**
     * The order matters: the login scope and banners are set before initPagedListManager, which
     * starts the category load and the flow collectors.
     */
    protected fun initializeData() {
        updateSkeleton(true)
        reset()
        observeLoginChanges()
        getSlidingBannerData()
        initPagedListManager()
    }
    private fun observeLoginChanges() {
        pagedListManager.setLoginScope(loginScope)
        // The subscription is added to disposables, so it ends with the ViewModel.
        disposables += dataManager.changedLogin.subscribe { isLogin ->
            handleLoginChange(isLogin)
        }
    }

    private fun handleLoginChange(isLogin: Boolean) {
        if (!isLogin) {
            // Only the children are cancelled, so loginJob stays active and later login work can
            // still launch in this scope.
            loginScope.coroutineContext.cancelChildren()
        }
    }

    /**
     * The banner request uses the subclass codes and product class.
     */
    private fun getSlidingBannerData() {
        viewModelScope.launch(Dispatchers.Default) {
            val sliding = sydaTraBannerRepository.getSlidingBanner(
                selectedCodes.first, selectedCodes.second, productClassType
            )
            bannerLiveData.postValue(sliding)
        }
    }

    /**
     * Reads the navigation arguments categoryCode, order and categorybanner from SavedStateHandle.
     */
    private fun initPagedListManager() {
        pagedListManager.setScope(viewModelScope)
        val initialCategory = stateHandle.get<String>("categoryCode")
        val initialOrder = stateHandle.get<String>("order")
        val categoryBanner = stateHandle.get<String>("categorybanner")

        pagedListManager.setDisposable(disposables)
        // A non-empty categorybanner is sent as collection with no category code. Otherwise
        // categoryCode is sent and collection is null.
        pagedListManager.setRequestParams(
            fetchRequestParams(
                categoryCode = if (categoryBanner.isNullOrEmpty()) initialCategory else null,
                order = initialOrder,
                collection = if (categoryBanner.isNullOrEmpty()) null else categoryBanner
            )
        )

        // With a banner, its code is the selected code and the last argument, true, marks the
        // model as a label. With neither argument, the subclass's firstDefaultCategory is used.
        selectedCategoryLiveData.value = when {
            initialCategory != null || categoryBanner != null -> {
                CategoryServiceHomeModel(
                    (if (categoryBanner.isNullOrEmpty()) null else categoryBanner) ?: initialCategory ?: "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    categoryBanner.isNullOrEmpty().not()
                )
            }
            else -> firstDefaultCategory
        }

        // An order param with no match among orderOptions, or a missing one, falls back to
        // defaultOrder.
        orderLiveData.value = initialOrder?.let { param ->
            orderOptions.firstOrNull { it.param == param } ?: defaultOrder
        } ?: defaultOrder

        loadCategoryData()

        // Pairs each pager load count with the latest refresh signal. Count -1 shows error "502";
        // count 0 sets the empty state to true; count 5 sets it to false.
        viewModelScope.launch {
            combine(pagedListManager.dataLoadedSubject.asFlow(), refreshSubject.asFlow()) { count, _ ->
                if (count != -1) {
                    emptyStateLiveData.postValue(count < 1)
                } else {
                    showError("502")
                }
            }.collectLatest {
                withContext(Dispatchers.Main) {
                    hideSkeleton()
                    loadingLiveData.value = false
                    swipeRefresh.reset2()
                }
            }
        }

        viewModelScope.launch {
            // Each PagedList from the pager replaces the list given to the UI.
            pagedListManager.livePagedList().asFlow().collectLatest {
                withContext(Dispatchers.Main) {
                    pagingLiveData.value = it
                }
            }
        }
    }

    /**
     * Clears the skeleton after a timer, 200 ms by default; the timer is added to disposables, so
     * it is dropped on clear.
     */
    private fun hideSkeleton(delay: Long = 200L) {
        disposables += Single.timer(delay, TimeUnit.MILLISECONDS)
            .subscribeOnMain { skeletonLiveData.postValue(false) }
    }

    abstract suspend fun fetchCategories(): List<CategoryServiceHomeModel>
    abstract val orderOptions: List<FilterOrder>
    abstract val defaultOrder: FilterOrder
    abstract val selectedCodes: Pair<String, String>
    abstract val baseUrl: String
    abstract val productClassType: ProductClassType

    /**
     * position indexes endYnOptions, so a value outside 0..2 throws. The request prefers the
     * selected sub-category over the main category and is skipped if neither is set.
     */
    fun onEndYnSelected(position: Int) {
        endYnLiveData.value = endYnOptions[position]
        val category = selectedSubCategoryLiveData.value ?: selectedCategoryLiveData.value
        if (category != null) {
            applyCategoryRequest(category)
        }
    }

    /**
     * Also emits on refreshSubject so the next load count can update the empty state and
     * indicators.
     */
    private fun applyCategoryRequest(category: CategoryServiceHomeModel) {
        postEmptyIntEvent(65288)
        refreshSubject.onNext(true)
        // For a label category, the code goes in the collection argument and the category code
        // becomes "". Otherwise the code goes in the category argument. A missing end filter falls
        // back to FilterEndYn.All.
        pagedListManager.setRequestParams(fetchRequestParams(
            (if (category.isLabel) null else category.categoryCode) ?: "",
            endYnLiveData.value?.param ?: FilterEndYn.All.param,
            orderLiveData.value?.param,
            if (category.isLabel) category.categoryCode else null,
        ))
    }

    /**
     * Like onEndYnSelected, position indexes orderOptions; it also marks the order as changed for
     * buildCategoryUrl.
     */
    fun onSortSelected(position: Int) {
        orderChanged = true
        orderLiveData.value = orderOptions[position]
        val category = selectedSubCategoryLiveData.value ?: selectedCategoryLiveData.value
        if (category != null) {
            applyCategoryRequest(category)
        }
    }

    /**
     * For base path P, code C1 and a changed order, the result is P/C1?order=<param>; an empty or
     * missing code adds no path segment.
     */
    open fun buildCategoryUrl(): String {
        val category = selectedSubCategoryLiveData.value ?: selectedCategoryLiveData.value
        return Uri.parse(baseUrl).buildUpon().apply {
            category?.categoryCode?.takeIf { it.isNotEmpty() }?.let {
                appendPath(category.categoryCode)
            }
            if (orderChanged) {
                appendQueryParameter("order", orderLiveData.value?.param)
            }
        }.build().toString()
    }

    override fun getEndYn(): LiveData<FilterEndYn> = endYnLiveData
    override fun getOrder(): LiveData<FilterOrder> = orderLiveData

    fun getPagedList(): LiveData<PagedList<MODEL>> = pagingLiveData

    override val isLoginFlow: MutableStateFlow<Boolean> get() = loginFlowLiveData

    /**
     * Runs on Dispatchers.Default; it shows the skeleton with showAll false and reloads the pager
     * with its current request params.
     */
    suspend fun internalClickCategory() {
        withContext(Dispatchers.Default) {
            postEmptyIntEvent(65284)
            updateSkeleton(false)
            pagedListManager.invalidate() // 해당 데이터 로드
        }
    }

    override val sydaTraBanners: MutableLiveData<List<SydaTraBanner>> get() = bannerLiveData

    override fun onSydaTraClicked(item: SydaTraBanner) {
        trackSydaTraBanner(item, selectedCodes.second)
    }

    /**
     * The click trace is always posted. Then a URL containing "collection" is reported through
     * trackSection on the io scheduler, logging success or error, and raises a trackEvent. Other
     * URLs are opened with the banner's title, and a null URL does nothing more.
     */
    protected fun trackSydaTraBanner(item: SydaTraBanner, action: String) {
        postTrace(
            ProductHomeTraceModel.promoProductHomeBanner(
                item,
                baseUrl,
                productClassType,
                EventActionType.Click,
                action
            )
        )
        item.url?.let { url ->
            if (url.contains("collection")) {
                disposables += dataManager.trackSection("REWARD", serverMode.getAbsoluteUrl(url))
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Timber.d(it.toString())
                    }, {
                        Timber.e(it)
                    })
                // The Pair carries the banner and whether its URL is a coming-soon page.
                val isComingSoon = url.contains("/wreward/comingsoon")
                trackEvent("onOpenRewardCollection", Pair(item, isComingSoon))
            } else {
                openUrlWithTitle(url, item.flatTitle)
            }
        }
    }

    // Analytics label: "대분류" for a main category, "중분류" otherwise.
    private fun trackCategoryClick(item: CategoryServiceHomeModel, isMainCategory: Boolean) {
        val label = (if (isMainCategory && !item.isLabel) "\ub300" else "\uc911") + "\ubd84\ub958_" + item.categoryName
        val korean = productClassType.korean
        val category = (if (productClassType == ProductClassType.Store) korean + "(\ud648)" else korean + "\ud648") +
            "_\uce74\ud14c\uace0\ub9ac"
        val type = EventActionType.Click
        // The category URL, category text, action and label feed both the GA tag and the WadiTag,
        // so both records match.
        postTrace(
            TraceModel(
                gaTag = GaTag().dt("Acme " + korean).dl(buildCategoryUrl()).ec(category).ea(type.korean).el(label),
                wadiModel = WadiTag().url(buildCategoryUrl()).tagId(category).action(type.korean).tagLabel(label).build()
            )
        )
    }

    /**
     * Both option handlers only post an event and ignore the payload.
     */
    private fun onEndYnOptionClick(item: Any?) {
        postEmptyIntEvent(65286)
    }

    private fun onSortOptionClick(item: Any?) {
        postEmptyIntEvent(65285)
    }

    private fun onSydaTraClick(item: Any?) {
        (item as? SydaTraBanner)?.let { onSydaTraClicked(it) }
    }

    /**
     * Full reload: restarts swipe refresh, resets state, shows the full skeleton, reloads the
     * pager, then reloads categories and banners.
     */
    override fun activate() {
        swipeRefresh.activate()
        reset()
        updateSkeleton(true)
        pagedListManager.invalidate()
        loadCategoryData()
        getSlidingBannerData()
    }

    /**
     * Accepts one tap, then drops, not queues, any category or sub-category tap for the next 200
     * ms. The gate is shared with clickSubCategoryItem.
     */
    override fun clickCategoryItem(category: CategoryServiceHomeModel) {
        if(categoryClickEnabled) {
            categoryClickEnabled = false
            viewModelScope.launch {
                delay(200)
                categoryClickEnabled = true
            }
            // Selecting a main category also selects its first child, or null if it has none.
            selectedCategoryLiveData.value = category
            selectedSubCategoryLiveData.value = category.children?.firstOrNull()

            trackCategoryClick(category, true)
            applyCategoryRequest(category)
        }
    }

    /**
     * Only the sub-category changes; the main selection stays as it is.
     */
    override fun clickSubCategoryItem(item: CategoryServiceHomeModel) {
        if (categoryClickEnabled) {
            categoryClickEnabled = false
            viewModelScope.launch {
                delay(200)
                categoryClickEnabled = true
            }
            selectedSubCategoryLiveData.value = item

            trackCategoryClick(item, false)
            applyCategoryRequest(item)
        }
    }

    /** The loaded product pages, as the fragments and the list bindings read them. */
    val pagingData: LiveData<PagedList<MODEL>> get() = pagingLiveData

    /** Whether the list needs a footer to let the category bar scroll to the top (set by the fragment). */
    val showFooterLiveData = MutableLiveData(false)

    /**
     * Returns the constructor's use case unless a subclass overrides either property.
     */
    open val personalItemUseCase: GetPersonalItemUseCase get() = getPersonalItemUseCase

    override fun getUiState(): StateFlow<ServiceHomeUIState> = uiStateLiveData

    /**
     * Filter-open and delivery-checked states start false and are only exposed here for the view
     * to read and change.
     */
    private val filterOpenLiveData = MutableLiveData(false)
    override fun isFilterOpen(): MutableLiveData<Boolean> = filterOpenLiveData

    private val deliveryCheckedLiveData = MutableLiveData(false)
    override fun isDeliveryChecked(): MutableLiveData<Boolean> = deliveryCheckedLiveData

    // The card ratio (number and "w:h" text) the cards read, kept in the ratio state above.
    override val aspectRatio: MutableStateFlow<Float> get() = ratioValueLiveData
    override val pageText: MutableLiveData<String> get() = ratioLiveData
    override val wideLayout = MutableStateFlow(false)

    /**
     * loginScope lives outside viewModelScope, so its children must be cancelled here or they keep
     * running after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loginScope.coroutineContext.cancelChildren()
    }

    companion object
}
