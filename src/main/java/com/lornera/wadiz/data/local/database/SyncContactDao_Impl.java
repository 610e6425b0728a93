/*
 * Maps ContactSyncEntity objects to rows of sync_contacts_table through Room. The constructor
 * builds one adapter or shared statement per kind of write, and each public method either reads
 * through a cursor or runs one of those writes. Blocking reads go through queryNow and readAll,
 * which turn every cursor row into an entity, and getLastUpdatedEntity reuses readAll inside a
 * coroutine. Writes are suspend calls through CoroutinesRoom.execute, each in its own transaction
 * that commits only when setTransactionSuccessful is reached before endTransaction. The adapters
 * and the delete-all statement are created once and shared by every call on this instance.
 */
package com.lornera.wadiz.data.local.database;

import com.lornera.wadiz.model.contact.ContactSyncEntity;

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

/**
 * Room DAO for the sync_contacts_table table. deleteContacts and insertOrUpdateContacts are the
 * interface's own default methods.
 */
public final class SyncContactDao_Impl implements SyncContactDao {
    /**
     * Database that every adapter, statement and query of this instance runs against; the write
     * methods open and end their transactions on it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ContactSyncEntity> __insertionAdapterOfContactSyncEntity;
    private final EntityDeletionOrUpdateAdapter<ContactSyncEntity> __deletionAdapterOfContactSyncEntity;
    private final EntityDeletionOrUpdateAdapter<ContactSyncEntity> __updateAdapterOfContactSyncEntity;
    /**
     * Compiled DELETE statement reused across deleteAll calls; each acquire must be paired with a
     * release so the next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SyncContactDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Because of OR REPLACE, an insert that conflicts on a unique key such as an existing id
        // replaces that row instead of failing, so insertContact also works as an upsert.
        this.__insertionAdapterOfContactSyncEntity = new EntityInsertionAdapter<ContactSyncEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `sync_contacts_table` (`id`,`displayName`,`phoneNumber`,`isSynced`,`updatedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ContactSyncEntity entity) {
                bindEntity(statement, entity);
            }
        };
        // Rows are matched by id alone; the other fields of the passed entity play no part in
        // which row is deleted.
        this.__deletionAdapterOfContactSyncEntity = new EntityDeletionOrUpdateAdapter<ContactSyncEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `sync_contacts_table` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ContactSyncEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfContactSyncEntity = new EntityDeletionOrUpdateAdapter<ContactSyncEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // The five SET columns reuse bindEntity's indexes 1 to 5, and the WHERE id takes
                // index 6, so the row is found by the entity's id. OR ABORT makes a constraint
                // conflict fail the statement, which throws and lets endTransaction roll back
                // updateContact.
                return "UPDATE OR ABORT `sync_contacts_table` SET `id` = ?,`displayName` = ?,`phoneNumber` = ?,`isSynced` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ContactSyncEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(6, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM sync_contacts_table";
            }
        };
    }

    /**
     * Binds in the order of the INSERT and UPDATE column lists. isSynced is stored as an integer
     * because SQLite has no boolean type: true becomes 1 and false becomes 0.
     */
    private static void bindEntity(SupportSQLiteStatement statement, ContactSyncEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getDisplayName());
        statement.bindString(3, entity.getPhoneNumber());
        statement.bindLong(4, entity.isSynced() ? 1 : 0);
        statement.bindLong(5, entity.getUpdatedAt());
    }

    /**
     * Turns every remaining cursor row into an entity, in cursor order. Column indexes are looked
     * up by name once, and a missing column throws before any row is read. isSynced reads back as
     * true for any nonzero value, so a stored 1 gives true and 0 gives false. The cursor is left
     * open here and callers close it.
     */
    private static List<ContactSyncEntity> readAll(Cursor query) {
        int columnId = CursorUtil.getColumnIndexOrThrow(query, "id");
        int columnDisplayName = CursorUtil.getColumnIndexOrThrow(query, "displayName");
        int columnPhoneNumber = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
        int columnIsSynced = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
        int columnUpdatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
        // getCount only presizes the list; an empty result gives an empty list, not null.
        ArrayList<ContactSyncEntity> arrayList = new ArrayList<>(query.getCount());
        while (query.moveToNext()) {
            arrayList.add(new ContactSyncEntity(
                    query.getLong(columnId),
                    query.getString(columnDisplayName),
                    query.getString(columnPhoneNumber),
                    query.getInt(columnIsSynced) != 0,
                    query.getLong(columnUpdatedAt)));
        }
        return arrayList;
    }

    /**
     * Runs a blocking read and maps it with readAll. The finally closes the cursor and returns the
     * query to Room's pool even when mapping throws, so callers must not use the passed query
     * after this call.
     */
    private List<ContactSyncEntity> queryNow(RoomSQLiteQuery acquire) {
        // Room rejects here a blocking read made from inside a suspending transaction instead of
        // running it.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return readAll(query);
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public ContactSyncEntity getFirstContact() {
        List<ContactSyncEntity> rows = queryNow(RoomSQLiteQuery.acquire("SELECT * FROM sync_contacts_table ORDER BY id ASC LIMIT 1", 0));
        // LIMIT 1 leaves at most one row, so the result is the entity with the smallest id, or
        // null when the table is empty.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public ContactSyncEntity getContactById(long id) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sync_contacts_table WHERE id = ?", 1);
        // The id fills the single placeholder; an id with no row yields an empty list and
        // therefore null.
        acquire.bindLong(1, id);
        List<ContactSyncEntity> rows = queryNow(acquire);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public List<ContactSyncEntity> getAllContacts() {
        // Returns every row in whatever order SQLite produces, because the query has no ORDER BY.
        return queryNow(RoomSQLiteQuery.acquire("SELECT * FROM sync_contacts_table", 0));
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public Object getLastUpdatedEntity(Continuation<? super ContactSyncEntity> continuation) {
        // Picks the newest row by updatedAt. With rows at 100 and 250, the row at 250 is returned;
        // an empty table gives null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sync_contacts_table ORDER BY updatedAt DESC LIMIT 1", 0);
        // Runs the read through Room's coroutine support without a transaction. The cancellation
        // signal lets Room cancel the query when the coroutine is cancelled. The query is released
        // in the callable's finally, so each call acquires a fresh one.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<ContactSyncEntity>() {
            public ContactSyncEntity call() throws Exception {
                Cursor query = DBUtil.query(SyncContactDao_Impl.this.__db, acquire, false, null);
                try {
                    List<ContactSyncEntity> rows = readAll(query);
                    return rows.isEmpty() ? null : rows.get(0);
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public Object insertContact(final ContactSyncEntity contactSyncEntity, Continuation<? super Unit> continuation) {
        // The true flag runs the write in Room's transaction context. Around the insert, a throw
        // skips setTransactionSuccessful, so endTransaction rolls the insert back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                SyncContactDao_Impl.this.__db.beginTransaction();
                try {
                    SyncContactDao_Impl.this.__insertionAdapterOfContactSyncEntity.insert(contactSyncEntity);
                    SyncContactDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SyncContactDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public Object updateContact(final ContactSyncEntity contactSyncEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                SyncContactDao_Impl.this.__db.beginTransaction();
                try {
                    // handle runs the UPDATE for this entity; an id with no matching row changes
                    // nothing and does not throw.
                    SyncContactDao_Impl.this.__updateAdapterOfContactSyncEntity.handle(contactSyncEntity);
                    SyncContactDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SyncContactDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public Object deleteContact(final ContactSyncEntity contactSyncEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() {
                SyncContactDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes the row with this entity's id; if no such row exists, nothing
                    // changes.
                    SyncContactDao_Impl.this.__deletionAdapterOfContactSyncEntity.handle(contactSyncEntity);
                    SyncContactDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SyncContactDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.lornera.wadiz.data.local.database.SyncContactDao
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() {
                // The statement is taken before the transaction and given back in the outer
                // finally, so it returns to the shared slot even if beginTransaction or the delete
                // throws.
                SupportSQLiteStatement statement = SyncContactDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    SyncContactDao_Impl.this.__db.beginTransaction();
                    try {
                        // Number of rows removed, for example 0 on an empty table; the suspend
                        // call resumes with this value.
                        int deleted = statement.executeUpdateDelete();
                        SyncContactDao_Impl.this.__db.setTransactionSuccessful();
                        return deleted;
                    } finally {
                        SyncContactDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SyncContactDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because no column of this DAO goes through a Room type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
