/*
 * Pages pre-order search results into list models, fetching each page from the service data source
 * with the stored request parameters. loadInitial requests offset 0 and puts banner, category and
 * header rows first, while loadAfter continues from the shared lastNumber counter as long as
 * isLoadAfter is true. Every fetched page also starts a personal-data request in loginScope and
 * sends analytics tags for its advertised items. Initial loads report their product count, or -1
 * on failure, through dataLoadedSubject.
 */
package com.lornera.wadiz.view.main.rewards.preorder

import android.net.Uri
import timber.log.Timber
import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.analytics.WadiTagModel
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource
import com.lornera.wadiz.model.rewards.PreOrderBannerModel
import com.lornera.wadiz.model.rewards.PreOrderCategoryModel
import com.lornera.wadiz.model.rewards.PreOrderFooterModel
import com.lornera.wadiz.model.rewards.PreOrderHeaderModel
import com.lornera.wadiz.model.rewards.PreOrderProductItemModel
import com.lornera.wadiz.model.rewards.PreOrderProductModel
import com.lornera.wadiz.model.search.RequestSearchPreOrderBody
import com.lornera.wadiz.network.dto.funding.RequestFundingDto
import com.lornera.wadiz.network.dto.preorder.PreOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreOrderProductDataSource(
        private val serviceDataSource: WadizServiceDataSource,
        private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase
) : PagedListDataSource<RequestFundingDto, PreOrderProductModel>() {

    /**
     * Numbers items consecutively from startNumber, so a page starting at 20 with three projects
     * yields indexes 20, 21 and 22; a null list gives an empty result, and analytics run on every
     * built page.
     */
    private fun toProductModels(projects: List<PreOrder>?, startNumber: Int): ArrayList<PreOrderProductModel> {
        val models = ArrayList<PreOrderProductModel>()
        projects?.forEachIndexed { index, project ->
            models.add(toProductItem(project, startNumber + index))
        }
        trackAdvertisements(models)
        return models
    }

    // Sends an analytics tag for every advertised pre-order in the given page
    private fun trackAdvertisements(models: ArrayList<PreOrderProductModel>) {
        val advertisements = models.filter { it.preOrder?.advertisement == true }
        val tagModels = arrayListOf<WadiTagModel>()
        advertisements.forEach { model ->
            model.preOrder?.let { pre ->
                val target = pre.targetUrl()
                // Uses the target URL's _refer_section_st parameter when it is present and
                // otherwise falls back to the item index, so item 5 without the parameter is
                // tagged PML_5.
                val section = Uri.parse(target).getQueryParameter("_refer_section_st") ?: "PML_${model.index}"
                tagModels.add(WadiTagModel("2010", section, target))
            }
        }
        // Skips the analytics call for pages without advertisements.
        if(tagModels.isNotEmpty()) {
            WadizAnalytics.sendAnalytics("REWARD_PREORDER", tagModels)
        }
    }

    private fun toProductItem(preOrder: PreOrder, index: Int): PreOrderProductItemModel {
        return PreOrderProductItemModel(preOrder.campaignId, index, preOrder)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<PreOrderProductModel>) {
        // Once a load has set isLoadAfter to false, every later call answers with an empty list,
        // which ends the paging.
        if (!isLoadAfter) {
            callback.onResult(emptyList())
            Timber.i("[PRE ORDER] LOAD END")
            return
        }

        scope?.launch {
            try {
                val startNumber = lastNumber.get()
                val request = RequestSearchPreOrderBody(startNumber, requestParams?.keyword, requestParams?.endYn
                        ?: "ALL", params.requestedLoadSize, requestParams?.order, requestParams?.category)
                val response = serviceDataSource.getPreOrderSearchList(request)

                // Launched separately on the IO dispatcher and not awaited, so building the models
                // and calling back do not wait for the personal-data request.
                loginScope?.launch(Dispatchers.IO) {
                    val data = requestPersonalDataListUseCase.createBody(response.data?.list)
                    requestPersonalDataListUseCase.execute(data)
                }

                val models = toProductModels(response.data?.list, startNumber)
                if (models.isEmpty()) {
                    callback.onResult(emptyList())
                } else {
                    // Advances lastNumber by the received count so the next loadAfter starts after
                    // these items; an empty page leaves it unchanged.
                    addLastNum(models.size)
                    checkMoreDataSource(params.requestedLoadSize, models.size)
                    callback.onResult(models)
                }
            } catch (e: Throwable) {
                // Failures are logged and reported as an empty page instead of propagating.
                Timber.e(e)
                callback.onResult(emptyList())
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<PreOrderProductModel>) {
        // These three rows lead every initial result, including empty and failed loads.
        val defaultModels: ArrayList<PreOrderProductModel> = arrayListOf(PreOrderBannerModel(), PreOrderCategoryModel(), PreOrderHeaderModel())

        scope?.launch {
            try {
                val request = RequestSearchPreOrderBody(0, requestParams?.keyword, requestParams?.endYn
                        ?: "ALL", params.requestedLoadSize, requestParams?.order, requestParams?.category)
                val response = serviceDataSource.getPreOrderSearchList(request)

                loginScope?.launch(Dispatchers.IO) {
                    val data = requestPersonalDataListUseCase.createBody(response.data?.list)
                    requestPersonalDataListUseCase.execute(data)
                }

                if (response.data?.list.isNullOrEmpty()) {
                    // With no results, further pages are disabled and subscribers receive a count
                    // of 0.
                    isLoadAfter = false
                    callback.onResult(defaultModels)
                    dataLoadedSubject.onNext(0)
                } else {
                    isLoadAfter = true
                    val models = toProductModels(response.data?.list, 0)
                    // Counts only products, before the header rows are inserted, so 10 products
                    // give a cursor of 10 and 13 models.
                    val cursor = models.size
                    addLastNum(cursor)
                    models.addAll(0, defaultModels)
                    // Adds the header rows to both the requested size and the result size so they
                    // do not distort the comparison, for example 20 + 3 requested against 13
                    // built.
                    checkMoreDataSource(params.requestedLoadSize + defaultModels.size, models.size)

                    // last item is footer
                    if (!isLoadAfter) {
                        // Checked right after checkMoreDataSource, so a footer ends the list when
                        // no further pages will be loaded.
                        models.add(PreOrderFooterModel())
                    }

                    callback.onResult(models)
                    dataLoadedSubject.onNext(cursor)
                }
            } catch (e: Throwable) {
                Timber.e(e)
                isLoadAfter = false
                callback.onResult(defaultModels)
                // -1 lets subscribers tell a failed load apart from an empty one, which reports 0.
                dataLoadedSubject.onNext(-1)
            }
        }
    }
}
