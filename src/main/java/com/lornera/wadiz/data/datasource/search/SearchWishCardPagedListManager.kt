/*
 * Builds the data sources for the paged wish search list with a fixed PagedList.Config. Every data
 * source taken from the provider is given this manager's single apiStateFlow, so state from each
 * reload reaches the same observers.
 */
package com.lornera.wadiz.data.datasource.search

import androidx.paging.PagedList
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource.SearchApiState
import com.lornera.wadiz.network.dto.SearchResultDto
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Provider

class SearchWishCardPagedListManager(
    private val dataSourceProvider: Provider<SearchWishCardDataSource>,
    private val config: PagedList.Config
) : PagedListManager<RequestParams, SearchResultDto>() {
    override fun pagedListConfig(): PagedList.Config = config

    /**
     * Starts as not loaded until a data source reports its first result or error.
     */
    val apiStateFlow: MutableStateFlow<SearchApiState> =
        MutableStateFlow(SearchApiState(
            isLoaded = false,
        ))

    override fun dataSourceProvider(): PagedListDataSource<RequestParams, SearchResultDto> =
        dataSourceProvider.get().also {
            it.apiStateFlow = apiStateFlow
        }
}
