/*
 * Forwards a contacts-delete event with no payload to the supplied onClick callback.
 */
package app.social

import app.bridge.BridgeActions

class SocialDeleteClickHandler(private val onClick: (BridgeActions, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(SocialEvent.EVENT_CONTACTS_DELETE, null)
    }
}
