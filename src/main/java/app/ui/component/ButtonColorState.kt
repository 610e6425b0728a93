/*
 * Maps each of four button states to its background, border, text and caption colours from
 * ColorPalette, so a caller picks one constant per state and reads all four colours from it.
 */
package app.ui.component

import androidx.annotation.ColorLong
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/**
 * Every state uses mediumGrey as captionTextColor, so only the other three colours tell states
 * apart.
 */
enum class ButtonColorState(
    @ColorLong
    val backgroundColor: Color,
    @ColorLong
    val borderColor: Color,
    @ColorLong
    val textColor: Color,
    @ColorLong
    val captionTextColor: Color
) {
    Default(
        backgroundColor = ColorPalette.white,
        borderColor = ColorPalette.paleGrey,
        textColor = ColorPalette.silverGrey,
        captionTextColor = ColorPalette.mediumGrey
    ),
    /**
     * Focused is the only state with a turquoise border.
     */
    Focused(
        backgroundColor = ColorPalette.white,
        borderColor = ColorPalette.turquoise,
        textColor = ColorPalette.darkSlate,
        captionTextColor = ColorPalette.mediumGrey
    ),
    /**
     * Differs from Default only in textColor, which matches Focused.
     */
    Complete(
        backgroundColor = ColorPalette.white,
        borderColor = ColorPalette.paleGrey,
        textColor = ColorPalette.darkSlate,
        captionTextColor = ColorPalette.mediumGrey
    ),
    /**
     * Disabled is the only state whose background is not white.
     */
    Disabled(
        backgroundColor = ColorPalette.nearWhite,
        borderColor = ColorPalette.snowGrey,
        textColor = ColorPalette.silverGrey,
        captionTextColor = ColorPalette.mediumGrey
    );
}
