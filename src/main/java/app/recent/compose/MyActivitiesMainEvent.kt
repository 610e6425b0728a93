package app.recent.compose

import app.bridge.BridgeActions

/**
 * Screen-level events; they share the BridgeActions type with header events.
 */
enum class MyActivitiesMainEvent: BridgeActions {
    EVENT_MOVE_LOGIN,
    EVENT_CLICK_RANK,
    FILTER_SELECT,
}
