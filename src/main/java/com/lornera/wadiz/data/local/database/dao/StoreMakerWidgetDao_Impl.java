/*
 * Keeps widget rows in store_maker_widget through Room and offers blocking reads and writes keyed
 * by widgetId. The constructor prepares an insert-or-replace adapter and two shared statements:
 * one deletes a widget, and the other changes its order count and update time. Each write acquires
 * its shared statement, binds it, runs it inside a transaction and releases it in a finally. Reads
 * map cursor rows by column name into StoreMakerWidgetEntity, and the count method reads the
 * single value of count(*).
 */
package com.lornera.wadiz.data.local.database.dao;

import app.entity.StoreMakerWidgetEntity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the store_maker_widget table (one row per home-screen widget). Every method blocks
 * the calling thread.
 */
public final class StoreMakerWidgetDao_Impl implements StoreMakerWidgetDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<StoreMakerWidgetEntity> __insertionAdapterOfStoreMakerWidgetEntity;
    /**
     * Shared compiled statements, each acquired for one call; they must be released in a finally
     * so later calls can reuse them.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteStoreMakerWidgetEntity;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCount;

    public StoreMakerWidgetDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // OR REPLACE means an insert that conflicts on a unique key replaces the stored row
        // instead of failing.
        this.__insertionAdapterOfStoreMakerWidgetEntity = new EntityInsertionAdapter<StoreMakerWidgetEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `store_maker_widget` (`widgetId`,`userId`,`projectNo`,`projectTitle`,`projectThumbnailUrl`,`isDarkTheme`,`transparency`,`orderCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, StoreMakerWidgetEntity entity) {
                // Binds in the order of the column list. isDarkTheme is stored as 1 for true and 0
                // for false.
                statement.bindLong(1, entity.getWidgetId());
                statement.bindString(2, entity.getUserId());
                statement.bindLong(3, entity.getProjectNo());
                statement.bindString(4, entity.getProjectTitle());
                statement.bindString(5, entity.getProjectThumbnailUrl());
                statement.bindLong(6, entity.isDarkTheme() ? 1 : 0);
                statement.bindLong(7, entity.getTransparency());
                statement.bindLong(8, entity.getOrderCount());
                statement.bindString(9, entity.getUpdateTime());
            }
        };
        this.__preparedStmtOfDeleteStoreMakerWidgetEntity = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM store_maker_widget WHERE widgetId = ?";
            }
        };
        this.__preparedStmtOfUpdateCount = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE store_maker_widget SET orderCount = ?, updateTime = ? WHERE widgetId = ?";
            }
        };
    }

    @Override // com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao
    public long insertStoreMakerWidgetEntity(StoreMakerWidgetEntity storeMakerWidgetEntity) {
        // Returns the SQLite rowid of the written row; the transaction commits only when the
        // insert returns without throwing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfStoreMakerWidgetEntity.insertAndReturnId(storeMakerWidgetEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao
    public List<StoreMakerWidgetEntity> getStoreMakerWidgetEntity(int id) {
        // Returns a list, which is empty when no widget has this id, instead of a single entity.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM store_maker_widget WHERE widgetId = ?", 1);
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnWidgetId = CursorUtil.getColumnIndexOrThrow(query, "widgetId");
            int columnUserId = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnProjectNo = CursorUtil.getColumnIndexOrThrow(query, "projectNo");
            int columnProjectTitle = CursorUtil.getColumnIndexOrThrow(query, "projectTitle");
            int columnProjectThumbnailUrl = CursorUtil.getColumnIndexOrThrow(query, "projectThumbnailUrl");
            int columnIsDarkTheme = CursorUtil.getColumnIndexOrThrow(query, "isDarkTheme");
            int columnTransparency = CursorUtil.getColumnIndexOrThrow(query, "transparency");
            int columnOrderCount = CursorUtil.getColumnIndexOrThrow(query, "orderCount");
            int columnUpdateTime = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            ArrayList<StoreMakerWidgetEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // isDarkTheme reads back as true for any nonzero stored value, so 1 gives true and
                // 0 gives false.
                arrayList.add(new StoreMakerWidgetEntity(
                        query.getInt(columnWidgetId),
                        query.getString(columnUserId),
                        query.getLong(columnProjectNo),
                        query.getString(columnProjectTitle),
                        query.getString(columnProjectThumbnailUrl),
                        query.getInt(columnIsDarkTheme) != 0,
                        query.getInt(columnTransparency),
                        query.getInt(columnOrderCount),
                        query.getString(columnUpdateTime)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao
    public int deleteStoreMakerWidgetEntity(int id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared DELETE is bound before the transaction and released in the outer finally. The
        // result is the number of rows removed, for example 0 when the widget was already gone.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteStoreMakerWidgetEntity.acquire();
        statement.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                int deleted = statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return deleted;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteStoreMakerWidgetEntity.release(statement);
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao
    public int getStoreMakerWidgetCount() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM store_maker_widget", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // count(*) yields one row, so moveToFirst fails only on an empty cursor, and 0 is
            // returned in that case.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.StoreMakerWidgetDao
    public void updateCount(int id, int orderCount, String updateTime) {
        this.__db.assertNotSuspendingTransaction();
        // Placeholders are bound in query order: orderCount at 1, updateTime at 2 (NULL when null)
        // and widgetId at 3. The count of changed rows is not returned, so an unknown id changes
        // nothing without any signal to the caller.
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateCount.acquire();
        statement.bindLong(1, orderCount);
        if (updateTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, updateTime);
        }
        statement.bindLong(3, id);
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateCount.release(statement);
        }
    }

    /**
     * Returns an empty list because no column of this DAO goes through a Room type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
