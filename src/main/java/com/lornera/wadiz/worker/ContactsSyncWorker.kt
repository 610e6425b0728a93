package com.lornera.wadiz.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.AppDependencies
import app.filter.SyncResult
import com.lornera.wadiz.R
import com.lornera.wadiz.receiver.CancelContactsSyncWorkerReceiver
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

/**
 * Background contact sync: hands the contacts to the server through the app's ContactSyncService,
 * starting its progress at the "progress" input, while a notification shows the progress with a
 * cancel action (CancelContactsSyncWorkerReceiver, which cancels this work by its id).
 */
class ContactsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val service = EntryPoints.get(applicationContext, AppDependencies::class.java).sessionRepository
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val progressJob = launch { service.progress.collect { manager.notify(NOTIFICATION_ID, notification(it)) } }
        try {
            // No UI waits on a worker, so the loading screen's timeout timer stays off.
            service.syncContacts(inputData.getInt("progress", 0), false)
        } finally {
            // Waits for the collector to stop: a progress post still running would otherwise land after the
            // cancel below and leave the ongoing notification up once the sync is over.
            withContext(NonCancellable) { progressJob.cancelAndJoin() }
            manager.cancel(NOTIFICATION_ID)
        }
        if (service.syncState.value is SyncResult.Failure) Result.failure() else Result.success()
    }

    private fun notification(progress: Int): android.app.Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, applicationContext.getString(R.string.your_channel_name), NotificationManager.IMPORTANCE_LOW)
                )
        }
        val cancel = Intent(applicationContext, CancelContactsSyncWorkerReceiver::class.java)
            .putExtra("notification_id", NOTIFICATION_ID)
            .putExtra("WORK_ID", id.toString())
        val cancelIntent = PendingIntent.getBroadcast(
            applicationContext, NOTIFICATION_ID, cancel,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_small_icon)
            .setContentTitle(applicationContext.getString(R.string.contacts_sync_in_progress))
            .setProgress(100, progress, false)
            .setOngoing(true)
            .addAction(0, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "default_channel"
        const val NOTIFICATION_ID = 0x5c
    }
}
