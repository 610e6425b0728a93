/*
 * Immutable button style made of size, variant, color and shape, from which its draw colors are
 * derived. The as* methods return changed copies so styles chain, e.g.
 * Button().asLarge().asSolid().
 */
package button

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

data class Button(
    val size: ButtonSize = ButtonSize.SM,
    val variant: ButtonVariant = ButtonVariant.Outline,
    val color: ButtonColor = ButtonColor.Mint,
    val isCircular: Boolean = false,
) {
    fun asSmall(): Button = copy(size = ButtonSize.SM)
    fun asMedium(): Button = copy(size = ButtonSize.MD)
    fun asLarge(): Button = copy(size = ButtonSize.LG)
    fun asExtraLarge(): Button = copy(size = ButtonSize.XL)

    fun asMint(): Button = copy(color = ButtonColor.Mint)
    fun asGray(): Button = copy(color = ButtonColor.Gray)

    fun asSolid(): Button = copy(variant = ButtonVariant.Solid)
    fun asOutline(): Button = copy(variant = ButtonVariant.Outline)
    fun asTint(): Button = copy(variant = ButtonVariant.Tint)

    /**
     * Computed at construction; copy builds a new instance, so it is recomputed. Example: Tint
     * with Gray gives snowGrey, and Outline always gives clearWhite.
     */
    val containerColor: Color = when (variant) {
        ButtonVariant.Outline -> ColorPalette.clearWhite
        ButtonVariant.Tint -> when (color) {
            ButtonColor.Mint -> ColorPalette.blush
            ButtonColor.Gray -> ColorPalette.snowGrey
        }

        ButtonVariant.Solid -> when (color) {
            ButtonColor.Mint -> ColorPalette.turquoise
            ButtonColor.Gray -> ColorPalette.slateGrey
        }
    }

    /**
     * Solid puts white on the strong fill; Outline and Tint reuse that strong tone as text color.
     */
    val contentColor: Color = when (variant) {
        ButtonVariant.Outline, ButtonVariant.Tint -> when (color) {
            ButtonColor.Mint -> ColorPalette.turquoise
            ButtonColor.Gray -> ColorPalette.slateGrey
        }

        ButtonVariant.Solid -> ColorPalette.white
    }

    /**
     * Depends on color only, not on variant.
     */
    val borderColor: Color = when (color) {
        ButtonColor.Mint -> ColorPalette.turquoise
        ButtonColor.Gray -> ColorPalette.lightGrey
    }
}
