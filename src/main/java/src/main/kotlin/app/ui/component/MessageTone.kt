package app.ui.component

import app.ui.theme.ColorPalette
import o0.z0_2

enum class MessageTone(
    val captionTextColor: z0_2?
) {
    /**
     * None carries no caption colour, which is why captionTextColor is nullable.
     */
    None(captionTextColor = null),
    Success(captionTextColor = z0_2.g(ColorPalette.turquoise)),
    Error(captionTextColor = z0_2.g(ColorPalette.coral))
}
