/*
 * Asks Google Play whether a flexible in-app update is available and reports the answer through a
 * callback. The update-info task is requested once, at construction. The first successful answer
 * is cached, and later calls are answered synchronously from that cache.
 */
package app.platform

import timber.log.Timber
import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability


class AppUpdateChecker(
    private val context: Context
) : UpdateChecker {

    private val updateManager = AppUpdateManagerFactory.create(context)
    private val updateInfoTask = updateManager.appUpdateInfo
    // Cached result of the first successful lookup
    private var updateAvailable: Boolean? = null

    override fun checkForUpdate(result: (Boolean) -> Unit) {
        // With a cached value, the callback runs on the caller's thread before checkForUpdate
        // returns.
        updateAvailable?.let {
            result(it)
            return
        }

        // Until a success is cached, each call adds another pair of listeners to the same task; on
        // failure the callback is not invoked and nothing is cached.
        updateInfoTask
            .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                val isUpdateAvailable = appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                updateAvailable = isUpdateAvailable
                result(isUpdateAvailable)
            }
            .addOnFailureListener { exception ->
                Timber.e(exception)
            }
    }
}
