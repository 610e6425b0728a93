package com.lornera.wadiz.network.dto.inbox

/**
 * Divider between the unread messages and the first read one.
 */
data class InboxLastReadLine(
    override val createdDate: String,
    override val viewType: Int = 32
) : BaseInboxMessageType(createdDate)
