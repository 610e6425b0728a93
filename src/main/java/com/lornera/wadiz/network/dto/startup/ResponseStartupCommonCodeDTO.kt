/*
 * Carries one StartupCommonCodeModel as its payload; as a data class it gets value equality,
 * hashing and copy over all four properties.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.StartupCommonCodeModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseStartupCommonCodeDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: StartupCommonCodeModel
) : BaseResponse()
