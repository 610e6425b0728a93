/*
 * Carries the inbox total count in data, along with the response code and message.
 */
package com.lornera.wadiz.network.dto.inbox

data class InboxTotalCount(
    override val code: Int,
    val data: Int,
    override val message: String?
): BaseInboxResponse(code, message)
