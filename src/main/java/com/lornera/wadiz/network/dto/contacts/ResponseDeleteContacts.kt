/*
 * Adds only a DeleteContactsCount payload to BaseResponse and declares no return fields of its
 * own.
 */
package com.lornera.wadiz.network.dto.contacts

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseDeleteContacts(
    val data: DeleteContactsCount
) : BaseResponse()
