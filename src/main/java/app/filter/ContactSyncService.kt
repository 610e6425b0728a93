package app.filter

import he.y0_2
import ke.M_2

interface ContactSyncService {
    val syncState: M_2<SyncResult>
    val progress: M_2<Int>
    /**
     * progress is nullable, so callers may pass null instead of a start value.
     */
    suspend fun syncContacts(progress: Int? = 0, hasTimer: Boolean = true): y0_2
    suspend fun refreshContacts()
}
