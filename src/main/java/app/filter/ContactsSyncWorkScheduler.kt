/*
 * Holds a context and a prepared one-time work request for sync scheduling.
 */
package app.filter

import android.content.Context

import androidx.work.OneTimeWorkRequest

class ContactsSyncWorkScheduler(private val context: Context, private val workRequest: OneTimeWorkRequest) : SyncWorkScheduler {
}
