/*
 * Opens the app's SQLite file through Room at schema version 7 and hands out one lazily built
 * instance of each of its four DAOs. createOpenHelper wires a RoomOpenHelper delegate that creates
 * the four tables on a fresh file and drops them on a destructive migration. After any migration,
 * the same delegate compares each table's columns with the expected ones. CREATE_TABLES and TABLES
 * must name the same tables: TABLES alone drives dropping, clearing and change tracking, so a
 * table left out of it keeps its rows and notifies no observers. clearAllTables empties every
 * table in one transaction, then checkpoints and compacts the file.
 */
package com.lornera.wadiz.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao;
import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao_Impl;
import com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao;
import com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao_Impl;
import com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao;
import com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao_Impl;
import com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao;
import com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (version 7), written in the form Room's compiler gives. The
 * tables are the ones WadizRoomDB's migrations build up to version 7.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table when the tables are created. RoomOpenHelper compares it with
     * the stored hash on every open, and a file holding a different hash fails to open.
     */
    private static final String IDENTITY_HASH = "6b1f0c0e9a4d4c7f8e2b1a3d5c7e9f01";

    /**
     * Run in this order by createAllTables. The unique index directly after recently_viewed makes
     * campaign_id unique within that table on a freshly created file.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `recently_viewed` (`auto_increment_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` INTEGER NOT NULL, `campaign_type` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_recently_viewed_campaign_id` ON `recently_viewed` (`campaign_id`)",
            "CREATE TABLE IF NOT EXISTS `store_maker_widget` (`widgetId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `projectNo` INTEGER NOT NULL, `projectTitle` TEXT NOT NULL, `projectThumbnailUrl` TEXT NOT NULL, `isDarkTheme` INTEGER NOT NULL, `transparency` INTEGER NOT NULL, `orderCount` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, PRIMARY KEY(`widgetId`))",
            "CREATE TABLE IF NOT EXISTS `short_form_youtube` (`youtubeId` TEXT NOT NULL, `modifiedAt` INTEGER NOT NULL, `watchPercent` INTEGER NOT NULL, `productId` INTEGER, `productType` TEXT, `productTitle` TEXT, `productThumbnail` TEXT, PRIMARY KEY(`youtubeId`))",
            "CREATE TABLE IF NOT EXISTS `recent_category_search` (`time` INTEGER NOT NULL, `category_code` TEXT NOT NULL, `category_name` TEXT NOT NULL, PRIMARY KEY(`category_code`))",
    };

    /**
     * Every table that dropAllTables, clearAllTables and the invalidation tracker act on. The
     * order only sets the order of the DROP and DELETE statements.
     */
    private static final String[] TABLES = {"recently_viewed", "store_maker_widget", "short_form_youtube", "recent_category_search"};

    /**
     * Built lazily by the accessors below. The fields are volatile, so a DAO assigned on one
     * thread is seen fully built by another thread's unlocked first read.
     */
    private volatile RecentlyViewedDao _recentlyViewedDao;
    private volatile StoreMakerWidgetDao _storeMakerWidgetDao;
    private volatile ShortFormYoutubeDao _shortFormYoutubeDao;
    private volatile RecentCategorySearchDao _recentCategorySearchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(7) is the schema version; RoomOpenHelper runs migrations when an existing
        // file's version differs. The same hash is passed as both identity and legacy hash, so
        // either comparison accepts only this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                // The master table and its hash row are written after the entity tables, so the
                // row only exists once the schema it stands for does; the next open reads it to
                // confirm the file.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops every listed table without carrying any rows over; RoomOpenHelper then
                // calls createAllTables to rebuild an empty schema.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // The callback list is read into a local first; null means no callbacks were added
                // on the builder.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables on a fresh file, so callbacks see the new, empty tables
            // and can seed rows into them.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The connection is stored first, so queries through this RoomDatabase use it. The
                // tracker is set up before any user onOpen callback, so writes made in those
                // callbacks are already tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Clears Room's FTS content-sync triggers from the file before any migration step
            // runs.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is rebuilt here. By this point RoomOpenHelper has already run
            // onValidateSchema on the migrated file.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Checks the tables one after another and returns the first failure, so a mismatch in
            // recently_viewed hides any in later tables. RoomOpenHelper turns an invalid result
            // into an exception that stops the open.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsRecentlyViewed = new HashMap<>(3);
                // Column arguments are name, declared type, NOT NULL, primary-key position (1 for
                // the key column, 0 otherwise), default value and origin. Here auto_increment_id
                // is INTEGER, NOT NULL, first key column, with no default.
                _columnsRecentlyViewed.put("auto_increment_id", new TableInfo.Column("auto_increment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentlyViewed.put("campaign_id", new TableInfo.Column("campaign_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // campaign_type is the only nullable column in this table, matching its TEXT
                // declaration without NOT NULL in CREATE_TABLES.
                _columnsRecentlyViewed.put("campaign_type", new TableInfo.Column("campaign_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                RoomOpenHelper.ValidationResult _result = validate(db, "recently_viewed", _columnsRecentlyViewed);
                if (!_result.isValid) {
                    return _result;
                }
                // Each map's capacity equals its table's column count: 9 here, 7 for
                // short_form_youtube, and 3 for each of the other two.
                final HashMap<String, TableInfo.Column> _columnsStoreMakerWidget = new HashMap<>(9);
                _columnsStoreMakerWidget.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("projectNo", new TableInfo.Column("projectNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("projectTitle", new TableInfo.Column("projectTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("projectThumbnailUrl", new TableInfo.Column("projectThumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("isDarkTheme", new TableInfo.Column("isDarkTheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("transparency", new TableInfo.Column("transparency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("orderCount", new TableInfo.Column("orderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreMakerWidget.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _result = validate(db, "store_maker_widget", _columnsStoreMakerWidget);
                if (!_result.isValid) {
                    return _result;
                }
                final HashMap<String, TableInfo.Column> _columnsShortFormYoutube = new HashMap<>(7);
                _columnsShortFormYoutube.put("youtubeId", new TableInfo.Column("youtubeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShortFormYoutube.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShortFormYoutube.put("watchPercent", new TableInfo.Column("watchPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The four product columns allow NULL, so a valid row may have only youtubeId,
                // modifiedAt and watchPercent filled in.
                _columnsShortFormYoutube.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShortFormYoutube.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShortFormYoutube.put("productTitle", new TableInfo.Column("productTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShortFormYoutube.put("productThumbnail", new TableInfo.Column("productThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _result = validate(db, "short_form_youtube", _columnsShortFormYoutube);
                if (!_result.isValid) {
                    return _result;
                }
                final HashMap<String, TableInfo.Column> _columnsRecentCategorySearch = new HashMap<>(3);
                _columnsRecentCategorySearch.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // category_code, not time, is the key column, so the table holds at most one row
                // per code. Saving the same code again has to replace or update that row rather
                // than add a new one.
                _columnsRecentCategorySearch.put("category_code", new TableInfo.Column("category_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentCategorySearch.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The last table's result is returned as it is, whether valid or not.
                return validate(db, "recent_category_search", _columnsRecentCategorySearch);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper gets the builder's file name and this callback; a null name, as the in-memory
        // builder passes, keeps the database in memory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Compares the columns of [table] as found on disk with the expected ones. Indices are not
     * compared: the migrated files carry the index under the name the migration gave it.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, HashMap<String, TableInfo.Column> columns) {
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), null);
        // Reads the table's columns, foreign keys and indices as they are on disk. A missing table
        // reads as having no columns and so fails the comparison.
        final TableInfo _existing = TableInfo.read(db, table);
        // The expected foreign-key set is empty, so a table on disk that has any foreign key also
        // fails.
        if (!_info.equals(_existing)) {
            // The message shows both schemas, so a failed migration can be compared column by
            // column in the exception RoomOpenHelper raises.
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty and only the names
        // in TABLES are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All DELETEs share one transaction: if one throws, setTransactionSuccessful is
            // skipped and none of them is committed.
            super.beginTransaction();
            for (String table : TABLES) {
                // DELETE leaves sqlite_sequence untouched, so auto_increment_id keeps counting
                // after a clear: if the last id was 41, the next row gets 42.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is closed even when a DELETE
            // throws, and the checkpoint and VACUUM below still run.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file, so the deleted
            // rows leave the log as well.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. When the caller already holds an outer
            // one, the file is left uncompacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to the converter classes its implementation needs. Room checks these
        // against the converters given to the builder when the database is initialised.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(RecentlyViewedDao.class, RecentlyViewedDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StoreMakerWidgetDao.class, StoreMakerWidgetDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ShortFormYoutubeDao.class, ShortFormYoutubeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentCategorySearchDao.class, RecentCategorySearchDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations and no specs, so every step up to version 7 has to come
        // from Migration objects given to the builder or from a destructive fallback.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public RecentlyViewedDao recentlyViewedDao() {
        // Double-checked locking: the unlocked read serves the common case, and the locked
        // re-check stops two threads from each building a DAO.
        if (_recentlyViewedDao != null) {
            return _recentlyViewedDao;
        }
        synchronized (this) {
            if (_recentlyViewedDao == null) {
                _recentlyViewedDao = new RecentlyViewedDao_Impl(this);
            }
            return _recentlyViewedDao;
        }
    }

    @Override
    public StoreMakerWidgetDao storeMakerWidgetDao() {
        // Same lazy pattern as recentlyViewedDao(), guarded by the same lock on this database.
        if (_storeMakerWidgetDao != null) {
            return _storeMakerWidgetDao;
        }
        synchronized (this) {
            if (_storeMakerWidgetDao == null) {
                _storeMakerWidgetDao = new StoreMakerWidgetDao_Impl(this);
            }
            return _storeMakerWidgetDao;
        }
    }

    @Override
    public ShortFormYoutubeDao shortFormYoutubeDao() {
        // Same lazy pattern; the returned instance is shared by all callers.
        if (_shortFormYoutubeDao != null) {
            return _shortFormYoutubeDao;
        }
        synchronized (this) {
            if (_shortFormYoutubeDao == null) {
                _shortFormYoutubeDao = new ShortFormYoutubeDao_Impl(this);
            }
            return _shortFormYoutubeDao;
        }
    }

    @Override
    public RecentCategorySearchDao recentCategorySearchDao() {
        // Same lazy pattern; the DAO is built at most once for this database instance.
        if (_recentCategorySearchDao != null) {
            return _recentCategorySearchDao;
        }
        synchronized (this) {
            if (_recentCategorySearchDao == null) {
                _recentCategorySearchDao = new RecentCategorySearchDao_Impl(this);
            }
            return _recentCategorySearchDao;
        }
    }
}
