/*
 * Renders a fixed-width curation card: a clickable area with thumbnail, badge, wish toggle,
 * promotion and discount row and a two-line title, followed by a separate action button. The
 * thumbnail's measured pixel size feeds a derived state that recomputes the image url, so the
 * request follows layout. Wish state is local state fed from item.isWishFlow inside an effect,
 * while taps on the heart go to onWishClick, so the shown state changes only when that flow emits.
 * A flag and an optional use case are read from ScreenStateHolder, and the use case is given each
 * new item once.
 */
package belvenor

import app.ui.theme.appTypography

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import button.ButtonDefaults
import app.events.listImpression
import app.events.traceImpression
import app.ext.formatInt
import app.ext.toNullIfZero
import app.ui.ext2.resizeImageUrl
import app.personal.GetPersonalItemUseCase
import app.ui.base.ScreenStateHolder
import app.ui.theme.ColorPalette
import app.ui.ext.toDp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.card.CurationCardModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Three separate callbacks: onClick for the card body, onWishClick for the heart overlay and
 * onButtonClick for the bottom button; impression models default to an empty list.
 */
@Composable
fun ButtonCurationCard(
    item: CurationCardModel,
    buttonType: CurationCardModel.DesignType.BUTTON,
    impressionTraceModels: List<TraceModel> = emptyList(),
    onButtonClick: () -> Unit,
    onWishClick: () -> Unit,
    onClick: () -> Unit,
) {

    // Measured thumbnail size, used to request a resized image url
    val size = remember { mutableStateOf(IntSize(0, 0)) }
    // Keyed on item so a new item builds a fresh derived state, and recomputed whenever size.value
    // changes; before the first layout the size is 0x0, so resizeImageUrl first gets 0f and 0f,
    // and after measuring e.g. 498x282 px it gets 498f and 282f.
    val thumbnailSpecificSize by remember(item) {
        derivedStateOf {
            item.thumbnail.resizeImageUrl(
                viewWidth = size.value.width.toFloat(),
                viewHeight = size.value.height.toFloat()
            )
        }
    }

    // Remembered without a key, so it is not reset when item changes and keeps the previous item's
    // value until the new item's flow emits.
    val setWished: MutableState<Boolean> = remember {
        mutableStateOf(
            false
        )
    }

    // Passed on as the animate argument of CommonCardWish.
    val flag = ScreenStateHolder.flagState.current

    // May be null, in which case the effect below does nothing.
    val getPersonalDeliveryItem: GetPersonalItemUseCase? = ScreenStateHolder.extraState.current

    // Restarts when item changes and is cancelled when the card leaves composition.
    LaunchedEffect(item) {
        getPersonalDeliveryItem?.handleItem(item)
    }

    // Collects for the whole life of the effect; a new item cancels the old collection and starts
    // one on the new flow.
    LaunchedEffect(item) {
        item.isWishFlow.collectLatest {
            setWished.value = it
        }
    }

    Column(
        modifier = Modifier
            .width(166.dp)
    ) {
        // Impressions and the ripple click cover only this inner column, so taps on the bottom
        // button never reach onClick.
        Column(
            modifier = Modifier
                .listImpression(impressionTraceModels)
                .clickable(
                    interactionSource = remember {
                        // Remembered so the same interaction source survives recompositions.
                        MutableInteractionSource()
                    },
                    indication = ripple(color = ColorPalette.darkSlate),
                    enabled = true,
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Box {
                // Height is fixed at 94dp and width fills the 166dp column, so the measured size
                // depends only on these and screen density.
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    )
                        .data(thumbnailSpecificSize)
                        .crossfade(300)
                        .build(),
                    contentDescription = "${item.title} 프로젝트 이미지",
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .height(94.dp)
                        .fillMaxWidth()
                        .background(ColorPalette.snowGrey)
                        .onGloballyPositioned {
                            // Writing the same IntSize again does not invalidate state, so the url
                            // is recomputed only when the size really changes.
                            size.value = it.size
                        },
                    contentScale = ContentScale.Crop
                )
                // Shows the first badge url, or null when the list is null or empty.
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    )
                        .data(item.badgeUrls?.firstOrNull())
                        .crossfade(300)
                        .build(),
                    contentDescription = item.title,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp)
                        .align(Alignment.TopStart)
                )
                CommonCardWish(
                    modifier = Modifier.align(Alignment.TopEnd),
                    animate = flag,
                    isWished = setWished.value,
                    onWishClick = onWishClick
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The promotion icon is composed only when its url is non-null.
                item.promotionTargetIconUrl?.let {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(it)
                            .crossfade(300)
                            .build(),
                        contentDescription = "프로모션 이미지",
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Crop,
                    )
                }

                // The discount text appears only when toNullIfZero yields a non-null value for the
                // rate.
                if (item.discountRate?.toNullIfZero() != null) {
                    Text(
                        text = "${item.discountRate.formatInt()}%",
                        color = ColorPalette.coral,
                        style = appTypography.caption1.toDp(),
                    )
                }

                item.displayText?.let {
                    Text(
                        text = it,
                        color = ColorPalette.turquoise,
                        style = appTypography.caption1.toDp(),
                    )
                }
            }
            // Setting minLines and maxLines both to 2 keeps every title the same height, so cards
            // side by side stay aligned; longer titles end in an ellipsis.
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.darkSlate,
                maxLines = 2,
                minLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = appTypography.title5.toDp(),
            )
        }

        // Lies outside the clickable column and reports its own impression through
        // buttonType.impressionTraceModel, separate from the card's list impressions.
        ButtonComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .traceImpression(buttonType.impressionTraceModel),
            text = buttonType.text,
            style = ButtonDefaults.defaultButton.asMedium().asMint().asOutline(),
            onClick = onButtonClick
        )
    }
}
