/*
 * Event kinds the header reports through a uiEvent callback typed as BridgeActions.
 */
package rewards.header

import app.bridge.BridgeActions

enum class ServiceHomeUiEvent : BridgeActions {
    END_YN_OPTION_CLICK,
    SORT_OPTION_CLICK,
    KEY_VISUAL_CLICK,
    CHECK_WA_DELIVERY
}
