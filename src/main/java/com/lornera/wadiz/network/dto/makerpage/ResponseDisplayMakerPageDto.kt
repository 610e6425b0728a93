/*
 * Pairs the base return code, type and message with a Boolean payload that has no default, so
 * every construction must supply data.
 */
package com.lornera.wadiz.network.dto.makerpage

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseDisplayMakerPageDto(
    override val returnCode: String = "",
    override val returnType: String = "",
    override val returnMsg: String = "",
    val data: Boolean
) : BaseResponse()
