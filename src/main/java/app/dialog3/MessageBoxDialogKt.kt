/*
 * Shows a confirm-type modal whose body is the model's message followed by a gray message box with
 * no title, and forwards the dialog's button events to onUiEvent through
 * DialogModalCustomComponent.
 */
package app.dialog3

import app.ui.theme.appTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bridge.BridgeActions
import app.designsystem.button.MessageBoxComponent
import app.dialog2.DialogModalCustomComponent
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import com.lornera.wadiz.designsystem.data.dialog.DialogButtonType
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import messagebox.MessageBoxDataModel
import messagebox.MessageBoxDefaults

@Composable
fun MessageBoxDialog(model: DialogDataModel, onUiEvent: (BridgeActions) -> Unit) {
    // The trailing lambda supplies the dialog body, while the model, the CONFIRM button type and
    // the callback go to the shared modal component.
    DialogModalCustomComponent(model, DialogButtonType.CONFIRM, onUiEvent) {
        Text(
            text = model.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
            color = ColorPalette.slateGrey,
            style = appTypography.body1.toDp(),
        )
        // The box text comes from the dialog_title string resource, not from the model, so it is
        // the same for every dialog shown here.
        MessageBoxComponent(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(), model = MessageBoxDataModel(
                message = stringResource(R.string.dialog_title),
            ),
            style = MessageBoxDefaults.defaultStyle
                .withGrayColor()
                .withNoneTitle()
        )
    }
}
