/*
 * Carries the same base return fields plus a MakerPageDto payload that defaults to null, so
 * callers must null-check data before use.
 */
package com.lornera.wadiz.network.dto.makerpage

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseMakerPagesDto(
    override val returnCode: String = "",
    override val returnType: String = "",
    override val returnMsg: String = "",
    val data: MakerPageDto? = null
) : BaseResponse()
