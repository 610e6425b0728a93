/*
 * Implements DeviceEnvironment on top of an Android Context. It answers device questions such as
 * emulator detection, screen size, permissions, flash, notifications, installed apps and version
 * name, and it launches system screens for notification settings, email and dialing. logScreenInfo
 * pushes screen-shape state into two BehaviorSubjects, so subscribers see cover and unfolded
 * values only after that method has run on a matching model. sendEmail and dial catch and log
 * their own exceptions, while openNotificationSettings lets launch failures reach the caller.
 */
package app.platform

import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat




import com.lornera.wadiz.R

import app.deeplink.CrashReporter

import app.codes.PermissionType

import device.EmulatorDetector

import java.util.Locale

class AndroidDeviceEnvironment(
    private val context: Context
) : DeviceEnvironment {

    /**
     * Released by dispose; once a CompositeDisposable is disposed, anything added to it later is
     * disposed immediately.
     */
    private val disposables = CompositeDisposable()
    /**
     * Both subjects replay their latest value to late subscribers and stay empty until
     * logScreenInfo emits on a model with the matching prefix.
     */
    private val coverScreen = BehaviorSubject.create<Boolean>()
    private val unfoldedScreen = BehaviorSubject.create<Boolean>()

    /**
     * Checked first in isEmulator, so the detector is skipped on these builds; the match is a
     * case-sensitive substring test.
     */
    private val isGenymotion: Boolean
        get() {
            val manufacturer = Build.MANUFACTURER
            return manufacturer.contains("Genymotion")
        }

    override fun getPackageManager(): PackageManager {
        return context.packageManager
    }

    override fun isEmulator(): Boolean {
        if (isGenymotion) return true
        // A new detector is built on every call, so its result is not cached between calls.
        return EmulatorDetector(context).check()
    }

    override fun logScreenInfo() {
        val model = Build.MODEL
        val metrics = context.resources.configuration
        Timber.d("[SYSTEM] SCREEN $model ${metrics.screenWidthDp}")

        // Foldable models: 320dp wide means the cover screen, 480dp or more the unfolded screen
        if (model.startsWith("SM-F9")) {
            // Example: screenWidthDp 320 gives cover=true and unfolded=false; 400 gives both
            // false; 600 gives cover=false and unfolded=true. Other models emit nothing.
            getCoverScreen().onNext(metrics.screenWidthDp == 320)
            getUnfoldedScreen().onNext(metrics.screenWidthDp >= 480)
        }
    }

    /**
     * Returns false at the first required permission that is not granted; an empty required list
     * yields true.
     */
    override fun hasAllPermissions(): Boolean {
        val permissions = PermissionType.getRequiredPermissions()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun getPackageName(): String {
        return context.applicationInfo.packageName
    }

    override fun getScreenSize(): Size {
        // On API 30+ the size is the current window's bounds in pixels; older versions read the
        // default display's metrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = ContextCompat.getSystemService(
                context,
                android.view.WindowManager::class.java
            )
            val metrics = windowManager?.currentWindowMetrics
            if (metrics != null) {
                Size(
                    metrics.bounds.width(),
                    metrics.bounds.height()
                )
            } else {
                // A missing window service yields 0x0, so callers must handle an empty size.
                Size(0, 0)
            }
        } else {
            val displayMetrics = DisplayMetrics()
            val windowManager = ContextCompat.getSystemService(
                context,
                android.view.WindowManager::class.java
            )
            // If the window service is null, the metrics object keeps its zero fields, giving 0x0
            // as in the newer branch.
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            Size(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels
            )
        }
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun hasFlash(): Boolean {
        val packageManager = context.packageManager
        return packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    override fun getCoverScreen(): BehaviorSubject<Boolean> {
        return coverScreen
    }

    override fun openNotificationSettings(launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        // API 26+ opens the app's notification settings; older versions fall back to the app
        // details screen, passing the package both as the data URI and as extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        launcher.launch(intent)
    }

    override fun getLanguageTag(): String {
        // Example: a default locale tag of "en-US" becomes "en-us".
        return Locale.getDefault().toLanguageTag().lowercase(Locale.getDefault())
    }

    /**
     * Not part of DeviceEnvironment, so callers need the concrete type to observe the unfolded
     * state.
     */
    fun getUnfoldedScreen(): BehaviorSubject<Boolean> {
        return unfoldedScreen
    }

    override fun areNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    override fun sendEmail(email: String, launcher: ActivityResultLauncher<Intent>) {
        try {
            // The address must be a mailto URI, because MailTo.parse throws on anything else; that
            // failure, like a launch failure, lands in the catch below.
            val uri = Uri.parse(email)
            val intent = Intent(Intent.ACTION_SEND, uri)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(MailTo.parse(email).to))
            // The rfc822 type limits handlers to apps that accept email messages.
            intent.type = "message/rfc822"
            launcher.launch(intent)
        } catch (e: Exception) {
            Timber.e(e)
            try {
                // Creating a toast can throw on a thread without a Looper; that error is logged
                // and reported instead of escaping.
                Toast.makeText(context, context.getString(R.string.not_exist_email_app), Toast.LENGTH_SHORT).show()
            } catch (toastException: Exception) {
                Timber.w("main thread 에서 동작해야 한다." + toastException)
                CrashReporter.recordException(toastException)
            }
        }
    }

    override fun isAppInstalled(packageName: String): Boolean {
        // Only packages with a launchable activity count as installed; a package without one
        // returns false.
        return context.packageManager.getLaunchIntentForPackage(packageName) != null
    }

    override fun getAppLabel(): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    override fun getVersionName(): String {
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return pInfo.versionName
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        // An unknown package name falls through to an empty string rather than throwing.
        return ""
    }

    override fun dial(phone: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            // Needed when the context is not an Activity; ACTION_DIAL only opens the dialer with
            // the number filled in and does not place the call.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures such as a missing dialer app are logged and swallowed, and the caller gets
            // no signal.
            Timber.e(e)
        }
    }

}
