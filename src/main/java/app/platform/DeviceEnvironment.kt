/*
 * Declares the device queries and actions the app uses: locale, screen size and shape,
 * permissions, hardware features, notifications, installed apps and version info, plus launching
 * the email, dial and settings screens. Callers can use these without holding an Android Context.
 */
package app.platform

import io.reactivex.rxjava3.subjects.BehaviorSubject
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Size

import androidx.activity.result.ActivityResultLauncher


interface DeviceEnvironment {
    fun getLanguageTag(): String
    fun getScreenSize(): Size
    fun getCoverScreen(): BehaviorSubject<Boolean>
    fun getVersionName(): String
    fun getPackageManager(): PackageManager
    fun isEmulator(): Boolean
    fun logScreenInfo()
    fun hasAllPermissions(): Boolean
    fun getPackageName(): String
    fun dispose()
    fun hasFlash(): Boolean
    fun areNotificationsEnabled(): Boolean
    fun openNotificationSettings(launcher: ActivityResultLauncher<Intent>)
    fun sendEmail(email: String, launcher: ActivityResultLauncher<Intent>)
    fun isAppInstalled(packageName: String): Boolean
    fun getAppLabel(): String
    fun dial(phone: String)
}
