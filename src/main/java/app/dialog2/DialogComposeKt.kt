/*
 * Draws a rounded modal dialog in Jetpack Compose from a DialogDataModel, and the model's modal
 * type picks the layout. DialogComponent sends CONFIRM and INFO to DialogModalComponent and sends
 * TEXT_BTN to DialogTextBtnComponent. Both of those wrap DialogModalCustomComponent with the
 * message text, and the button type they pass is their only difference. DialogModalCustomComponent
 * draws a title row with a close icon, then the caller's column content, then the button row. Each
 * click in it is reported twice: once as a DialogClickEvent through onUiEvent and once through the
 * matching nullable callback on the model.
 */
package app.dialog2

import com.lornera.wadiz.R
import app.ui.theme.regular
import app.ui.theme.bold
import app.ui.theme.appTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.bridge.BridgeActions
import app.bridge.DrawableIds
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.designsystem.data.dialog.DialogButtonType
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.ModalType

@Composable
fun DialogComponent(
    dialogModel: DialogDataModel,
    onUiEvent: (BridgeActions) -> Unit,
    content: @Composable() (() -> Unit)? = null
) {
    // Any other modal type draws only the caller's content, and draws nothing when content is
    // null.
    when (dialogModel.style.modalType) {
        ModalType.CONFIRM,
        ModalType.INFO -> {
            DialogModalComponent(dialogModel, onUiEvent)
        }

        ModalType.TEXT_BTN -> {
            DialogTextBtnComponent(dialogModel, onUiEvent)
        }

        else -> {
            content?.invoke()
        }
    }
}

@Composable
fun DialogModalComponent(
    model: DialogDataModel,
    onUiEvent: (BridgeActions) -> Unit,
    content: @Composable() (ColumnScope.() -> Unit)? = null
) {
    // The message text comes first, so caller content is added below it inside the same
    // ColumnScope.
    DialogModalCustomComponent(model, DialogButtonType.CONFIRM, onUiEvent) {
        Text(
            text = model.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = ColorPalette.slateGrey,
            style = appTypography.body1.regular().toDp()
        )

        content?.invoke(this)
    }
}

@Composable
fun DialogModalCustomComponent(
    model: DialogDataModel,
    buttonType: DialogButtonType,
    onUiEvent: (BridgeActions) -> Unit,
    content: (@Composable() ColumnScope.() -> Unit)? = null
) {
    // Caps the dialog at 80 percent of the screen height, so an 800dp tall screen gives a 640dp
    // limit, while shorter content keeps its own height through wrapContentHeight.
    val modalMaxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.8f
    Surface(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 0.dp, max = modalMaxHeight),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(Modifier) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the title take the width left beside the close icon, and the
                // title wraps to at most two lines.
                Text(
                    text = model.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 16.dp),
                    color = ColorPalette.darkSlate,
                    maxLines = 2,
                    style = appTypography.title5.bold().toDp()
                )
                // The 40dp clickable box with 8dp padding on each side leaves 24dp for the icon
                // while keeping the larger tap area.
                Image(
                    imageVector = ImageVector.vectorResource(DrawableIds.ic_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .clickable {
                            // The close path runs the model's cancel callback before it emits
                            // CLOSE_CLICK, which is the reverse of the order in the button
                            // handlers below.
                            model.cancelCallback?.invoke()
                            onUiEvent(DialogClickEvent.CLOSE_CLICK)
                        }
                        .size(size = 40.dp)
                        .padding(8.dp)
                )
            }
            Spacer(Modifier.height(12.dp))

            // Caller content sits in its own Column between the header row and the buttons.
            Column(Modifier) {
                content?.invoke(this)
            }
            // The first lambda handles the negative button and the second handles the positive
            // one, and buttonType and the style's confirm type are passed on together with both
            // button texts.
            DialogButtons.DialogButton(
                buttonType,
                model.style.confirmType,
                model.negativeButtonText,
                model.positiveButtonText,
                {
                    // Each button emits its event first and then calls the model's callback, and
                    // that callback may be null.
                    onUiEvent(DialogClickEvent.NEGATIVE_BTN_CLICK)
                    model.negativeCallback?.invoke()
                },
                {
                    onUiEvent(DialogClickEvent.POSITIVE_BTN_CLICK)
                    model.positiveCallback?.invoke()
                }
            )
        }
    }
}

@Composable
fun DialogTextBtnComponent(
    model: DialogDataModel,
    onUiEvent: (BridgeActions) -> Unit,
    content: @Composable() (ColumnScope.() -> Unit)? = null
) {
    // Has the same body as DialogModalComponent but passes DialogButtonType.TEXT_BTN for the
    // buttons.
    DialogModalCustomComponent(model, DialogButtonType.TEXT_BTN, onUiEvent) {
        Text(
            text = model.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = ColorPalette.slateGrey,
            style = appTypography.body1.regular().toDp()
        )
        content?.invoke(this)
    }
}
