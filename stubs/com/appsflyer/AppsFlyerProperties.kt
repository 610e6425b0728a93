// Stand-in for the AppsFlyer SDK's property store (see AppsFlyerLib.kt in this folder). Only the members the app calls.
package com.appsflyer

class AppsFlyerProperties private constructor() {
    private val values = HashMap<String, String?>()

    fun set(key: String, value: String?) {
        synchronized(values) { values[key] = value }
    }

    fun getString(key: String): String? = synchronized(values) { values[key] }

    companion object {
        const val APP_USER_ID = "AppUserId"
        private val instance = AppsFlyerProperties()

        @JvmStatic
        fun getInstance(): AppsFlyerProperties = instance
    }
}
