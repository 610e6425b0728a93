/*
 * Enumerates the bridge actions; each constant is also a BridgeActions.
 */
package app.bridge

enum class BridgeAction : BridgeActions {
    SEND_EVENT,
    OPEN_CONTENTS,
    NEED_CONTACT_PERMISSION,
    TRACE_EVENT,
    CLICK_WISH,
    OPEN_PAGE
}
