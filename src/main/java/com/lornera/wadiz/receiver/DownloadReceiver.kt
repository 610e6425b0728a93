/*
 * Responds to DownloadManager's completion broadcast by looking up the status of the download it
 * names and showing a toast when that download failed, is running or succeeded. The download ID is
 * taken from the intent and queried through a DownloadManager cursor, and only the first row is
 * read. Errors from showing a toast are caught, logged and sent to CrashReporter rather than
 * thrown out of the receiver. Paused and unknown statuses are only logged, and so is any other
 * action.
 */
package com.lornera.wadiz.receiver

import timber.log.Timber
import app.deeplink.CrashReporter
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lornera.wadiz.R

class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // A null intent has a null action and so falls through to the else branch.
        when (intent?.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                Timber.d("[DOWNLOAD] COMPLETE")
                val downloadId =
                    intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID,
                        -1,
                    )
                // -1 is the default passed to getLongExtra, so it means the broadcast carried no
                // download ID and nothing is queried.
                if (downloadId == -1L) {
                    return
                }
                // The context is needed for both the system service and the toasts, so nothing can
                // be done without it.
                if (context == null) {
                    return
                }

                val imageDownloadManager =
                    ContextCompat.getSystemService(context, DownloadManager::class.java)
                // getSystemService may return null, and then the broadcast is dropped without a
                // message.
                imageDownloadManager?.also { downloadManager ->
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    // query may return null; use closes the cursor when its block ends, even if it
                    // throws.
                    val cursor = downloadManager.query(query)

                    // 각 download ID 상태 체크
                    cursor?.use { cur ->
                        if (cur.moveToFirst()) {
                            val columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            // The status comes from the row as it is when the broadcast is
                            // handled, not from the intent, so the toast shows the download's
                            // state at that moment.
                            when (cur.getInt(columnIndex)) {
                                DownloadManager.STATUS_FAILED -> {
                                    // A failed toast is recorded instead of rethrown, so it cannot
                                    // crash the receiver.
                                    try {
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.colorie_txt_download_fail),
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                    } catch (e: Exception) {
                                        Timber.w("main thread 에서 동작해야 한다." + e)
                                        CrashReporter.recordException(e)
                                    }
                                }
                                DownloadManager.STATUS_PAUSED -> {
                                    Timber.d("STATUS_PAUSED")
                                }
                                DownloadManager.STATUS_RUNNING -> {
                                    try {
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.colorie_txt_download_start),
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                    } catch (e: Exception) {
                                        Timber.w("main thread 에서 동작해야 한다." + e)
                                        CrashReporter.recordException(e)
                                    }
                                }
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    try {
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.colorie_txt_download_complete),
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                    } catch (e: Exception) {
                                        Timber.w("main thread 에서 동작해야 한다." + e)
                                        CrashReporter.recordException(e)
                                    }
                                }
                                else -> {
                                    Timber.d("STATUS_UNKNOWN")
                                }
                            }
                        }
                    }
                }
            }
            else -> Timber.w("UNKNOWN ACTION")
        }
    }
}
