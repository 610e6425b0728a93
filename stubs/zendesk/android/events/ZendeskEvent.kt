// Stand-in for the Zendesk SDK events (see zendesk/android/Zendesk.kt): only the unread-count event
// app/helpdesk reads.
package zendesk.android.events

sealed class ZendeskEvent {
    class UnreadMessageCountChanged(val currentUnreadCount: Int) : ZendeskEvent()
}
