/*
 * Builds the product list shown by the birthday coupon dialog and exposes it, with a header title,
 * through LiveData. The init block calls loadRecentProducts, which observes a RecentUseCase. Each
 * time that use case supplies a recent-products source, a funding search, that source and the
 * reward ranking request are passed to c_2.b, and the resulting Triple goes through mapper. The
 * mapper picks one of three sources in priority order, sets the header title and converts entries
 * into BirthDayRewardProductModel, after which the consumer publishes the list and reports
 * impression traces. Three click trace models are built lazily from provider objects, and a
 * pending Uri is held for the caller to read back.
 */
package com.lornera.wadiz.view.dialog

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.BaseViewModel
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource
import com.lornera.wadiz.model.BirthDayRewardProductModel
import com.lornera.wadiz.model.search.RequestSearchFundingBody
import com.lornera.wadiz.network.dto.ResponseCampaignDTO
import com.lornera.wadiz.network.dto.funding.ResponseSearchFundingDto
import com.lornera.wadiz.network.dto.home.ComingSoonDto
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.home.StoreDto
import cp.c_2
import dg.ResourceProvider
import fk.RecentProduct
import ik.RecentUseCase
import pf.LiveEventComponent
import app.ui.base.UiEvents as LiveEventInterface
import uf.RecentlyViewedEntity
import zg.ServerConfig

class BirthdayCouponViewModel(
    private val liveEventComp: LiveEventComponent,
    recentUseCaseBuilder: RecentUseCase.Builder,
    private val dataManager: DataManager,
    private val serviceDataSource: WadizServiceDataSource,
    private val serverMode: ServerConfig.Mode,
    private val resource: ResourceProvider,
) : BaseViewModel(), LiveEventInterface by liveEventComp {
    /**
     * Read once when the view model is constructed, so getNickName keeps returning that value for
     * the view model's lifetime.
     */
    private val nickName = dataManager.loadNickName()
    private val headerTitle = MutableLiveData<String>()
    private val productList = MutableLiveData<List<BirthDayRewardProductModel>>()

    fun getNickName(): String = nickName
    fun getProductList(): MutableLiveData<List<BirthDayRewardProductModel>> = productList
    fun getHeaderTitle(): MutableLiveData<String> = headerTitle

    /**
     * Each provider object is a () -> TraceModel, so it serves directly as the lazy initializer; a
     * trace model is created on the first get call and the same instance is returned afterwards.
     */
    private val couponTrace: Lazy<TraceModel> = lazy(CouponTraceModelProvider)
    private val shareTrace: Lazy<TraceModel> = lazy(ShareTraceModelProvider)
    private val closeTrace: Lazy<TraceModel> = lazy(CloseTraceModelProvider)

    fun getCouponTrace(): TraceModel = couponTrace.value
    fun getShareTrace(): TraceModel = shareTrace.value
    fun getCloseTrace(): TraceModel = closeTrace.value

    /**
     * Builds one impression trace model per product, in list order, and reports them together in a
     * single trackImpressions call.
     */
    private fun sendImpressionTraces(productList: List<BirthDayRewardProductModel>) {
        trackImpressions(productList.map { it.getImpressionTraceModel() })
    }

    /**
     * Must stay declared above the init block, because properties and init blocks run in
     * declaration order and loadRecentProducts reads recentUseCase, which would still be null if
     * declared later. clickRecentProduct is handed to the builder as a function reference.
     */
    private val recentUseCase: RecentUseCase =
        recentUseCaseBuilder.build(::clickRecentProduct)

    fun clickRecentProduct(recentlyViewedEntity: RecentlyViewedEntity) {
        // A hidden entry uses URL kind 0 and any other entry uses 2; the mapper below picks
        // between the same two values by isStore rather than by isHidden.
        val url = serverMode.getUrl(if (recentlyViewedEntity.isHidden()) 0 else 2, recentlyViewedEntity.getProductId())
        navigateTo(url)
    }

    /**
     * Not read or written by the loading logic; it only holds whatever the caller sets until the
     * caller reads it back.
     */
    private var pendingUri: Uri? = null
    fun getPendingUri(): Uri? = pendingUri
    fun setPendingUri(uri: Uri?) {
        pendingUri = uri
    }

    init {
        loadRecentProducts()
    }

    private fun loadRecentProducts() {
        // Takes the Triple of funding search result, recent products and reward ranking response.
        // The first usable source wins: a funding list with at least one entry, otherwise a
        // non-empty recent list, otherwise the ranking campaigns. A null funding data or null list
        // counts as empty and falls through.
        val mapper = { it: Triple<ResponseSearchFundingDto, List<RecentProduct>, ResponseCampaignDTO> ->
            val fundingData = it.first.getData()

            if (fundingData?.getList()?.isNotEmpty() == true) {
                // 후원 프로젝트 있음.
                headerTitle.m("후원 프로젝트")
                // Unlike the other branches this list is not trimmed; positions follow the funding
                // response order, and price and comingSoonDate stay null.
                it.first.getData()?.getList()?.mapIndexed { index, fundingDto ->
                    BirthDayRewardProductModel(
                        id = fundingDto.getCampaignId(),
                        position = index,
                        title = fundingDto.getTitle(),
                        categoryName = fundingDto.getCategoryName() ?: "",
                        category = fundingDto.getCategoryCode() ?: "",
                        makerName = fundingDto.getNickName(),
                        price = null,
                        thumbnail = fundingDto.getPhotoUrl(),
                        url = fundingDto.targetUrl(),
                        startRate = fundingDto.getAchievementRate(),
                        comingSoonDate = null,
                        type = ProductClassType.Funding,
                        screenTitle = "후원 프로젝트",
                    )
                }
            } else if (it.second.isNotEmpty()) {
                // 최근 본 프로젝트 있음.

                headerTitle.m(resource.getString(R.string.home_recommend_project_history_title))

                // Position is the index in the full recent list; because take(12) runs afterwards,
                // the kept entries have positions 0 to 11.
                val recentBaseProductModelList = it.second.mapIndexed { position, item ->
                    val product = item.product()
                    // Price, rate and open date are read only when the product is a StoreDto,
                    // RewardDto or ComingSoonDto respectively; otherwise price and date stay null
                    // and rate falls back to 0.
                    BirthDayRewardProductModel(
                        id = product.getId(),
                        position = position,
                        title = product.getTitle() ?: "",
                        categoryName = product.getCategoryName() ?: "",
                        category = product.getCategoryCode() ?: "",
                        makerName = product.getMakerName() ?: "",
                        price = (product as? StoreDto)?.getSignaturePrice(),
                        thumbnail = product.getThumbnail() ?: "",
                        url = serverMode.getUrl(
                            if (item.isStore()) 2 else 0,
                            product.getId()
                        ),
                        startRate = (product as? RewardDto)?.getRate() ?: 0L,
                        comingSoonDate = (product as? ComingSoonDto)?.getOpenDate(),
                        type = when {
                            // Checked in this order, so an item for which both isPreOrder and
                            // isStore are true is typed PreOrder, and an item matching none
                            // becomes Funding.
                            item.isPreOrder() -> ProductClassType.PreOrder
                            item.isStore() -> ProductClassType.Store
                            item.isComingSoon() -> ProductClassType.ComingSoon
                            else -> ProductClassType.Funding
                        },
                        screenTitle = "최근본 프로젝트"
                    )
                }
                // With 15 recent products this keeps the first 12, positions 0 to 11; a list of 12
                // or fewer is kept whole.
                recentBaseProductModelList.take(12)

            } else {
                // 최근 본 프로젝트 없음.

                // 리워드랭킹 - 펀딩/프리오더 베스트
                headerTitle.m("펀딩/프리오더 베스트")

                // Null when the ranking response, its data or its campaign list is null, in which
                // case the mapper yields null.
                val rewardRankModels: List<BirthDayRewardProductModel>? =
                    it.third
                        ?.getData()
                        ?.getCampaigns()
                        ?.mapIndexed { position, item ->
                            BirthDayRewardProductModel(
                                id = item.getId(),
                                position = position,
                                title = item.getTitle() ?: "",
                                categoryName = item.getCategory()?.getName() ?: "",
                                category = "",
                                makerName = item.getMakerName() ?: "",
                                price = null,
                                thumbnail = item.getThumbnail() ?: "",
                                url = item.getLink()?.getUrl() ?: "",
                                startRate = item.getRate(),
                                comingSoonDate = null,
                                type = if (item.isPreOrder()) ProductClassType.PreOrder else ProductClassType.Funding,
                                screenTitle = "펀딩/프리오더 베스트",
                            )
                        }

                // For example, 25 ranked campaigns give 10 models with positions 0 to 9.
                rewardRankModels
                    ?.take(10)
            }
        }

        // A null list is still passed to productList.m, but impression traces are sent only for a
        // non-null list.
        val productListConsumer = { let: List<BirthDayRewardProductModel>? ->
            productList.m(let)
            let?.let(::sendImpressionTraces)
        }

        // Each time the use case invokes this lambda, a new request chain is built and passed with
        // disposables() to cp.a_2.a. The error handler only logs and does not touch productList.
        recentUseCase.observe(
            disposables(),
            viewModelScope
        ) { recentSingle ->
            cp.a_2.a(
                disposables(),
                c_2.b(
                    // [1] 후원 프로젝트 완료?
                    serviceDataSource.searchFundingRx(
                        RequestSearchFundingBody(
                            0,
                            "",
                            "N",
                            10,
                            "recommend",
                            listOf(),
                            keyword = "",
                            targetUrl = "B1380"
                        )
                    ),
                    // [2] 최근 본 프로젝트 완료?
                    recentSingle,
                    // [3] 리워드랭킹 완료?
                    dataManager.getRewardRanking()
                )
                    .x(dp.a_2.c())
                    .p(mapper)
                    .q(ho.a_2.a())
                    .v(
                        productListConsumer,
                        { throwable ->
                            // error
                            Log.e("BirthdayCouponViewModel", "Failed to load product list", throwable)
                        }
                    )
            )
        }
    }

    companion object
}
