package app.filepicker

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Builds the pick-a-file intents the upload screens start and turns the picked uri into a file the
 * upload can read: a content uri is copied into the app's cache first.
 */
class FileChooser(private val context: Context) {

    /** Picks one PDF document. */
    val pdfChooserIntent: Intent
        get() = Intent.createChooser(openable("application/pdf"), null)

    /** Picks one image from the gallery or the file apps. */
    fun getImageChooserIntent(): Intent = Intent.createChooser(openable("image/*"), null)

    /** The photo a camera capture wrote; no capture is offered, so there is none. */
    fun getCameraPhotoPath(): String = ""

    /** A readable file path for the uri, or null when its content can't be read. */
    fun getPathFromUri(uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> runCatching {
            val target = File(context.cacheDir, displayName(uri) ?: "upload_${System.currentTimeMillis()}")
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
                target.absolutePath
            }
        }.getOrNull()
        else -> null
    }

    private fun openable(type: String) =
        Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)

    private fun displayName(uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)?.substringAfterLast('/') else null
        }
}
