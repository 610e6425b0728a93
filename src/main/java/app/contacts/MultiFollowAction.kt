package app.contacts

import app.bridge.BridgeActions

/**
 * Actions sent by multi-follow screens; DISMISS's name matches the fragment's "DISMISS" event.
 */
enum class MultiFollowAction : BridgeActions {
    DISMISS,
    ACTION_FOLLOW,
    ACTION_ALL_CHECKED,
}
