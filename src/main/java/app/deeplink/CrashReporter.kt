/*
 * Forwards caught exceptions and log messages to the shared Firebase Crashlytics instance, which
 * attaches the messages to later crash reports.
 */
package app.deeplink

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun logMessage(msg: String, force: Boolean = false) {
        FirebaseCrashlytics.getInstance().log(msg)
    }
}
