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

        /** A landing page to open (the shorts project cards; the shorts player handles it). */
        val openPage: BridgeAction = BridgeAction.OPEN_PAGE

        /**
         * The getter call forms several callers use (the decompiled Companion getters):
         * BridgeActions.actions.openContents(), BridgeActions.clickWish(), ...
         */
        val actions: ActionHolder get() = this

        fun openContents(): BridgeAction = openContents

        fun traceEvent(): BridgeAction = traceEvent

        fun clickWish(): BridgeAction = clickWish

        fun openPage(): BridgeAction = openPage

        /** The shorts project card's landing link: the same page action the shorts player handles. */
        fun openLanding(): BridgeAction = openPage

        /** The maker dialog's trace action: its body sends traceEvent for the same traces. */
        fun traceAction(): BridgeAction = traceEvent
    }
}
