package app.bridge

interface BridgeActions {
    /**
     * Lets callers reach each action as BridgeActions.openContents without naming the enum.
     */
    companion object ActionHolder {
        val openContents: BridgeAction = BridgeAction.OPEN_CONTENTS

        val sendEvent: BridgeAction = BridgeAction.SEND_EVENT

        val needContactPermission: BridgeAction = BridgeAction.NEED_CONTACT_PERMISSION

        val traceEvent: BridgeAction = BridgeAction.TRACE_EVENT

        val clickWish: BridgeAction = BridgeAction.CLICK_WISH
    }
}
