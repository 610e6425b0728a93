/*
 * Pairs the base return fields, each defaulting to an empty string, with an optional
 * MakerPageCompletionDto that stays null when none is given.
 */
package com.lornera.wadiz.network.dto.makerpage

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseMakerCompletionDto(
    override val returnCode: String = "",
    override val returnType: String = "",
    override val returnMsg: String = "",
    val data: MakerPageCompletionDto? = null
) : BaseResponse()
