package ui.button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.appTypography

/**
 * Sizes of the design-system check box (CheckboxComponent): the box, the check icon in it and the
 * label's text style.
 */
enum class ButtonSize(
    val boxSize: Dp,
    val iconSize: Dp,
    val typography: TextStyle,
) {
    SM(boxSize = 16.dp, iconSize = 12.dp, typography = appTypography.body1),
}
