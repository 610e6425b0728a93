package com.lornera.wadiz.network.dto.inbox

/**
 * One page of inbox messages, newest first.
 */
data class InboxMessages(
    override val code: Int,
    val data: List<InboxMessageData>,
    override val message: String?
) : BaseInboxResponse(code, message) {

    /**
     * Rows for this page and the unread count left for the pages after it. Unread messages come
     * first; the last-read line goes before the first read message that follows an unread one,
     * whether that unread one is on this page or ended the previous page (prevIsRead false), and
     * only while unread messages are counted.
     */
    fun mapInboxMessageData(prevIsRead: Boolean, unReadCount: Int): Pair<List<BaseInboxMessageType>, Int> {
        val rows = mutableListOf<BaseInboxMessageType>()
        var previousRead = prevIsRead
        var remaining = unReadCount
        data.forEach { message ->
            if (message.isRead && !previousRead && unReadCount > 0) {
                rows.add(InboxLastReadLine(message.createdDate))
            }
            if (!message.isRead && remaining > 0) remaining--
            previousRead = message.isRead
            rows.add(message)
        }
        return rows to remaining
    }
}
