package tabitem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.appTypography

/**
 * Padding and text style of a tab; TabItem defaults to SM.
 */
enum class TabSize(
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val textStyle: TextStyle,
) {
    SM(horizontalPadding = 12.dp, verticalPadding = 6.dp, textStyle = appTypography.body2),
}
