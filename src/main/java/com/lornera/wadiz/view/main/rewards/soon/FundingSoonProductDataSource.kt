/*
 * Loads the coming-soon funding list page by page for the paging library. loadInitial fetches the
 * first page with offset 0 and puts three fixed rows (sliding banner, category, header) before the
 * products, while loadAfter fetches later pages from the offset in lastNumber. Both turn the
 * response into models through createProductModels, which gives each product a running index and
 * reports advertisement items to analytics, and both fire a personal-data request for the fetched
 * list. isLoadAfter, shared with the base class, decides whether loadAfter calls the server at
 * all.
 */
package com.lornera.wadiz.view.main.rewards.soon

import android.net.Uri
import androidx.paging.ItemKeyedDataSource
import timber.log.Timber
import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.analytics.WadiTagModel
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource
import com.lornera.wadiz.model.rewards.FundingSoonCategoryModel
import com.lornera.wadiz.model.rewards.FundingSoonFooterModel
import com.lornera.wadiz.model.rewards.FundingSoonHeaderModel
import com.lornera.wadiz.model.rewards.FundingSoonProductItemModel
import com.lornera.wadiz.model.rewards.FundingSoonProductModel
import com.lornera.wadiz.model.rewards.FundingSoonSlidingBannerModel
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon
import com.lornera.wadiz.network.dto.fundingSoon.RequestFundingSoonDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FundingSoonProductDataSource(
    private val serviceDataSource: WadizServiceDataSource,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase
) : PagedListDataSource<RequestFundingSoonDto, FundingSoonProductModel>() {

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<Int>,
        callback: ItemKeyedDataSource.LoadInitialCallback<FundingSoonProductModel>
    ) {
        // The three fixed rows are returned on every outcome of loadInitial, including an empty
        // list and an error, so the banner, category and header always render.
        val addItem = arrayListOf<FundingSoonProductModel>(
            FundingSoonSlidingBannerModel(),
            FundingSoonCategoryModel(),
            FundingSoonHeaderModel()
        )
        // If scope is null nothing is launched and callback is never called.
        scope?.launch {
            try {
                val response = serviceDataSource.requestGetCategoryFundingSoonList(
                    RequestFundingSoonDto(
                        requestParams?.categoryCode,
                        requestParams?.keyword,
                        params.requestedLoadSize,
                        requestParams?.order,
                        0
                    )
                )
                // Runs apart from the paging result and is not awaited; it is skipped when
                // loginScope is null and still runs when the list is null or empty.
                loginScope?.launch(Dispatchers.IO) {
                    requestPersonalDataListUseCase.execute(requestPersonalDataListUseCase.createBody(response.data?.list))
                }
                if (response.data?.list.isNullOrEmpty()) {
                    isLoadAfter = false
                    callback.onResult(addItem)
                    // 0 signals an empty first page; the success branch sends the product count
                    // and the error branch sends -1.
                    dataLoadedSubject.onNext(0)

                } else {
                    isLoadAfter = true

                    val items = createProductModels(response.data?.list)
                    // size keeps the product count before the fixed rows are prepended, so
                    // addLastNum and dataLoadedSubject see products only.
                    val size = items.size
                    addLastNum(items.size)
                    items.addAll(0, addItem)
                    // The fixed rows are counted on both sides: with a load size of 20 and 20
                    // products this passes (23, 23), and with 15 products it passes (23, 18).
                    checkMoreDataSource(params.requestedLoadSize + addItem.size, items.size)
                    // The footer is appended only when isLoadAfter is false once
                    // checkMoreDataSource has run, marking the end of the list.
                    if (!isLoadAfter) {
                        items.add(FundingSoonFooterModel())
                    }
                    callback.onResult(items)
                    dataLoadedSubject.onNext(size)
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                isLoadAfter = false
                // Reports the three fixed rows at position 0 with a total count of 3.
                callback.onResult(addItem, 0, addItem.size)
                dataLoadedSubject.onNext(-1)
            }
        }
    }

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<Int>,
        callback: ItemKeyedDataSource.LoadCallback<FundingSoonProductModel>
    ) {
        // Once isLoadAfter is false, later pages return empty without a network call.
        if (isLoadAfter.not()) {
            callback.onResult(emptyList())
            Timber.i("[FUNDING SOON] LOAD END")
            return
        }
        scope?.launch {
            try {
                // before is both the offset sent to the server and the first index given to this
                // page's products, so indexes continue from the earlier pages.
                val before = lastNumber.get()
                val response = serviceDataSource.requestGetCategoryFundingSoonList(
                    RequestFundingSoonDto(
                        requestParams?.categoryCode,
                        requestParams?.keyword,
                        params.requestedLoadSize,
                        requestParams?.order,
                        before
                    )
                )
                loginScope?.launch(Dispatchers.IO) {
                    requestPersonalDataListUseCase.execute(requestPersonalDataListUseCase.createBody(response.data?.list))
                }
                val items = createProductModels(response.data?.list, before)
                // An empty page skips addLastNum and checkMoreDataSource, leaving lastNumber and
                // isLoadAfter as they were.
                if (items.isEmpty()) {
                    callback.onResult(emptyList())
                } else {
                    addLastNum(items.size)
                    checkMoreDataSource(params.requestedLoadSize, items.size)
                    callback.onResult(items)
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                // Unlike loadInitial, a failure here does not reset isLoadAfter.
                callback.onResult(emptyList())
            }
        }
    }

    private fun createProductModels(
        data: List<FundingSoon>?,
        before: Int = 0
    ): ArrayList<FundingSoonProductModel> {
        val items = arrayListOf<FundingSoonProductModel>()
        // A null list yields an empty result; with before at 20, the third product gets index 22.
        data?.forEachIndexed { index, product ->
            items.add(toProductItemModel(product, before + index))
        }
        sendComingSoonAnalytics(items)
        return items
    }

    private fun sendComingSoonAnalytics(items: ArrayList<FundingSoonProductModel>) {
        val wadiTagModels = mutableListOf<WadiTagModel>()
        // Only items flagged as advertisements are reported, and those without a target URL are
        // skipped.
        val advertList = items.filter { it.fundingSoon?.advertisement == true }
        advertList.forEach {
            val url = it.fundingSoon?.targetUrl() ?: return@forEach
            val referMap = Uri.parse(url).getQueryParameter("_refer_section_st")
            // The section comes from the URL's _refer_section_st query parameter, else from the
            // position, such as RCP_5 for index 5.
            val tagModel = WadiTagModel(
                "2010",
                referMap ?: "RCP_${it.index}",
                url
            )
            wadiTagModels.add(tagModel)
        }
        // Nothing is sent for a page without reportable advertisements, including an empty page.
        if (wadiTagModels.isNotEmpty()) {
            WadizAnalytics.sendAnalytics("REWARD_COMING_SOON", wadiTagModels)
        }
    }

    private fun toProductItemModel(fundingSoon: FundingSoon, index: Int): FundingSoonProductItemModel {
        return FundingSoonProductItemModel(
            fundingSoon.campaignId, index, fundingSoon
        )
    }
}
