/*
 * Wraps Firebase services: it turns the messaging token fetch into an RxJava Single, logs an
 * analytics event when a dynamic link opens the app, and applies Remote Config settings plus
 * defaults read from a bundled JSON resource. The token path runs from observeToken to emitToken,
 * which registers a completion listener, then to onTokenComplete, which saves and emits the
 * result. The dynamic-link path runs from handleDynamicLink into onDynamicLink.
 */
package app.firebase

import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.lornera.wadiz.R
import com.lornera.wadiz.data.remote.firebase.RemoteConfigInterface
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import readiness.ReadyState
import token.TokenStore

class FirebaseManager(
    private val context: Context,
    private val firebaseMessaging: FirebaseMessaging,
    private val crashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val remoteConfigInterface: RemoteConfigInterface
) {

    /**
     * Each subscription starts a fresh token request, since Single.create runs emitToken once per
     * subscriber.
     */
    fun observeToken(): Single<String> =
        Single.create { emitToken(it) }

    private fun emitToken(emitter: SingleEmitter<String>) {
        firebaseMessaging.token.addOnCompleteListener { task ->
            onTokenComplete(emitter, task)
        }
    }

    private fun onTokenComplete(
        emitter: SingleEmitter<String>,
        task: Task<String>
    ) {
        if (task.isSuccessful) {
            Timber.d("[FIREBASE] TOKEN : ${task.result}")
            TokenStore.save(task.result)
            emitter.onSuccess(task.result)
        } else {
            // A failed task still completes the Single with an empty string rather than an error,
            // and nothing is saved to TokenStore in that case.
            emitter.onSuccess("")
        }
    }

    private fun onDynamicLink(pendingData: PendingDynamicLinkData?) {
        // The event is logged only when the intent carried link data; a null result is still
        // written to the debug log below.
        pendingData?.let {
            firebaseAnalytics.logEvent(
                "dynamic_link_app_open_custom",
                bundleOf("content_type" to "register_promotion")
            )
        }
        Timber.d("FirebaseDynamicLinksReceived: $pendingData")
    }

    fun handleDynamicLink(intent: Intent, activity: Activity) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(activity) { data ->
                onDynamicLink(data)
            }
            .addOnFailureListener(activity) { e ->
                Timber.e(e)
            }
    }

    // 🔵 Remote Config
    fun loadRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = 1200
            }
        )

        // Crash collection is switched on every time Remote Config is loaded.
        crashlytics.setCrashlyticsCollectionEnabled(true)

        try {
            val inputStream = context.resources.openRawResource(R.raw.firebase_config)

            val adapter = Moshi.Builder().build()
                .adapter(Any::class.java)

            @Suppress("UNCHECKED_CAST")
            val map = adapter.fromJson(inputStream.bufferedReader().use { it.readText() })
            as Map<String, Any>

            val defaults = HashMap<String, Any?>()
            for ((key, value) in map) {
                defaults[key] = adapter.fromJsonValue(value)
            }
            remoteConfig.setDefaultsAsync(defaults)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun isFirebaseReady(): Boolean {
        return ReadyState.isReady()
    }
}
