/*
 * Reports whether Google Play services can be used from the given activity, returning true only
 * for ConnectionResult.SUCCESS; for user-resolvable errors it also shows the library's error
 * dialog before returning false.
 */
package app.playservices

import android.app.Activity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesChecker : PlayServicesChecker {
    override fun isAvailable(activity: Activity): Boolean {
        val api = GoogleApiAvailability.getInstance()
        val result = api.isGooglePlayServicesAvailable(activity)
        if (result != ConnectionResult.SUCCESS) {
            if (api.isUserResolvableError(result)) {
                api.getErrorDialog(activity, result, 9000)?.show()
            }
            return false
        }
        return true
    }

    companion object
}
