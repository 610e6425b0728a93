/*
 * Lists header click actions sent through the BridgeActions callback.
 */
package app.recent.compose

import app.bridge.BridgeActions

enum class MyActivitiesHeardEvent: BridgeActions {
    CLOSE_CLICK
}
