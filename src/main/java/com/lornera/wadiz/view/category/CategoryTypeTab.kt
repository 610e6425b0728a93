package com.lornera.wadiz.view.category

import androidx.compose.runtime.Composable
import app.bridge.BridgeActions

/**
 * The category home's top bar: the header with search and the notification centre, showing the
 * inbox's unread count (HeaderActionsContent draws it and sends SEARCH_CLICK / NOTIFICATION_CLICK).
 */
@Composable
internal fun CategoryTypeTab(notificationCount: Int, onEvent: (BridgeActions, Any?) -> Unit) {
    HeaderActionsContent(notificationCount, onEvent).invoke()
}
