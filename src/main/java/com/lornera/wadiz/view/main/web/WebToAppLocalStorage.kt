/*
 * Serves web-page storage requests from the app's preference store. invoke parses the JSON options
 * into WebLocalStorageData, picks an operation from the event name and runs it on the IO
 * dispatcher. Each operation turns its own failure into an error message inside a serialized
 * WebLocalStorageResponseData that echoes requestId and eventName. The caller gets Result.failure
 * only for unparseable options, an unknown event name or a serialization error.
 */
package com.lornera.wadiz.view.main.web

import com.lornera.wadiz.data.local.WebToAppLocalPreference
import com.lornera.wadiz.network.dto.web.WebLocalStorageData
import com.lornera.wadiz.network.dto.web.WebLocalStorageResponseData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebToAppLocalStorage(private val preference: WebToAppLocalPreference) {
    suspend operator fun invoke(eventName: String, options: String?): Result<List<WebResult>> =
        withContext(Dispatchers.IO) {
            // Null options give null data without parsing, so each operation then reports a
            // missing key or requestId in its response. A parse error returns a failure carrying
            // the raw options and the parser's message.
            val data = runCatching {
                options?.let {
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(WebLocalStorageData::class.java)!!
                        .fromJson(it)
                }
            }.getOrElse { e ->
                return@withContext Result.failure(Exception("[$options], ${e.message}"))
            }
            when (StorageEventType.fromEventName(eventName)) {
                StorageEventType.SET_ITEM -> setItem(data, eventName)
                StorageEventType.GET_ITEM -> getItem(data, eventName)
                StorageEventType.REMOVE_ITEM -> removeItem(data, eventName)
                // Clearing needs only the requestId from the options.
                StorageEventType.CLEAR -> clearAll(data?.requestId, eventName)
                null -> Result.failure(Exception("eventName is not defined"))
            }
        }

    // A failed storage operation is still answered to the web page, with its error message in the response.
    private fun clearAll(requestId: String?, eventName: String?): Result<List<WebResult>> {
        return runCatching<String?> {
            // With no requestId the response still goes out, its requestId set to "" by orEmpty.
            if (requestId == null) throw Exception("Empty requestId")
            if (!preference.clearAll()) throw Exception("Failed to clear SharedPreferences")
            // Null means no error: recoverCatching turns any thrown exception into its message, so
            // mapCatching always builds a response whose error field is null on success.
            null
        }.recoverCatching { it.message }
            .mapCatching { errorMessage ->
                val data = WebLocalStorageResponseData(
                    requestId = requestId.orEmpty(),
                    eventName = eventName.orEmpty(),
                    error = errorMessage,
                )
                // Only a serialization error here makes the whole call a failure.
                val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(WebLocalStorageResponseData::class.java)!!
                    .toJson(data)!!
                listOf<WebResult>(
                    WebResult.Response(json),
                    WebResult.SuccessLog("clear"),
                )
            }
    }

    private fun getItem(data: WebLocalStorageData?, eventName: String?): Result<List<WebResult>> {
        // The pair holds the stored value and an error message; a thrown exception becomes (null,
        // message).
        return runCatching<Pair<String?, String?>> {
            if (data == null || data.key == null) throw Exception("key is null")
            preference.getString(data.key) to null
        }.recoverCatching { null to it.message }
            .mapCatching { (value, errorMessage) ->
                val getValue = WebLocalStorageResponseData(
                    value = value,
                    key = data?.key,
                    requestId = data?.requestId.orEmpty(),
                    eventName = eventName.orEmpty(),
                    error = errorMessage,
                )
                val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(WebLocalStorageResponseData::class.java)!!
                    .toJson(getValue)!!
                // A read returns only the response, with no SuccessLog entry.
                listOf<WebResult>(WebResult.Response(json))
            }
    }

    private fun removeItem(data: WebLocalStorageData?, eventName: String?): Result<List<WebResult>> {
        return runCatching<String?> {
            if (data == null || data.key == null) throw Exception("Key is null")
            // A false result from remove becomes the error "Failed to remove item
            // SharedPreferences" in the response.
            if (!preference.remove(data.key)) throw Exception("Failed to remove item SharedPreferences")
            null
        }.recoverCatching { it.message }
            .mapCatching { errorMessage ->
                val removeValue = WebLocalStorageResponseData(
                    key = data?.key,
                    value = data?.value,
                    requestId = data?.requestId.orEmpty(),
                    eventName = eventName.orEmpty(),
                    error = errorMessage,
                )
                val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(WebLocalStorageResponseData::class.java)!!
                    .toJson(removeValue)!!
                listOf<WebResult>(
                    WebResult.Response(json),
                    WebResult.SuccessLog("key: ${data?.key}"),
                )
            }
    }

    private fun setItem(data: WebLocalStorageData?, eventName: String?): Result<List<WebResult>> {
        return runCatching<String?> {
            if (data == null || data.key == null) throw Exception("key is null")
            // A null value removes the key instead of storing it.
            val remove = data.value?.let { preference.putString(data.key, it) } ?: preference.remove(data.key)
            // Either call's false result becomes the response error; for example {key: "a"} with
            // no value calls remove("a"), and {key: "a", value: "b"} calls putString("a", "b").
            if (!remove) throw Exception("Failed to set item SharedPreferences")
            null
        }.recoverCatching { it.message }
            .mapCatching { errorMessage ->
                val onSetValue = WebLocalStorageResponseData(
                    key = data?.key,
                    value = data?.value,
                    requestId = data?.requestId.orEmpty(),
                    eventName = eventName.orEmpty(),
                    error = errorMessage,
                )
                val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(WebLocalStorageResponseData::class.java)!!
                    .toJson(onSetValue)!!
                listOf<WebResult>(
                    WebResult.Response(json),
                    WebResult.SuccessLog("key: ${data?.key}, value: ${data?.value}, requestId: ${data?.requestId}"),
                )
            }
    }
}
