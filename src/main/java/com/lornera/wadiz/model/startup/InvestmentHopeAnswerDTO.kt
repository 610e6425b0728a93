/*
 * Pairs the BaseResponse return code, type and message with an investment-hope answer payload.
 */
package com.lornera.wadiz.model.startup

import com.lornera.wadiz.network.dto.BaseResponse

class InvestmentHopeAnswerDTO (
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,

    val data : InvestmentHopeAnswerModel
) : BaseResponse()
