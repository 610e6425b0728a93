/*
 * Checks the contact DAO on a fresh in-memory Room database: an upsert keyed by id, deletes that
 * match stored ids only, and deleteAll's returned row count.
 */
package com.lornera.wadiz.data.local.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lornera.wadiz.model.contact.ContactSyncEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The contact sync job stores the phone's contacts through these DAO rules: a known id is updated
 * in place, a new one inserted, and only stored contacts are deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncContactDaoTest {
    /**
     * Each test instance builds its own database; allowMainThreadQueries lets the blocking DAO
     * calls run on the test thread without Room's main-thread check.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        ContactDatabase::class.java,
    ).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun updatesKnownContactsAndDeletesOnlyStoredOnes() = runBlocking {
        val dao = database.contactDao()
        dao.insertOrUpdateContacts(listOf(ContactSyncEntity(1, "Kim", "010-1"), ContactSyncEntity(2, "Lee", "010-2")))
        // Id 1 comes back with a new number and isSynced set, so the asserts below expect that row
        // replaced rather than a third row added.
        dao.insertOrUpdateContacts(listOf(ContactSyncEntity(1, "Kim", "010-9", isSynced = true)))

        val stored = dao.getAllContacts().associateBy { it.id }
        assertEquals(setOf(1L, 2L), stored.keys)
        assertEquals("010-9", stored.getValue(1).phoneNumber)
        assertTrue(stored.getValue(1).isSynced)

        // Id 2 is removed even though its name and number are placeholders, so matching is by id;
        // id 7 was never stored and leaves nothing to delete.
        dao.deleteContacts(listOf(ContactSyncEntity(2, "?", "?"), ContactSyncEntity(7, "Park", "010-7")))
        assertEquals(listOf(1L), dao.getAllContacts().map { it.id })
        // Only id 1 is left, so deleteAll reports one removed row.
        assertEquals(1, dao.deleteAll())
    }
}
