/*
 * Declares DISMISS as the only bridge action constant.
 */
package app.contacts.compose

import app.bridge.BridgeActions

enum class ContactSyncAction : BridgeActions {
    DISMISS
}
