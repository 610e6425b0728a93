/*
 * Declares reading device phone contacts as ContactSyncEntity rows and inserting SyncDataInfo
 * records with optional percentage progress.
 */
package com.lornera.wadiz.data.repository

import com.lornera.wadiz.model.contact.ContactSyncEntity
import com.lornera.wadiz.network.dto.contacts.SyncDataInfo

interface OsContactRepository {
    suspend fun getContacts(): List<ContactSyncEntity>
    suspend fun insertContacts(list: List<SyncDataInfo>, progress: ((Int) -> Unit)? = null)
}
