/*
 * Two deprecated helpers that send tag records through DataManager's Retrofit calls,
 * asynchronously via enqueue. Each identifies the user by the SHA-1 hex of the stored email,
 * lowercased with the default locale. The outcome is only written to the Timber log; nothing is
 * returned or retried.
 */
package com.lornera.wadiz.analytics

import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import app.ext.sha1Hex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

@Deprecated("")
fun wadiTagListLog(dataManager: DataManager, action: String, screen: String, tags: String) {
    dataManager.addWadizListAnalytics(action, screen, tags, dataManager.loadEmail().sha1Hex().lowercase(
        Locale.getDefault())).enqueue(object : Callback<BaseResponse> {
        // Retrofit calls onFailure only for transport errors. An HTTP error status still reaches
        // onResponse and is logged at info level.
        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            Timber.e(t, "[wadiTagListLog][onFailure] call: $call")
        }

        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            Timber.i("[wadiTagListLog][onResponse] call: $call, response: $response")
        }
    })
}

@Deprecated("")
fun wadiTagLog(dataManager: DataManager, action: String?, tag: String?, targetUrl: String?, screen: String?) {
    // Logs a legend for the one-letter keys, then the actual values on the next line.
    Timber.i("[WadiTagAction] 설명. a : action | t : tag | tu : targetUrl | u: screen")
    Timber.i("[WadiTagAction] a : $action | t : $tag | tu : $targetUrl | u: $screen")
    dataManager.addWadiTagAnalytics(action, tag, targetUrl, screen, dataManager.loadEmail().sha1Hex().lowercase(
        Locale.getDefault())).enqueue(object : Callback<BaseResponse> {
        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            Timber.e(t, "[wadiTagLog][onFailure] call: $call")
        }

        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            Timber.i("[wadiTagLog][onResponse] call: $call, response: $response")
        }
    })
}
