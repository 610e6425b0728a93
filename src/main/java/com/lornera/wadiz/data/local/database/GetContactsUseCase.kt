/*
 * Returns every stored synced contact by delegating to SyncContactsRepository, which queries on
 * the IO dispatcher.
 */
package com.lornera.wadiz.data.local.database

import com.lornera.wadiz.model.contact.ContactSyncEntity

class GetContactsUseCase(private val contactRepository: SyncContactsRepository) {
    suspend operator fun invoke(): List<ContactSyncEntity> {
        return contactRepository.getAllContacts()
    }
}
