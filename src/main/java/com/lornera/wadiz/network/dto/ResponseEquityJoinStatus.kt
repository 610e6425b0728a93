/*
 * Adds a nullable join step and a nullable equity status to the base response status fields.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.EquityStatus

data class ResponseEquityJoinStatus(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val joinStep: String?,
    val equityStatus: EquityStatus?,

    ) : BaseResponse()
