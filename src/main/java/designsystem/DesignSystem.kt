/*
 * Hosts the lab design-system screen in Compose. Each of the three dialog callbacks of
 * DesignSystem goes to a private helper that sends the matching LabDialogClick value to the view
 * model's onEvent, with null as the second argument. The screen keeps no state of its own; what a
 * click leads to is left to the view model.
 */
package designsystem

import androidx.compose.runtime.Composable
import app.bridge.DesignSystem
import com.lornera.wadiz.view.main.home.lab.LabComposeDesignSystemViewModel
import com.lornera.wadiz.view.main.home.lab.LabDialogClick

@Composable
internal fun DesignSystemScreen(viewModel: LabComposeDesignSystemViewModel) {
    // The lambdas capture viewModel, so every click reaches the instance passed to this
    // composable.
    DesignSystem(
        onConfirmDialogClick = { onConfirmDialogClick(viewModel)},
        onInfoDialogClick = { onInfoDialogClick(viewModel)},
        onTextBtnDialogClick = { onTextButtonDialogClick(viewModel)}
    )
}

//region CONFIRM DIALOG
private fun onConfirmDialogClick(viewModel: LabComposeDesignSystemViewModel) {
    viewModel.onEvent(LabDialogClick.CONFIRM_DIALOG_CLICK, null)
}
//endregion

//region INFO DIALOG
private fun onInfoDialogClick(viewModel: LabComposeDesignSystemViewModel) {
    viewModel.onEvent(LabDialogClick.INFO_DIALOG_CLICK, null)
}
//endregion

//region TEXT BUTTON DIALOG
private fun onTextButtonDialogClick(viewModel: LabComposeDesignSystemViewModel) {
    viewModel.onEvent(LabDialogClick.TEXT_BTN_DIALOG_CLICK, null)
}
//endregion
