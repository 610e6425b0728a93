/*
 * Gives each button look an outline colour and a background colour, plus optional colours for when
 * the button is selected.
 */
package ui.button

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/**
 * The selected colours default to null, so an entry that leaves them out, such as Error, has no
 * selected variant.
 */
enum class ButtonColors(
    val outlineColor: Color,
    val backgroundColor: Color,
    val selectedOutlineColor: Color? = null,
    val selectedBackgroundColor: Color? = null
) {
    Default(
        outlineColor = ColorPalette.lightGrey,
        backgroundColor = ColorPalette.pureWhite,
        selectedOutlineColor = ColorPalette.turquoise,
        selectedBackgroundColor = ColorPalette.turquoise,
    ),
    /**
     * Pressed and Hover hold the same four colours, so the two states look alike.
     */
    Pressed(
        outlineColor = ColorPalette.silverGrey,
        backgroundColor = ColorPalette.snowGrey,
        selectedOutlineColor = ColorPalette.teal,
        selectedBackgroundColor = ColorPalette.turquoise,
    ),
    Hover(
        outlineColor = ColorPalette.silverGrey,
        backgroundColor = ColorPalette.snowGrey,
        selectedOutlineColor = ColorPalette.teal,
        selectedBackgroundColor = ColorPalette.turquoise,
    ),
    Error(
        outlineColor = ColorPalette.coral,
        backgroundColor = ColorPalette.pureWhite,
    ),
    /**
     * Disable uses the same four colours as Default.
     */
    Disable(
        outlineColor = ColorPalette.lightGrey,
        backgroundColor = ColorPalette.pureWhite,
        selectedOutlineColor = ColorPalette.turquoise,
        selectedBackgroundColor = ColorPalette.turquoise,
    )
}
