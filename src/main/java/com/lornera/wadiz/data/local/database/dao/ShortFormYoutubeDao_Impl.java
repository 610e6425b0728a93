/*
 * Stores and reads ShortFormYoutubeEntity rows in short_form_youtube through Room. The constructor
 * builds an insert-or-replace adapter and a delete adapter that matches on youtubeId. readAll is
 * the one mapper from cursor rows to entities and serves the blocking list read, the suspend
 * lookup by ids and the observed Flow. Nullable product fields are written as SQL NULL when null
 * and read back as null when the column is NULL. Blocking methods assert they are not inside a
 * suspending transaction, suspend methods go through CoroutinesRoom.execute, and the Flow
 * re-queries whenever Room reports that the table changed.
 */
package com.lornera.wadiz.data.local.database.dao;

import app.entity.ShortFormYoutubeEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the short_form_youtube table (one row per youtubeId).
 */
public final class ShortFormYoutubeDao_Impl implements ShortFormYoutubeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ShortFormYoutubeEntity> __insertionAdapterOfShortFormYoutubeEntity;
    private final EntityDeletionOrUpdateAdapter<ShortFormYoutubeEntity> __deletionAdapterOfShortFormYoutubeEntity;

    public ShortFormYoutubeDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // OR REPLACE means writing a youtubeId that is already stored overwrites that row,
        // replacing modifiedAt, watchPercent and the product fields instead of failing.
        this.__insertionAdapterOfShortFormYoutubeEntity = new EntityInsertionAdapter<ShortFormYoutubeEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `short_form_youtube` (`youtubeId`,`modifiedAt`,`watchPercent`,`productId`,`productType`,`productTitle`,`productThumbnail`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ShortFormYoutubeEntity entity) {
                statement.bindString(1, entity.getYoutubeId());
                statement.bindLong(2, entity.getModifiedAt());
                statement.bindLong(3, entity.getWatchPercent());
                // productId is a nullable Long, so it is checked for null first; bindLong takes a
                // primitive, and unboxing null would throw.
                if (entity.getProductId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getProductId());
                }
                bindNullable(statement, 5, entity.getProductType());
                bindNullable(statement, 6, entity.getProductTitle());
                bindNullable(statement, 7, entity.getProductThumbnail());
            }
        };
        this.__deletionAdapterOfShortFormYoutubeEntity = new EntityDeletionOrUpdateAdapter<ShortFormYoutubeEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `short_form_youtube` WHERE `youtubeId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ShortFormYoutubeEntity entity) {
                // Only youtubeId is bound, so rows are matched by it and the entity's other fields
                // are ignored.
                statement.bindString(1, entity.getYoutubeId());
            }
        };
    }

    /**
     * Binds a nullable string column: null becomes SQL NULL, and any other value is bound as text
     * at the same index.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Maps each cursor row to an entity. Nullable columns are checked with isNull before they are
     * read, so a NULL productId comes back as null and not as a number. Column indexes are
     * resolved by name once, before the loop.
     */
    private static List<ShortFormYoutubeEntity> readAll(Cursor query) {
        int columnYoutubeId = CursorUtil.getColumnIndexOrThrow(query, "youtubeId");
        int columnModifiedAt = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
        int columnWatchPercent = CursorUtil.getColumnIndexOrThrow(query, "watchPercent");
        int columnProductId = CursorUtil.getColumnIndexOrThrow(query, "productId");
        int columnProductType = CursorUtil.getColumnIndexOrThrow(query, "productType");
        int columnProductTitle = CursorUtil.getColumnIndexOrThrow(query, "productTitle");
        int columnProductThumbnail = CursorUtil.getColumnIndexOrThrow(query, "productThumbnail");
        ArrayList<ShortFormYoutubeEntity> arrayList = new ArrayList<>(query.getCount());
        while (query.moveToNext()) {
            arrayList.add(new ShortFormYoutubeEntity(
                    query.getString(columnYoutubeId),
                    query.getLong(columnModifiedAt),
                    query.getInt(columnWatchPercent),
                    query.isNull(columnProductId) ? null : query.getLong(columnProductId),
                    query.isNull(columnProductType) ? null : query.getString(columnProductType),
                    query.isNull(columnProductTitle) ? null : query.getString(columnProductTitle),
                    query.isNull(columnProductThumbnail) ? null : query.getString(columnProductThumbnail)));
        }
        return arrayList;
    }

    @Override // com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao
    public void insertShortFormYoutubeEntity(ShortFormYoutubeEntity shortFormYoutubeEntity) {
        // Blocking insert in its own transaction; the row is committed only if insert returns
        // without throwing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfShortFormYoutubeEntity.insert(shortFormYoutubeEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao
    public Object findByIds(final List<String> ids, Continuation<? super List<ShortFormYoutubeEntity>> continuation) {
        // Builds one placeholder per id. For example, three ids give "SELECT * FROM
        // short_form_youtube WHERE youtubeId IN (?,?,?)" and a query with three arguments.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM short_form_youtube WHERE youtubeId IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        int index = 1;
        // Binds ids in list order to indexes 1 to n. A null entry binds NULL, which under SQL
        // comparison matches no row.
        for (String id : ids) {
            if (id == null) {
                acquire.bindNull(index);
            } else {
                acquire.bindString(index, id);
            }
            index++;
        }
        // Arguments are bound on the calling thread before the read runs inside execute, and the
        // query is released after that single read.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ShortFormYoutubeEntity>>() {
            public List<ShortFormYoutubeEntity> call() throws Exception {
                Cursor query = DBUtil.query(ShortFormYoutubeDao_Impl.this.__db, acquire, false, null);
                try {
                    return readAll(query);
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao
    public Flow<List<ShortFormYoutubeEntity>> getShortFormYoutubeMapFlow() {
        // Sorts by descending text order of youtubeId, so "b" comes before "a".
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM short_form_youtube ORDER BY youtubeId DESC", 0);
        // Room watches short_form_youtube and runs the callable again each time a write through
        // this database invalidates the table, emitting a fresh list. The false flag means no read
        // is wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"short_form_youtube"}, new Callable<List<ShortFormYoutubeEntity>>() {
            // The query is reused for every emission, so it is released only once this callable is finalized.
            @Override
            protected void finalize() {
                acquire.release();
            }

            public List<ShortFormYoutubeEntity> call() throws Exception {
                Cursor query = DBUtil.query(ShortFormYoutubeDao_Impl.this.__db, acquire, false, null);
                try {
                    return readAll(query);
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao
    public List<ShortFormYoutubeEntity> getShortFormYoutubeList() {
        // Blocking read of the whole table, with no ORDER BY, so row order is whatever SQLite
        // returns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM short_form_youtube", 0);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is closed and the query is returned to the pool in the finally, even when
        // mapping throws.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return readAll(query);
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.dao.ShortFormYoutubeDao
    public Object deleteRecent(final List<ShortFormYoutubeEntity> entities, Continuation<? super Unit> continuation) {
        // All the given entities are deleted by youtubeId in one transaction, so a failure partway
        // through rolls back every deletion in the batch. youtubeIds that are not in the table are
        // passed over.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                ShortFormYoutubeDao_Impl.this.__db.beginTransaction();
                try {
                    ShortFormYoutubeDao_Impl.this.__deletionAdapterOfShortFormYoutubeEntity.handleMultiple(entities);
                    ShortFormYoutubeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShortFormYoutubeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because this DAO needs no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
