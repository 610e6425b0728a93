package com.lornera.wadiz.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.RecentCategorySearchEntity
import kotlinx.coroutines.flow.Flow

/**
 * REPLACE overwrites a row that clashes on a unique key. The oldest row sorts by updatedAt
 * ascending and the flow lists newest first.
 */
@Dao
interface RecentCategorySearchDao {
    // Insert or update entity
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntity(entity: RecentCategorySearchEntity)

    // Get the oldest entity
    @Query("SELECT * FROM RecentCategorySearchEntity ORDER BY updatedAt ASC LIMIT 1")
    suspend fun getOldestEntity(): RecentCategorySearchEntity?

    // Get all entities
    @Query("SELECT * FROM RecentCategorySearchEntity ORDER BY updatedAt DESC")
    fun getRecentCategorySearchFlow(): Flow<List<RecentCategorySearchEntity>>

    // Delete an entity
    @Query("DELETE FROM RecentCategorySearchEntity WHERE categoryCode = :categoryCode")
    suspend fun deleteRecent(categoryCode: String)

    // Delete all entities
    @Query("DELETE FROM RecentCategorySearchEntity")
    suspend fun deleteAll()

    // Get the current count of items
    @Query("SELECT COUNT(*) FROM RecentCategorySearchEntity")
    suspend fun getCount(): Int
}
