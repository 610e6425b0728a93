package badge

import app.ui.theme.ColorPalette
import app.ui.theme.appTypography

/**
 * The badge styles the cards use: grey and red labels under a card's title, and the dark "AD"
 * label over an advertised card's image.
 */
object BadgeStyles {
    private val small = BadgePadding(horizontalPadding = 6, height = 20, textStyle = appTypography.caption1)

    /** Grey label: a card's plain facts (amount, days left). */
    val labelNormal = BadgeLabelStyle(
        variant = BadgeVariant.Tint,
        isRounded = false,
        borderColor = ColorPalette.mistGrey,
        backgroundColor = ColorPalette.snowGrey,
        textColor = ColorPalette.slateGrey,
        padding = small
    )

    /** Red label: what is urgent (closing today). */
    val labelRed = BadgeLabelStyle(
        variant = BadgeVariant.Tint,
        isRounded = false,
        borderColor = ColorPalette.coral,
        backgroundColor = ColorPalette.blush,
        textColor = ColorPalette.coral,
        padding = small
    )

    /** Dark label over an image: advertised cards. */
    val ad = BadgeReversalLabelStyle(
        variant = BadgeVariant.Solid,
        isRounded = false,
        borderColor = ColorPalette.darkSlate,
        backgroundColor = ColorPalette.darkSlate,
        textColor = ColorPalette.white,
        padding = small
    )

    /** Mint label in reversed colours: a store product's service facts (today's count, shipping). */
    val reversalPrimary = BadgeReversalLabelStyle(
        variant = BadgeVariant.Solid,
        isRounded = false,
        borderColor = ColorPalette.turquoise,
        backgroundColor = ColorPalette.turquoise,
        textColor = ColorPalette.white,
        padding = small
    )

    /** The label for a badge colour a model picks: red, grey or mint. */
    fun of(color: BadgeColor): LabelBadgeStyle = when (color) {
        BadgeColor.Red -> labelRed
        BadgeColor.Gray -> labelNormal
        BadgeColor.Mint -> reversalPrimary
    }
}
