/*
 * Defines the app's twelve text styles as Compose TextStyles, from headline down to caption, each
 * setting only font size and line height.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

data class Typography(
    val headline1: TextStyle,
    val headline2: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val title5: TextStyle,
    val title6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
)

/**
 * Sizes fall from 28sp to 11sp, with line height 3 to 8sp above font size; weight is left unset,
 * so callers add it through the extensions, as in appTypography.title1.bold().
 */
val appTypography = Typography(
    headline1 = TextStyle(fontSize = 28.sp, lineHeight = 36.sp),
    headline2 = TextStyle(fontSize = 24.sp, lineHeight = 32.sp),
    title1 = TextStyle(fontSize = 22.sp, lineHeight = 30.sp),
    title2 = TextStyle(fontSize = 20.sp, lineHeight = 28.sp),
    title3 = TextStyle(fontSize = 18.sp, lineHeight = 26.sp),
    title4 = TextStyle(fontSize = 17.sp, lineHeight = 24.sp),
    title5 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
    title6 = TextStyle(fontSize = 15.sp, lineHeight = 22.sp),
    body1 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    body2 = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
    caption1 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    caption2 = TextStyle(fontSize = 11.sp, lineHeight = 14.sp),
)
