/*
 * Bridge action set holding the single shorts-click action.
 */
package homecard

import app.bridge.BridgeActions

enum class ShortsClickAction : BridgeActions {
    CLICK_SHORTS
}
