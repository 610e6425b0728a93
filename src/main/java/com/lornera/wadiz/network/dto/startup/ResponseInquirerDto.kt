/*
 * Models the inquirer response; status fields default to empty strings and data may be null.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

class ResponseInquirerDto(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: InquiryInquirerDto?) : BaseResponse() {

}
