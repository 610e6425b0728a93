/*
 * Returns true from check when any one build property or the network operator name matches an
 * emulator pattern.
 */
package device

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/** Tells an emulator from a device by the build properties emulator images carry. */
class EmulatorDetector(private val context: Context) {
    /**
     * The || chain stops at the first match, so the telephony lookup runs only when every Build
     * test fails. A missing TelephonyManager yields null, which never equals "Android".
     */
    fun check(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.FINGERPRINT.contains("emulator") || Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            context.getSystemService(TelephonyManager::class.java)?.networkOperatorName == "Android"
}
