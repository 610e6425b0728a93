package app.error

import app.bridge.BridgeAction

enum class ErrorAction : BridgeAction {
    RETRY_CLICK
}
