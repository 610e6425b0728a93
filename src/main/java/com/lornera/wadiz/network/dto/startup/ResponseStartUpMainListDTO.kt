/*
 * Wraps a single ResponseStartupMain object as its payload, next to the three status strings
 * overridden from BaseResponse.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseStartUpMainListDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: ResponseStartupMain
) : BaseResponse()
