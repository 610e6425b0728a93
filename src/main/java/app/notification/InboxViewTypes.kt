/*
 * Builds the adapter for inbox items by pairing each view type number with a layout resource.
 */
package app.notification

import app.ui.base.ViewType
import app.ui.base.WadizListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.inbox.BaseInboxMessageType

object InboxViewTypes {
    /**
     * Each call returns a new adapter; the message view type is the only entry with no layout.
     */
    fun getViewTypes() = WadizListAdapter<BaseInboxMessageType>(
        mapOf(
            28 to R.layout.item_mynews_inbox_unsubscribed,
            29 to R.layout.item_mynews_inbox_empty_message,
            30 to R.layout.item_mynews_inbox_empty_reward_update,
            ViewType.MY_NEWS_INBOX_MESSAGE_VIEW_TYPE.num to null,
        ),
    )
}
