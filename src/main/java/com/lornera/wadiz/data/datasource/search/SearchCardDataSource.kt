/*
 * Loads search result cards page by page for a paged list. loadInitial clears the saved cursor and
 * publishes load state, while loadAfter continues only while the previous response said more pages
 * exist. Both go through fetch, which copies the current request params, attaches the saved cursor
 * and requested size, and calls SearchDataSource.search on the inherited scope. fetch then stores
 * the returned cursor and isLast flag in lastCursor and isLoadAfter, which the next call depends
 * on. Loaded cards that implement BasePersonalCardInterface are also passed to
 * RequestPersonalDataListUseCase on loginScope.
 */
package com.lornera.wadiz.data.datasource.search

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.search.SearchResultCardDto
import com.lornera.wadiz.network.dto.search.SearchResultCursor
import com.lornera.wadiz.network.dto.search.SearchResultEmptyDto
import com.lornera.wadiz.network.dto.search.SearchResultProjectCardDto
import app.ext.appendQueryParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import app.personal.RequestPersonalDataListUseCase

class SearchCardDataSource(
    val dataSource: SearchDataSource,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
) : PagedListDataSource<SearchCardDataSource.RequestParams, SearchResultCardDto>() {

    /**
     * Holds the cursor from the most recent page; it is sent with the next request, and
     * loadInitial nulls it so a new search starts without one.
     */
    private var lastCursor: List<SearchResultCursor>? = null

    /**
     * When null, no load state is published; otherwise it moves from SearchApiState(false) to
     * either an error state or a loaded state carrying isInitDataEmpty.
     */
    var stateLiveData : MutableLiveData<SearchApiState>? = null

    @Parcelize
    data class RequestParams(
        var keyword: String = "",
        var categoryCode: String? = null,
        var productType: String? = null,
        var curatedTag: String? = null,
        @Transient var bubble: String? = null,
        var cursor: List<SearchResultCursor>? = null,
        var size: Int? = 48
    ) : Parcelable, Cloneable {
        /**
         * True when keyword, categoryCode or curatedTag is non-empty; productType alone does not
         * make the params searchable.
         */
        val isSearchable
            get() = (keyword.isNotEmpty() || categoryCode.isNullOrEmpty().not() || curatedTag.isNullOrEmpty().not())

        val hasBubble: Boolean
            get() = (bubble?.length ?: 0) > 0

        /**
         * Example: bubble "A" and keyword "b" give "A/b"; a null bubble with keyword "b" gives
         * "b".
         */
        fun toLabel() = listOf(bubble, keyword).filterNot { it.isNullOrEmpty() }.joinToString("/")
        /**
         * Null or empty values are skipped, so isDeeplink is appended only when true, because
         * false maps to an empty string.
         */
        fun toUrl(isDeeplink: Boolean) =
            listOf(
                "keyword" to keyword,
                "category" to categoryCode,
                "productType" to productType,
                "curatedTag" to curatedTag,
                "isDeeplink" to (if (isDeeplink) "true" else "")
            ).fold("/web/wcampaign/search") { acc, it ->
                if (it.second.isNullOrEmpty()) acc
                else acc.appendQueryParam(it.first, it.second!!)
            }

        /**
         * The copy keeps bubble but drops cursor and size, which take their defaults; fetch
         * overwrites both anyway.
         */
        public override fun clone() = RequestParams(keyword, categoryCode, productType, curatedTag, bubble)
    }

    data class SearchApiState(
        val isLoaded: Boolean? = true,
        val isError: Boolean? = false,
        val isInitDataEmpty: Boolean? = false
    )

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<SearchResultCardDto>
    ) {
        /**
         * isLoadAfter turns false after the last page, after an unsearchable initial load, or
         * after a failed initial request, so later calls return an empty page without a request.
         */
        if (!isLoadAfter) {
            callback.onResult(emptyList())
        } else {
            this.fetch(params.requestedLoadSize) {
                callback.onResult(it)
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<SearchResultCardDto>
    ) {
        requestParams?.run {
            // An unsearchable query yields an empty first page with position 0 and total 0. A null
            // requestParams skips this check, and fetch then uses default params.
            if (isSearchable.not()) {
                isLoadAfter = false
                scope?.launch(Dispatchers.Main) {
                    callback.onResult(emptyList(), 0, 0)
                }
                return
            }

        }
        this@SearchCardDataSource.lastCursor = null

        stateLiveData?.value = SearchApiState(false)

        this@SearchCardDataSource.fetch(params.requestedLoadSize, {
            stateLiveData?.value = SearchApiState(isError = true)
        }) {
            // Example: a response with no project cards, including an empty one, gets a
            // SearchResultEmptyDto inserted at index 0 and reports isInitDataEmpty true.
            val filter = it.filterIsInstance<SearchResultProjectCardDto>()
            val isEmpty = filter.isEmpty()
            val list =
                if (isEmpty) it.toMutableList()
                    .apply { add(0, SearchResultEmptyDto("")) }
                else it

            callback.onResult(list)
            stateLiveData?.value = SearchApiState(isInitDataEmpty = isEmpty)
        }
    }

    private fun fetch(
        size: Int,
        onFail: (() -> Unit)? = null,
        onSuccess: (List<SearchResultCardDto>) -> Unit
    ) {
        scope?.launch {
            runCatching {
                // Cloning leaves the shared requestParams unchanged while the cursor and size are
                // set on the copy.
                val params = this@SearchCardDataSource.requestParams?.clone()
                    ?.apply {
                        cursor = lastCursor
                        this.size = size
                    } ?: RequestParams()

                dataSource.search(params).data?.run {
                    lastCursor = cursor
                    // A response with no contents still updates the cursor and isLast flag before
                    // returning an empty list.
                    isLoadAfter = isLast.not()
                    contents?.apply {
                        // Request personal data for the loaded cards in the background.
                        loginScope?.launch(Dispatchers.IO) {
                            filterIsInstance<BasePersonalCardInterface>().let {
                                with(requestPersonalDataListUseCase) {
                                    createBody(it)
                                }
                            }.also {
                                requestPersonalDataListUseCase.execute(it)
                            }
                        }
                    } ?: emptyList()
                } ?: emptyList()
            }.recover {
                // Without a failure handler, a failed request is logged and treated as an empty page.
                if (onFail != null) throw it
                Timber.e(it)
                emptyList()
            }.onFailure {
                // Only failures rethrown from recover reach here, meaning only calls with onFail,
                // as loadInitial makes; paging then stops.
                isLoadAfter = false
                onFail?.invoke()
                Timber.e(it)
            }.onSuccess {
                // A failed request without a failure handler also reaches here as an empty page, so the count grows by zero.
                this@SearchCardDataSource.addLastNum(it.size)
                onSuccess(it)
            }
        }
    }

    fun interface SearchRequestParam {
        fun toRequestParam(): RequestParams

    }
}
