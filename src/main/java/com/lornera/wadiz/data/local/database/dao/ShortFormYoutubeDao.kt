/*
 * Room access for saved short-form YouTube rows: a blocking insert and full-list read, a flow
 * sorted by youtubeId, and lookup and delete for a list of ids.
 */
package com.lornera.wadiz.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ShortFormYoutubeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ShortFormYoutubeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShortFormYoutubeEntity(shortFormYoutubeEntity: ShortFormYoutubeEntity)

    @Query("SELECT * FROM ShortFormYoutubeEntity WHERE youtubeId IN (:ids)")
    suspend fun findByIds(ids: List<String>): List<ShortFormYoutubeEntity>

    /**
     * youtubeId is sorted as text, in descending order.
     */
    @Query("SELECT * FROM ShortFormYoutubeEntity ORDER BY youtubeId DESC")
    fun getShortFormYoutubeMapFlow(): Flow<List<ShortFormYoutubeEntity>>

    /**
     * A blocking call with no suspend; VideoYoutubeRepository runs it from an IO coroutine.
     */
    @Query("SELECT * FROM ShortFormYoutubeEntity")
    fun getShortFormYoutubeList(): List<ShortFormYoutubeEntity>

    @Delete
    suspend fun deleteRecent(entities: List<ShortFormYoutubeEntity>)
}
