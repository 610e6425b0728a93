/*
 * Watches the external images media store and tells a listener about screenshots. register and
 * unregister attach and detach a content observer. On a change, the observer launches
 * screenCapture in the activity's lifecycle scope if storage read permission is granted.
 * screenCapture waits, looks up the file path and reports it when it is a new screenshot file.
 * Without permission, the listener only hears that something was detected. The activity is held
 * weakly, so calls that need it do nothing once it is gone.
 */
package app.deeplink

import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.codes.PermissionType
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ScreenshotDetectionDelegate(activity: FragmentActivity, private val listener: ScreenshotListener?) {

    interface ScreenshotListener {
        fun onScreenshotDetected()
        fun onScreenshotPath(path: String)
    }

    /**
     * Weak, so this delegate does not keep the activity alive.
     */
    lateinit var activityWeakReference: WeakReference<FragmentActivity>
    private val contentObserver = object : ContentObserver(Handler()) {

        // The last URI seen, kept to drop repeated callbacks for the same path.
        private var changedUri: Uri? = null

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)

            if (uri != null && changedUri?.path == uri.path) {
                Timber.i("ScreenshotDetectionDelegate contentObserver onChange uri skip $uri")
                return
            }

            changedUri = uri

            if (hasReadPermission()) {

                val activity = activityWeakReference.get()
                activity?.let {
                    it.lifecycleScope.launch {
                        screenCapture(it, uri)
                    }
                }

            } else {

                // Stored so that a later screenCapture call without a URI uses this one by
                // default.
                lastUri = uri
                notifyDetected()
            }
        }
    }

    private var lastUri: Uri? = null
    /**
     * The last path reported, which keeps the same file from being reported twice in a row.
     */
    private var lastPath: String? = null

    init {
        activityWeakReference = WeakReference(activity)
    }

    private fun queryImagePath(context: Context, uri: Uri?): String? {
        try {
            // Both columns are requested, but only DATA, the file path, is read.
            val cursor = uri?.let { context.contentResolver.query(it, arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA), null, null, null) }

            cursor?.use {
                if (it.moveToFirst()) {
                    val dataIndex = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    return it.getString(dataIndex)
                }
            }
        } catch (e: IllegalStateException) {
            // null 반환
        }
        return null
    }

    // query 성공시 경로 매치 확인 용도
    private fun isScreenshotPath(path: String?): Boolean {
        // Case-insensitive match of "screenshots" anywhere in the path. Null gives false.
        return path?.lowercase(Locale.getDefault())?.contains("screenshots") ?: false
    }

    // query 성공한 경우 이 값으로 이미지 경로 조회가 가능하다.
    private fun notifyScreenshotPath(path: String?) {
        path?.let { listener?.onScreenshotPath(it) }
    }

    // 읽기 권한이 없는 경우 스크린샷 감지 사실만 알린다.
    private fun notifyDetected() {
        listener?.onScreenshotDetected()
    }

    // 600ms 대기 후 이미지 경로를 조회해 스크린샷이면 알린다.
    suspend fun screenCapture(context: Context, uri: Uri? = lastUri) {

        delay(600)

        val path = queryImagePath(context, uri)

        if (path != null) {

            if (isScreenshotPath(path)) {

                // A path equal to the last reported one is skipped. lastPath is updated only after
                // a report.
                if (path != lastPath) {

                    val file = File(path)

                    // The path must point to an existing regular file before it is reported.
                    if (file.isFile) {

                        notifyScreenshotPath(path)
                        lastPath = path
                    }

                }

            }

        }
    }

    /**
     * Returns false once the activity has been collected.
     */
    private fun hasReadPermission(): Boolean {
        val activity = activityWeakReference.get()
        return activity != null
                && ContextCompat.checkSelfPermission(activity,
                PermissionType.getStoragePermission()) == PackageManager.PERMISSION_GRANTED
    }

    fun register() {
        activityWeakReference.get()
                ?.contentResolver
                ?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)

    }

    fun unregister() {
        activityWeakReference.get()?.contentResolver?.unregisterContentObserver(contentObserver)
    }

}
