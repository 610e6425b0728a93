/*
 * Adapts the multiple-permission contract to an activity: each system callback turns the
 * permission-to-boolean map into PermissionResult values and pushes them into the base class's
 * results flow, where requestPermissions picks them up.
 */
package permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

class ActivityPermissionRequester(private val activity: FragmentActivity): PermissionRequester() {
    /**
     * Registered during construction, so the requester must be created before the activity reaches
     * STARTED.
     */
    override val launcher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        results.tryEmit(
            PermissionResultMap(
                map.mapValues { (permission, isGranted) ->
                    if (isGranted) PermissionResult.Granted else PermissionResult.Denied(
                        activity.shouldShowRequestPermissionRationale(permission)
                    )
                }
            )
        )
    }

    suspend fun showRequestPermissionRationale(title: String, message: String) {
        showRequestPermissionRationale(activity, activity.supportFragmentManager, title, message)
    }
}
