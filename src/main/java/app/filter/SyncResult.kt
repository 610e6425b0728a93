/*
 * Lists the sync outcomes: phases without data as singletons, a failure with an optional cause,
 * and a timeout with the progress reached.
 */
package app.filter

sealed class SyncResult {
    object Idle : SyncResult()

    object Cancelled : SyncResult()

    object Stopped : SyncResult()

    object Paused : SyncResult()

    object Ready : SyncResult()

    object Completed : SyncResult()

    data class Failure(val exception: Throwable?) : SyncResult()

    data class Timeout(val progress: Int) : SyncResult()
}
