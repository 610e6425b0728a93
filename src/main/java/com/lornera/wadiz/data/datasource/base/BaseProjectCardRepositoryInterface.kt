/*
 * Declares the initial and start-indexed card fetches a paging source can delegate to, plus a
 * nullable CoroutineScope.
 */
package com.lornera.wadiz.data.datasource.base

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope

interface BaseProjectCardRepositoryInterface<T : Any> {
    var loginScope: CoroutineScope?

    fun getInitialCardList(requestedLoadSize: Int): Single<List<T>>
    fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): Single<List<T>>
}
