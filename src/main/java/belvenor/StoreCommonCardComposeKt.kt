/*
 * Renders one store product as a horizontal card: a thumbnail with wish and exclusive-label
 * overlays, then title, maker, price, rating and shipping badges. RecentStoreCommonCard and
 * StoreCommonCard collect login, aspect-ratio and wish state flows from their view model and hand
 * plain values to StoreCommonCardView. Only the recent variant supports a selection mode, where
 * the wish heart is hidden and selection is derived from the listener's selectedItems.
 * StoreCommonCardView writes the current screen URL into model.pageUrl. On a click it sends
 * tracking actions before calling the caller's handlers.
 */
package belvenor

import app.ui.ext.toDp

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lornera.wadiz.R
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lornera.wadiz.analytics.TraceModel
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.model.recent.RecentProjectModel
import app.bridge.BridgeActions
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import app.events.listImpression
import app.ui.base.ScreenStateHolder.screenViewDataState as LocalScreenViewData
import app.ui.theme.ColorPalette
import app.ui.wish.WishCardActions
import app.ui.wish.WishCardSelectionListener
import kotlinx.coroutines.flow.map

@Composable
fun <T> RecentStoreCommonCard(
    item: StoreCommonCardModel,
    key: T,
    viewModel: WishCardSelectionListener<T>,
    position: Int
) {

    // The model is remembered per item id, so a new item object with the same id keeps the earlier
    // instance. It is never reassigned here.
    val model by remember(item.id) { mutableStateOf(item) }

    // Wish state is read from item, not model, so it follows whichever item object is passed on
    // each recomposition.
    val isWishFlow by item.isWishFlow.collectAsState()

    val isLogin by viewModel.isLoginFlow.collectAsState()

    val aspectRatio by viewModel.aspectRatio.collectAsState()

    // When composeEnabled is true the card is in selection mode, and the heart overlay is not
    // drawn.
    val isWishMode by viewModel.composeEnabled.collectAsState()

    // Selected when the key is a recent project contained in the current selection
    val isWished by viewModel
        .selectedItems
        .map { selectedItems ->
            (key as? RecentProjectModel)?.let { selectedItems.contains(it) } ?: false
        }
        .collectAsState(initial = false)

    // Passes isWishMode as isWishEnabled and isWished as isWishSelected. traceModel and
    // trackAction keep their null defaults, so no impression or click tracking is sent from this
    // card.
    StoreCommonCardView(
        model,
        isWishFlow,
        isLogin,
        aspectRatio,
        isWishMode,
        isWished,
        onClick = {
            viewModel.onItemSelected(key, position)
        },
        onWishClick = viewModel::onWishCardClick
    )
}

@Composable
fun <T> StoreCommonCard(
    item: StoreCommonCardModel,
    key: T,
    viewModel: WishCardActions<T>,
    position: Int
) {
    // Same remembering rule as the recent variant: the instance is kept while item.id is
    // unchanged.
    val model by remember(item.id) { mutableStateOf(item) }

    val isWishFlow by item.isWishFlow.collectAsState()

    val isLogin by viewModel.isLoginFlow.collectAsState()

    val aspectRatio by viewModel.aspectRatio.collectAsState()

    // Both flags are passed as false, so the heart is always shown and the card is never drawn as
    // selected.
    StoreCommonCardView(
        model,
        isWishFlow,
        isLogin,
        aspectRatio,
        false,
        false,
        onClick = {
            viewModel.onItemSelected(key, position)
        },
        onWishClick = viewModel::onWishCardClick
    )
}

/**
 * Stateless card body. Every dynamic value arrives as a parameter, and all tracking is optional
 * through traceModel and trackAction.
 */
@Composable
fun StoreCommonCardView(
    model: StoreCommonCardModel,
    isWishFlow: Boolean,
    isLogin: Boolean,
    aspectRatio: Float,
    isWishEnabled: Boolean = false,
    isWishSelected: Boolean = false,
    traceModel: List<TraceModel>? = null,
    trackAction: ((BridgeActions, Any?) -> Unit)? = null,
    onClick: (StoreCommonCardModel) -> Unit,
    onWishClick: (StoreCommonCardModel) -> Unit
) {
    val screenViewData = LocalScreenViewData.current
    // Keyed on model, so pageUrl is written when the model changes. It uses the screen data
    // captured at that composition, with a fallback when no screen data exists.
    LaunchedEffect(model) {
        model.pageUrl = screenViewData?.screenUrl ?: ""
    }

    // rippleClickable comes before padding, so the ripple and the click area cover the padded
    // region as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .listImpression(traceModel)
            .rippleClickable(color = ColorPalette.darkSlate) {
                // Order on click: openContents with the link, then traceEvent with the click trace
                // model, then onClick. Both trace calls are skipped when trackAction is null.
                trackAction?.invoke(BridgeActions.openContents, model.linkUrl)
                trackAction?.invoke(BridgeActions.traceEvent, model.clickTraceModel)
                onClick(model)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing lambda supplies overlays that are aligned inside the thumbnail area.
        CommonCardThumbnail(aspectRatio, model, isWishSelected, isWishEnabled) {
            // 위시아이콘 표시
            if (!isWishEnabled) {
                // The heart sits at the bottom-end corner. Its click sends clickWish with the
                // whole model before onWishClick.
                CommonCardWish(
                    Modifier.align(Alignment.BottomEnd),
                    isLogin,
                    isWishFlow
                ) {
                    trackAction?.invoke(BridgeActions.clickWish, model)
                    onWishClick(model)
                }
            }

            // 와디즈 전용라벨 표시
            if (model.isWadizOnly) {
                // Only the top-end and bottom-start corners are rounded, so the label fits into
                // the thumbnail's top-left corner.
                Image(
                    painter = painterResource(R.drawable.store_exclusive_label),
                    contentDescription = "Wadiz Only",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .clip(RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp))
                        .background(ColorPalette.darkSlate)
                        .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 7.dp)
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // The title is capped at two lines and cut with an ellipsis.
            Text(
                text = model.title,
                color = ColorPalette.darkSlate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography.title5.toDp()
            )
            Spacer(Modifier.size(2.dp))
            // The maker row is fixed at 18dp high, so a club icon cannot grow the card.
            RowWithTextAndFixedSizeImage(
                Modifier
                    .padding(start = 4.dp)
                    .height(18.dp),
                model.makerName,
                model.makerClubIconUrl
            )
            Spacer(Modifier.size(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The promotion icon is loaded asynchronously and takes space only when a URL is
                // present.
                if (model.promotionIcon != null) {
                    AsyncImage(
                        model = model.promotionIcon,
                        contentDescription = "할인",
                        modifier = Modifier.size(20.dp)
                    )
                }

                // 할인 퍼센트
                if (model.discountRateString != null) {
                    // The discount rate comes before the price, in coral.
                    Text(
                        text = model.discountRateString,
                        color = ColorPalette.coral,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography.body1.toDp()
                    )
                }

                // The price is always shown, whatever the discount and promotion state.
                Text(
                    text = model.priceString,
                    color = ColorPalette.darkSlate,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.body1.toDp()
                )
            }
            Spacer(Modifier.size(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 만족도 표시
                if (model.satisfactionScoreString != null) {
                    // The star and the score appear together. The 8dp spacer after them is added
                    // only in this branch, so no gap is left when there is no score.
                    Image(
                        painter = painterResource(R.drawable.ic_star),
                        contentDescription = "만족도",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(ColorPalette.silverGrey)
                    )
                    Text(
                        text = model.satisfactionScoreString,
                        modifier = Modifier.padding(start = 2.dp),
                        color = ColorPalette.mediumGrey,
                        style = appTypography.body2.toDp()
                    )
                    Spacer(Modifier.size(8.dp))
                }

                // 무료배송
                if (model.isFreeShipping) {
                    // The 4dp spacer after this badge is added only when the badge itself is
                    // shown.
                    BadgeComponent(
                        Modifier,
                        stringResource(R.string.free_shipping),
                        BadgeStyles.labelNormal
                    )
                    Spacer(Modifier.size(4.dp))
                }

                // 와디즈 배송
                if (model.isWaDelivery) {
                    // This is the last item in the row, so no spacer follows it.
                    BadgeComponent(text = stringResource(R.string.wa_delivery), badgeStyle = BadgeStyles.reversalPrimary)
                }
            }
        }
    }
}
