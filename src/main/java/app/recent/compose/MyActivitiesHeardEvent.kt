package app.recent.compose

import com.lornera.wadiz.designsystem.UiEvent

/**
 * Sent by the header's close icon, always with a null payload.
 */
enum class MyActivitiesHeardEvent: UiEvent {
    CLOSE_CLICK
}
