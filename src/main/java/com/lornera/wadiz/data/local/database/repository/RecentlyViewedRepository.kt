/*
 * Stores recently viewed campaigns through the DAO and keeps an in-memory map of view models keyed
 * by campaign type and id. Rows are written only for non-store entries or the store type. When the
 * table holds more than 30 rows, a new id and type hides the oldest row and drops its cached
 * model.
 */
package com.lornera.wadiz.data.local.database.repository

import app.entity.RecentlyViewedEntity
import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.data.local.database.AppDatabase
import com.lornera.wadiz.data.local.database.RecentlyViewedManager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

class RecentlyViewedRepository(private val db: AppDatabase) : RecentlyViewedManager {

    /**
     * getMemoryCacheMap hands out this map itself, so callers read and change it directly.
     */
    private val memoryCacheMap: MutableMap<Pair<String, Long>, RecentlyViewedModel> = mutableMapOf()
    override suspend fun deleteAll() {
        db.recentlyViewedDao().deleteAll()
    }

    override suspend fun getLimitRecently(limitCount: Int): List<RecentlyViewedEntity> {
        return db.recentlyViewedDao().getRecent(limitCount)
    }

    override fun getLimitRecentlyViewsFlow(limitCount: Int): Flow<List<RecentlyViewedEntity>> {
        return db.recentlyViewedDao().getLimitRecentlyViewsFlow(limitCount)
    }

    override suspend fun insertEntity(recentlyViewedEntity: RecentlyViewedEntity): Long {
        // Other entities are not written, and the call returns -1 instead of a row id.
        return if (recentlyViewedEntity.notStore || recentlyViewedEntity.campaignType == "store") {
            db.recentlyViewedDao().insertEntity(recentlyViewedEntity)
        } else {
            -1
        }
    }

    // 최대 값 초과 시 로컬 디비 삭제
    override suspend fun deleteOldViewedItemMaxSizeOver(insertId: Long, insertType: String) {
        // 중복 아이디가 있는경우 업데이트를 위해 삭제처리 하지않음
        val item = db.recentlyViewedDao().getRecentId(insertId, insertType)
        // An id and type that is already present, hidden or not, is being replaced, so nothing is
        // trimmed.
        if (item != null) return
        val maxSizeOverData = db.recentlyViewedDao().getOldViewedItemsMaxSizeOver() ?: return
        // Cache keys are (campaignType, id), the reverse of the (id, type) pairs that
        // deleteRecentByPairs takes.
        memoryCacheMap.remove(Pair(maxSizeOverData.campaignType, maxSizeOverData.id))
        deleteRecent(maxSizeOverData.id)
    }

    override suspend fun deleteRecentByPairs(pairs: List<Pair<Long, String>>) {
        // Each pair runs as its own update, so a failure partway through leaves the earlier pairs
        // hidden. The memory cache is not touched.
        for (pair in pairs) {
            db.recentlyViewedDao().deleteRecentByTypeAndId(pair.first, pair.second)
        }
    }

    override suspend fun deleteRecent(id: Long) = db.recentlyViewedDao().deleteRecent(id)

    override fun getMemoryCacheMap(): MutableMap<Pair<String, Long>, RecentlyViewedModel> = memoryCacheMap

    override suspend fun clearCache() {
        memoryCacheMap.clear()
    }

    override fun deleteRecentlyViewedEntity(id: Long): Single<Unit> {
        return db.recentlyViewedDao().deleteRecentlyViewedEntity(id)
    }
}
