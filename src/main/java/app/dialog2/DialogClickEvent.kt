/*
 * Defines the click kinds that dialogs report through their UI event callback.
 */
package app.dialog2

import app.bridge.BridgeActions

enum class DialogClickEvent : BridgeActions {
    CLOSE_CLICK,
    NEGATIVE_BTN_CLICK,
    POSITIVE_BTN_CLICK
}
