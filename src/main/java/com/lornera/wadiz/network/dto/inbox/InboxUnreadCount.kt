package com.lornera.wadiz.network.dto.inbox

/**
 * data carries the unread count; code and message pass up to BaseInboxResponse.
 */
data class InboxUnreadCount(
    override val code: Int,    // API에서 제공하는 코드 값
    val data: Int,
    override val message: String? // API에서 제공하는 메시지
) : BaseInboxResponse(code, message)
