/*
 * Overrides BaseResponse's return code, type and message, and adds a confirmId string.
 */
package com.lornera.wadiz.network.dto

data class ResponseMobileAuth(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val confirmId: String,
) : BaseResponse()
