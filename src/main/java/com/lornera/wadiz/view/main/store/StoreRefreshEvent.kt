/*
 * Declares the single bridge action value for a store refresh.
 */
package com.lornera.wadiz.view.main.store

import app.bridge.BridgeActions

enum class StoreRefreshEvent : BridgeActions {
    ON_REFRESH,
}
