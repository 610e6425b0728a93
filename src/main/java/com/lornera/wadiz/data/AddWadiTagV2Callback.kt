/*
 * Logs the outcome of a BaseResponse call under the wadiLog2 tag: failures with the request URL at
 * error level, any response at info level.
 */
package com.lornera.wadiz.data

import timber.log.Timber
import com.lornera.wadiz.network.dto.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddWadiTagV2Callback : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // Only logs; nothing here retries the call or reports the failure elsewhere.
        Timber.e(t, "[wadiLog2][onFailure] call: ${call.request().url}")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        Timber.i("[wadiLog2][onResponse] call: $call, response: $response")
    }
}
