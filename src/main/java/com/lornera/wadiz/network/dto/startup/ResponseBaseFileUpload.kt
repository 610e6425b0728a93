/*
 * Wraps a non-null BaseFileUploadResponse in data, next to the returnCode, returnType and
 * returnMsg fields overridden from BaseResponse.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.BaseFileUploadResponse
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseBaseFileUpload(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: BaseFileUploadResponse
) : BaseResponse()
