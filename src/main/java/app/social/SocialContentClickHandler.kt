package app.social

import app.bridge.BridgeActions

/**
 * Sends BridgeActions.openContents with this row's link path as the payload.
 */
class SocialContentClickHandler(private val onClick: (BridgeActions, Any?) -> Unit, private val linkUrl: String, ) : () -> Unit {
    override fun invoke() {
        onClick(BridgeActions.openContents, linkUrl)
    }
}
