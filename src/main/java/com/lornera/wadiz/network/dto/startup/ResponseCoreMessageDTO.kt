/*
 * Every field defaults to an empty string, so it can be built with no arguments; only data may be
 * null.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseCoreMessageDTO(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: String? = ""
) : BaseResponse()
