/*
 * Wires the multiple-permission contract to a fragment, asking the fragment for rationale flags
 * and emitting each converted result into the shared results flow; registration happens in the
 * constructor, so it must run no later than the fragment's creation.
 */
package permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class FragmentPermissionRequester(private val fragment: Fragment): PermissionRequester() {
    override val launcher: ActivityResultLauncher<Array<String>> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        results.tryEmit(
            PermissionResultMap(
                map.mapValues { (permission, isGranted) ->
                    if (isGranted) PermissionResult.Granted else PermissionResult.Denied(
                        fragment.shouldShowRequestPermissionRationale(permission)
                    )
                }
            )
        )
    }
}
