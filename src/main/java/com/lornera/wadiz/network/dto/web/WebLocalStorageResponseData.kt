/*
 * A response record with a required requestId and eventName, and with key, value and error that
 * all default to null.
 */
package com.lornera.wadiz.network.dto.web

data class WebLocalStorageResponseData(
    val key: String? = null,
    val value: String? = null,
    val requestId: String,
    val eventName: String,
    val error: String? = null
)
