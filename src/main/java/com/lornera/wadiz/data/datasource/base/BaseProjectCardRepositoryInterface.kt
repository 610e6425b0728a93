package com.lornera.wadiz.data.datasource.base

import jd.p_2
import kotlinx.coroutines.CoroutineScope

/**
 * Provides the first page and later pages from startIndex, each up to requestedLoadSize cards.
 */
interface BaseProjectCardRepositoryInterface<T : Any> {
    var loginScope: CoroutineScope

    fun getInitialCardList(requestedLoadSize: Int): p_2<List<T>>
    fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): p_2<List<T>>
}
