/*
 * Caption tones for messages: None has no color, while Success and Error use palette colors.
 */
package app.ui.component

import app.ui.theme.ColorPalette
import androidx.compose.ui.graphics.Color

enum class MessageTone(
    val captionTextColor: Color?
) {
    None(captionTextColor = null),
    Success(captionTextColor = ColorPalette.turquoise),
    Error(captionTextColor = ColorPalette.coral)
}
