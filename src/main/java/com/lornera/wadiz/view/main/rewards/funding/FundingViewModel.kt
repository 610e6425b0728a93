/*
 * Drives the funding list on top of RewardsViewModel, supplying the funding request parameters,
 * category loading, sort options and the page URL that analytics traces report. An item tap opens
 * the project's target URL, or a campaign URL built from its id when that is empty, and then posts
 * a click trace. A wish tap runs the wish use case in viewModelScope, shows any returned toast
 * resource, and posts event 65289 for logged-out users, which FundingFragment turns into opening
 * the main page.
 */
package com.lornera.wadiz.view.main.rewards.funding

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.data.datasource.search.CategoryRepository
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.repository.SydaTraBannerRepository
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.model.category.CategoryServiceType
import com.lornera.wadiz.model.rewards.FilterEndYn
import com.lornera.wadiz.model.rewards.FilterOrder
import com.lornera.wadiz.model.rewards.FundingProductItemModel
import com.lornera.wadiz.model.rewards.FundingProductModel
import com.lornera.wadiz.network.dto.funding.RequestFundingDto
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import app.deeplink.ServerEnvironment.ServerMode
import app.ext.appendQueryParam
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.platform.ServerErrorState
import home.refresh.FlagPresenter
import app.rewards.RewardsViewModel

/**
 * 펀딩 프로젝트 목록 ViewModel
 */
class FundingViewModel @Inject constructor(
    dataManager: DataManager,
    appDataSource: WadizAppDataSource,
    sydaTraBannerRepository: SydaTraBannerRepository,
    swipeRefresh: FlagPresenter,
    liveEventInterface: UiEvents,
    serverError: ServerErrorState,
    stateHandle: SavedStateHandle,
    fundingProductPagedListManager: FundingPagedListManager,
    clickWishUseCase: ClickWishUseCase,
    serverMode: ServerMode,
    getPersonalItemUseCase: GetPersonalItemUseCase,
    private val categoryRepository: CategoryRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : RewardsViewModel<FundingProductModel, FundingProductItemModel>(
    dataManager = dataManager,
    appDataSource = appDataSource,
    sydaTraBannerRepository = sydaTraBannerRepository,
    swipeRefresh = swipeRefresh,
    liveEventInterface = liveEventInterface,
    serverError = serverError,
    stateHandle = stateHandle,
    pagedListManager = fundingProductPagedListManager as PagedListManager<Any,FundingProductModel>,
    clickWishUseCase = clickWishUseCase,
    serverMode = serverMode,
    getPersonalItemUseCase = getPersonalItemUseCase
) {
    override val personalItemUseCase: GetPersonalItemUseCase = getPersonalItemUseCase


    override val productClassType = ProductClassType.Funding
    override val baseUrl = "/web/wreward/main"
    override val selectedCodes: Pair<String, String> = "rwdHome" to "RMK"

    // 펀딩 기본 정렬 순서 (추천순)
    override val defaultOrder = FilterOrder.Recommend
    /**
     * Recommend comes first, matching defaultOrder.
     */
    override val orderOptions = listOf(
        FilterOrder.Recommend,
        FilterOrder.Popular,
        FilterOrder.Amount,
        FilterOrder.Closing,
        FilterOrder.Recent,
        FilterOrder.Support
    )

    /**
     * Kotlin runs initializers in declaration order, so the overridden properties above are
     * already set when initializeData runs. Moving this block above them would leave them unset at
     * that point.
     */
    init {
        initializeData()
    }

    override fun fetchRequestParams(
        categoryCode: String?,
        endYn: String?,
        order: String?,
        collection: String?,
    ): Any {
        // A null endYn falls back to FilterEndYn.All.param and a null collection to an empty
        // string. Category and order pass through unchanged, possibly null.
        return RequestFundingDto(
            category = categoryCode,
            order = order,
            endYn = endYn ?: FilterEndYn.All.param,
            collection = collection ?: "",
        )
    }

    override suspend fun fetchCategories(): List<CategoryServiceHomeModel> {
        return categoryRepository.getServiceHomeCategory(CategoryServiceType.FUNDING)
    }

    override fun onItemSelected(item: FundingProductItemModel, position: Int?) {
        item?.funding?.let { funding ->

            var linkUrl = funding.targetUrl()

            // The fallback URL carries a _refer_section_st parameter built from the item index.
            // For example, index 3 gives the action for REWARD_3.
            if(linkUrl.isEmpty()) {
                // targetUrl이 비어 있으면 id로 상세 URL 생성해서 이동
                linkUrl = serverMode.getCampaignUrlFor(true, funding.id).appendQueryParam(
                    "_refer_section_st",
                    ContentsAnalytics(
                        "contents_reward_click",
                        "REWARD_${item.index}"
                    ).action
                )
            }

            openUrlWithTitle(linkUrl, funding.title)

            // The click trace uses the category URL at tap time, so it reflects the category and
            // order selected then.
            postTraceList(
                item.clickTraceModel(buildCategoryUrl()))

        }
    }

    override fun onComposeToggled(isCompose: Boolean, id: Long) {
        // Nothing is recorded unless the remote config test is enabled. isCompose picks the event
        // name, impression_compose or impression_origin, and the same flag and the project id go
        // into the bundle.
        if (remoteConfigRepository.enabledImpressionCollectionTest()) {
            setTrace(
                TraceModel(
                    firebaseModel = FirebaseModel(
                        eventName = if (isCompose) "impression_compose" else "impression_origin",
                        bundle = bundleOf(
                            "impression_compose" to isCompose.toString(),
                            "project_id" to id))))
        }
    }

    override fun buildCategoryUrl(): String {
        // A selected sub-category takes precedence over the top-level category.
        val category = selectedSubCategoryLiveData.value ?: selectedCategoryLiveData.value
        // 카테고리 코드가 없으면 메인 URL, 있으면 카테고리 URL
        val isMain = category?.categoryCode.isNullOrEmpty()
        val builder = Uri.parse(if (isMain) "/web/wreward/main" else "/web/wreward/category").buildUpon()
        if (!isMain) {
            // Label categories go to categorybanner with their name as a query parameter. Others
            // append their code as a path segment, so code A100 gives /web/wreward/category/A100.
            if (category?.isLabel == true) {
                builder.appendPath("categorybanner")
                builder.appendQueryParameter("category_name", category.categoryName)
            } else {
                builder.appendPath(category?.categoryCode)
            }
        }
        // The order parameter is added only when orderChanged is set, so otherwise the URL carries
        // no order.
        if (orderChanged) {
            builder.appendQueryParameter("order", getOrder().value?.param)
        }
        return builder.build().toString()
    }

    override fun onWishCardClick(item: WishCommonCard) {
        item ?: return
        viewModelScope.launch {
            val result = clickWishUseCase(item, PersonalEventData(pageUrl = "/web/wreward/main", pageTitle = "펀딩", projectTitle = item.title))

            // A null success value shows no toast, and a failure is not handled here.
            result.onSuccess { value ->
                value?.let {
                    showToastResource(it, true)
                }
            }

            // The login check runs after the wish call, whatever its result.
            if(dataManager.loadIsLogIn().not()) {
                // 로그인 상태가 아니면 화면에 이벤트 전달
                postEmptyIntEvent(65289)
            }

        }
    }

}
