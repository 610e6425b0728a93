/*
 * Wraps Firebase Remote Config behind RemoteConfigInterface. On construction a background
 * coroutine waits for initialization, registers a real-time update listener that only logs, then
 * publishes the outcome on onInitializationComplete. The activation methods, one suspending and
 * one RxJava, apply fetched values and then decode one key through getData, which picks a per-key
 * factory. getConfig decodes a key's JSON with Moshi, and every read goes through getString.
 */
package com.lornera.wadiz.data.remote.firebase

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.lornera.wadiz.network.remoteconfig.BaseRemoteConfigDtoFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RemoteConfigImpl: RemoteConfigInterface {
    /**
     * Stays false both while initialization is pending and when it fails, so only true is a
     * definite signal.
     */
    private val _onInitializationComplete: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val onInitializationComplete: StateFlow<Boolean> = _onInitializationComplete

    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        scope.launch {
            // Initialization is awaited before the listener is registered and before the result is
            // emitted, so collectors see the result only after the listener exists.
            val isSuccessful = initializeRemoteConfig()
            Firebase.remoteConfig.addOnConfigUpdateListener(
                object : ConfigUpdateListener {

                    override fun onError(error: FirebaseRemoteConfigException) {
                        Timber.e(error, "Config update error with code: ${error.code}")
                    }

                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        Timber.i(configUpdate.updatedKeys.toString())
                    }
                }
            )
            // A failed initialization still emits false here.
            _onInitializationComplete.emit(isSuccessful)
        }
    }

    /**
     * Any exception from initialization is logged and turned into false, so the init coroutine
     * never fails.
     */
    private suspend fun initializeRemoteConfig(): Boolean = withContext(Dispatchers.IO) {
        try {
            Firebase.remoteConfig
                .ensureInitialized()
                .await()
            return@withContext true
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext false
        }
    }

    /**
     * If activation fails, await throws to the caller; a decode failure or an unknown key yields
     * null through getOrNull.
     */
    override suspend fun <T> activate(fetch: String): T? {
        Firebase.remoteConfig
            .activate()
            .await()
        return getData<T>(fetch).getOrNull()
    }

    override fun <T : Any> activateForRx(fetch: String): Single<T> {
        return Single.create { emitter ->
            Firebase.remoteConfig.activate()
                .addOnSuccessListener {
                    val data = getData<T>(fetch).getOrNull()
                    // A Single cannot emit null, so a missing or undecodable value becomes an
                    // error.
                    if (data != null) {
                        emitter.onSuccess(data)
                    } else {
                        emitter.onError(Throwable("Failed to fetch and activate remote config"))
                    }
                }
                .addOnFailureListener { exception ->
                    emitter.onError(exception)
                }
        }
    }

    override suspend fun fetchAndActivate() {
        // If fetching fails, fall back to activating the already fetched values.
        try {
            // The listener only logs; await then rethrows the same failure into the catch block.
            Firebase.remoteConfig.fetchAndActivate().addOnFailureListener {
                Timber.e(it)
            }.await()
        } catch (e: Exception) {
            // An exception from this second activation propagates to the caller.
            Firebase.remoteConfig.activate().await()
        }
    }

    override fun <T> getConfig(key: String, type: Class<*>): T? {
        return try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // The cast is unchecked, so a type mismatch shows up only where the value is used; any
            // parse error or JSON null returns null.
            return moshi.adapter(type).fromJson(getString(key)) as T?
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun <T> getConfig(key: String, type: ParameterizedType): T? {
        return try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            return moshi.adapter<T>(type).fromJson(getString(key))
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun <T> getData(key: String): Result<T?> {
        return runCatching {
            // An unknown key has no factory and gives success(null); an exception thrown by
            // fromJson gives a failure Result.
            val factory: BaseRemoteConfigDtoFactory<*>? = RemoteConfigConstant.remoteConfigFactories[key]
            return@runCatching (factory?.fromJson(getString(key)) as T?)
        }
    }

    override fun getString(key: String): String {
        return Firebase.remoteConfig.getString(key)
    }
}
