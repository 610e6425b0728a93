package app.filter

/**
 * A scheduler of the contact-sync work (ContactsSyncWorkScheduler holds the context and the work
 * request). The view models that carry it call none of its members.
 */
interface SyncWorkScheduler
