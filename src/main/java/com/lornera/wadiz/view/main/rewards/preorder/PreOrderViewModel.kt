/*
 * Drives the pre-order product list by specializing RewardsViewModel with the pre-order paging
 * manager, category source, request DTO, sort options, base path and trace class. It also handles
 * clicks on items and wish cards. Construction ends by calling initializeData in init. Wish clicks
 * run in viewModelScope, show a toast from the use case result, and post event 65289 when the user
 * is not logged in.
 */
package com.lornera.wadiz.view.main.rewards.preorder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.data.datasource.search.CategoryRepository
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.repository.SydaTraBannerRepository
import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.model.category.CategoryServiceType
import com.lornera.wadiz.model.rewards.FilterEndYn
import com.lornera.wadiz.model.rewards.FilterOrder
import com.lornera.wadiz.model.rewards.PreOrderProductItemModel
import com.lornera.wadiz.model.rewards.PreOrderProductModel
import com.lornera.wadiz.network.dto.funding.RequestFundingDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import app.deeplink.ServerEnvironment
import kotlinx.coroutines.launch
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.platform.ServerErrorState
import home.refresh.FlagPresenter
import app.rewards.RewardsViewModel
import app.ui.base.UiEvents

class PreOrderViewModel(
    dataManager: DataManager,
    appDataSource: WadizAppDataSource,
    sydaTraBannerRepository: SydaTraBannerRepository,
    swipeRefresh: FlagPresenter,
    liveEventInterface: UiEvents,
    serverError: ServerErrorState,
    stateHandle: SavedStateHandle,
    preOrderProductPagedListManager: PreOrderProductListManager,
    clickWishUseCase: ClickWishUseCase,
    serverMode: ServerEnvironment.ServerMode,
    getPersonalItemUseCase: GetPersonalItemUseCase,
    categoryRepository: CategoryRepository,
) : RewardsViewModel<PreOrderProductModel, PreOrderProductItemModel>(
    dataManager = dataManager,
    appDataSource = appDataSource,
    sydaTraBannerRepository = sydaTraBannerRepository,
    swipeRefresh = swipeRefresh,
    liveEventInterface = liveEventInterface,
    serverError = serverError,
    clickWishUseCase = clickWishUseCase,
    stateHandle = stateHandle,
    serverMode = serverMode,
    getPersonalItemUseCase = getPersonalItemUseCase,
    pagedListManager = preOrderProductPagedListManager as PagedListManager<Any, PreOrderProductModel>,
) {

    override val productClassType: ProductClassType = ProductClassType.PreOrder

    /**
     * Kept as a property because a plain constructor parameter is not visible inside member
     * functions such as fetchCategories.
     */
    private val categoryRepository = categoryRepository

    /**
     * A plain constructor parameter is not visible inside a getter, so this name resolves to a
     * getPersonalItemUseCase member inherited from the base.
     */
    override val personalItemUseCase: GetPersonalItemUseCase
        get() = getPersonalItemUseCase

    override val selectedCodes: Pair<String, String> = Pair("RGK", "RGK")

    override val baseUrl: String = "/web/preorder/main"

    /**
     * Loads the categories for CategoryServiceType.PREORDER, and because it is a suspend function
     * it must be called from a coroutine.
     */
    override suspend fun fetchCategories(): List<CategoryServiceHomeModel> = categoryRepository.getServiceHomeCategory(
        CategoryServiceType.PREORDER
    )

    /**
     * Builds the request body without using collection, and a null endYn falls back to
     * FilterEndYn.All.param. For example, ("A", null, "x", "y") gives RequestFundingDto("A", order
     * = "x", endYn = All.param).
     */
    override fun fetchRequestParams(
        categoryCode: String?,
        endYn: String?,
        order: String?,
        collection: String?,
    ): Any {
        return RequestFundingDto(
            categoryCode,
            order = order,
            endYn = endYn ?: FilterEndYn.All.param,
        )
    }

    /**
     * Does nothing when preOrder is null. Otherwise it opens the item's target URL under its
     * preOrder title and posts click traces built against the current category URL.
     */
    override fun onItemSelected(item: PreOrderProductItemModel, position: Int?) {
        item?.preOrder?.let {
            openUrlWithTitle(
                it.targetUrl(),
                item.preOrder.title
            )
            postTraceList(item.clickTraceModel(buildCategoryUrl()))
        }
    }

    /**
     * Declared before orderOptions, so the list reads an initialized value. Moving it below
     * orderOptions would put null into the list.
     */
    override val defaultOrder = FilterOrder.Recommend

    override val orderOptions: List<FilterOrder> = listOf(
        defaultOrder,
        FilterOrder.Popular,
        FilterOrder.Amount,
        FilterOrder.Closing,
        FilterOrder.Recent,
        FilterOrder.Support
    )

    override fun onWishCardClick(card: WishCommonCard) {
        card ?: return
        viewModelScope.launch {
            val eventData = PersonalEventData(
                "/web/preorder/main",
                "프리오더",
                card.title
            )
            // The toast appears only on success with a non-null state, and failures skip it.
            clickWishUseCase(card, eventData).onSuccess {
                it?.let { state -> showToastResource(state, true) }
            }
            // Runs after the wish call returns, whether that call succeeded or failed.
            if (!dataManager.loadIsLogIn())
                postEmptyIntEvent(65289)
        }
    }

    /**
     * Placed after all property initializers in this class, so initializeData runs with
     * defaultOrder, orderOptions and categoryRepository already set.
     */
    init {
        initializeData()
    }



}
