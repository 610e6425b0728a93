package com.lornera.wadiz.data.local.database

import com.lornera.wadiz.model.contact.ContactSyncEntity

/**
 * Passes straight through to the DAO, with no caching or filtering.
 */
class SyncContactsRepository(private val contactDao: SyncContactDao) {

    suspend fun getAllContacts(): List<ContactSyncEntity> {
        return contactDao.getAllContacts()
    }
}
