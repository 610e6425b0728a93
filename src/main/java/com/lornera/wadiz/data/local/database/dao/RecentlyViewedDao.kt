/*
 * Declares the Room queries behind the recently viewed list. Deleting usually hides a row by
 * setting isDeleted to 1 rather than removing it. Reads skip hidden rows and return the newest
 * first, while the size check at the end looks at every row, hidden or not.
 */
package com.lornera.wadiz.data.local.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.RecentlyViewedEntity
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentlyViewedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntity(recentlyViewedEntity: RecentlyViewedEntity): Long

    @Transaction
    @Query("SELECT * FROM RecentlyViewedEntity WHERE isDeleted = 0 ORDER BY updated_at DESC LIMIT :limitCount")
    fun getLimitRecentlyViewsFlow(limitCount: Int = 30): Flow<List<RecentlyViewedEntity>>

    @Transaction
    @Query("SELECT * FROM RecentlyViewedEntity WHERE isDeleted = 0 ORDER BY updated_at DESC LIMIT :limitCount")
    suspend fun getRecent(limitCount: Int = 30): List<RecentlyViewedEntity>

    /**
     * Does not filter on isDeleted, so a hidden row with this id and type is still found.
     */
    @Query("SELECT * FROM RecentlyViewedEntity WHERE id = :id AND campaignType = :type")
    suspend fun getRecentId(id: Long, type: String): RecentlyViewedEntity?

    @Query("DELETE FROM RecentlyViewedEntity WHERE isDeleted = 0")
    suspend fun deleteAll()

    /**
     * Matches by id alone, so rows of every campaign type that share the id are hidden.
     */
    @Query("UPDATE RecentlyViewedEntity SET isDeleted=1 WHERE isDeleted = 0 AND id = :id")
    fun deleteRecent(id: Long)

    @Query("UPDATE RecentlyViewedEntity SET isDeleted=1 WHERE isDeleted = 0 AND id = :id")
    fun deleteRecentlyViewedEntity(id: Long): Single<Unit>

    @Transaction
    @Query("UPDATE RecentlyViewedEntity SET isDeleted=1 WHERE isDeleted = 0 AND id = :id AND campaignType = :type")
    suspend fun deleteRecentByTypeAndId(id: Long, type: String)

    @Delete
    suspend fun deleteRecent(entities: List<RecentlyViewedEntity>)

    /**
     * The subquery takes the updated_at of the 30th newest row, and any one row strictly older
     * than it is returned. With 31 rows that is the oldest one; with 30 or fewer the subquery is
     * empty and the result is null.
     */
    @Transaction
    @WorkerThread
    @Query("SELECT * FROM RecentlyViewedEntity WHERE updated_at < (SELECT updated_at FROM RecentlyViewedEntity ORDER BY updated_at DESC LIMIT 1 offset 29) LIMIT 1")
    fun getOldViewedItemsMaxSizeOver(): RecentlyViewedEntity?
}
