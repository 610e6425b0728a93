package tokens

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/** The design system's colours by the component role that uses them. */
object DesignTokens {
    val components = Components

    object Components {
        val badge = Badge

        object Badge {
            /** A count badge: white figures on the alert colour. */
            val primary = BadgeColors(container = ColorPalette.coral, content = ColorPalette.white)
        }
    }
}

data class BadgeColors(val container: Color, val content: Color)

val designTokens = DesignTokens
