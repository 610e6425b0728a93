/*
 * Wraps a non-null RequestAdminStatusModel in data, next to the returnType, returnCode and
 * returnMsg fields overridden from BaseResponse.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.RequestAdminStatusModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseAdminStatusDTO(
    override val returnType: String,
    override val returnCode: String,
    override val returnMsg: String,
    val data: RequestAdminStatusModel
) : BaseResponse()
