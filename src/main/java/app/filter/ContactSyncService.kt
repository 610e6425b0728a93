/*
 * Exposes contact sync state and progress as observable flows, plus suspending sync and refresh
 * calls.
 */
package app.filter

import kotlinx.coroutines.flow.StateFlow


interface ContactSyncService {
    val syncState: StateFlow<SyncResult>
    val progress: StateFlow<Int>
    suspend fun syncContacts(progress: Int? = 0, hasTimer: Boolean = true): kotlinx.coroutines.Job?
    suspend fun refreshContacts()
}
