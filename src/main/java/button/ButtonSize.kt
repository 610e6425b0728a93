/*
 * Per-size padding, text style, icon size and icon spacing that a button reads; the values grow
 * from SM to XL.
 */
package button

import androidx.compose.ui.text.TextStyle
import app.ui.theme.appTypography

enum class ButtonSize(
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val typography: TextStyle,
    val iconSize: Int,
    val iconPadding: Int,
) {
    SM(
        horizontalPadding = 12f,
        verticalPadding = 6f,
        typography = appTypography.body1,
        iconSize = 16,
        iconPadding = 4,
    ),
    /**
     * Same text style and icon size as SM; only the padding and icon spacing grow.
     */
    MD(
        horizontalPadding = 16f,
        verticalPadding = 9.5f,
        typography = appTypography.body1,
        iconSize = 16,
        iconPadding = 6,
    ),
    LG(
        horizontalPadding = 24f,
        verticalPadding = 12f,
        typography = appTypography.title6,
        iconSize = 20,
        iconPadding = 6,
    ),
    XL(
        horizontalPadding = 28f,
        verticalPadding = 14.5f,
        typography = appTypography.title5,
        iconSize = 24,
        iconPadding = 6,
    ),
}
