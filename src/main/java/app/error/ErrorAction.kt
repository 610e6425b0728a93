/*
 * Bridge actions sent by the error view; a retry click is the only one.
 */
package app.error

import app.bridge.BridgeActions

enum class ErrorAction : BridgeActions {
    RETRY_CLICK
}
