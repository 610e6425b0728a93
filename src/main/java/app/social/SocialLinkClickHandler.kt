package app.social

import com.lornera.wadiz.designsystem.UiEvent

/**
 * Emits EVENT_SOCIAL_LINK only when isLink, fixed at construction, is false.
 */
class SocialLinkClickHandler(private val isLink: Boolean, private val onClick: (UiEvent, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        if (!isLink) {
            onClick(SocialSettingsAction.EVENT_SOCIAL_LINK, null)
        }
    }
}
