package app.inbox

import com.lornera.wadiz.network.dto.inbox.InboxType

/**
 * Request state of the inbox pages: the next page to ask for (from 0), the inbox asked for, and
 * what the last page left for mapping the next one (whether its first message was read, the
 * unread count still to mark).
 */
class RequestInboxMessageParam(
    var page: Int = 0,
    val inboxType: InboxType = InboxType.ALL,
    var prevIsRead: Boolean = true,
    var unReadCount: Int = 0,
)
