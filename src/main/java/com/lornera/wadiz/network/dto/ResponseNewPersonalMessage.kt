/*
 * Overrides BaseResponse's return code, type and message, and adds one Boolean flag, isNewMessage.
 */
package com.lornera.wadiz.network.dto

data class ResponseNewPersonalMessage (
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val isNewMessage: Boolean,
) : BaseResponse()
