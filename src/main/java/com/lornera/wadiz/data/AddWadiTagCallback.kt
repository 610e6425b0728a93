package com.lornera.wadiz.data

import af.a_2
import com.lornera.wadiz.network.dto.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fire-and-forget callback that only logs failures and responses, with no retry or result
 * handling.
 */
class AddWadiTagCallback : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        a_2.d(t, "[wadiLog][onFailure] call: ${call.e().k()}")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        a_2.h("[wadiLog][onResponse] call: $call, response: $response")
    }
}
