/*
 * Writes an old-schema SQLite file by hand, stamps its version, then opens it through WadizRoomDB
 * so Room migrates it on first use of the DAO. The version 6 case has a unique campaign_id; the
 * version 5 case does not, so duplicate views can exist before migrating. The other tables are
 * created alongside so the file holds the full old schema. Each test reads the migrated rows
 * through getRecent and checks one row per campaign.
 */
package com.lornera.wadiz.data.local.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.entity.RecentlyViewedEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A device that still holds a version 5 or 6 database is migrated to version 7 with its recently
 * viewed projects kept, and a project viewed again keeps one row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WadizRoomDBTest {

    @Test
    fun migratesVersion6FileAndKeepsOneRowPerViewedProject() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file is created under the name "database", the one WadizRoomDB is expected to open;
        // the version set at the end of the block is what makes Room pick the migration path.
        context.openOrCreateDatabase("database", Context.MODE_PRIVATE, null).use { db ->
            db.execSQL("CREATE TABLE recently_viewed ('auto_increment_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'campaign_id' INTEGER NOT NULL, 'campaign_type' TEXT, UNIQUE('campaign_id'))")
            db.execSQL("CREATE UNIQUE INDEX 'index_new_recently_viewed_campaign_id' ON 'recently_viewed' ('campaign_id')")
            // Without these tables the hand-written file would not be a complete old schema.
            createOtherTables(db)
            db.execSQL("INSERT INTO recently_viewed (campaign_id, campaign_type) VALUES (42, 'REWARD')")
            db.version = 6
        }

        // Building WadizRoomDB and asking for the DAO opens the file, which runs the migration
        // before the first query.
        val dao = WadizRoomDB(context).db.recentlyViewedDao()
        // The single migrated row keeps campaign 42 as the entity id.
        assertEquals(listOf(42L), dao.getRecent(30).map { it.id })

        // The inserts run on the IO dispatcher, while the reads stay on the test thread.
        withContext(Dispatchers.IO) {
            dao.insertEntity(RecentlyViewedEntity(id = 7, campaignType = "STORE"))
            dao.insertEntity(RecentlyViewedEntity(id = 42, campaignType = "REWARD"))
        }
        // Re-inserting 42 after 7 adds no second row: 42, written last, is listed first, then 7.
        assertEquals(listOf(42L, 7L), dao.getRecent(30).map { it.id })
    }

    @Test
    fun migratesVersion5FileWhereAProjectWasViewedTwice() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.openOrCreateDatabase("database", Context.MODE_PRIVATE, null).use { db ->
            db.execSQL("CREATE TABLE recently_viewed ('auto_increment_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'campaign_id' INTEGER NOT NULL, 'campaign_type' TEXT, 'maker_name' TEXT)")
            createOtherTables(db)
            db.execSQL("INSERT INTO recently_viewed (campaign_id, campaign_type) VALUES (42, 'REWARD')")
            db.execSQL("INSERT INTO recently_viewed (campaign_id, campaign_type) VALUES (7, 'STORE')")
            // A second row for 42, inserted after 7, gives three rows with two distinct campaigns.
            db.execSQL("INSERT INTO recently_viewed (campaign_id, campaign_type) VALUES (42, 'REWARD')")
            db.version = 5
        }

        val dao = WadizRoomDB(context).db.recentlyViewedDao()
        // After migrating, the two rows of 42 are one and it is listed before 7.
        assertEquals(listOf(42L, 7L), dao.getRecent(30).map { it.id })
    }

    /** The widget and shorts tables, the same in versions 5 and 6. */
    private fun createOtherTables(db: android.database.sqlite.SQLiteDatabase) {
        db.execSQL("CREATE TABLE store_maker_widget ('widgetId' INTEGER NOT NULL, 'userId' TEXT NOT NULL, 'projectNo' INTEGER NOT NULL, 'projectTitle' TEXT NOT NULL, 'projectThumbnailUrl' TEXT NOT NULL, 'isDarkTheme' INTEGER NOT NULL, 'transparency' INTEGER NOT NULL, 'orderCount' INTEGER NOT NULL, 'updateTime' TEXT NOT NULL, PRIMARY KEY('widgetId'))")
        db.execSQL("CREATE TABLE short_form_youtube ('youtubeId' TEXT NOT NULL, 'modifiedAt' INTEGER NOT NULL, 'watchPercent' INTEGER NOT NULL, 'productId' INTEGER, 'productType' TEXT, 'productTitle' TEXT, 'productThumbnail' TEXT, PRIMARY KEY('youtubeId'))")
    }
}
