/*
 * Enumerates three BridgeActions values: close, agree and show a toast.
 */
package consent.dialog

import app.bridge.BridgeActions

enum class ConsentAction : BridgeActions {
    CLOSE,
    AGREE,
    SHOW_TOAST
}
