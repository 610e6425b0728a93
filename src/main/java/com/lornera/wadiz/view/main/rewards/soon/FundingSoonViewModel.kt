/*
 * Coming-soon reward listing built on RewardsViewModel: it supplies the fixed selection codes,
 * sort options, request object, category source, base URL and product class that the parent's
 * loading uses. Notification clicks, cancellations and the before-login request each run in
 * viewModelScope through fundingSoonNotiUseCase. Every UiEvent they return funnels into
 * dispatchResult. Item taps open the item's URL, send a click event and post trace data. The init
 * block starts loading only after all overridden properties are assigned.
 */
package com.lornera.wadiz.view.main.rewards.soon

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.deeplink.ServerEnvironment
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.platform.ServerErrorState
import app.rewards.RewardsViewModel
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.data.datasource.search.CategoryRepository
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.repository.SydaTraBannerRepository
import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.model.category.CategoryServiceType
import com.lornera.wadiz.model.rewards.FilterOrder
import com.lornera.wadiz.model.rewards.FundingSoonProductItemModel
import com.lornera.wadiz.model.rewards.FundingSoonProductModel
import com.lornera.wadiz.network.dto.fundingSoon.RequestFundingSoonDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import com.lornera.wadiz.view.personal.UiEvent
import home.refresh.FlagPresenter
import kotlinx.coroutines.launch

class FundingSoonViewModel(
        dataManager: DataManager,
        appDataSource: WadizAppDataSource,
        sydaTraBannerRepository: SydaTraBannerRepository,
        swipeRefresh: FlagPresenter,
        liveEventInterface: UiEvents,
        serverError: ServerErrorState,
        stateHandle: SavedStateHandle,
        val fundingSoonNotiUseCase: FundingSoonNotiUseCase,
        fundingSoonProductPagedListManager: FundingSoonProductPagedListManager,
        clickWishUseCase: ClickWishUseCase,
        serverMode: ServerEnvironment.ServerMode,
        override val getPersonalItemUseCase: GetPersonalItemUseCase,
        private val categoryRepository: CategoryRepository,
) : RewardsViewModel<
        FundingSoonProductModel,
        FundingSoonProductItemModel>(
        dataManager,
        appDataSource,
        sydaTraBannerRepository,
        swipeRefresh,
        liveEventInterface,
        serverError,
        clickWishUseCase,
        stateHandle,
        serverMode,
        getPersonalItemUseCase,
        fundingSoonProductPagedListManager as PagedListManager<Any, FundingSoonProductModel>,
) {
    override val selectedCodes: Pair<String, String> = Pair(
            first = "rwdOpen",
            second = "RCC"
    )
    /**
     * Must stay declared above orderOptions, since that list reads it during construction and
     * would otherwise hold null.
     */
    override val defaultOrder: FilterOrder = FilterOrder.RecommendComingSoon
    /**
     * The default order is first, so the list offers it as the first option.
     */
    override val orderOptions: List<FilterOrder> = listOf(
            defaultOrder,
            FilterOrder.PopularComingSoon,
            FilterOrder.ImminentComingSoon,
            FilterOrder.RecentComingSoon,
            FilterOrder.PostFeedComingSoon
    )

    /**
     * endYn and collection are ignored; only the category code and order reach the request object.
     */
    override fun fetchRequestParams(
            categoryCode: String?,
            endYn: String?,
            order: String?,
            collection: String?
    ): Any {
        return RequestFundingSoonDto(categoryCode = categoryCode, order = order)
    }

    override fun clickNotification(card: WishCommonCard?) {
        // A null card does nothing: no event is posted and no request is made.
        if (card != null) {
            val recordId = card.id
            // The login check only adds an extra event to the view; it does not gate the request
            // launched below.
            if (!dataManager.loadIsLogIn()) {
                // not logged in: notify the view, the request is still sent
                postEmptyIntEvent(65289)
            }
            viewModelScope.launch {
                val result =
                        fundingSoonNotiUseCase.clickFundingSoonNotification(
                                recordId,
                                PersonalEventData(
                                        pageUrl = "/web/wreward/comingsoon",
                                        pageTitle = "오픈예정",
                                        projectTitle = card.title
                                )
                        )
                dispatchResult(result)
            }
        }
    }

    /**
     * mDdRecommend only changes the log name passed to the use case; the page path is the same
     * either way.
     */
    fun cancelNotification(id: Long?, mDdRecommend: Boolean = false) {
        if (id != null)
                viewModelScope.launch {
                    val logName = if (mDdRecommend) "" else "오픈예정"
                    val result =
                            fundingSoonNotiUseCase.cancelFundingSoonNotification(
                                    id,
                                    "/web/wreward/comingsoon",
                                    logName
                            )
                    dispatchResult(result)
                }
    }

    /**
     * The click action uses the position minus one, so position 3 gives "RCP_2" and a null
     * position gives "RCP_-1". Items without fundingSoon data are ignored.
     */
    override fun onItemSelected(item: FundingSoonProductItemModel, position: Int?) {
        if (item != null) {
            val fs = item.fundingSoon
            if (fs != null) {
                val url = fs.targetUrl()
                // A missing title is passed as an empty string rather than null.
                openUrlWithTitle(url, fs.title ?: "")
                WadizAnalytics.sendAnalytics(
                        eventName = "contents_click",
                        eventCategory = "contents_reward_click",
                        action = "RCP_${(position ?: 0).dec()}",
                        label = url
                )
                postTraceList(item.clickTraceModel(buildCategoryUrl()))
            }
        }
    }

    /**
     * Shared sink for the results of every notification call. Dialog, toast and consent results
     * are turned into tracked events or a toast, and a null result is dropped silently.
     */
    private fun dispatchResult(result: UiEvent?) {
        when (result) {
            is UiEvent.ShowDialog -> trackEvent(result.event, result.id)
            is UiEvent.ShowToast -> {
                showToastResource(result.resId, true)
            }
            is UiEvent.ShowDialogModel -> trackCode(2, result.dialogModel)
            is UiEvent.ShowMobileAuthDialog -> trackEvent("SHOW_MOBILE_AUTH_DIALOG", result)
            is UiEvent.ShowCancelDialog -> trackEvent("SHOW_CONSENT_CANCEL_DIALOG", result.consentDialogModel)
            is UiEvent.ShowConsentDialog -> trackEvent("SHOW_CONSENT_DIALOG", result)
            null -> {}
        }
    }

    /**
     * Does nothing when the user is logged out. A null use-case result or a failed Result both
     * become null, which dispatchResult ignores.
     */
    fun requestBeforeLoginNotification() {
        if (!dataManager.loadIsLogIn()) return

        viewModelScope.launch {
            val result =
                    fundingSoonNotiUseCase
                            .requestBeforeLoginData()
                            ?.getOrNull()
            dispatchResult(result)
        }
    }

    override suspend fun fetchCategories(): List<CategoryServiceHomeModel> {
        return categoryRepository.getServiceHomeCategory(CategoryServiceType.COMING_SOON)
    }

    /**
     * Same path as the pageUrl sent with notification requests.
     */
    override val baseUrl: String = "/web/wreward/comingsoon"
    override val productClassType: ProductClassType = ProductClassType.ComingSoon

    /**
     * Placed after every overridden property because Kotlin runs initializers in declaration
     * order; moved higher, initializeData would see these overrides still unassigned.
     */
    init {
        initializeData()
    }
}
