package com.lornera.wadiz.data

import af.a_2
import com.lornera.wadiz.network.dto.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same logging-only behaviour as AddWadiTagCallback, but tagged "wadiLog2" to keep its entries
 * separate.
 */
class AddWadiTagV2Callback : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        a_2.d(t, "[wadiLog2][onFailure] call: ${call.e().k()}")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        a_2.h("[wadiLog2][onResponse] call: $call, response: $response")
    }
}
