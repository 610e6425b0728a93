// Stand-in for Firebase Remote Config's real-time update listener (see FirebaseRemoteConfig.kt).
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

/** The keys a real-time update changed. */
class ConfigUpdate(val updatedKeys: Set<String>)

class FirebaseRemoteConfigException(message: String, val code: Int) : Exception(message)
