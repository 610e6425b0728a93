/*
 * Names the bridge actions the shorts player raises for button clicks, project-card display and
 * tracing.
 */
package com.lornera.wadiz.view.video.shorts

import app.bridge.BridgeActions

enum class VideoShortsEvent : BridgeActions {
    EVENT_CLICK_MUTE_TOGGLE_BUTTON,
    EVENT_CLICK_COLLECTION,
    EVENT_SHOW_PROJECT_CARD,
    EVENT_CLICK_CLOSE_BUTTON,
    EVENT_CLICK_SHARE_BUTTON,
    EVENT_CLICK_MORE_BUTTON,
    EVENT_CLICK_WISH_BUTTON,
    EVENT_TRACE_SHORTS_CLICK,
    EVENT_TRACE_HOME_BUTTON,
}
