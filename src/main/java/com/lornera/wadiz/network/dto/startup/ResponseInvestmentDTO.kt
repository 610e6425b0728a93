/*
 * Reply listing investment history entries; nothing has a default, so all three status strings and
 * the non-null list must be supplied.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.network.dto.BaseResponse

class ResponseInvestmentDTO(
    override val returnCode: String,
    override val returnMsg: String,
    override val returnType: String,
    val data: List<InvestmentHistoryModel>
) : BaseResponse()
