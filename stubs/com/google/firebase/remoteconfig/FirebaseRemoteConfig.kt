// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves
// here. Only the members the app calls. Nothing is ever fetched: the config holds the defaults the
// app sets (setDefaultsAsync) and every fetch/activate reports that no new values came.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    fun ensureInitialized(): Task<Void?> = Tasks.forResult(null)

    /** There are never fetched values to activate. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The fetch interval has no effect, since nothing is fetched. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Values are kept as text, as the real SDK keeps them. */
    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> if (value != null) this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: DEFAULT_VALUE_FOR_STRING

    /** No update ever arrives, so the listener is never called. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) = Unit

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

        private val sharedConfig by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedConfig
    }
}
