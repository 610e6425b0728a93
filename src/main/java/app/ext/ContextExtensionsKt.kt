/*
 * Context helpers for dialogs, permissions, loading and saving images, intent checks, browser
 * tabs, app settings and share sheets. The calls share no state. The confirm-dialog builder wires
 * the buttons to the model's optional callbacks. Two browser launchers swallow their failures, so
 * nothing opens when no matching app is present.
 */
package app.ext

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lornera.wadiz.R
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Context 관련 확장 함수

fun Context.buildConfirmDialog(dialogModel: DialogDataModel): MaterialAlertDialogBuilder =
    this.let { context ->
        MaterialAlertDialogBuilder(context, R.style.AlertDialogCustom)
            .setTitle(dialogModel.title)
            .setMessage(dialogModel.message)
            .setNegativeButton(dialogModel.negativeButtonText) { _, _ ->
                dialogModel.negativeCallback?.invoke()
            }
            .setPositiveButton(dialogModel.positiveButtonText) { _, _ ->
                dialogModel.positiveCallback?.invoke()
            }
    }

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Glide's submit().get() blocks until the image loads, so it runs on the IO dispatcher. A failed
 * load surfaces as an exception from get() rather than as a null.
 */
suspend fun Context.getBitmapFromUri(uri: Uri): Bitmap {
    return withContext(Dispatchers.IO) {
        Glide.with(this@getBitmapFromUri)
            .asBitmap()
            .load(uri)
            .submit()
            .get()
    }
}

/**
 * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the ones an
 * implicit startActivity could reach.
 */
fun Context.canHandleIntent(intent: Intent): Boolean {
    return packageManager.queryIntentActivities(
        intent,
        PackageManager.MATCH_DEFAULT_ONLY
    ).isNotEmpty()
}

fun Context.hasPdfViewer(): Boolean {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // A placeholder file URI with the PDF type probes for any viewer. Flags of 0 do not
        // restrict the query to default-category activities.
        setDataAndType(Uri.parse("file:///"), "application/pdf")
    }
    val packageManager = packageManager
    val activities = packageManager.queryIntentActivities(intent, 0)
    return activities.isNotEmpty()
}

/**
 * For example, smallestScreenWidthDp 600 gives true and 411 gives false.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

fun Context.openCustomTab(url: String) {
    // Any failure, including a malformed URL or no browser, is swallowed and nothing opens.
    try {
        val uri = Uri.parse(url)
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(false)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, uri)
    } catch (_: Exception) {
    }
}

fun Context.openAppSettings() {
    val settingsIntent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
        data = Uri.fromParts("package", packageName, null)
        // NEW_TASK lets a non-activity context start the screen. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recents list.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }
    startActivity(settingsIntent)
}

fun Context.saveBitmapToGallery(bitmap: Bitmap, name: String): Uri? {
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
    }
    // Above API 28 the primary external volume is named explicitly; older versions use the legacy
    // external images URI.
    val collection = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    // Returns the new row's URI, or null when the insert yields null or any step throws; a throw
    // is logged.
    return runCatching {
        contentResolver.insert(collection, contentValues)?.also { uri ->
            contentResolver.openOutputStream(uri)?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        }
    }.onFailure { Timber.e(it) }
        .getOrNull()
}

fun Context.shareText(shareMessage: String) {
    val appChooserBuilder = ShareCompat.IntentBuilder(this)
    appChooserBuilder.setType("text/plain")
    appChooserBuilder.setChooserTitle("")
    appChooserBuilder.setText(shareMessage)
    appChooserBuilder.startChooser()
}

fun Context.openPdfInChrome(pdfUrl: String) {
    CustomTabsIntent.Builder().build().apply {
        intent.data = Uri.parse(pdfUrl)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Pinned to one browser package. When that package is absent, the
        // ActivityNotFoundException is swallowed and no PDF opens.
        intent.setPackage("com.android.chrome")
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
}
