/*
 * Declares the single bridge action for a message card click.
 */
package app.notification

import app.bridge.BridgeActions

enum class MessageCardEvent : BridgeActions {
    MESSAGE_CARD_CLICK,
}
