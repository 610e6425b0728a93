package button

import app.ui.theme.AppTypography
import N0.TextStyle

/**
 * Text styles are built once, when this enum is first initialized.
 */
enum class ButtonSize(
    val minPaddingHorizontal: Float,
    val paddingVertical: Float,
    val textStyle: TextStyle,
    val iconSize: Int,
    val gap: Int,
) {
    SM(
        minPaddingHorizontal = 12f,
        paddingVertical = 6f,
        textStyle = AppTypography.toTextStyle(AppTypography.scale().medium),
        iconSize = 16,
        gap = 4,
    ),
    /**
     * Same text style and icon size as SM; only padding and gap grow.
     */
    MD(
        minPaddingHorizontal = 16f,
        paddingVertical = 9.5f,
        textStyle = AppTypography.toTextStyle(AppTypography.scale().medium),
        iconSize = 16,
        gap = 6,
    ),
    LG(
        minPaddingHorizontal = 24f,
        paddingVertical = 12f,
        textStyle = AppTypography.toTextStyle(AppTypography.scale().large),
        iconSize = 20,
        gap = 6,
    ),
    XL(
        minPaddingHorizontal = 28f,
        paddingVertical = 14.5f,
        textStyle = AppTypography.toTextStyle(AppTypography.scale().extraLarge),
        iconSize = 24,
        gap = 6,
    ),
}
