/*
 * Keeps recent category searches in the recent_category_search table and reads them back. Writes
 * (insert, delete by code, delete all) are suspending calls that go through
 * CoroutinesRoom.execute, and each one wraps its SQL in an explicit begin, mark-successful and end
 * transaction. Reads are a Flow of every row with the newest first, the single row with the
 * smallest time, and a row count. The two delete statements are shared compiled statements, so
 * each use acquires one and releases it in a finally block. The insertion adapter and the cursor
 * mapping both use the same three columns: category_code, category_name and time.
 */
package com.lornera.wadiz.data.local.database.dao;

import app.entity.RecentCategorySearchEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class RecentCategorySearchDao_Impl implements RecentCategorySearchDao {
    /**
     * Every statement, query and transaction in this class runs against this database.
     */
    private final RoomDatabase __db;
    /**
     * Binds an entity's three fields in column order and runs the INSERT OR REPLACE built below.
     */
    private final EntityInsertionAdapter<RecentCategorySearchEntity> __insertionAdapterOfRecentCategorySearchEntity;
    /**
     * Compiled once and reused across calls, so every acquire must be paired with a release before
     * the next caller can take it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecentCategorySearchDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRecentCategorySearchEntity = new EntityInsertionAdapter<RecentCategorySearchEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that conflicts with an existing one on a unique
                // constraint replaces that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `recent_category_search` (`category_code`,`category_name`,`time`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RecentCategorySearchEntity recentCategorySearchEntity) {
                // A null field is bound as SQL NULL because bindString does not accept null.
                if (recentCategorySearchEntity.getCategoryCode() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, recentCategorySearchEntity.getCategoryCode());
                }
                if (recentCategorySearchEntity.getCategoryName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recentCategorySearchEntity.getCategoryName());
                }
                // The reads order by this long value, so a larger time places a row nearer the
                // front of the Flow's list.
                supportSQLiteStatement.bindLong(3, recentCategorySearchEntity.getTime());
            }
        };
        this.__preparedStmtOfDeleteRecent = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM recent_category_search WHERE category_code = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM recent_category_search";
            }
        };
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
    public Object insertEntity(final RecentCategorySearchEntity recentCategorySearchEntity, Continuation<? super Unit> continuation) {
        // The true flag asks CoroutinesRoom to run the callable in a transaction context, and the
        // suspending call resumes with Unit when it ends.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back.
                RecentCategorySearchDao_Impl.this.__db.beginTransaction();
                try {
                    RecentCategorySearchDao_Impl.this.__insertionAdapterOfRecentCategorySearchEntity.insert(recentCategorySearchEntity);
                    RecentCategorySearchDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentCategorySearchDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
    public Object deleteRecent(final String categoryCode, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                // The shared statement is taken here and handed back in the outer finally, even
                // when the delete throws.
                SupportSQLiteStatement statement = RecentCategorySearchDao_Impl.this.__preparedStmtOfDeleteRecent.acquire();
                // A null code binds NULL, and "category_code = NULL" is never true in SQL, so a
                // null code deletes no rows.
                if (categoryCode == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, categoryCode);
                }
                try {
                    RecentCategorySearchDao_Impl.this.__db.beginTransaction();
                    try {
                        // The number of deleted rows is not used, so deleting a code that is not
                        // stored still completes normally.
                        statement.executeUpdateDelete();
                        RecentCategorySearchDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RecentCategorySearchDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentCategorySearchDao_Impl.this.__preparedStmtOfDeleteRecent.release(statement);
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                // The statement has no WHERE clause, so it empties the whole table.
                SupportSQLiteStatement statement = RecentCategorySearchDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    RecentCategorySearchDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        RecentCategorySearchDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RecentCategorySearchDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentCategorySearchDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
    public Flow<List<RecentCategorySearchEntity>> getRecentCategorySearchFlow() {
        // The query has no bind arguments, hence the count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recent_category_search ORDER BY time DESC", 0);
        // The false flag runs each query outside a transaction. Naming the table makes the Flow
        // run the callable again and emit a fresh list whenever recent_category_search changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"recent_category_search"}, new Callable<List<RecentCategorySearchEntity>>() {
            // The query is reused for every emission, so it is released only once this callable is finalized.
            @Override
            protected void finalize() {
                acquire.release();
            }

            public List<RecentCategorySearchEntity> call() throws Exception {
                String categoryCode;
                int nameColumn;
                String categoryName;
                // The null cancellation signal means a query that has started runs to the end even
                // if the collector stops.
                Cursor query = DBUtil.query(RecentCategorySearchDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnCategoryCode = CursorUtil.getColumnIndexOrThrow(query, "category_code");
                    int columnCategoryName = CursorUtil.getColumnIndexOrThrow(query, "category_name");
                    int columnTime = CursorUtil.getColumnIndexOrThrow(query, "time");
                    // The list is sized to the cursor's row count, so no resizing happens while
                    // rows are added.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        if (query.isNull(columnCategoryCode)) {
                            nameColumn = columnCategoryName;
                            categoryCode = null;
                        } else {
                            nameColumn = columnCategoryName;
                            categoryCode = query.getString(columnCategoryCode);
                        }
                        if (query.isNull(nameColumn)) {
                            categoryName = null;
                        } else {
                            categoryName = query.getString(nameColumn);
                        }
                        // Rows arrive in ORDER BY time DESC order, so times 300, 100 and 200 come
                        // out as 300, 200, 100.
                        arrayList.add(new RecentCategorySearchEntity(categoryCode, categoryName, query.getLong(columnTime)));
                        columnCategoryName = nameColumn;
                    }
                    // An empty table gives an empty list, not null.
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
    public Object getOldestEntity(Continuation<? super RecentCategorySearchEntity> continuation) {
        // With stored times 100, 200 and 300 this returns the row with 100. If two rows share the
        // smallest time, the query does not fix which one is returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recent_category_search ORDER BY time ASC LIMIT 1", 0);
        // The cancellation signal lets the running query be cancelled when the calling coroutine
        // is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<RecentCategorySearchEntity>() {
            public RecentCategorySearchEntity call() throws Exception {
                RecentCategorySearchEntity recentCategorySearchEntity;
                Cursor query = DBUtil.query(RecentCategorySearchDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnCategoryCode = CursorUtil.getColumnIndexOrThrow(query, "category_code");
                    int columnCategoryName = CursorUtil.getColumnIndexOrThrow(query, "category_name");
                    int columnTime = CursorUtil.getColumnIndexOrThrow(query, "time");
                    if (query.moveToFirst()) {
                        recentCategorySearchEntity = new RecentCategorySearchEntity(query.isNull(columnCategoryCode) ? null : query.getString(columnCategoryCode), query.isNull(columnCategoryName) ? null : query.getString(columnCategoryName), query.getLong(columnTime));
                    } else {
                        // This is reached only when the table is empty, so callers receive null.
                        recentCategorySearchEntity = null;
                    }
                    return recentCategorySearchEntity;
                } finally {
                    query.close();
                    // This query serves a single call, so it is released here, unlike the Flow's
                    // query, which is kept for re-runs.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
    public Object getCount(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recent_category_search", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer count;
                Cursor query = DBUtil.query(RecentCategorySearchDao_Impl.this.__db, acquire, false, null);
                try {
                    // COUNT(*) always yields exactly one row, so an empty table gives 0 here
                    // rather than the null branch.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        count = Integer.valueOf(query.getInt(0));
                    } else {
                        count = null;
                    }
                    return count;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * None of the entity's columns needs a type converter, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
