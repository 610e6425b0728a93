/*
 * Maps each message box colour scheme to four palette colours, for title, message, background and
 * icon. All four schemes use slateGrey for the message text. Mint, Blue and Red repeat one accent
 * colour for both title and icon, while Gray uses slateGrey titles with mediumGrey icons.
 */
package messagebox

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

enum class MessageBoxColor(
    val titleColor: Color,
    val messageColor: Color,
    val backgroundColor: Color,
    val iconColor: Color
) {
    Gray(
        titleColor = ColorPalette.slateGrey,
        messageColor = ColorPalette.slateGrey,
        backgroundColor = ColorPalette.snowGrey,
        iconColor = ColorPalette.mediumGrey,
    ),
    Mint(
        titleColor = ColorPalette.turquoise,
        messageColor = ColorPalette.slateGrey,
        backgroundColor = ColorPalette.blush,
        iconColor = ColorPalette.turquoise,
    ),
    Blue(
        titleColor = ColorPalette.azure,
        messageColor = ColorPalette.slateGrey,
        backgroundColor = ColorPalette.lightBlue,
        iconColor = ColorPalette.azure,
    ),
    /**
     * Red pairs coral title and icon with a paleYellow background rather than a red one.
     */
    Red(
        titleColor = ColorPalette.coral,
        messageColor = ColorPalette.slateGrey,
        backgroundColor = ColorPalette.paleYellow,
        iconColor = ColorPalette.coral,
    )
}
