package app.ui.theme

import N0.T_2

/**
 * Twelve text styles, none with a default; every one must be supplied.
 */
data class Typography(
    val headline1: T_2,
    val headline2: T_2,
    val title1: T_2,
    val title2: T_2,
    val title3: T_2,
    val title4: T_2,
    val title5: T_2,
    val title6: T_2,
    val body1: T_2,
    val body2: T_2,
    val caption1: T_2,
    val caption2: T_2,
)
