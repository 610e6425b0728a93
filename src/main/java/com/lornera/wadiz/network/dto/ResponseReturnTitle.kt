/*
 * Adds a nullable returnTitle to BaseResponse, and every field defaults to empty.
 */
package com.lornera.wadiz.network.dto

data class ResponseReturnTitle(
    override val returnCode : String = "",
    override val returnType : String = "",
    override val returnMsg : String = "",
    val returnTitle : String? = ""
) : BaseResponse()
