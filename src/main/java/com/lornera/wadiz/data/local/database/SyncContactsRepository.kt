package com.lornera.wadiz.data.local.database

import com.lornera.wadiz.model.contact.ContactSyncEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes straight through to the DAO on the IO dispatcher, with no caching or filtering.
 */
class SyncContactsRepository(private val contactDao: SyncContactDao) {

    suspend fun getAllContacts(): List<ContactSyncEntity> {
        return withContext(Dispatchers.IO) { contactDao.getAllContacts() }
    }
}
