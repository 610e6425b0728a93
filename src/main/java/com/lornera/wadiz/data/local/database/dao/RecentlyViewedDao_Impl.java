/*
 * Keeps a history of viewed campaigns in the recently_viewed table, one row per view, with
 * campaign_id, campaign_type and auto_increment_id. The newest-first reads sort on
 * auto_increment_id, and getOldViewedItemsMaxSizeOver uses it to find the smallest one, but only
 * once the table holds at least 50 rows. Rows can be deleted by campaign id for any type, by
 * campaign id and type together, by a list of entities matched on auto_increment_id, or all at
 * once. Each write runs inside an explicit begin, mark-successful and end transaction, so a failed
 * statement rolls back. The Flow runs its query again whenever the table changes.
 */
package com.lornera.wadiz.data.local.database.dao;

import app.entity.RecentlyViewedEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import io.reactivex.rxjava3.core.Single;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the recently_viewed table. The blocking methods run on the caller's thread and
 * assert they are not inside a suspending transaction. The others go through CoroutinesRoom or
 * return Single.
 */
public final class RecentlyViewedDao_Impl implements RecentlyViewedDao {
    /**
     * Every adapter, statement and query in this class runs against this database.
     */
    private final RoomDatabase __db;
    /**
     * Used only by insertEntity. It binds campaign_id, campaign_type and auto_increment_id in that
     * order.
     */
    private final EntityInsertionAdapter<RecentlyViewedEntity> __insertionAdapterOfRecentlyViewedEntity;
    /**
     * Deletes each given entity by its auto_increment_id alone. The entity's campaign fields play
     * no part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<RecentlyViewedEntity> __deletionAdapterOfRecentlyViewedEntity;
    /**
     * Deletes by campaign_id for every campaign_type. Both deleteRecent(long) and
     * deleteRecentlyViewedEntity share this one compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecentlyViewedEntity;
    /**
     * Matches both campaign_id and campaign_type, so a row with the same id but a different type
     * is kept.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecentByTypeAndId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecentlyViewedDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRecentlyViewedEntity = new EntityInsertionAdapter<RecentlyViewedEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // nullif turns an auto_increment_id of 0 into NULL, so an entity that carries 0
                // stores NULL in that column rather than 0. Any other value is written as given,
                // and OR REPLACE then replaces a row that conflicts with it.
                return "INSERT OR REPLACE INTO `recently_viewed` (`campaign_id`,`campaign_type`,`auto_increment_id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RecentlyViewedEntity recentlyViewedEntity) {
                // The entity's id goes into campaign_id as a long, so it can never be bound as
                // NULL.
                supportSQLiteStatement.bindLong(1, recentlyViewedEntity.getId());
                if (recentlyViewedEntity.getCampaignType() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recentlyViewedEntity.getCampaignType());
                }
                // A value of 0 here is turned into NULL by the nullif in the SQL above.
                supportSQLiteStatement.bindLong(3, recentlyViewedEntity.getAutoIncrementId());
            }
        };
        this.__deletionAdapterOfRecentlyViewedEntity = new EntityDeletionOrUpdateAdapter<RecentlyViewedEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `recently_viewed` WHERE `auto_increment_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RecentlyViewedEntity recentlyViewedEntity) {
                // Only auto_increment_id is bound, so two entities with the same campaign but
                // different auto_increment_id values delete different rows.
                supportSQLiteStatement.bindLong(1, recentlyViewedEntity.getAutoIncrementId());
            }
        };
        this.__preparedStmtOfDeleteRecentlyViewedEntity = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM recently_viewed WHERE campaign_id = ?";
            }
        };
        this.__preparedStmtOfDeleteRecentByTypeAndId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // With a null type, "campaign_type = NULL" is never true, so rows whose type is
                // null cannot be removed through this statement.
                return "DELETE FROM recently_viewed WHERE campaign_id = ? AND campaign_type = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM recently_viewed";
            }
        };
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public long insertEntity(RecentlyViewedEntity recentlyViewedEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the rowid SQLite reports for the inserted row.
            long insertAndReturnId = this.__insertionAdapterOfRecentlyViewedEntity.insertAndReturnId(recentlyViewedEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public RecentlyViewedEntity getOldViewedItemsMaxSizeOver() {
        // When fewer than 50 rows exist, the subquery makes the WHERE false for every row: 49 rows
        // give null, while 50 rows give the row with the smallest auto_increment_id, since ORDER
        // BY is ascending by default.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recently_viewed WHERE (SELECT COUNT(*) FROM recently_viewed) >= 50 ORDER BY auto_increment_id LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // Starts as null, so an empty result returns null without needing an else branch.
        RecentlyViewedEntity recentlyViewedEntity = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnCampaignId = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
            int columnCampaignType = CursorUtil.getColumnIndexOrThrow(query, "campaign_type");
            int columnAutoIncrementId = CursorUtil.getColumnIndexOrThrow(query, "auto_increment_id");
            if (query.moveToFirst()) {
                recentlyViewedEntity = new RecentlyViewedEntity(query.getLong(columnCampaignId), query.isNull(columnCampaignType) ? null : query.getString(columnCampaignType), query.getLong(columnAutoIncrementId));
            }
            return recentlyViewedEntity;
        } finally {
            query.close();
            // The query is released after the cursor closes, on both the normal and the exception
            // path.
            acquire.release();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public void deleteRecent(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteRecentlyViewedEntity.acquire();
        // The id is bound before the transaction opens, and the statement is released in the outer
        // finally after the transaction ends.
        statement.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteRecentlyViewedEntity.release(statement);
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public Object deleteRecent(final List<RecentlyViewedEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                RecentlyViewedDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the delete once for each entity, all inside this one
                    // transaction, so a failure partway rolls back the rows already deleted. An
                    // empty list deletes nothing.
                    RecentlyViewedDao_Impl.this.__deletionAdapterOfRecentlyViewedEntity.handleMultiple(entities);
                    RecentlyViewedDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentlyViewedDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public Single<Unit> deleteRecentlyViewedEntity(final long id) {
        // This performs the same delete as deleteRecent(long), by campaign_id across all types,
        // but it is wrapped in a Single instead of running on the caller's thread.
        return Single.fromCallable(new Callable<Unit>() {
            public Unit call() {
                SupportSQLiteStatement statement = RecentlyViewedDao_Impl.this.__preparedStmtOfDeleteRecentlyViewedEntity.acquire();
                statement.bindLong(1, id);
                try {
                    RecentlyViewedDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        RecentlyViewedDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RecentlyViewedDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentlyViewedDao_Impl.this.__preparedStmtOfDeleteRecentlyViewedEntity.release(statement);
                }
            }
        });
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public Object getRecent(int limit, Continuation<? super List<RecentlyViewedEntity>> continuation) {
        // limit is bound into LIMIT, so 10 returns the ten rows with the largest
        // auto_increment_id. In SQLite a negative LIMIT means no upper bound.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recently_viewed ORDER BY auto_increment_id DESC LIMIT ?", 1);
        // The limit is bound on the caller's thread before execution, so the callable sees the
        // value passed to this call.
        acquire.bindLong(1, limit);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<RecentlyViewedEntity>>() {
            public List<RecentlyViewedEntity> call() throws Exception {
                Cursor query = DBUtil.query(RecentlyViewedDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnCampaignId = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
                    int columnCampaignType = CursorUtil.getColumnIndexOrThrow(query, "campaign_type");
                    int columnAutoIncrementId = CursorUtil.getColumnIndexOrThrow(query, "auto_increment_id");
                    // The list is sized to the row count. An empty table gives an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new RecentlyViewedEntity(query.getLong(columnCampaignId), query.isNull(columnCampaignType) ? null : query.getString(columnCampaignType), query.getLong(columnAutoIncrementId)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public Flow<List<RecentlyViewedEntity>> getLimitRecentlyViewsFlow(int limit) {
        // Bound once here and reused for every emission, so the Flow keeps the limit it was
        // created with.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recently_viewed ORDER BY auto_increment_id DESC LIMIT ?", 1);
        acquire.bindLong(1, limit);
        // Naming recently_viewed makes any write to that table re-run the callable and emit a new
        // newest-first list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"recently_viewed"}, new Callable<List<RecentlyViewedEntity>>() {
            // The query is reused for every emission, so it is released only once this callable is finalized.
            @Override
            protected void finalize() {
                acquire.release();
            }

            public List<RecentlyViewedEntity> call() throws Exception {
                // The null cancellation signal means an emission's query runs to the end once it
                // has started.
                Cursor query = DBUtil.query(RecentlyViewedDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnCampaignId = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
                    int columnCampaignType = CursorUtil.getColumnIndexOrThrow(query, "campaign_type");
                    int columnAutoIncrementId = CursorUtil.getColumnIndexOrThrow(query, "auto_increment_id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new RecentlyViewedEntity(query.getLong(columnCampaignId), query.isNull(columnCampaignType) ? null : query.getString(columnCampaignType), query.getLong(columnAutoIncrementId)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public Object getRecentId(long id, String type, Continuation<? super RecentlyViewedEntity> continuation) {
        // Returns only the newest view of this id and type pair. A null type binds NULL, which
        // never matches, so the result is null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recently_viewed WHERE campaign_id = ? AND campaign_type = ? ORDER BY auto_increment_id DESC LIMIT 1", 2);
        acquire.bindLong(1, id);
        if (type == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, type);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<RecentlyViewedEntity>() {
            public RecentlyViewedEntity call() throws Exception {
                RecentlyViewedEntity recentlyViewedEntity;
                Cursor query = DBUtil.query(RecentlyViewedDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnCampaignId = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
                    int columnCampaignType = CursorUtil.getColumnIndexOrThrow(query, "campaign_type");
                    int columnAutoIncrementId = CursorUtil.getColumnIndexOrThrow(query, "auto_increment_id");
                    if (query.moveToFirst()) {
                        recentlyViewedEntity = new RecentlyViewedEntity(query.getLong(columnCampaignId), query.isNull(columnCampaignType) ? null : query.getString(columnCampaignType), query.getLong(columnAutoIncrementId));
                    } else {
                        // No row matches this id and type pair, so the suspending call resumes
                        // with null.
                        recentlyViewedEntity = null;
                    }
                    return recentlyViewedEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public Object deleteRecentByTypeAndId(final long id, final String type, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                // The shared statement is acquired before the type is bound, and the outer finally
                // releases it whether or not the delete succeeds.
                SupportSQLiteStatement statement = RecentlyViewedDao_Impl.this.__preparedStmtOfDeleteRecentByTypeAndId.acquire();
                statement.bindLong(1, id);
                if (type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, type);
                }
                try {
                    RecentlyViewedDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        RecentlyViewedDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RecentlyViewedDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentlyViewedDao_Impl.this.__preparedStmtOfDeleteRecentByTypeAndId.release(statement);
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.RecentlyViewedDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                // The statement has no WHERE clause, so every view history row is removed in one
                // transaction.
                SupportSQLiteStatement statement = RecentlyViewedDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    RecentlyViewedDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        RecentlyViewedDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RecentlyViewedDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentlyViewedDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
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
