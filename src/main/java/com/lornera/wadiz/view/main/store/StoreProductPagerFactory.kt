/*
 * Builds a Paging flow of store product cards; whenever Paging needs a source, a new
 * StoreProductPagingSource is made from the same data source, use case, parameters and scope.
 */
package com.lornera.wadiz.view.main.store

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizStoreServiceDataSource
import kotlinx.coroutines.CoroutineScope
import app.personal.RequestPersonalDataListUseCase

class StoreProductPagerFactory(
    private val storeDataSource: WadizStoreServiceDataSource,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
) {
    private fun createPagingSource(params: StoreProductPagingParams, loginScope: CoroutineScope) =
        StoreProductPagingSource(storeDataSource, requestPersonalDataListUseCase, params, loginScope)

    /**
     * Page size and initial load size are both 50, so each load asks for 50 items; the lambda must
     * return a new source on every call, because Paging does not reuse an invalidated one.
     */
    fun createPagingFlow(params: StoreProductPagingParams, loginScope: CoroutineScope) = Pager(
        config   = PagingConfig(
            pageSize            = 50,
            enablePlaceholders  = false,
            initialLoadSize     = 50,
        ),
        pagingSourceFactory = { createPagingSource(params, loginScope) },
    ).flow
}
