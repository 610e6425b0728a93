package app.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.appTypography

/**
 * Sizes of the design-system text field: the padding inside the field and its text style. They grow
 * in step with the button sizes of the same name.
 */
enum class InputSize(
    val contentPadding: PaddingValues,
    val textStyle: TextStyle,
) {
    SM(PaddingValues(horizontal = 12.dp, vertical = 8.dp), appTypography.body2),
    MD(PaddingValues(horizontal = 12.dp, vertical = 10.dp), appTypography.body1),
    LG(PaddingValues(horizontal = 16.dp, vertical = 12.dp), appTypography.title6),
    XL(PaddingValues(horizontal = 16.dp, vertical = 14.dp), appTypography.title5),
}
