// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), an ad-attribution service, which is not rebuilt.
// The served SDK loads its core at run time from encrypted dex files inside its jar, which a JVM cannot load: under
// Robolectric its worker threads die and the app with them. Only the members the app calls. Nothing leaves the
// device: an event is written to the log, as the SDK's debug log shows it.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var started = false

    fun init(key: String, conversionDataListener: Any?, context: Context): AppsFlyerLib {
        devKey = key
        return this
    }

    fun start(context: Context) {
        started = devKey != null
    }

    /** The customer user id, kept where the app reads it back: AppsFlyerProperties' "AppUserId". */
    fun setCustomerUserId(id: String?) {
        AppsFlyerProperties.getInstance().set(AppsFlyerProperties.APP_USER_ID, id)
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        Log.d("AppsFlyer", "event $eventName ${if (started) "" else "(before start) "}$eventValues")
    }

    fun updateServerUninstallToken(context: Context, token: String) {
        AppsFlyerProperties.getInstance().set("afUninstallToken", token)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
