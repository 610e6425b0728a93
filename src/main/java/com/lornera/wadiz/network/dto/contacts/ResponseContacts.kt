/*
 * Extends BaseResponse, overriding its return code, type and message, and adds an optional list of
 * per-contact results.
 */
package com.lornera.wadiz.network.dto.contacts

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseContacts(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: List<ContactResultInfo>?
)  : BaseResponse()
