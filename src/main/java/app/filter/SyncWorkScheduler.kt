package app.filter

/**
 * Marker for a scheduler of background sync work (ContactsSyncWorkScheduler); it declares no
 * members of its own.
 */
interface SyncWorkScheduler
