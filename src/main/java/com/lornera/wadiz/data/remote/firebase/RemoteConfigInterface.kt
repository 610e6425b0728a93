/*
 * Defines remote configuration access: an initialization signal, activation that decodes one key
 * as a coroutine or an RxJava Single, fetch-and-activate, and typed JSON or raw string lookups.
 */
package com.lornera.wadiz.data.remote.firebase

import io.reactivex.rxjava3.core.Single
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.flow.Flow

interface RemoteConfigInterface {
    val onInitializationComplete: Flow<Boolean>
    suspend fun <T> activate(fetch: String): T?
    fun <T : Any> activateForRx(fetch: String): Single<T>
    suspend fun fetchAndActivate()
    fun <T> getConfig(key: String, type: Class<*>): T?
    fun <T> getConfig(key: String, type: ParameterizedType): T?
    fun <T> getData(key: String): Result<T?>
    fun getString(key: String): String
}
