/*
 * Reply to an inquiry-existence check; unlike the other replies here, data is a mutable Boolean
 * var.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

class ResponseInquiryExistDto(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    var data: Boolean
) : BaseResponse()
