package app.social

import com.lornera.wadiz.designsystem.UiEvent

/**
 * Always sends EVENT_CONTACTS_DELETE, with no payload.
 */
class SocialDeleteClickHandler(private val onClick: (UiEvent, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(SocialSettingsAction.EVENT_CONTACTS_DELETE, null)
    }
}
