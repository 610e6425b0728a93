/*
 * Draws an info message box on a rounded, colored background in one of three layouts, chosen by
 * the style's type. MessageBoxComponent is the public entry point. It forwards the caller's
 * modifier, model and style unchanged to one of three private composables. Each layout applies the
 * caller's modifier first, then the background with 8dp corners, then 16dp padding. All colors
 * come from style.color, and every layout shows the same info icon tinted with iconColor.
 */
package app.designsystem.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bridge.DrawableIds
import app.ui.ext.toDp
import app.ui.theme.appTypography
import app.ui.theme.bold
import app.ui.theme.regular
import messagebox.MessageBoxDataModel
import messagebox.MessageBoxStyle
import messagebox.MessageBoxType

/**
 * Lays out a single row: a title group on the left, with the message 16dp after it. A null title
 * renders as empty text through orEmpty, so the icon still shows beside it.
 */
@Composable
private fun HorizontalMessageBox(
    modifier: Modifier,
    model: MessageBoxDataModel,
    style: MessageBoxStyle,
) {
    // Background is added before padding, so the color and rounded shape cover the 16dp inset as
    // well. Swapping the two calls would leave the padding area uncolored.
    Row(
        modifier =
            modifier
                .background(
                    style.color.backgroundColor,
                    RoundedCornerShape(8.dp),
                ).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and title share one row; the message follows beside them
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.ic_info),
                contentDescription = "메세지 박스 아이콘",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(style.color.iconColor),
            )
            Text(
                text = model.title.orEmpty(),
                color = style.color.titleColor,
                style = appTypography.title5.bold().toDp(),
            )
        }
        // Only this layout caps the message at one line. Text longer than the width left after the
        // title group is cut with an ellipsis rather than wrapping.
        Text(
            text = model.message,
            color = style.color.messageColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography.body1.regular().toDp(),
        )
    }
}

/**
 * Stacks the icon-and-title row above the message with 8dp between them. The message has no line
 * limit here, so it wraps as far as it needs.
 */
@Composable
private fun VerticalMessageBox(
    modifier: Modifier,
    model: MessageBoxDataModel,
    style: MessageBoxStyle,
) {
    Column(
        modifier =
            modifier
                .background(
                    style.color.backgroundColor,
                    RoundedCornerShape(8.dp),
                ).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.ic_info),
                contentDescription = "메세지 박스 아이콘",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(style.color.iconColor),
            )
            // fillMaxWidth makes the title take whatever width the row has left after the 16dp
            // icon and the 4dp gap.
            Text(
                text = model.title.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = style.color.titleColor,
                style = appTypography.title5.bold().toDp(),
            )
        }
        // Full width keeps the wrapped message aligned with the box's padded left edge, under the
        // icon rather than under the title.
        Text(
            text = model.message,
            modifier = Modifier.fillMaxWidth(),
            color = style.color.messageColor,
            style = appTypography.body1.regular().toDp(),
        )
    }
}

/**
 * Never reads model.title, even when it is set. It shows only the icon and the message side by
 * side, with both aligned to the top of the row.
 */
@Composable
private fun NoneTitleMessageBox(
    modifier: Modifier,
    model: MessageBoxDataModel,
    style: MessageBoxStyle,
) {
    Row(
        modifier =
            modifier
                .background(
                    style.color.backgroundColor,
                    RoundedCornerShape(8.dp),
                ).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The 2dp vertical padding shifts the 16dp icon down from the row's top edge. It stays
        // there while a long message wraps below it.
        Image(
            imageVector = ImageVector.vectorResource(DrawableIds.ic_info),
            contentDescription = "메세지 박스 아이콘",
            modifier =
                Modifier
                    .padding(vertical = 2.dp)
                    .size(16.dp),
            colorFilter = ColorFilter.tint(style.color.iconColor),
        )
        // Uses body1 as is, without the regular() weight that the other two layouts apply to their
        // messages.
        Text(
            text = model.message,
            modifier = Modifier.fillMaxWidth(),
            color = style.color.messageColor,
            style = appTypography.body1.toDp(),
        )
    }
}

@Composable
fun MessageBoxComponent(
    modifier: Modifier = Modifier,
    model: MessageBoxDataModel,
    style: MessageBoxStyle,
) {
    // Every branch passes the same three arguments; only the composable that draws them differs.
    when (style.type) {
        MessageBoxType.Horizontal -> {
            HorizontalMessageBox(
                modifier = modifier,
                model = model,
                style = style,
            )
        }

        MessageBoxType.Vertical -> {
            VerticalMessageBox(
                modifier = modifier,
                model = model,
                style = style,
            )
        }

        MessageBoxType.NoneTitle -> {
            NoneTitleMessageBox(
                modifier = modifier,
                model = model,
                style = style,
            )
        }
    }
}
