/*
 * Implements Navigator on top of an Android Context. URLs are opened with ACTION_VIEW intents.
 * Content screens and permission prompts go through ActivityResultLauncher instances that the
 * caller registered. If a launcher throws, the exception is logged with Timber and swallowed, so
 * callers get no error back.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.codes.PermissionType
import timber.log.Timber

class BrowserNavigator(
    private val context: Context,
) : Navigator {

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The flag is added because the stored Context need not be an Activity, and starting an
        // activity from any other context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent is first pinned to one browser package. If that app is missing, startActivity
        // throws ActivityNotFoundException and the catch below retries with another package.
        intent.setPackage("com.android.chrome")

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                intent.setPackage("com.sec.android.app.sbrowser")
                context.startActivity(intent)
            } catch (e1: ActivityNotFoundException) {
                // Clearing the package lets the system resolve the URL to any app that handles
                // ACTION_VIEW.
                intent.setPackage(null)
                context.startActivity(intent)
            }
        }
    }

    override fun openUrlForResult(url: String, activityResult: ActivityResultLauncher<ContentActivityModel>) {
        openContentForResult(ContentActivityModel(url), activityResult)
    }

    override fun openContentForResult(
        model: ContentActivityModel,
        activityResult: ActivityResultLauncher<ContentActivityModel>
    ) {
        try {
            activityResult.launch(model)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun requestPermissions(activityResult: ActivityResultLauncher<Array<String>>) {
        // Callers never choose the permissions; PermissionType supplies the list that is
        // requested.
        val permissions = PermissionType.getRequiredPermissions()
        try {
            activityResult.launch(permissions)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
