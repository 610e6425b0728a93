/*
 * Paging factory that builds a new SearchCardDataSource on every create() call. It copies the
 * factory's current request params, scopes and state LiveData into that source. Because values are
 * copied at creation, later changes to requestParams or scope reach only the next source created.
 * It also keeps a reference to the newest source.
 */
package com.lornera.wadiz.data.datasource.search

import androidx.lifecycle.MutableLiveData
import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.network.dto.search.SearchResultCardDto
import kotlinx.coroutines.CoroutineScope
import androidx.paging.DataSource

class SearchCardDataFactory(
    val dataSource: SearchDataSource,
    var scope: CoroutineScope,
    var requestParams: SearchCardDataSource.RequestParams,
    val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
    var loginScope: CoroutineScope,
) : DataSource.Factory<Int, SearchResultCardDto>() {
    companion object {
        const val LOAD_MORE_SIZE = 48
        const val LOAD_FIRST_SIZE = 48
    }

    var searchCardDataSource: SearchCardDataSource? = null
    var stateLiveData: MutableLiveData<SearchCardDataSource.SearchApiState>? = null

    override fun create(): DataSource<Int, SearchResultCardDto> {
        val searchCardDataSource = SearchCardDataSource(
            dataSource,
            requestPersonalDataListUseCase,
        ).also {
            // Keeps the newest source so code holding the factory can reach the source currently
            // in use.
            this@SearchCardDataFactory.searchCardDataSource = it
            it.requestParams = this@SearchCardDataFactory.requestParams
            it.scope = this@SearchCardDataFactory.scope
            // If stateLiveData was not set before create(), the source receives null.
            it.stateLiveData = this@SearchCardDataFactory.stateLiveData
            it.loginScope = this@SearchCardDataFactory.loginScope
        }
        return searchCardDataSource
    }
}
