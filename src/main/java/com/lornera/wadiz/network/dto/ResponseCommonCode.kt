/*
 * Carries a common-code list together with the return code, type and message fields.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.CommonCode

data class ResponseCommonCode(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val commonCodeList: List<CommonCode>
) : BaseResponse()
