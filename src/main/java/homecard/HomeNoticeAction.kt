/*
 * Enumerates three bridge actions: dismissing a notice, clicking a notice and clicking a quick
 * menu.
 */
package homecard

import app.bridge.BridgeActions

enum class HomeNoticeAction : BridgeActions {
    // ====================================================
    // # Notice

    NOTICE_DISMISS,
    NOTICE_CLICK,
    QUICK_MENU_CLICK,
}
