/*
 * Declares the Room database with four tables: recently viewed items, store maker widgets,
 * short-form YouTube entries and recent category searches. Room generates a DAO for each table.
 */
package com.lornera.wadiz.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.entity.RecentCategorySearchEntity
import app.entity.RecentlyViewedEntity
import app.entity.ShortFormYoutubeEntity
import app.entity.StoreMakerWidgetEntity
import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
import com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
import com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao
import com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao

/**
 * Version 7 must match the end of the migration chain in WadizRoomDB. exportSchema = false means
 * no schema file is written.
 */
@Database(
    entities = [
        RecentlyViewedEntity::class,
        StoreMakerWidgetEntity::class,
        ShortFormYoutubeEntity::class,
        RecentCategorySearchEntity::class
    ], version = 7, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun recentlyViewedDao(): RecentlyViewedDao
    abstract fun storeMakerWidgetDao(): StoreMakerWidgetDao
    abstract fun shortFormYoutubeDao(): ShortFormYoutubeDao

    abstract fun recentCategorySearchDao(): RecentCategorySearchDao
}
