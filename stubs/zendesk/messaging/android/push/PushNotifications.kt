// Stand-in for Zendesk messaging push handling (zendesk.messaging:messaging-android), which no
// registry serves here. Only the members the app calls. No Zendesk conversation exists on this
// device, so no push ever belongs to Zendesk and nothing is sent to Zendesk.
package zendesk.messaging.android.push

import android.content.Context

/** Whose push a message is, and whether Zendesk would show it. */
enum class PushResponsibility {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING,
}

object PushNotifications {
    fun shouldBeDisplayed(messageData: Map<String, String>): PushResponsibility =
        PushResponsibility.NOT_FROM_MESSAGING

    /** Never reached: shouldBeDisplayed never hands a message to Zendesk. */
    fun displayNotification(context: Context, messageData: Map<String, String>) = Unit

    fun updatePushNotificationToken(pushNotificationToken: String) = Unit
}
