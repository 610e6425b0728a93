/*
 * Carries a list of QuestionExampleDTO items as its payload, with the status strings supplied as
 * overrides of BaseResponse members.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseQuestionExampleListDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: List<QuestionExampleDTO>
) : BaseResponse()
