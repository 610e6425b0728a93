// Stand-in for the Zendesk messaging SDK core (zendesk.android), which no registry serves here.
// Only the members app/helpdesk calls, written from those calls. Initialization always succeeds
// locally, no conversation ever exists, so the unread count stays 0 and showing the messaging
// screen only tells the user that help chat is not available in this build.
package zendesk.android

import android.content.Context
import zendesk.android.events.ZendeskEvent
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingOptions

class Zendesk private constructor(val messaging: Messaging) {
    private val listeners = mutableListOf<(ZendeskEvent) -> Unit>()

    fun addEventListener(listener: (ZendeskEvent) -> Unit) {
        listeners += listener
    }

    companion object {
        private var current: Zendesk? = null

        /** Throws until initialize has succeeded, as the helpdesk only calls it afterwards. */
        val instance: Zendesk
            get() = checkNotNull(current) { "Zendesk is not initialized" }

        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: (Zendesk) -> Unit,
            failureCallback: (Throwable) -> Unit,
            options: MessagingOptions? = null,
        ) {
            if (channelKey.isBlank()) {
                failureCallback(IllegalArgumentException("empty channel key"))
                return
            }
            val zendesk = current ?: Zendesk(Messaging()).also { current = it }
            successCallback(zendesk)
        }
    }
}
