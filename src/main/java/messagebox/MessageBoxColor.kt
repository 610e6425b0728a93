package messagebox

import app.ui.theme.ColorPalette

/**
 * Colour set for one message box. All four variants use slateGrey for the message text, so only
 * the title, background and icon colours tell them apart.
 */
enum class MessageBoxColor(
    val titleColor: Long,
    val messageColor: Long,
    val backgroundColor: Long,
    val iconColor: Long
) {
    Gray(
        titleColor = ColorPalette.slateGrey,
        messageColor = ColorPalette.slateGrey,
        backgroundColor = ColorPalette.snowGrey,
        iconColor = ColorPalette.mediumGrey,
    ),
    Mint(
        titleColor = ColorPalette.cyan,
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
    Red(
        titleColor = ColorPalette.coral,
        messageColor = ColorPalette.slateGrey,
        backgroundColor = ColorPalette.paleYellow,
        iconColor = ColorPalette.coral,
    )
}
