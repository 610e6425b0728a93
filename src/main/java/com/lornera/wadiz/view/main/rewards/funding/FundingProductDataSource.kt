/*
 * Feeds a Paging 2 list of funding products by fetching each page from the reward card list
 * endpoint or, when the collection is an empty string, from the funding search endpoint, with
 * request fields defaulted from requestParams. loadInitial fetches from position 0 and puts
 * banner, category and header rows first; loadAfter continues from lastNumber and makes no request
 * once isLoadAfter is false. Each response is turned into FundingProductItemModel rows numbered by
 * their position in the whole list, and advertisement rows are reported to analytics during that
 * conversion. Every fetched response also starts a separate personal-data request on loginScope,
 * and loadInitial publishes the funding item count, or -1 on failure, through dataLoadedSubject.
 */
package com.lornera.wadiz.view.main.rewards.funding

import android.net.Uri
import androidx.paging.ItemKeyedDataSource
import app.deeplink.AdTagTracker
import timber.log.Timber
import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.analytics.WadiTagModel
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource
import com.lornera.wadiz.model.rewards.FundingBannerModel
import com.lornera.wadiz.model.rewards.FundingCategoryModel
import com.lornera.wadiz.model.rewards.FundingHeaderModel
import com.lornera.wadiz.model.rewards.FundingProductItemModel
import com.lornera.wadiz.model.rewards.FundingProductModel
import com.lornera.wadiz.model.search.RequestSearchFundingBody
import com.lornera.wadiz.network.dto.ResponseRewardCardList
import com.lornera.wadiz.network.dto.funding.FundingDto
import com.lornera.wadiz.network.dto.funding.RequestFundingDto
import com.lornera.wadiz.network.dto.funding.ResponseSearchFundingDto
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shares paging state with its base class: requestParams picks the endpoint and filters,
 * lastNumber gives the next start position and item index, and isLoadAfter decides whether
 * loadAfter fetches at all; every successful loadInitial sets isLoadAfter again.
 */
class FundingProductDataSource(
    private val serviceDataSource: WadizServiceDataSource,
    private val appDataSource: WadizAppDataSource,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
) : PagedListDataSource<RequestFundingDto, FundingProductModel>() {
    /**
     * Numbers each search result as startNumber plus its position, so with startNumber 20 the
     * third item gets index 22; a null list yields an empty list, and no analytics are sent
     * because no item is flagged.
     */
    private fun toFundingProductModels(fundingDtoList: List<FundingDto>?, startNumber: Int): ArrayList<FundingProductModel> {
        val items = arrayListOf<FundingProductModel>()
        fundingDtoList?.forEachIndexed { index, funding ->
            items += toFundingItem(funding, index + startNumber)
        }

        sendAdvertisementAnalytics(items)

        return items
    }

    /**
     * Returns an empty list for any other response type, and null when a search response has no
     * data or no list; both loaders treat null and empty alike through isNullOrEmpty.
     */
    private fun toProductModels(
        response: Any?,
        startNumber: Int
    ) = when (response) {
        is ResponseSearchFundingDto -> {
            response.data?.list?.let { list ->
                toFundingProductModels(list, startNumber)
            }
        }
        is ResponseRewardCardList -> {
            // Reward card responses carry their ad tags apart from the cards, and these are sent
            // before the cards are converted; search responses send no such tags.
            response.advertisement?.let { advertisement ->
                AdTagTracker.sendAdTags(
                    analyticsTag = "REWARD_HOME",
                    tags = advertisement,
                )
            }
            rewardCardsToModels(response.rewardCardList, startNumber)
        }
        else -> emptyList()
    }

    /**
     * Uses the same numbering and ad reporting as toFundingProductModels, but first maps each card
     * into a FundingDto so both endpoints yield the same item model.
     */
    private fun rewardCardsToModels(
        rewardCardList: List<RewardCardInfo>?,
        startNumber: Int,
    ): ArrayList<FundingProductModel> {
        val items = arrayListOf<FundingProductModel>()
        rewardCardList?.forEachIndexed { index, rewardCard ->
            items += rewardCardToItem(rewardCard, index + startNumber)
        }

        sendAdvertisementAnalytics(items)

        return items
    }

    /**
     * Returns as soon as the job is launched: the request runs on loginScope with Dispatchers.IO,
     * the loaders do not wait for it, and nothing happens when loginScope is null or the response
     * is neither handled type.
     */
    private suspend fun requestPersonalDataForResult(response: Any?) {
        loginScope?.launch(Dispatchers.IO) {
            when (response) {
                is ResponseRewardCardList -> {
                    val requestBody = requestPersonalDataListUseCase.createBody(response.rewardCardList)
                    requestPersonalDataListUseCase.execute(requestBody)
                }
                is ResponseSearchFundingDto -> {
                    val requestBody = requestPersonalDataListUseCase.createBody(response.data?.list)
                    requestPersonalDataListUseCase.execute(requestBody)
                }
            }
        }
    }

    /**
     * Sends at most one batch per converted page, with one tag for each item whose funding is
     * flagged as an advertisement; with no flagged items nothing is sent.
     */
    private fun sendAdvertisementAnalytics(itemList: ArrayList<FundingProductModel>) {
        itemList
           .filter { item -> item.funding?.advertisement ?: false }
           .map {
               val targetUrl = it.funding?.targetUrl() ?: ""
               // The refer section comes from the target URL's _refer_section_st parameter;
               // without it, an ad at list index 7 is reported as REWARD_7.
               val refer = Uri.parse(targetUrl).getQueryParameter("_refer_section_st") ?: ("REWARD_${it.index}")
               WadiTagModel(
                   a = "2010",
                   t = refer,
                   tu = targetUrl,
               )
           }
           .takeIf { it.isNotEmpty() }
           ?.let {
               // Uses the same REWARD_HOME label as the reward card ad tags sent in
               // toProductModels.
               WadizAnalytics.sendAnalytics(
                   action = "REWARD_HOME",
                   wadiTags = it,
               )
           }
    }

    private fun toFundingItem(funding: FundingDto, index: Int): FundingProductItemModel {
        return FundingProductItemModel(
            id = funding.campaignId,
            index = index,
            funding = funding,
        )
    }

    /**
     * Missing card values get defaults in the FundingDto: absent strings become empty, an absent
     * advertisement flag becomes false and an absent productType becomes REWARD; landingUrl comes
     * from the card's tu, and the other fields pass through unchanged.
     */
    private fun rewardCardToItem(rewardCard: RewardCardInfo, index: Int): FundingProductItemModel {
        val funding = FundingDto(
            achievementRate = rewardCard.achievementRate,
            additionalParam = "",
            acid = "0",
            advertisement = rewardCard.advertisement ?: false,
            campaignId = rewardCard.campaignId,
            coreMessage = rewardCard.coreMessage,
            categoryCode = rewardCard.categoryCode ?: "",
            categoryName = rewardCard.categoryName ?: "",
            endYn = rewardCard.endYn,
            landingUrl = rewardCard.tu ?: "",
            nickName = rewardCard.nickName ?: "",
            participationCnt = rewardCard.participationCnt,
            photoUrl = rewardCard.photoUrl ?: "",
            remainingDay = rewardCard.remainingDay,
            signatureCnt = rewardCard.signatureCnt,
            title = rewardCard.title ?: "",
            totalBackedAmount = rewardCard.totalBackedAmount,
            userId = rewardCard.userId,
            whenOpen = rewardCard.whenOpen,
            productType = rewardCard.productType ?: "REWARD",
            badgeUrls = rewardCard.badgeUrls,
        )

        return FundingProductItemModel(
            id = rewardCard.campaignId,
            index = index,
            funding = funding,
        )
    }

    /**
     * Picks the endpoint and defaults as loadInitial does, but starts at lastNumber.get() instead
     * of 0 and adds no header rows.
     */
    override fun loadAfter(params: ItemKeyedDataSource.LoadParams<Int>, callback: ItemKeyedDataSource.LoadCallback<FundingProductModel>) {
        // The paging library reads an empty result as the end of the list, so no request is made
        // once isLoadAfter is false, for example after loadInitial found no funding items.
        if (!isLoadAfter) {
            callback.onResult(emptyList())
            Timber.i("[Funding Paging] LOAD END")
            return
        }

        scope?.launch {
            Timber.i("[Funding Paging] LOAD AFTER ($isLoadAfter) '$requestParams' = ${lastNumber.get()}, ${params.requestedLoadSize}")
            try {
                // Only an empty (non-null) collection goes through the funding search
                val response = when {
                    // A null requestParams also makes this chain null rather than true, so it
                    // takes the reward card path with order recommend, endYn ALL and empty
                    // collection, category and keyword.
                    requestParams?.collection?.isEmpty() != true -> appDataSource.requestGetRewardCardList(
                        startNum = lastNumber.get().toString(),
                        limit = params.requestedLoadSize.toString(),
                        order = requestParams?.order ?: "recommend",
                        collection = requestParams?.collection ?: "",
                        custValueCode = requestParams?.category ?: "",
                        endYn = requestParams?.endYn ?: "ALL",
                        keyword = requestParams?.keyword ?: "",
                    )
                    else -> serviceDataSource.searchFunding(
                        body = RequestSearchFundingBody(
                            startNum = lastNumber.get(),
                            keyword = requestParams?.keyword ?: "",
                            endYn = requestParams?.endYn ?: "ALL",
                            limit = params.requestedLoadSize,
                            order = requestParams?.order ?: "recommend",
                            classificationList = emptyList(),
                            collectionName = requestParams?.collection ?: "",
                            categoryCode = requestParams?.category ?: "",
                        ),
                    )
                }

                // Indices continue from lastNumber, so a fallback "REWARD_n" refer section
                // matches the item's position in the whole list.
                val items = toProductModels(response, lastNumber.get())?.toMutableList()
                // An empty page goes back as it is, and neither addLastNum nor checkMoreDataSource
                // is called.
                if (items.isNullOrEmpty()) {
                    callback.onResult(emptyList())
                } else {
                    // Runs only after the page was converted, so this page's indices were read
                    // from lastNumber before addLastNum updates it.
                    addLastNum(items.size)
                    // Compares the requested size with the page size directly, because loadAfter
                    // pages hold no header rows; asking for 20 and getting 8 passes (20, 8).
                    checkMoreDataSource(params.requestedLoadSize, items.size)
                    callback.onResult(items)
                }
                // 개인 맞춤 데이터 조회
                requestPersonalDataForResult(response)
            } catch (t: Throwable) {
                // A failed request ends the list with an empty result, and the personal-data
                // request is skipped because the exception leaves the try block first.
                callback.onResult(emptyList())
            }
        }
    }

    /**
     * Unlike loadAfter, starts the personal-data request before any rows are built.
     */
    override fun loadInitial(params: ItemKeyedDataSource.LoadInitialParams<Int>, callback: ItemKeyedDataSource.LoadInitialCallback<FundingProductModel>) {
        scope?.launch {
            try {
                // Only an empty (non-null) collection goes through the funding search
                val response = when {
                    requestParams?.collection?.isEmpty() != true -> appDataSource.requestGetRewardCardList(
                        startNum = "0",
                        limit = params.requestedLoadSize.toString(),
                        order = requestParams?.order ?: "recommend",
                        collection = requestParams?.collection ?: "",
                        custValueCode = requestParams?.category ?: "",
                        endYn = requestParams?.endYn ?: "ALL",
                        keyword = requestParams?.keyword ?: "",
                    )
                     else -> serviceDataSource.searchFunding(
                        body = RequestSearchFundingBody(
                            startNum = 0,
                            keyword = requestParams?.keyword ?: "",
                            endYn = requestParams?.endYn ?: "ALL",
                            limit = params.requestedLoadSize,
                            order = requestParams?.order ?: "recommend",
                            classificationList = emptyList(),
                            collectionName = requestParams?.collection ?: "",
                            categoryCode = requestParams?.category ?: "",
                        ),
                    )
                }

                // 개인 맞춤 데이터 조회
                requestPersonalDataForResult(response)

                // These three rows lead the list after every successful initial load, even when no
                // funding items come back.
                val items = arrayListOf<FundingProductModel>(
                    FundingBannerModel(),
                    FundingCategoryModel(),
                    FundingHeaderModel(),
                )

                val fundingItems = toProductModels(response, 0)?.toMutableList()
                // With no funding items, loadAfter is turned off, only the three header rows are
                // shown and subscribers receive 0.
                if (fundingItems.isNullOrEmpty()) {
                    isLoadAfter = false
                    callback.onResult(items)
                    dataLoadedSubject.onNext(0)
                } else {
                    // Taken before the header rows are inserted, so dataLoadedSubject reports only
                    // the funding item count.
                    val lastNum = fundingItems.size
                    isLoadAfter = true
                    // addLastNum gets the funding item count, not the row count, so the header
                    // rows do not shift the next startNum or the indices.
                    addLastNum(fundingItems.size)
                    fundingItems.addAll(index = 0, elements = items)
                    // Both arguments include the three header rows, so the comparison matches a
                    // plain page: asking for 20 and getting 20 funding items passes (23, 23), and
                    // getting 12 passes (23, 15).
                    checkMoreDataSource(params.requestedLoadSize + items.size, fundingItems.size)
                    callback.onResult(fundingItems)
                    dataLoadedSubject.onNext(lastNum)
                }
            } catch (t: Throwable) {
                // On failure the callback is not called; only the log entry and the -1 sent to
                // dataLoadedSubject report the error.
                Timber.e(t)
                dataLoadedSubject.onNext(-1)
            }
        }
    }
}
