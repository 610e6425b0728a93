/*
 * Renders a small text badge whose look is chosen by the runtime type of a BadgeStyle.
 * BadgeComponent is the public entry and hands the text, modifier and style to one of three
 * private renderers. The two label renderers share one modifier chain that outlines or fills a
 * rounded box, then pads it and fixes its height from style.padding. The notification renderer
 * always draws a coral pill sized from style.size. Each renderer is a single Text, and the
 * caller's modifier comes first in its chain, so any outer size or placement the caller sets wraps
 * the badge decoration.
 */
package app.designsystem.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import badge.BadgeLabelStyle
import badge.BadgeNotificationStyle
import badge.BadgeReversalLabelStyle
import badge.BadgeStyle
import badge.BadgeVariant
import badge.LabelBadgeStyle
import badge.NotificationPosition

@Composable
fun BadgeComponent(modifier: Modifier = Modifier, text: String, badgeStyle: BadgeStyle) {
    // Both label style types are handed on as LabelBadgeStyle, so they read the same variant,
    // color and padding fields; only BadgeNotificationStyle takes the notification path.
    when (badgeStyle) {
        is BadgeLabelStyle -> BadgeLabelComponent(
            modifier,
            text = text,
            style = badgeStyle
        )

        is BadgeReversalLabelStyle -> BadgeReversalLabelComponent(
            modifier,
            text = text,
            style = badgeStyle
        )

        is BadgeNotificationStyle -> BadgeNotificationComponent(
            modifier,
            text = text,
            style = badgeStyle
        )
    }
}

/**
 * The decoration comes before padding and height in the chain, so the border or fill covers the
 * padded box, and wrapContentSize then centers the text inside the fixed height.
 */
@Composable
private fun BadgeLabelComponent(modifier: Modifier, text: String, style: LabelBadgeStyle) {
    return Text(
        modifier = modifier
            .then(when(style.variant) {
                // Outline draws only a 1dp border in borderColor with no fill; every other variant
                // fills with backgroundColor instead. Corners are 16dp when isRounded, else 4dp.
                BadgeVariant.Outline -> Modifier.border(
                    width = 1.dp,
                    color = style.borderColor,
                    shape = RoundedCornerShape(if(style.isRounded) 16.dp else 4.dp)
                )
                else -> Modifier.background(
                    color = style.backgroundColor,
                    shape = RoundedCornerShape(if(style.isRounded) 16.dp else 4.dp)
                )
            })
            .padding(horizontal = style.padding.horizontalPadding.dp)
            .height(style.padding.height.dp)
            .wrapContentSize(),
        text = text,
        color = style.textColor,
        textAlign = TextAlign.Center,
        style = style.padding.textStyle.toDp())
}

/**
 * Uses the same chain as BadgeLabelComponent, so it differs from a plain label only through the
 * colors and variant its style carries.
 */
@Composable
private fun BadgeReversalLabelComponent(modifier: Modifier, text: String, style: LabelBadgeStyle) {
    return Text(
        modifier = modifier
            .then(when(style.variant) {
                BadgeVariant.Outline -> Modifier.border(
                    width = 1.dp,
                    color = style.borderColor,
                    shape = RoundedCornerShape(if(style.isRounded) 16.dp else 4.dp)
                )
                else -> Modifier.background(
                    color = style.backgroundColor,
                    shape = RoundedCornerShape(if(style.isRounded) 16.dp else 4.dp)
                )
            })
            .padding(horizontal = style.padding.horizontalPadding.dp)
            .height(style.padding.height.dp)
            .wrapContentSize(),
        text = text,
        color = style.textColor,
        textAlign = TextAlign.Center,
        style = style.padding.textStyle.toDp())
}

/**
 * Width becomes the larger of style.size and the text width plus twice style.offset, because
 * wrapContentSize lets the padded text measure freely above the minimum. For example, size 20,
 * offset 4 and 30dp of text give a 38dp by 20dp pill, while a short text at size 20 gives a 20dp
 * square whose 16dp corners clamp to 10dp, making a circle.
 */
@Composable
private fun BadgeNotificationComponent(modifier: Modifier, text: String, style: BadgeNotificationStyle) {
    return Text(
        modifier = modifier
            .background(
                color = ColorPalette.coral,
                shape = RoundedCornerShape(16.dp)
            )
            .then(when(style.position) {
                // Overlay adds a 2dp white ring, drawn over the coral fill because it follows it
                // in the chain; other positions add nothing.
                NotificationPosition.Overlay -> Modifier.border(
                    width = 2.dp,
                    color = ColorPalette.white,
                    shape = RoundedCornerShape(16.dp)
                )
                else -> Modifier
            })
            .widthIn(min = style.size.dp)
            .height(style.size.dp)
            .wrapContentSize(Alignment.Center)
            .padding(horizontal = style.offset.dp),
        text = text,
        color = ColorPalette.white,
        textAlign = TextAlign.Center,
        style = style.textStyle.style.toDp())
}
