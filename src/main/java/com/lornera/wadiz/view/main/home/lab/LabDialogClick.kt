/*
 * Lists the click actions that the lab screen's dialogs can send through the bridge.
 */
package com.lornera.wadiz.view.main.home.lab

import app.bridge.BridgeActions

enum class LabDialogClick : BridgeActions {
    CONFIRM_DIALOG_CLICK,
    INFO_DIALOG_CLICK,
    TEXT_BTN_DIALOG_CLICK;
}
