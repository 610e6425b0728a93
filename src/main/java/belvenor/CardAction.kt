/*
 * Defines CLICK as the single action this package reports through BridgeActions.
 */
package belvenor

import app.bridge.BridgeActions

enum class CardAction : BridgeActions {
    CLICK
}
