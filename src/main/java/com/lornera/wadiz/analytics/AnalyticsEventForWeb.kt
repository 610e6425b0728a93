/*
 * Carries one event sent from web content. command names the operation, with LOG_EVENT and
 * SET_USER_PROPERTY as the defined values, and parameters holds optional key–value data.
 */
package com.lornera.wadiz.analytics

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class AnalyticsEventForWeb(
    /**
     * Web Event Processing Command
     */
    val command: String,
    val value: String?,
    val name: String,
    val parameters: Map<String, Any>?,
) {
    companion object {
        const val LOG_EVENT = "logEvent"
        const val SET_USER_PROPERTY = "setUserProperty"
    }

    /**
     * Returns null when parameters is null; otherwise it builds a new Moshi instance on each call
     * and writes the map as a JSON object.
     */
    fun getParametersForString(): String? {
        return parameters?.let {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Map::class.java).toJson(parameters)
        }
    }

}
