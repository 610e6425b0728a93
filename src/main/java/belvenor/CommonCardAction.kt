/*
 * Lists the actions a common card sends through the bridge.
 */
package belvenor

import app.bridge.BridgeActions

enum class CommonCardAction : BridgeActions {
    CLICK_WISH
}
