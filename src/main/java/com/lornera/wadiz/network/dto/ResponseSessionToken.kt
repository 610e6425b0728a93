/*
 * Session token response: inherited status fields plus a required, non-null token.
 */
package com.lornera.wadiz.network.dto

data class ResponseSessionToken(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val token: String,
) : BaseResponse()
