/*
 * Draws a tooltip-style popup in Jetpack Compose that can be dismissed: a rounded box holding an
 * optional icon, the text and an optional close button, with a small triangular tail drawn on a
 * Canvas beside, above or below the box. PopperComponent keeps a remembered visibility flag and
 * wraps the caller's dismiss callback. That callback passes through Popper to PopperContents,
 * where the close button fires it. Popper uses a Row for bubble tails or a Column for vertical
 * tails, and it places the tail before or after the box. Each tail is shifted 1.5dp into the box
 * and raised above it with zIndex. Under its fill, each tail paints a border-colored copy of the
 * triangle, shifted outwards, so the box's outline appears to run around the tail.
 */
package popper

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.bridge.DrawableIds
import app.ui.ext.toDp
import app.ui.theme.appTypography
import app.ui.theme.ColorPalette
import designsystem.modifier.dropShadow
import popper2.Popper
import popper2.Tail

/**
 * Lays out the box and the tail according to popper.tail and applies the optional shadow to the
 * container around both, so the shadow follows the combined outline. A tail that is neither Bubble
 * nor Vertical renders nothing at all, not even the text.
 */
@Composable
private fun Popper(
    modifier: Modifier = Modifier,
    popper: Popper,
    text: String,
    onDismiss: (() -> Unit)? = null,
) {
    // With a shadow, two layers are stacked. The first is a soft downward shadow whose blur and
    // drop shrink from 6dp to 3dp when a close button is shown. The second is a faint 5dp halo
    // with no offset at alpha 0.06.
    val shadowModifier = if (popper.shadow) {
        Modifier
            .then(
                Modifier.dropShadow(
                    shadowColor = ColorPalette.darkSlate.copy(alpha = 0.1f),
                    offsetX = 0.dp,
                    blur = if (popper.closeBtn) 3.dp else 6.dp,
                    offsetY = if (popper.closeBtn) 3.dp else 6.dp,
                    spread = -1.dp,
                )
            ).dropShadow(
                shadowColor = ColorPalette.darkSlate.copy(alpha = 0.06f),
                offsetX = 0.dp,
                blur = 5.dp,
                offsetY = 0.dp,
                spread = 0.dp,
            )
    } else {
        Modifier
    }

    when (val tail = popper.tail) {
        is Tail.Bubble -> {
            Row(
                modifier = modifier
                    .then(shadowModifier),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // StartBubble puts the tail left of the box and EndBubble puts it right of the
                // box. Because the Row centers its children vertically, the tail sits at the box's
                // vertical middle.
                if (tail == Tail.Bubble.StartBubble) {
                    PopperHorizontalTail(
                        tail = tail,
                        colors = popper.colors,
                    )
                }

                PopperContents(
                    popper = popper,
                    text = text,
                    onDismiss = onDismiss,
                )

                if (tail == Tail.Bubble.EndBubble) {
                    PopperHorizontalTail(
                        tail = tail,
                        colors = popper.colors,
                    )
                }
            }
        }

        is Tail.Vertical -> {
            Column(
                modifier = modifier.then(shadowModifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (tail == Tail.Vertical.BottomLeft ||
                    tail == Tail.Vertical.BottomCenter ||
                    tail == Tail.Vertical.BottomRight
                ) {
                    // The 8dp horizontal padding keeps the tail 8dp in from the column's edge. For
                    // example, a BottomLeft tail starts 8dp from the box's left side. Any variant
                    // that is neither Left nor Center aligns to End.
                    PopperVerticalTail(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(
                                Alignment.run {
                                    when (tail) {
                                        Tail.Vertical.TopLeft,
                                        Tail.Vertical.BottomLeft,
                                        -> Start

                                        Tail.Vertical.TopCenter,
                                        Tail.Vertical.BottomCenter,
                                        -> CenterHorizontally

                                        else -> End
                                    }
                                },
                            ),
                        tail = tail,
                        colors = popper.colors,
                    )
                }

                PopperContents(
                    popper = popper,
                    text = text,
                    onDismiss = onDismiss,
                )

                // Uses the same Left/Center/other alignment mapping as the block above, but here
                // the tail hangs below the box.
                if (tail == Tail.Vertical.TopLeft ||
                    tail == Tail.Vertical.TopCenter ||
                    tail == Tail.Vertical.TopRight
                ) {
                    PopperVerticalTail(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(
                                Alignment.run {
                                    when (tail) {
                                        Tail.Vertical.TopLeft,
                                        Tail.Vertical.BottomLeft,
                                        -> Start

                                        Tail.Vertical.TopCenter,
                                        Tail.Vertical.BottomCenter,
                                        -> CenterHorizontally

                                        else -> End
                                    }
                                },
                            ),
                        tail = tail,
                        colors = popper.colors,
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * The visibility flag starts true and is remembered without keys. Once dismissed, the popper stays
 * hidden for as long as this call stays in composition, even if popper or text change.
 */
@Composable
fun PopperComponent(
    modifier: Modifier = Modifier,
    popper: Popper,
    text: String,
    onDismiss: (() -> Unit)? = null,
) {
    val isVisible = remember { mutableStateOf(true) }

    // Reading the flag through the invoke operator reads state.value during composition, so
    // setting it to false recomposes this call and drops the popper.
    if (isVisible()) {
        Popper(
            modifier = modifier,
            popper = popper,
            text = text,
            onDismiss = { onDismiss.dismiss(isVisible) },
        )
    }
}

/**
 * Lets a Boolean state be read as isVisible() and written as isVisible(false).
 */
private operator fun MutableState<Boolean>.invoke(): Boolean {
    return value
}

private operator fun MutableState<Boolean>.invoke(value: Boolean) {
    this.value = value
}

/**
 * Hides the popper first and then notifies the caller. With a null receiver, it only hides the
 * popper.
 */
private fun (() -> Unit)?.dismiss(isVisible: MutableState<Boolean>) {
    isVisible(false)
    this?.invoke()
}

/**
 * Draws the box. Its colors depend only on withColor: either a dark slate fill with white text, or
 * a white fill with a 1dp snowGrey border and slateGrey text. The tails take popper.colors
 * instead, so they blend with the box only when those colors match the ones chosen here.
 */
@Composable
private fun PopperContents(
    modifier: Modifier = Modifier,
    popper: Popper,
    text: String,
    onDismiss: (() -> Unit)? = null,
) {
    val shape = RoundedCornerShape(4.dp)

    // The 8dp side padding and the 8dp spacing set the horizontal layout. With an icon and a close
    // button, it runs: 8dp, 16dp icon, 4dp, text, 8dp, 16dp close, 8dp. The box's height comes
    // from the text's 8dp vertical padding.
    Row(
        modifier = modifier
            .then(
                if (popper.withColor) {
                    Modifier
                        .background(
                            color = ColorPalette.darkSlate,
                            shape = shape,
                        ).clip(shape)
                } else {
                    Modifier
                        .clip(shape)
                        .background(color = ColorPalette.white, shape = shape)
                        .border(
                            width = 1.dp,
                            color = ColorPalette.snowGrey,
                            shape = shape,
                        )
                },
            )
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both children of the outer row set CenterVertically themselves, so the outer Top
        // alignment never takes effect for them.
        Row(
            modifier = Modifier.align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            popper.icon?.let {
                Image(
                    imageVector = it,
                    contentDescription = "icon",
                    modifier = Modifier.size(16.dp),
                )
            }

            Text(
                text = text,
                modifier = Modifier.padding(vertical = 8.dp),
                color = if (popper.withColor) ColorPalette.white else ColorPalette.slateGrey,
                style = appTypography.body1.toDp(),
            )
        }

        // Without closeBtn, the box has no tap target, so onDismiss is never reached from here.
        if (popper.closeBtn) {
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.ic_close),
                contentDescription = "닫기",
                modifier = Modifier
                    .composed {
                        val rippleIndication = ripple(color = ColorPalette.darkSlate)
                        val interactionSource = remember { MutableInteractionSource() }

                        clickable(
                            interactionSource = interactionSource,
                            indication = rippleIndication,
                            enabled = true,
                            onClick = { onDismiss?.invoke() },
                        )
                    }
                    .align(Alignment.CenterVertically)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(ColorPalette.silverGrey),
            )
        }
    }
}

@Composable
private fun PopperHorizontalTail(
    modifier: Modifier = Modifier,
    tail: Tail.Bubble,
    colors: Popper.Color,
) {
    // Pushes the canvas 1.5dp toward the box. The shift is rightward for StartBubble, which sits
    // left of the box, and leftward for EndBubble.
    val tailOffset = if (tail == Tail.Bubble.StartBubble) {
        Modifier.offset(x = 1.5.dp)
    } else {
        Modifier.offset(x = (-1.5).dp)
    }

    Canvas(
        modifier = modifier
            .then(tailOffset)
            .zIndex(1f)
            .size(width = 8.dp, height = 16.dp),
    ) {
        // The path points left, with its base on the canvas's right edge. Rotating 180 degrees
        // about the center flips it to point right for EndBubble, with its base then on the left
        // edge next to the box.
        val degrees = if (tail == Tail.Bubble.StartBubble) 0f else 180f

        val path = androidx.compose.ui.graphics.Path().apply {
            moveTo(x = size.width, y = 0f)
            lineTo(x = 0f, y = size.height / 2)
            lineTo(x = size.width, y = size.height)
            close()
        }

        // This gap must equal the 1.5dp offset in tailOffset. The fill's base then overlaps the box by
        // 1.5dp and hides its border there, while the border triangle's base lands exactly on the
        // box edge. The border apex sits at -1.5dp, outside the 8x16dp canvas.
        val tailBorderGap = 1.5.dp.toPx()

        // Same triangle shifted outwards, drawn beneath the fill so it shows as the border
        val borderPath = Path().apply {
            // At density 2, the canvas is 16x32px and the gap is 3px. The fill is then
            // (16,0),(0,16),(16,32) and the border is (13,0),(-3,16),(13,32), so only a strip of
            // border along the two slanted edges shows past the fill.
            moveTo(x = size.width - tailBorderGap, y = 0f)
            lineTo(x = -tailBorderGap, y = size.height / 2)
            lineTo(x = size.width - tailBorderGap, y = size.height)
            close()
        }

        // Both paths rotate together about the center, so the shifted border stays on the side
        // away from the box after the flip.
        rotate(degrees, pivot = center) {
            drawPath(path = borderPath, color = colors.borderColor)
            drawPath(path = path, color = colors.backgroundColor)
        }
    }
}

@Composable
private fun PopperVerticalTail(
    modifier: Modifier = Modifier,
    tail: Tail.Vertical,
    colors: Popper.Color,
) {
    // Top variants sit below the box, so they move up 1.5dp into it. Bottom variants sit above the
    // box and move down into it.
    val tailOffset = if (tail == Tail.Vertical.TopLeft || tail == Tail.Vertical.TopCenter || tail == Tail.Vertical.TopRight) {
        Modifier.offset(y = (-1.5).dp)
    } else {
        Modifier.offset(y = 1.5.dp)
    }

    Canvas(
        modifier = modifier
            .then(tailOffset)
            .zIndex(1f)
            .size(width = 16.dp, height = 8.dp),
    ) {
        // The path points down, with its base on the canvas's top edge. Bottom variants rotate it
        // 180 degrees so it points up, with its base on the bottom edge touching the box.
        val degrees =
            if (tail == Tail.Vertical.TopLeft || tail == Tail.Vertical.TopCenter || tail == Tail.Vertical.TopRight) {
                0f
            } else {
                180f
            }

        val path = androidx.compose.ui.graphics.Path().apply {
            moveTo(x = 0f, y = 0f)
            lineTo(x = size.width, y = 0f)
            lineTo(x = size.width / 2, y = size.height)
            close()
        }

        // This is the same 1.5dp as the offset in tailOffset, so the border triangle's base lands on the
        // box edge while the fill overlaps the box by 1.5dp.
        val tailBorderGap = 1.5.dp.toPx()

        // Same triangle shifted outwards, drawn beneath the fill so it shows as the border
        val borderPath = Path().apply {
            // At density 2, the canvas is 32x16px and the gap is 3px. The fill is then
            // (0,0),(32,0),(16,16) and the border is (0,3),(32,3),(16,19), so the border's apex
            // extends 3px below the canvas.
            moveTo(x = 0f, y = tailBorderGap)
            lineTo(x = size.width, y = tailBorderGap)
            lineTo(x = size.width / 2, y = size.height + tailBorderGap)
            close()
        }

        // Drawing the border path first lets the fill cover all of it except the outer strip along
        // the slanted edges.
        rotate(degrees, pivot = center) {
            drawPath(path = borderPath, color = colors.borderColor)
            drawPath(path = path, color = colors.backgroundColor)
        }
    }
}
