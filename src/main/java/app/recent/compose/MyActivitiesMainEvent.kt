package app.recent.compose

import com.lornera.wadiz.designsystem.UiEvent

/**
 * Screen-level events; they share the UiEvent type with header events.
 */
enum class MyActivitiesMainEvent: UiEvent {
    EVENT_MOVE_LOGIN,
    EVENT_CLICK_RANK,
    FILTER_SELECT,
}
