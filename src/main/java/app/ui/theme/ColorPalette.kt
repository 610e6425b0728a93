/*
 * Gathers the app's fixed colors as Compose Color values in one object, read by name.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {

/**
 * Literals are 0xAARRGGBB; those written with alpha below 0x80 still fit in an Int.
 */
val translucentWhite = Color(0x66FFFFFF)
val amber = Color(0xFFFFB500)
val cyanBright = Color(0xFF00CCCC)
val black = Color(0xFF000000)

val lightBlue = Color(0xFFEFF3FD)
val azure = Color(0xFF557CF2)

val nearWhite = Color(0xFFF9FAFB)
val snowGrey = Color(0xFFF2F4F6)
val mistGrey = Color(0xFFE9ECEF)
val paleGrey = Color(0xFFDDE2E6)
val lightGrey = Color(0xFFCED4DA)
val silverGrey = Color(0xFFADB5BD)
val mediumGrey = Color(0xFF868E96)
val slateGrey = Color(0xFF495057)
val charcoal = Color(0xFF343A40)
val darkSlate = Color(0xFF212529)
/**
 * Same RGB as darkSlate at alpha 0x0D, so only a faint tint shows.
 */
val dimShadow = Color(0x0D212529)

val blush = Color(0xFFFFF1F1)
val paleAqua = Color(0xFFB9EEEE)
val turquoise = Color(0xFF00C4C4)
/**
 * Turquoise's RGB at alpha 0x40, roughly quarter opacity.
 */
val turquoiseTint = Color(0x4000C4C4)

val deepTeal = Color(0xFF00A2A2)
val teal = Color(0xFF00B2B2)
val paleCyan = Color(0xFFE7F9F9)

val coral = Color(0xFFFF6666)
val paleYellow = Color(0xFFFFF8DC)
/**
 * Alpha 0x00 makes this fully transparent whatever its RGB.
 */
val clearWhite = Color(0x00FFFFFF)
val white = Color(0xFFFFFFFF)

/**
 * Holds the same value as white, so the two compare equal.
 */
val pureWhite = Color(0xFFFFFFFF)
}
