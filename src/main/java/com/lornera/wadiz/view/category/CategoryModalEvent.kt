/*
 * Declares the close-button action that the category sheet sends.
 */
package com.lornera.wadiz.view.category

import app.bridge.BridgeActions

enum class CategoryModalEvent : BridgeActions {
    MODAL_CLOSE_CLICK,
}
