/*
 * Room queries for store maker widget rows keyed by widgetId, each holding an orderCount and a
 * lastUpdate string. None of the calls suspend, so each one blocks the calling thread.
 */
package com.lornera.wadiz.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.StoreMakerWidgetEntity

@Dao
interface StoreMakerWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStoreMakerWidgetEntity(storeMakerWidgetEntity: StoreMakerWidgetEntity): Long

    /**
     * A widgetId can match several rows, so a list comes back, and it is empty when nothing
     * matches.
     */
    @Query("SELECT * FROM StoreMakerWidgetEntity WHERE widgetId = :id")
    fun getStoreMakerWidgetEntity(id: Int): List<StoreMakerWidgetEntity>

    @Query("DELETE FROM StoreMakerWidgetEntity WHERE widgetId = :id")
    fun deleteStoreMakerWidgetEntity(id: Int): Int

    @Query("SELECT count(*) FROM StoreMakerWidgetEntity")
    fun getStoreMakerWidgetCount(): Int

    @Query("UPDATE StoreMakerWidgetEntity SET orderCount = :orderCount, lastUpdate = :updateTime WHERE widgetId = :id")
    fun updateCount(id: Int, orderCount: Int, updateTime: String)
}
