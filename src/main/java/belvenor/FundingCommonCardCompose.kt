/*
 * Draws a funding project card as a row, with a thumbnail on the left and a column of title,
 * maker, rate and badges on the right. FundingCommonCard and RecentFundingCommonCard each turn
 * their StateFlows into Compose state. These cover wish state from the model, and login and aspect
 * ratio from the listener, plus compose mode and selection for the recent variant. Both pass plain
 * values to the private FundingCommonCardView. Taps on the card and on the wish button go back to
 * the listener, and only the first entry point turns impressions into calls.
 */
package belvenor

import app.ui.theme.regular

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import app.events.impressionEffect
import app.events.rememberImpressionState
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import app.ui.wish.WishCardActions
import app.ui.wish.WishCardSelectionListener
import com.lornera.wadiz.R
import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.recent.RecentProjectModel
import kotlinx.coroutines.flow.map

/**
 * Card for the general list: the wish button is always shown and the card is never drawn as
 * selected.
 */
@Composable
fun <T> FundingCommonCard(
    model: FundingCommonCardModel,
    item: T,
    viewModel: WishCardActions<T>,
    index: Int,
) {
    // Keyed on model.id, so while the id stays the same the first model instance is kept and drawn
    // even if the caller passes a new object; a new id starts again from the new model.
    var fundingCommonCardModel by remember(model.id) { mutableStateOf(model) }
    // Wish state is read from the model argument of this composition, not from the remembered
    // copy, so it follows the latest instance.
    val isWishFlow by model.isWishFlow.collectAsState()
    val isLoginFlow by viewModel.isLoginFlow.collectAsState()
    val aspectRatio by viewModel.aspectRatio.collectAsState()
    // onCardClick is only invoked by the impression effect in the view, so when this card is seen
    // it calls onComposeToggled(true, id).
    FundingCommonCardView(
        model = fundingCommonCardModel,
        isWishFlow = isWishFlow,
        aspectRatio = aspectRatio,
        isLoggedIn = isLoginFlow,
        hideThumbnail = false,
        isSelected = false,
        onClick = { viewModel.onItemSelected(item, index) },
        onWishToggled = viewModel::onWishCardClick,
        onCardClick = { viewModel.onComposeToggled(true, it.id) }
    )
}

/**
 * Shared layout for both entry points; every value comes in as a parameter and every action goes
 * out through a callback.
 */
@Composable
private fun FundingCommonCardView(
    model: FundingCommonCardModel,
    isWishFlow: Boolean,
    isLoggedIn: Boolean,
    aspectRatio: Float,
    hideThumbnail: Boolean = false,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    onWishToggled: (model: FundingCommonCardModel) -> Unit,
    onCardClick: ((model: FundingCommonCardModel) -> Unit)? = null,
) {
    val impressionState = rememberImpressionState()

    // clickable comes before padding, so the ripple and the touch area also cover the 16dp and 8dp
    // padding. The impression callback does nothing when onCardClick is null.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .impressionEffect(model, onImpression = { onCardClick?.invoke(it) }, impressionState = impressionState)
            .fillMaxWidth()
            .clickable(
                indication = ripple(color = ColorPalette.darkSlate),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // isSelected is passed as isAd and hideThumbnail as showLike; how they change the
        // thumbnail is decided inside CommonCardThumbnail.
        CommonCardThumbnail(
            aspectRatio = aspectRatio,
            model = model,
            isAd = isSelected,
            showLike = hideThumbnail
        ) {
            // When hideThumbnail is true, as in the recent card while composeEnabled is true, the
            // wish button is left out and cannot be toggled.
            if (!hideThumbnail) {
                // animate follows login state, and a tap passes this card's model to onWishToggled
                // rather than the item or its index.
                CommonCardWish(
                    modifier = Modifier.align(Alignment.TopEnd),
                    animate = isLoggedIn,
                    isWished = isWishFlow,
                    onWishClick = { onWishToggled.invoke(model) }
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The title is capped at two lines and ends with an ellipsis when it is longer.
            Text(
                text = model.title,
                color = ColorPalette.darkSlate,
                style = appTypography.body1.bold().toDp(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(2.dp))
            // The modifier passed here carries the 18dp size and 4dp start padding; the name and
            // icon URL come straight from the model.
            RowWithTextAndFixedSizeImage(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(18.dp),
                makerName = model.makerName,
                imageUrl = model.makerClubIconUrl,
            )
            Spacer(Modifier.height(4.dp))
            // Ended projects get grey rate text at 40% opacity, while live ones get turquoise text
            // at full opacity.
            Text(
                text = model.rateText,
                color = if (model.isEnd) ColorPalette.slateGrey else ColorPalette.turquoise,
                style = appTypography.body1.regular().toDp(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.alpha(
                    if (model.isEnd) {
                        0.4f
                    } else {
                        1f
                    }
                )
            )
            Spacer(Modifier.height(6.dp))

            // For an ended project the order is the end label, then the amount. For a live one it
            // is the amount, then the model's card badge. The amount badge appears in both cases.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                if (model.isEnd) {
                    BadgeComponent(
                        modifier = Modifier,
                        text = stringResource(id = R.string.common_end),
                        badgeStyle = BadgeStyles.labelNormal
                    )
                }
                BadgeComponent(
                    modifier = Modifier,
                    text = model.amount,
                    badgeStyle = BadgeStyles.reversalPrimary
                )
                if (!model.isEnd) {
                    // getCardBadge() is called twice, once for the text and once for the style.
                    BadgeComponent(
                        modifier = Modifier,
                        text = model.getCardBadge().text,
                        badgeStyle = BadgeStyles.of(model.getCardBadge().style)
                    )
                }
            }
        }
    }
}

/**
 * Variant for recent projects, where the listener decides whether the wish button is hidden and
 * whether this item is drawn as selected.
 */
@Composable
fun <T> RecentFundingCommonCard(
    model: FundingCommonCardModel,
    item: T,
    viewModel: WishCardSelectionListener<T>,
    index: Int,
) {
    var fundingCommonCardModel by remember(model.id) { mutableStateOf(model) }
    val isWishFlow by model.isWishFlow.collectAsState()
    val isLoginFlow by viewModel.isLoginFlow.collectAsState()
    val aspectRatio by viewModel.aspectRatio.collectAsState()
    // A true value here hides the wish button in the view.
    val hideThumbnail by viewModel.composeEnabled.collectAsState()
    // Only recent project items can be selected; anything else is never shown as selected.
    val isSelected by viewModel.selectedItems
        .map { selected -> (item as? RecentProjectModel)?.let { selected.contains(it) } ?: false }
        .collectAsState(initial = false)
    // onCardClick is left null, so impressions of this card trigger no callback.
    FundingCommonCardView(
        model = fundingCommonCardModel,
        isWishFlow = isWishFlow,
        aspectRatio = aspectRatio,
        isLoggedIn = isLoginFlow,
        hideThumbnail = hideThumbnail,
        isSelected = isSelected,
        onClick = { viewModel.onItemSelected(item, index) },
        onWishToggled = viewModel::onWishCardClick,
    )
}
