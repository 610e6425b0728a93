/*
 * Maps lab dialog click actions to handlers that each show a design-system dialog. All of them use
 * the same placeholder title and description and differ only in modal type and confirm flag.
 * UiEvents calls are delegated to the injected liveEventInterface, and EventHandler exposes the
 * map through eventHandlers.
 */
package com.lornera.wadiz.view.main.home.lab

import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents
import app.bridge.BridgeActions
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import app.events.EventHandler

internal class LabComposeDesignSystemViewModel(liveEventInterface: UiEvents) :
    ViewModel(), UiEvents by liveEventInterface, EventHandler {

    /**
     * The map is built once per view model, and each handler ignores its Any? argument. Keys are
     * LabDialogClick values, so any other action finds no entry here.
     */
    private val handlers: Map<BridgeActions, (Any?) -> Unit> = mapOf(
        LabDialogClick.CONFIRM_DIALOG_CLICK to {
            showDesignSystemDialog(
                DialogDataModel(
                    DialogStyle(
                        modalType = ModalType.CONFIRM,
                        confirmType = true,
                    ),
                    "타이틀을 적어주세요",
                    "설명글을 적어주세요"
                )
            )
        },
        LabDialogClick.INFO_DIALOG_CLICK to {
            // INFO is the only entry with confirmType set to false.
            showDesignSystemDialog(
                DialogDataModel(
                    DialogStyle(
                        modalType = ModalType.INFO,
                        confirmType = false,
                    ),
                    "타이틀을 적어주세요",
                    "설명글을 적어주세요"
                )
            )
        },
        LabDialogClick.TEXT_BTN_DIALOG_CLICK to {
            showDesignSystemDialog(
                DialogDataModel(
                    DialogStyle(
                        modalType = ModalType.TEXT_BTN,
                        confirmType = true,
                    ),
                    "타이틀을 적어주세요",
                    "설명글을 적어주세요"
                )
            )
        },
    )

    /**
     * Returns the same map instance on every call instead of rebuilding it.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> get() {
        return handlers
    }
}
