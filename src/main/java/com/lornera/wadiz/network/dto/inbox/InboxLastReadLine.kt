package com.lornera.wadiz.network.dto.inbox

/**
 * Divider between the unread messages and the first read one; drawn with the date-title row
 * (view type 31, as InboxDateTitle).
 */
data class InboxLastReadLine(
    override val createdDate: String,
    override val viewType: Int = 31
) : BaseInboxMessageType(createdDate)
