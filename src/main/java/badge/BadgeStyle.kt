package badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * How a design-system badge (BadgeComponent) is drawn: a label (plain or reversed colours) or a
 * notification count.
 */
sealed interface BadgeStyle

/** Filled (Solid, Tint) or bordered (Outline) label. */
enum class BadgeVariant {
    Solid,
    Tint,
    Outline
}

/** Where a notification count sits: over an icon's corner (ringed) or inline in a row. */
enum class NotificationPosition {
    Overlay,
    Inline
}

/** A label's size: horizontal padding and height in dp, and its text style. */
data class BadgePadding(
    val horizontalPadding: Int,
    val height: Int,
    val textStyle: TextStyle
)

/** What both label styles give BadgeComponent's label layout. */
sealed interface LabelBadgeStyle : BadgeStyle {
    val variant: BadgeVariant
    val isRounded: Boolean
    val borderColor: Color
    val backgroundColor: Color
    val textColor: Color
    val padding: BadgePadding
}

data class BadgeLabelStyle(
    override val variant: BadgeVariant,
    override val isRounded: Boolean,
    override val borderColor: Color,
    override val backgroundColor: Color,
    override val textColor: Color,
    override val padding: BadgePadding
) : LabelBadgeStyle

/** A label in reversed colours (light text on a strong fill). */
data class BadgeReversalLabelStyle(
    override val variant: BadgeVariant,
    override val isRounded: Boolean,
    override val borderColor: Color,
    override val backgroundColor: Color,
    override val textColor: Color,
    override val padding: BadgePadding
) : LabelBadgeStyle

/** The text style of a notification count. */
data class BadgeTextStyle(val style: TextStyle)

/** A round notification count: its position, its minimum size and inner offset in dp. */
data class BadgeNotificationStyle(
    val position: NotificationPosition,
    val size: Int,
    val offset: Int,
    val textStyle: BadgeTextStyle
) : BadgeStyle
