/*
 * Logs the outcome of a BaseResponse call under the wadiLog tag: failures at error level with the
 * request URL, responses at info level.
 */
package com.lornera.wadiz.data

import timber.log.Timber
import com.lornera.wadiz.network.dto.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddWadiTagCallback : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        Timber.e(t, "[wadiLog][onFailure] call: ${call.request().url}")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // Retrofit calls this for any HTTP status, so error codes are logged at info level too.
        Timber.i("[wadiLog][onResponse] call: $call, response: $response")
    }
}
