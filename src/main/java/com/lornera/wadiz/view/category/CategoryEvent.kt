/*
 * Bridge actions for category screen clicks, recent-category deletion, search and notifications.
 */
package com.lornera.wadiz.view.category

import app.bridge.BridgeActions

enum class CategoryEvent : BridgeActions {
    MAIN_CATEGORY_CLICK, SUB_CATEGORY_CLICK, RECENT_CATEGORY_CLICK, DELETE_CATEGORY, CATEGORY_CLICK, SEARCH_CLICK, NOTIFICATION_CLICK
}
