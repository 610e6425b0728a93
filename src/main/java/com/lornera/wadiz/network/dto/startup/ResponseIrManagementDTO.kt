/*
 * Data class reply listing IrManagementModel entries, so equality and copy cover all four fields;
 * none of them has a default.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.IrManagementModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseIrManagementDTO(
    override val returnCode: String,
    override val returnMsg: String,
    override val returnType: String,
    val data: List<IrManagementModel>
) : BaseResponse()
