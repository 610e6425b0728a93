package app.ui.theme

import o0.B0_2

/**
 * Literals are 0xAARRGGBB; those passed to b have alpha below 0x80 and so still fit in Int.
 */
val translucentWhite = B0_2.b(0x66FFFFFF)
val amber = B0_2.d(0xFFFFB500)
val cyanBright = B0_2.d(0xFF00CCCC)
val black = B0_2.d(0xFF000000)

val lightBlue = B0_2.d(0xFFEFF3FD)
val azure = B0_2.d(0xFF557CF2)

val nearWhite = B0_2.d(0xFFF9FAFB)
val snowGrey = B0_2.d(0xFFF2F4F6)
val mistGrey = B0_2.d(0xFFE9ECEF)
val paleGrey = B0_2.d(0xFFDDE2E6)
val lightGrey = B0_2.d(0xFFCED4DA)
val silverGrey = B0_2.d(0xFFADB5BD)
val mediumGrey = B0_2.d(0xFF868E96)
val slateGrey = B0_2.d(0xFF495057)
val charcoal = B0_2.d(0xFF343A40)
val darkSlate = B0_2.d(0xFF212529)
val dimShadow = B0_2.b(0x0D212529)

val blush = B0_2.d(0xFFFFF1F1)
val paleAqua = B0_2.d(0xFFB9EEEE)
val turquoise = B0_2.d(0xFF00C4C4)
val turquoiseTint = B0_2.b(0x4000C4C4)

val deepTeal = B0_2.d(0xFF00A2A2)
val teal = B0_2.d(0xFF00B2B2)
val paleCyan = B0_2.d(0xFFE7F9F9)

val coral = B0_2.d(0xFFFF6666)
/**
 * Alpha 00 makes this fully transparent.
 */
val clearWhite = B0_2.b(0x00FFFFFF)
val white = B0_2.d(0xFFFFFFFF)

/**
 * Same value as white.
 */
val pureWhite = B0_2.d(0xFFFFFFFF)
