/*
 * Reads and writes sync_contact_table through Room. The two default methods walk a list, look up
 * each contact by id, and then delete or upsert it one row at a time.
 */
package com.lornera.wadiz.data.local.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lornera.wadiz.model.contact.ContactSyncEntity

@Dao
interface SyncContactDao {
    /**
     * Returns the lowest id first, or null on an empty table. It is not suspend, so call it off
     * the main thread.
     */
    @Query("SELECT * FROM sync_contact_table ORDER BY id ASC LIMIT 1")
    fun getFirstContact(): ContactSyncEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContact(contactSyncEntity: ContactSyncEntity)

    @Update
    suspend fun updateContact(contactSyncEntity: ContactSyncEntity)

    @Query("SELECT * FROM sync_contact_table WHERE id = :id")
    fun getContactById(id: Long): ContactSyncEntity?

    @Query("SELECT * FROM sync_contact_table")
    fun getAllContacts(): List<ContactSyncEntity>

    /**
     * Reads back the newest updatedAt stamp.
     */
    @Query("SELECT * FROM sync_contact_table ORDER BY updatedAt DESC LIMIT 1")
    suspend fun getLastUpdatedEntity(): ContactSyncEntity?

    @Query("DELETE FROM sync_contact_table")
    suspend fun deleteAll(): Int

    @Delete
    suspend fun deleteContact(contactSyncEntity: ContactSyncEntity)

    /**
     * Contacts whose id has no stored row are skipped.
     */
    suspend fun deleteContacts(contacts: List<ContactSyncEntity>) {
        contacts.forEach { contact ->
            getContactById(contact.id)?.let { storedContact ->
                deleteContact(storedContact)
            }
        }
    }

    suspend fun insertOrUpdateContacts(contacts: List<ContactSyncEntity>) {
        contacts.forEach { contact ->
            val storedContact = getContactById(contact.id)
            // Stamped on the caller's object, so the passed entities keep the new time after the
            // call.
            contact.updatedAt = System.currentTimeMillis()
            if (storedContact != null) {
                updateContact(contact)
            } else {
                insertContact(contact)
            }
        }
    }
}
