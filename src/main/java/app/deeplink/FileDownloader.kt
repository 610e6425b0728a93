/*
 * Hands a file to the system DownloadManager on the io scheduler, then shows a started toast on
 * the main thread. buildRequest saves the file under its own name in the public Downloads folder,
 * over Wi-Fi or mobile data, with a notification that stays after completion. download adds its
 * subscription to the caller's CompositeDisposable, so clearing that before the enqueue finishes
 * skips the toast.
 */
package app.deeplink

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.vo.FileDownLoadData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

object FileDownloader {

    @JvmStatic
    fun download(context: Context, data: FileDownLoadData, disposable: CompositeDisposable): Unit {
        disposable.add(
            Single.fromCallable {
                // The !! turns a missing DownloadManager into a NullPointerException, which the
                // error callback only logs, so no toast appears then.
                enqueueDownload(context, data)!!
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showDownloadStartedToast(context, it) },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun enqueueDownload(context: Context, data: FileDownLoadData): Long? {
        return ContextCompat.getSystemService(context, DownloadManager::class.java)?.enqueue(
            buildRequest(context, data)
        )
    }

    private fun showDownloadStartedToast(context: Context, downloadId: Long?): Unit {
        // Any toast failure, such as a call off the main thread, is logged and reported rather
        // than thrown.
        try {
            Toast.makeText(context, context.getString(R.string.progress_download), Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            Timber.d("main thread 에서 동작해야 한다." + e)
            CrashReporter.recordException(e)
        }
    }

    private fun buildRequest(context: Context, data: FileDownLoadData): DownloadManager.Request {
        val url = data.url
        // The type lookup uses data.mimeType as an extension when it is set. Otherwise it uses the
        // text after the filename's last dot, or the whole name when there is no dot, so
        // report.pdf gives pdf.
        return DownloadManager.Request(Uri.parse(url))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle(data.filename)
            .setDescription(context.getString(R.string.progress_download))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, data.filename)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setMimeType(
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(data.mimeType ?: data.filename.split(".").last())
            )
    }
}
