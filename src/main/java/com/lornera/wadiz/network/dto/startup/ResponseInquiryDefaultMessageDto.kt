/*
 * Carries the default inquiry messages; data is nullable, so callers must handle null separately
 * from an empty list.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

class ResponseInquiryDefaultMessageDto(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: List<InquiryDefaultMessageDto>?
) : BaseResponse()
