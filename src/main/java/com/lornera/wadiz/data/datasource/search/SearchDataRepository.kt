/*
 * Caches the search home response in a state flow. getSearchHome returns the cached value if there
 * is one; otherwise it fetches on the IO dispatcher and stores the result.
 */
package com.lornera.wadiz.data.datasource.search

import com.lornera.wadiz.model.search.ResponseSearchHome

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class SearchDataRepository (private val dataSource: SearchDataSource) {

    private val _searchHomeStateFlow: MutableStateFlow<ResponseSearchHome?> = MutableStateFlow(null)
    val searchHomeStateFlow get() = _searchHomeStateFlow

    suspend fun getSearchHome(): ResponseSearchHome {
        return withContext(Dispatchers.IO) {
            // A failed fetch stores nothing, so the next call tries again. Concurrent callers that
            // both see null may both fetch.
            searchHomeStateFlow.value
                ?: dataSource.getSearchHome().also { searchHomeStateFlow.value = it }
        }
    }
}
