/*
 * Renders one ranking row: the thumbnail card, then the rank, then a column with the product title
 * and its display text, all aligned to the top. The whole row is one clickable target that returns
 * its own item to the caller's onClick, and it also carries the ecommerceImpression modifier built
 * from the same item. Ad items show no rank.
 */
package homecard

import app.ui.theme.appTypography

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ext.toDp
import app.events.ecommerceImpression
import app.ui.theme.bold
import app.ui.theme.ColorPalette.darkSlate
import app.ui.theme.ColorPalette.turquoise
import com.lornera.wadiz.model.home.RankingModel

@Composable
fun FundingItemCard(
    item: RankingModel,
    onClick: (RankingModel) -> Unit
) {
    val ripple = ripple(color = darkSlate)
    // remember keeps one interaction source across recompositions, so the press state that drives
    // the darkSlate ripple is not lost when the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .ecommerceImpression(item)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                enabled = true,
                onClick = { onClick(item) }
            ),
        verticalAlignment = Alignment.Top
    ) {
        // The RankingModel goes straight into ThumbnailCard's CommonCard parameter, so the
        // thumbnail, badge and ad label come from the same item as the text beside it.
        ThumbnailCard(model = item)

        // For ad items a single space stands in for the rank, so a text line and the 11dp start
        // padding stay in place and the title column still starts 12dp after it.
        Text(
            text = if (item.isAd) " " else item.rankingText,
            modifier = Modifier.padding(
                start = 11.dp
            ),
            style = appTypography.title6.bold().toDp(),
            color = darkSlate
        )

        Column(
            modifier = Modifier.padding(
                start = 12.dp
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // A null title becomes an empty string, and longer titles are cut to two lines with an
            // ellipsis.
            Text(
                text = item.product.title ?: "",
                style = appTypography.body1.toDp(),
                color = darkSlate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The display text is held to one line in bold turquoise, 4dp below the title, and a
            // null value shows as empty.
            Text(
                text = item.product.displayText ?: "",
                modifier = Modifier.padding(top = 4.dp),
                style = appTypography.body1.bold().toDp(),
                color = turquoise,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
