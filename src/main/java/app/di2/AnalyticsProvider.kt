/*
 * Hands out the Firebase Analytics, Crashlytics and Messaging instances from their getInstance
 * calls. Only Analytics needs a Context; the other two come from the default Firebase app.
 */
package app.di2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

object AnalyticsProvider {
    fun getAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun getMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
