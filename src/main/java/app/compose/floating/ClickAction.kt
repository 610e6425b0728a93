/*
 * Enum of click actions exposed through the BridgeActions interface.
 */
package app.compose.floating

import app.bridge.BridgeActions

internal enum class ClickAction : BridgeActions {
    CLICK_RECENT,
    CLICK_HELPDESK
}
