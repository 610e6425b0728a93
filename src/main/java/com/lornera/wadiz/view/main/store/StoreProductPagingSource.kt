/*
 * Loads store products page by page for Paging. The key is a StoreProductPagingParams, and its
 * startNum is the offset sent to the server. Each load sends a request, starts a personalization
 * request for the returned products in loginScope, and maps the products to card models. The next
 * key moves the offset forward by the number of cards received. Only forward pages exist, and an
 * empty page ends the list.
 */
package com.lornera.wadiz.view.main.store

import app.ext.appendQueryParam
import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizStoreServiceDataSource
import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.model.rewards.StoreFilterOrder
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.store.RequestStoreProductDto
import com.lornera.wadiz.network.dto.store.StoreProductDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.personal.RequestPersonalDataListUseCase

class StoreProductPagingSource(
    private val storeDataSource: WadizStoreServiceDataSource,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
    private val initParams: StoreProductPagingParams,
    private val loginScope: CoroutineScope,
) : PagingSource<StoreProductPagingParams, StoreCommonCardModel>() {
    companion object

    /**
     * Builds the card's landing URL in one of two ways. Without additionalParam it appends
     * _refer_section_st with "STORE_" plus the index, so index 3 gives STORE_3. With
     * additionalParam it adds that string after "&" if the URL already has "?", and after "?"
     * otherwise.
     */
    private fun toCardModel(product: StoreProductDto, index: Int): StoreCommonCardModel {
        val landingUrl = if (product.additionalParam.isNullOrEmpty()) product.landingUrl.appendQueryParam("_refer_section_st", "STORE".plus("_$index")) else {
            if (product.landingUrl.contains("?")) "${product.landingUrl}&${product.additionalParam}" else "${product.landingUrl}?${product.additionalParam}"
        }
        // The price is sellingPrice, or signaturePrice when sellingPrice is null. The referrer
        // section is read back from the final URL, so with additionalParam it is null unless that
        // string contains _refer_section_st.
        return StoreCommonCardModel(
            product.id,
            product.title,
            product.photoUrl,
            landingUrl,
            product.corpName,
            product.advertisement,
            MutableStateFlow(false),
            PersonalCardType.STORE,
            product.sellingPrice ?: product.signaturePrice.toLong(),
            product.wadizOnly,
            product.storeLabels,
            product.shippingChargePolicy.orEmpty(),
            product.satisfactionCount,
            product.satisfactionScore,
            product.baseFundingSatisfactionScore,
            product.promotionTargetIconUrl,
            product.discountRate,
            null,
            product.badgeUrls,
            product.categoryCode,
            "\uc2a4\ud1a0\uc5b4(\ud648)_\ub9ac\uc2a4\ud2b8_\uc0c1\ud488\uce74\ub4dc_\uc2a4\ud1a0\uc5b4",
            null,
            Uri.parse(landingUrl).getQueryParameter("_refer_section_st"),
            index,
        )
    }

    /**
     * Indexes are absolute positions, not positions within the page: with startNumber 50 the first
     * product gets index 50. A null list gives no cards.
     */
    private fun mapProductsToCards(projects: List<StoreProductDto>?, startNumber: Int) = projects?.mapIndexed { index, project -> toCardModel(project, index + startNumber) } ?: emptyList()

    override suspend fun load(params: LoadParams<StoreProductPagingParams>): LoadResult<StoreProductPagingParams, StoreCommonCardModel> = try {
        // The first load and every refresh have no key, so they start from initParams.
        val param = params.key ?: initParams
        // A null order falls back to the popular sort parameter.
        val newParam = RequestStoreProductDto(
            param.categoryAndLabels,
            param.startNum,
            params.loadSize,
            param.order?.param ?: StoreFilterOrder.POPULAR.param,
            param.isWaDelivery,
        )
        // Any exception from this call ends up in the catch below and becomes LoadResult.Error.
        val res = storeDataSource.storeProducts(newParam)
        // This is started and not awaited. The page is returned without waiting for it, and its
        // failures go to loginScope rather than to this try.
        loginScope.launch {
            // 개인화 정보
            requestPersonalDataListUseCase.execute(
                requestPersonalDataListUseCase.createBody(res.data?.list),
            )
        }
        withContext(Dispatchers.IO) {
            val cards = mapProductsToCards(res.data?.list, param.startNum)
            // With startNum 0 and 50 cards the next key has startNum 50. An empty page gives a
            // null key, which tells Paging there is nothing more to append.
            val nextParam = if (cards.isNotEmpty()) param.copy(startNum = param.startNum + cards.size) else null
            // The previous key is always null, so Paging never prepends pages.
            LoadResult.Page(cards, null, nextParam)
        }
    } catch (e: Exception) {
        Timber.e("STORE PAGING ERROR${'\n'}$e")
        LoadResult.Error(e)
    }

    /**
     * A null refresh key makes a refresh load from initParams, which restarts at its offset rather
     * than at the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<StoreProductPagingParams, StoreCommonCardModel>): StoreProductPagingParams? = null
}
