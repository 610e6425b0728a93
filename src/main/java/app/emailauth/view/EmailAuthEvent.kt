/*
 * Lists the three click actions of the email-auth screen as bridge actions.
 */
package app.emailauth.view

import app.bridge.BridgeActions

enum class EmailAuthEvent : BridgeActions {
    EVENT_ON_CLICK_EMAIL_BUTTON,
    EVENT_ON_CLICK_AUTH_NUMBER_BUTTON,
    EVENT_ON_CLICK_RESEND_AUTH_NUMBER_BUTTON,
}
