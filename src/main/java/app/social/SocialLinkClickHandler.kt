/*
 * Sends a social-link event with a null payload when invoked, but does nothing while isLink is
 * true.
 */
package app.social

import app.bridge.BridgeActions

class SocialLinkClickHandler(private val isLink: Boolean, private val onClick: (BridgeActions, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        if (!isLink) {
            onClick(SocialEvent.EVENT_SOCIAL_LINK, null)
        }
    }
}
