/*
 * Opens the contact-sync SQLite file through Room at schema version 1 with the single table
 * sync_contacts_table. It lazily hands out one SyncContactDao. The open helper creates, drops and
 * validates that one table. The invalidation tracker and clearAllTables act on the same table.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ContactDatabase (version 1), written in the form Room's compiler gives.
 * Its one table is named by ContactSyncEntity.TABLE_NAME_SYNC_CONTACTS.
 */
public final class ContactDatabase_Impl extends ContactDatabase {
    /**
     * Stored in room_master_table when the table is created. An existing file whose stored hash
     * differs fails to open with this schema.
     */
    private static final String IDENTITY_HASH = "2c4e6a8b0d1f3e5a7c9b1d3f5e7a9c0b";

    /**
     * Used for validation, tracking and the error text. The CREATE, DROP and DELETE statements
     * spell the name out themselves, so a rename must change every one of them.
     */
    private static final String TABLE = "sync_contacts_table";

    private volatile SyncContactDao _syncContactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 1 is the first schema; an existing file at any other version needs a Migration
        // or a destructive fallback on the builder.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // id is an INTEGER primary key without AUTOINCREMENT, so a second row with the
                // same id conflicts with the first. All five columns are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sync_contacts_table` (`id` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The hash row is written only after the contact table exists, and is read back on
                // later opens.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // A destructive migration drops the table with all its contacts, and
                // createAllTables then rebuilds it empty.
                db.execSQL("DROP TABLE IF EXISTS `sync_contacts_table`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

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
                // The connection is stored and the tracker started before user callbacks run, so
                // their writes are tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Clears Room's FTS content-sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Five columns, all NOT NULL, with id alone at primary-key position 1.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<>(5);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike AppDatabase_Impl, the expected indices are an empty set rather than null,
                // so the comparison also requires the table on disk to have no indices at all.
                final TableInfo _info = new TableInfo(TABLE, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(db, TABLE);
                if (!_info.equals(_existing)) {
                    // The message names the entity class, so a failed migration points to the
                    // model whose fields define the expected columns.
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "(com.lornera.wadiz.model.contact.ContactSyncEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only sync_contacts_table is observed; its observers are notified after each committed
        // write to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The single DELETE runs inside a transaction; if it throws, endTransaction rolls it
            // back.
            _db.execSQL("DELETE FROM `sync_contacts_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves the write-ahead log into the main file. VACUUM is skipped when
            // a caller's outer transaction is still open, because SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converters SyncContactDao_Impl needs, so Room can check them against those
        // given to the builder.
        _typeConvertersMap.put(SyncContactDao.class, SyncContactDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed at version 1.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so any later version step would have to come from builder
        // Migrations.
        return new ArrayList<>();
    }

    @Override
    public SyncContactDao contactDao() {
        // Double-checked locking on a volatile field: the DAO is built at most once and shared by
        // all callers.
        if (_syncContactDao != null) {
            return _syncContactDao;
        }
        synchronized (this) {
            if (_syncContactDao == null) {
                _syncContactDao = new SyncContactDao_Impl(this);
            }
            return _syncContactDao;
        }
    }
}
