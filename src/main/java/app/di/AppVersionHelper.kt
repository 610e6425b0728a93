/*
 * Reads the installed package's version name and returns an empty string when the lookup throws or
 * yields null. It also puts a version string into a fixed user-agent suffix.
 */
package app.di

import android.content.Context

object AppVersionHelper {
    /**
     * Gets the app's version name.
     */
    fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun buildUserAgent(appVersionName: String): String {
        return " Android_Mobile _androidsampleapp/$appVersionName"
    }
}
