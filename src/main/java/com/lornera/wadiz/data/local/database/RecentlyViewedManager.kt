/*
 * Declares the operations on recently viewed items, mixing Flow, RxJava Single and suspend styles.
 * It also exposes an in-memory cache keyed by a String and Long pair.
 */
package com.lornera.wadiz.data.local.database

import app.entity.RecentlyViewedEntity
import app.home.banner.RecentlyViewedModel
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

interface RecentlyViewedManager {
    fun getLimitRecentlyViewsFlow(limitCount: Int): Flow<List<RecentlyViewedEntity>>

    fun getMemoryCacheMap(): Map<Pair<String, Long>, RecentlyViewedModel>?

    fun deleteRecentlyViewedEntity(id: Long): Single<Unit>

    suspend fun deleteAll()

    suspend fun deleteRecent(id: Long)

    suspend fun deleteOldViewedItemMaxSizeOver(
        insertId: Long,
        insertType: String
    )

    suspend fun insertEntity(recentlyViewedEntity: RecentlyViewedEntity): Long

    suspend fun getLimitRecently(limitCount: Int): List<RecentlyViewedEntity>

    /**
     * Each pair is an id and a type, in the reverse order of the cache map's String and Long key.
     */
    suspend fun deleteRecentByPairs(pairs: List<Pair<Long, String>>)

    suspend fun clearCache()
}
