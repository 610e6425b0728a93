/*
 * Renders one home ranking store entry as a full-width clickable row: a thumbnail with an optional
 * discount strip, then the rank, then a column with the title, a participant line and score and
 * shipping badges. The thumbnail's measured pixel width is written into local state and read back
 * to size the discount strip, so the strip spans the thumbnail. The row records an ecommerce
 * impression for the item and passes the same item to onClick when tapped.
 */
package homecard

import app.ui.ext.toDp

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.home.RankingStoreModel
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import app.ui.theme.ColorPalette.coral as Accent
import app.ui.theme.ColorPalette.white as OnAccent
import app.ui.theme.ColorPalette.amber as ScoreIconTint
import app.ui.theme.ColorPalette.darkSlate as TextPrimary
import app.ui.theme.ColorPalette.mediumGrey as TextSecondary
import app.ui.theme.bold
import app.events.ecommerceImpression

@Composable
fun HomeRankingStoreItemCard(item: RankingStoreModel, onClick: (RankingStoreModel) -> Unit) {
    // Measured thumbnail width in pixels, used to size the discount badge
    var width by remember { mutableStateOf(0) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .ecommerceImpression(item)
            .rippleClickable(onClick = { onClick(item) }),
    ) {
        // onGloballyPositioned writes the width after layout, so on the first frame width is 0 and
        // the strip is 0 dp wide. The write then triggers a recomposition that applies the real
        // size, e.g. 240 px at density 3 becomes 80 dp.
        ThumbnailCard(
            modifier = Modifier.onGloballyPositioned { coordinates -> width = coordinates.size.width },
            model = item,
        ) {
            // Copying the value into a local lets the null check smart-cast it for the format
            // call.
            val discountRate = item.discountRate
            if (discountRate != null) {
                // The rate is converted with toInt before it fills the percent string resource,
                // and the strip is aligned to the bottom center of the thumbnail box.
                Text(
                    text = stringResource(R.string.discount_rate_percent, discountRate.toInt()),
                    modifier = Modifier
                        .background(Accent)
                        .width(with(LocalDensity.current) { width.toDp() })
                        .padding(3.dp)
                        .align(Alignment.BottomCenter),
                    color = OnAccent,
                    textAlign = TextAlign.Center,
                    style = appTypography.caption1.bold().toDp(),
                )
            }
        }

        // Ad items get a single space instead of a rank, so the text slot and its 11 dp start
        // padding remain.
        Text(
            text = if (item.isAd) " " else item.rankingText,
            modifier = Modifier.padding(start = 11.dp),
            color = TextPrimary,
            style = appTypography.title6.bold().toDp(),
        )

        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = item.title,
                color = TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography.body1.toDp(),
            )

            val participants = item.product.participantsDisplay
            // A null participant value gives an empty string rather than removing the Text, so the
            // 4 dp gap and one text line are still laid out.
            val text = participants?.let { it + "\uBA85 \uC778\uC99D" } ?: ""

            Text(
                text = text,
                modifier = Modifier.padding(top = 4.dp),
                color = Accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.body1.bold().toDp(),
            )

            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 8 dp spacer is inside this branch, so no gap is left when the score is
                // hidden.
                if(item.product.isVisibleSatisfactionScore) {
                    Image(
                        painter = painterResource(R.drawable.ic_star_filled_14),
                        contentDescription = "만족도",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(ScoreIconTint),
                    )

                    Text(
                        text = item.product.satisfactionScoreText,
                        modifier = Modifier.padding(start = 2.dp),
                        color = TextSecondary,
                        style = appTypography.caption1.bold().toDp(),
                    )

                    Spacer(modifier = Modifier.size(8.dp))
                }

                // As with the score, the 4 dp spacer only follows a visible free-shipping badge.
                if(item.product.isFreeShipping) {
                    BadgeComponent(
                        modifier = Modifier,
                        text = stringResource(R.string.title_free_delivery),
                        badgeStyle = BadgeStyles.labelNormal,
                    )

                    Spacer(modifier = Modifier.size(4.dp))
                }

                // This is the last item in the row, so no spacer follows it.
                if(item.product.isWaDelivery) {
                    BadgeComponent(text = stringResource(R.string.wa_delivery), badgeStyle = BadgeStyles.reversalPrimary)
                }
            }
        }
    }
}
