package app.social

import com.lornera.wadiz.designsystem.UiEvent

/**
 * Sends UiEvent.open with this row's link path as the payload.
 */
class SocialContentClickHandler(private val onClick: (UiEvent, Any?) -> Unit, private val linkUrl: String, ) : () -> Unit {
    override fun invoke() {
        onClick(UiEvent.open, linkUrl)
    }
}
