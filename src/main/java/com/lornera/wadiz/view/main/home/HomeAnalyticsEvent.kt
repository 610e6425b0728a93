/*
 * Lists the home screen's tap events as bridge actions for analytics.
 */
package com.lornera.wadiz.view.main.home

import app.bridge.BridgeActions

enum class HomeAnalyticsEvent: BridgeActions {
    CLICK_QR_CODE,
    CLICK_NOTIFICATION,
    CLICK_SEARCH_BAR,
    CLICK_SEARCH_ICON
}
