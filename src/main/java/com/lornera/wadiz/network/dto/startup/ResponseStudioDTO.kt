/*
 * Combines the shared BaseResponse fields with a list of StartupStudioModel entries.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.StartupStudioModel
import com.lornera.wadiz.network.dto.BaseResponse

/**
 * Unlike the success package response, data is non-null with no default, so the constructor
 * requires it.
 */
class ResponseStudioDTO(
    override val returnCode: String,
    override val returnMsg: String,
    override val returnType: String,
    val data: List<StartupStudioModel>,
) : BaseResponse()
