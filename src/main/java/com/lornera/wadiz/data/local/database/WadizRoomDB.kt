package com.lornera.wadiz.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Opens AppDatabase with every migration from version 1 to 7. Tables that change shape are rebuilt
 * by create, copy, drop and rename, because SQLite's ALTER TABLE cannot change a column's type or
 * constraints. The 5 to 6 step takes the 50 recently_viewed rows with the highest
 * auto_increment_id and keeps the newest row for each campaign_id.
 */
class WadizRoomDB(
    val context: Context
) {
    val db: AppDatabase

    init {
        // Each step must start where the previous one ends, and the last must end at AppDatabase's
        // version 7. A missing step makes Room throw when it opens an older file.
        db = Room.databaseBuilder(
            context, AppDatabase::class.java, "database"
        ).addMigrations(object : Migration(1, 2) {
            /*
                1 -> 2
                recentlyViewed에 makerName 컬럼 삽입
             */
            override fun migrate(database: SupportSQLiteDatabase) {

                // No default is given, so rows already present get NULL in maker_name.
                database.execSQL(
                    """                     ALTER TABLE recently_viewed ADD COLUMN maker_name TEXT"""
                )

            }
        })
            .addMigrations(object : Migration(2, 3) {
                /*
                2 -> 3
                StoreMakerWidgetEntity 추가
                 */
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Column names, types and NOT NULL flags must match StoreMakerWidgetEntity, or
                    // Room's schema check rejects the database on open.
                    database.execSQL(
                        """                   CREATE TABLE store_maker_widget ('widgetId' INTEGER NOT NULL, 'userId' TEXT NOT NULL, 'projectNo' INTEGER NOT NULL, 'projectTitle' TEXT NOT NULL, 'projectThumbnailUrl' TEXT NOT NULL, 'isDarkTheme' INTEGER NOT NULL, 'transparency' INTEGER NOT NULL, 'orderCount' INTEGER NOT NULL, 'updateTime' TEXT NOT NULL, PRIMARY KEY('widgetId'))"""
                    )
                }
            })
            .addMigrations(object : Migration(3, 4) {
                /*
                3 -> 4
                ShortFormYoutube 추가
                 */
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """                   CREATE TABLE short_form_youtube ('youtubeId' TEXT NOT NULL, 'watchOver80' INTEGER NOT NULL, PRIMARY KEY('youtubeId'))"""
                    )
                }
            })
            .addMigrations(object : Migration(4, 5) {
                /*
                4 -> 5
                ShortFormYoutube modifiedAt 추가, productId, productType, productTitle, productThumbnail 추가.
                 */
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The timestamp is read once before the copy, so every carried-over row gets
                    // the same modifiedAt. Old rows get watchPercent 80 whatever their watchOver80
                    // value was, and the product columns stay NULL.
                    val current = System.currentTimeMillis()
                    // Step 1: 새로운 테이블 생성
                    database.execSQL(
                        "CREATE TABLE 'new_short_form_youtube' " +
                            "('youtubeId' TEXT NOT NULL, 'modifiedAt' INTEGER NOT NULL, " +
                            "'watchPercent' INTEGER NOT NULL, 'productId' INTEGER, 'productType' TEXT, " +
                            "'productTitle' TEXT, 'productThumbnail' TEXT, " +
                            "PRIMARY KEY('youtubeId'))"
                    )

                    // Step 2: 기존 데이터를 새 테이블로 복사
                    database.execSQL(
                        "INSERT INTO 'new_short_form_youtube' (youtubeId, modifiedAt, watchPercent) " +
                            "SELECT youtubeId, $current , 80 FROM 'short_form_youtube'"
                    )

                    // Step 3: 원래 테이블 삭제
                    database.execSQL("DROP TABLE 'short_form_youtube'")

                    // Step 4: 새 테이블 이름 변경
                    database.execSQL("ALTER TABLE 'new_short_form_youtube' RENAME TO 'short_form_youtube'")
                }
            })
            .addMigrations(object : Migration(5, 6) {
                /*
                5 -> 6
                RecentlyViewed UniqueIndex 추가.
                그리고 DESC LIMIT 50으로 삽입됨.
                 */
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Step 1: Create new table with the unique index
                    database.execSQL(
                        "CREATE TABLE 'new_recently_viewed' " +
                            "('auto_increment_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "'campaign_id' INTEGER NOT NULL, " +
                            "'campaign_type' TEXT, " +
                            "UNIQUE('campaign_id'))"
                    )

                    // Step 2: Copy the latest 50 records from old table to new table
                    database.execSQL(
                        "INSERT OR IGNORE INTO 'new_recently_viewed' " +
                            "(campaign_id, campaign_type, auto_increment_id) " +
                            "SELECT campaign_id, campaign_type, auto_increment_id " +
                            "FROM 'recently_viewed' " +
                            "ORDER BY auto_increment_id DESC LIMIT 50"
                    )

                    // Step 3: Create Unique Index
                    database.execSQL(
                        "CREATE UNIQUE INDEX 'index_new_recently_viewed_campaign_id' ON 'new_recently_viewed' ('campaign_id')"
                    )

                    // Step 4: Drop old table
                    database.execSQL("DROP TABLE 'recently_viewed'")

                    // Step 5: Rename new table to old table name
                    database.execSQL("ALTER TABLE 'new_recently_viewed' RENAME TO 'recently_viewed'")
                }

            })
            .addMigrations(object : Migration(6, 7) {
                /*
                6 -> 7
                RecentCategorySearchEntity 추가
                 */
                override fun migrate(database: SupportSQLiteDatabase) {
                    // IF NOT EXISTS lets this step run even if the table is already there. Its
                    // columns must still match RecentCategorySearchEntity.
                    database.execSQL(
                        """                   CREATE TABLE IF NOT EXISTS recent_category_search ('time' INTEGER NOT NULL, 'category_code' TEXT PRIMARY KEY NOT NULL, 'category_name' TEXT NOT NULL)"""
                    )
                }

            })
            .build()
    }
}
