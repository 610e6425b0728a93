/*
 * Models a response whose data is a nullable list of InquiryCorpInfoDto, with a count helper.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

class ResponseInquiryCorpInfoDto(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: List<InquiryCorpInfoDto>? = null
) : BaseResponse() {

    /**
     * Reads readyCount from the first item only; a null or empty list yields 0.
     */
    fun readyCount(): Int {
        return data?.firstOrNull()?.readyCount ?: 0
    }

}
