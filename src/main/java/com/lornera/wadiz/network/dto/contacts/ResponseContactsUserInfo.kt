/*
 * Extends BaseResponse, overriding its return code, type and message, and carries a non-null
 * ContactsUserInfo as data.
 */
package com.lornera.wadiz.network.dto.contacts

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseContactsUserInfo(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: ContactsUserInfo
) : BaseResponse()
