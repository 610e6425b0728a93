/*
 * Reply to an inquiry-creation call: the status strings default to empty, and data is a required
 * Long.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseInquiryCreateDto(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: Long
) : BaseResponse()
