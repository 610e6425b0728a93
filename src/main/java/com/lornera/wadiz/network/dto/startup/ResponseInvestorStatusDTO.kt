/*
 * Reply holding one investor-status model; every field has a default, so an instance can be built
 * with no arguments, leaving data null and each status string empty.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.InvestorStatusModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseInvestorStatusDTO(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: InvestorStatusModel? = null
) : BaseResponse()
