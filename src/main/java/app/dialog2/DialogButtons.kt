package app.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import app.ui.theme.appTypography
import button.Button
import button.ButtonColor
import button.ButtonVariant
import com.lornera.wadiz.R
import com.lornera.wadiz.designsystem.data.dialog.DialogButtonType

/**
 * Button row at the bottom of the design-system dialogs. With confirmType the negative button is
 * shown next to the positive one; otherwise only the positive button is. TEXT_BTN draws plain text
 * buttons at the end of the row, the other types filled buttons that share the width. Missing
 * labels fall back to cancel/confirm.
 */
object DialogButtons {
    @Composable
    fun DialogButton(
        buttonType: DialogButtonType,
        confirmType: Boolean,
        negativeText: String?,
        positiveText: String?,
        onNegative: () -> Unit,
        onPositive: () -> Unit,
    ) {
        val negativeLabel = negativeText ?: stringResource(R.string.cancel)
        val positiveLabel = positiveText ?: stringResource(R.string.confirm)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = if (buttonType == DialogButtonType.TEXT_BTN) {
                Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)
            } else {
                Arrangement.spacedBy(8.dp)
            },
        ) {
            if (buttonType == DialogButtonType.TEXT_BTN) {
                if (confirmType) {
                    TextButton(onClick = onNegative) {
                        Text(negativeLabel, color = ColorPalette.mediumGrey, style = appTypography.body1.toDp())
                    }
                }
                TextButton(onClick = onPositive) {
                    Text(positiveLabel, color = ColorPalette.turquoise, style = appTypography.body1.toDp())
                }
            } else {
                if (confirmType) {
                    ButtonComponent(
                        modifier = Modifier.weight(1f),
                        text = negativeLabel,
                        style = Button(variant = ButtonVariant.Tint, color = ButtonColor.Gray),
                        onClick = onNegative,
                    )
                }
                ButtonComponent(
                    modifier = Modifier.weight(1f),
                    text = positiveLabel,
                    style = Button(variant = ButtonVariant.Solid),
                    onClick = onPositive,
                )
            }
        }
    }
}
