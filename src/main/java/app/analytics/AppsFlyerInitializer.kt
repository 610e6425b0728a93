package app.analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib

/**
 * Starts the AppsFlyer SDK once at app start (AppInitializer). The dev key is a placeholder, like
 * the other SDK keys of this build.
 */
class AppsFlyerInitializer(private val application: Application) {
    fun initialize() {
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", null, application)
        appsFlyerLib.start(application)
    }
}
