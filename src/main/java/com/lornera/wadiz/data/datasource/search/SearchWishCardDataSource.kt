/*
 * Loads wish search results page by page for a Paging 2 list, using a cursor returned by
 * dataSource.getWishes. loadInitial asks for the first page and publishes loading, error, empty or
 * loaded state to apiStateFlow. loadAfter continues from lastCursor while isLoadAfter stays true.
 * Both paths store the new cursor, record the page size with addLastNum and start a personal-data
 * request for the cards on loginScope. When scope is null nothing loads and the callback is never
 * called.
 */
package com.lornera.wadiz.data.datasource.search

import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource.SearchApiState
import com.lornera.wadiz.network.dto.SearchResultDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchWishCardDataSource(
    val dataSource: SearchDataSource,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
) : PagedListDataSource<RequestParams, SearchResultDto>() {
    /**
     * Set by the manager before loading; while null, state updates are skipped.
     */
    var apiStateFlow: MutableStateFlow<SearchApiState>? = null
    /**
     * Cursor from the last successful response, which loadAfter passes on to continue the list.
     */
    private var lastCursor: Long? = null

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<SearchResultDto>
    ) {
        // Once the last page was reached or a load failed, each further request ends at once with
        // an empty page.
        if (!isLoadAfter) {
            callback.onResult(emptyList())
            return
        }

        scope?.launch {
            val response = try {
                dataSource.getWishes(requestParams?.filter, lastCursor, params.requestedLoadSize)
            } catch (e: Throwable) {
                // On failure an empty page is delivered, and paging stops because isLoadAfter is
                // now false.
                isLoadAfter = false
                Timber.e(e)
                callback.onResult(emptyList())
                return@launch
            }

            // Paging goes on while response.last is false; with last null, asking for 20 and
            // getting 12 ends it, while getting 20 keeps it going.
            val newPagedList = response.dtoList

            // Fetch the personal data for the loaded cards in the background
            loginScope?.launch(Dispatchers.IO) {
                val requestBody = requestPersonalDataListUseCase.createBody(newPagedList)
                requestPersonalDataListUseCase.execute(requestBody)
            }

            // Without a "last" flag, a page shorter than requested is taken as the last one
            isLoadAfter = response.last?.not()
                ?: (params.requestedLoadSize <= newPagedList.size)
            addLastNum(newPagedList.size)
            // Saved only after a successful load, so a failed call leaves the previous cursor in
            // place.
            lastCursor = response.cursor

            callback.onResult(newPagedList)
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<SearchResultDto>
    ) {
        // Marks the list as loading before the request starts.
        apiStateFlow?.value = SearchApiState(
            isLoaded = false,
        )

        scope?.launch {
            val response = try {
                // The first page always starts without a cursor.
                dataSource.getWishes(requestParams?.filter, null, params.requestedLoadSize)
            } catch (e: Throwable) {
                // On failure the callback is not called, and later loadAfter calls return empty
                // pages.
                isLoadAfter = false
                apiStateFlow?.value = SearchApiState(
                    isError = true,
                )
                Timber.e(e)
                return@launch
            }

            val newPagedList = response.dtoList

            // Fetch the personal data for the loaded cards in the background
            loginScope?.launch(Dispatchers.IO) {
                val requestBody = requestPersonalDataListUseCase.createBody(newPagedList)
                requestPersonalDataListUseCase.execute(requestBody)
            }

            // Without a "last" flag, a page shorter than requested is taken as the last one
            isLoadAfter = response.last?.not()
                ?: (params.requestedLoadSize <= newPagedList.size)

            addLastNum(newPagedList.size)
            lastCursor = response.cursor

            // An empty first page is reported through isInitDataEmpty, so observers can tell no
            // results apart from loaded results.
            apiStateFlow?.value =
                if (newPagedList.isEmpty()) SearchApiState(
                    isLoaded = true,
                    isInitDataEmpty = true,
                )
                else SearchApiState(
                    isLoaded = true,
                )

            callback.onResult(
                data = newPagedList,
            )
        }
    }
}
