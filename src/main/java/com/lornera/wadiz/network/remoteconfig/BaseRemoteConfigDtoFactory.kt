/*
 * Converts remote config JSON strings to typed objects and back with Moshi, building a fresh Moshi
 * instance on each call from the stored parameterized type.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

open class BaseRemoteConfigDtoFactory<T>(private val type: ParameterizedType) {

    /**
     * Subclasses override this to register an extra adapter factory, which is added before
     * KotlinJsonAdapterFactory so it takes precedence.
     */
    open fun jsonAdapterFactory(): JsonAdapter.Factory? = null

    fun fromJson(value: String) = Moshi.Builder()
        .apply {
            jsonAdapterFactory()?.let {
                add(it)
            }
            add(KotlinJsonAdapterFactory())
        }.build()
        .adapter<T>(type)
        .fromJson(value)

    /**
     * Unlike fromJson, this only registers KotlinJsonAdapterFactory and skips jsonAdapterFactory.
     */
    fun toJson(value: Any?) = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<Any>(type)
        .toJson(value)
}
