/*
 * Renders one inbox message as a clickable card, with every value read from cardModel on each
 * composition and nothing stored. The header has an unread dot and a category badge on the left,
 * and an optional ad label and the date on the right. Below that are the HTML title, an optional
 * HTML body and an optional thumbnail that loads asynchronously. The read flag sets both the
 * shadow color and whether the dot appears. A click hands the same model back through onClick.
 */
package belvenor

import androidx.compose.ui.text.fromHtml

import androidx.compose.ui.text.AnnotatedString

import app.ui.theme.appTypography

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.lornera.wadiz.R
import com.lornera.wadiz.model.inbox.InboxMessageCardModel
import app.designsystem.button.BadgeComponent
import app.ui.ext.dpToPxCompose
import app.ui.ext.toDp
import app.compose.floating.HtmlText
import app.ui.ext2.resizeImageUrl
import designsystem.modifier.dropShadow
import app.ui.theme.ColorPalette.coral as Accent
import app.ui.theme.ColorPalette.white as CardBackground
import app.ui.theme.ColorPalette.clearWhite as ClearWhite
import app.ui.theme.ColorPalette.cyanBright as CyanBright
import app.ui.theme.ColorPalette.lightGrey as LightGrey
import app.ui.theme.ColorPalette.silverGrey as SilverGrey
import app.ui.theme.ColorPalette.snowGrey as SnowGrey
import badge.BadgeStyles
import app.decoration.WordBreakTransformationMethod

@Composable
fun MyNewsMessageCardCompose(cardModel: InboxMessageCardModel, onClick: (InboxMessageCardModel) -> Unit) {
    // The shadow color is ClearWhite for read messages and SnowGrey for unread ones. The white
    // container and the 1 dp CyanBright border stay the same in both states.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .dropShadow(
                if (cardModel.isRead) ClearWhite else SnowGrey,
                8.dp,
                2.dp,
                4.dp,
                4.dp,
                (-1).dp
            ),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        border = BorderStroke(1.dp, CyanBright),
        onClick = { onClick(cardModel) }
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // A Box, not a Row, holds the two header groups, so each can be aligned on its own to
            // the start and end of the full width.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    // Unread indicator dot
                    if (!cardModel.isRead) {
                        Box(
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(4.dp)
                                .clip(CircleShape)
                                .background(Accent)
                                .align(Alignment.CenterVertically)
                        )
                    }
                    // A null category becomes an empty string, so the badge is still composed when
                    // there is no category.
                    BadgeComponent(
                        modifier = Modifier,
                        text = cardModel.category ?: "",
                        badgeStyle = BadgeStyles.labelNormal
                    )
                }
                // IntrinsicSize.Min makes this Row as tall as its tallest child. That gives the
                // divider's fillMaxHeight a bounded height, so it stretches only to the text
                // height.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isAd is nullable, and comparing it with true treats null the same as false.
                    // For example, null shows no ad label and no divider.
                    if (cardModel.isAd == true) {
                        Text(
                            text = stringResource(id = R.string.campaign_ad),
                            color = LightGrey,
                            style = appTypography.body1.toDp()
                        )
                        // The divider separates the ad label from the date and is composed only
                        // together with that label.
                        VerticalDivider(
                            modifier = Modifier
                                .padding(horizontal = 4.dp, vertical = 1.dp)
                                .width(1.dp)
                                .fillMaxHeight(),
                            color = CyanBright
                        )
                    }
                    // The date is always shown as given, with no formatting done here.
                    Text(
                        text = cardModel.displayDate, color = LightGrey,
                        style = appTypography.body1.toDp()
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    Column {
                        // HtmlText hands its TextView to this lambda for styling. The size is 14
                        // in DIP units, and the color is read from the charcoal resource through
                        // the view's own context.
                        HtmlText(htmlText = cardModel.title) { textView: TextView ->
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            textView.transformationMethod = WordBreakTransformationMethod.instance
                            textView.setTextColor(textView.context.getColor(R.color.charcoal))
                        }
                        // The spacer and the body are skipped together, so an empty body leaves no
                        // extra 4 dp gap under the title.
                        if (cardModel.body.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(4.dp))
                            // fromHtml turns the body's HTML markup into styled text for the
                            // Compose Text, unlike the title, which goes through a TextView.
                            Text(
                                text = AnnotatedString.fromHtml(cardModel.body),
                                color = SilverGrey,
                                style = appTypography.body1.toDp()
                            )
                        }
                    }
                }
                // A null or empty URL skips the whole block, so no image request is made and no
                // thumbnail space is reserved.
                if (!cardModel.imageUrl.isNullOrEmpty()) {
                    // The 48 dp value is converted to pixels and used for both the width and the
                    // height when resizing the URL. The decode size is twice that, so if 48 dp is
                    // 144 px, the request asks for 288 px.
                    val size = dpToPxCompose(48)
                    // The remembered painter keeps its load state across recompositions, and
                    // crossfade(300) fades the image in over 300 ms once it arrives.
                    val painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(
                                cardModel.imageUrl.resizeImageUrl(
                                    viewWidth = size,
                                    viewHeight = size
                                )
                            )
                            .crossfade(300)
                            .size((size * 2).toInt())
                            .build(),
                        filterQuality = FilterQuality.High
                    )
                    // The thumbnail is shown only once the image has loaded
                    if (painter.state is AsyncImagePainter.State.Success) {
                        // The image is drawn at 56 dp, a little larger than the 48 dp used in the
                        // request. Crop fills the square, and the same 8 dp rounded shape is used
                        // for both the border and the clip.
                        Image(
                            painter = painter,
                            contentDescription = "메세지 썸네일 이미지",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(56.dp)
                                .border(1.dp, CyanBright, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}
