/*
 * Wraps a response whose payload is a single PitchingModel, beside the three status strings it
 * overrides from BaseResponse.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.PitchingModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponsePitchingDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: PitchingModel
) : BaseResponse()
