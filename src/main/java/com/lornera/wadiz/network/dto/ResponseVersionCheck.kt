/*
 * Version-check reply with the BaseResponse return fields plus an optional session id.
 */
package com.lornera.wadiz.network.dto

data class ResponseVersionCheck (
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val sessionId: String? = null
) : BaseResponse()
