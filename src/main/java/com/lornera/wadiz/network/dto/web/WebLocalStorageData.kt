/*
 * A Java-Serializable record of a nullable key, a value that defaults to null, and a required
 * requestId.
 */
package com.lornera.wadiz.network.dto.web

import java.io.Serializable

data class WebLocalStorageData(
    val key: String?,
    val value: String? = null,
    val requestId: String,
) : Serializable
