/*
 * Renders horizontally scrolling rows of 160dp curation cards with Jetpack Compose and reports
 * taps through an optional onAction callback as a UiEvent plus a payload typed Any.
 * HorizontalCurationCard draws one card: a cropped thumbnail requested at its measured size, an
 * overlaid badge image, type and discount badges, an optional caption and a two-line title.
 * HorizontalCurationCardList maps each entry of a HorizontalCuration to a card chosen by its
 * design type, with impression trace models built from the entry's index.
 * HorizontalCurationCardListWithTitle puts a heading above that list. RecentViewedCurationCardList
 * builds the same row from the recent list collected out of HomeRecentUseCase and emits nothing
 * when that source is absent or empty.
 */
package belvenor

import app.ui.theme.regular

import app.ui.theme.bold

import app.ui.theme.appTypography

import app.bridge.BridgeActions as UiEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.designsystem.button.BadgeComponent
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelImpression
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.card.CurationCardModel
import com.lornera.wadiz.model.mypage.HorizontalCuration
import com.lornera.wadiz.model.mypage.HorizontalCurationData
import app.ui.ext2.resizeImageUrl
import app.events.listImpression
import app.ui.base.ScreenStateHolder.flagState as LocalLoginState
import badge.BadgeStyles
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import home.usecase.HomeRecentUseCase

/**
 * The whole 160dp column is one ripple click target with 8dp rounded corners, and listImpression
 * reports impressions with the given trace models, none by default.
 */
@Composable
fun HorizontalCurationCard(
    model: CurationCardModel,
    impressionTraceModels: List<TraceModel> = emptyList(),
    onClick: () -> Unit
) {
    // Holds the thumbnail's size in pixels; it is 0 by 0 until onGloballyPositioned writes the
    // laid-out size, and that write triggers recomposition.
    var imageSize by remember { mutableStateOf(IntSize(0, 0)) }

    // Reads imageSize, so the URL is recomputed once the size is known; a thumbnail laid out at
    // 480 by 270 px is requested with viewWidth 480f and viewHeight 270f instead of 0f and 0f.
    val imageUrl by derivedStateOf {
        model.thumbnail.resizeImageUrl(
            viewWidth = imageSize.width.toFloat(),
            viewHeight = imageSize.height.toFloat()
        )
    }

    Column(
        modifier = Modifier.listImpression(impressionTraceModels).width(160.dp)
            .rippleClickable(RoundedCornerShape(8.dp), ColorPalette.darkSlate, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box {
            // Fixed 90dp height and full card width, clipped to 8dp corners; Crop fills that box
            // and the snowGrey background sits behind the image, and this modifier is where
            // imageSize gets measured.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(300).build(),
                contentDescription = "${model.title} 프로젝트 이미지",
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).height(90.dp).fillMaxWidth()
                    .background(ColorPalette.snowGrey)
                    .onGloballyPositioned { coordinates -> imageSize = coordinates.size },
                contentScale = ContentScale.Crop
            )
            // Drawn after the thumbnail inside the Box, so it sits on top at the top-start corner,
            // 32dp with an 8dp inset; only the first of badgeUrls is used, and null or empty
            // badgeUrls give the request null data.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(model.badgeUrls?.firstOrNull())
                    .crossfade(300).build(),
                contentDescription = model.title,
                modifier = Modifier.padding(8.dp).size(32.dp).align(Alignment.TopStart)
            )
        }

        // Holds the project type badge first, then the discount badge, each only when its text is
        // non-null.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top) {
            model.projectType?.displayName?.let {
                BadgeComponent(
                    text = model.projectType.displayName,
                    badgeStyle = BadgeStyles.reversalPrimary
                )
            }
            model.discountRateString?.let {
                BadgeComponent(
                    text = it,
                    badgeStyle = BadgeStyles.labelRed
                )
            }
        }

        // The caption line is left out entirely when displayText is null, so such cards are one
        // line shorter above the title.
        model.displayText?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.mediumGrey,
                style = appTypography.caption1.regular().toDp()
            )
        }
        // minLines and maxLines are both 2, so every title takes two lines' height and cards in a
        // row stay aligned; longer titles are cut with an ellipsis.
        Text(
            text = model.title,
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.darkSlate,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = appTypography.body1.bold().toDp()
        )
    }
}

// 모든 Curation 카드를 가로로 나열하는 Compose UI
@Composable
fun HorizontalCurationCardList(
    modifier: Modifier = Modifier,
    curation: HorizontalCuration,
    onAction: ((UiEvent, Any) -> Unit)? = null
) {
    // 16dp padding at both ends of the row and 8dp between cards.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // index is the card's position in curation.list and feeds both the impression position and
        // the click payload.
        itemsIndexed(items = curation.list) { index, commonCard ->
            val model = commonCard.model
            // The curation's url, dt and curationTitle, the last as tagId, are attached to every
            // card's impression.
            val impressionTraceModels = commonCard.getImpressionTraceModel(
                position = index,
                url = curation.url,
                dt = curation.dt,
                tagId = curation.curationTitle
            )
            Column {
                // Payload for card and button clicks: the card, the curation title and its index.
                val curationData =
                    HorizontalCurationData(commonCard, curation.curationTitle, index)

                // HORIZONTAL is matched as a single value and BUTTON by type, because a BUTTON
                // carries its own uiEvent, which becomes the event its button sends. Card taps
                // send CardAction.CLICK, while a wish tap sends UiEvent.clickWish with a Pair of
                // model and title instead of curationData, so the receiver must cast per event;
                // with onAction null every tap does nothing.
                when (val designType = commonCard.model.designType) {
                    CurationCardModel.DesignType.HORIZONTAL -> HorizontalCurationCard(
                        model = model,
                        impressionTraceModels = impressionTraceModels,
                        onClick = { onAction?.invoke(CardAction.CLICK, curationData) }
                    )

                    is CurationCardModel.DesignType.BUTTON -> ButtonCurationCard(
                        item = model,
                        buttonType = designType,
                        impressionTraceModels = impressionTraceModels,
                        onButtonClick = { onAction?.invoke(designType.uiEvent, curationData) },
                        onWishClick = {
                            onAction?.invoke(
                                UiEvent.clickWish,
                                commonCard.model to commonCard.model.title
                            )
                        },
                        onClick = { onAction?.invoke(CardAction.CLICK, curationData) }
                    )
                }
            }
        }
    }
}

@Composable
fun HorizontalCurationCardListWithTitle(
    modifier: Modifier = Modifier,
    curation: HorizontalCuration,
    onAction: ((UiEvent, Any) -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null title becomes an empty string, so the Text is still laid out and the 16dp spacing
        // above the list remains.
        Text(
            text = curation.title ?: "",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = ColorPalette.darkSlate,
            style = appTypography.headline2.regular().toDp()
        )

        // The caller's modifier goes to the surrounding Column, not to the list.
        HorizontalCurationCardList(
            curation = curation,
            onAction = onAction
        )
    }
}

@Composable
fun RecentViewedCurationCardList(
    modifier: Modifier = Modifier,
    recentViewedManager: HomeRecentUseCase? = null,
    showTitle: Boolean = false,
    onAction: ((UiEvent, Any) -> Unit)? = null
) {
    // Without a use case nothing is emitted, not even the title.
    if (recentViewedManager == null) {
        return
    }

    // Subscribes to the use case's recentList, so the row recomposes whenever it emits a new list.
    val recentList by recentViewedManager.recentList.collectAsState()
    val loginState = LocalLoginState.current

    // An empty list also hides the title, so the section disappears entirely.
    if (recentList.isEmpty()) {
        return
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When logged in, the title is formatted with loadNickName(), which runs on every
        // recomposition of this block; otherwise a fixed title string is used.
        if (showTitle) Text(
            text = if (loginState) stringResource(
                R.string.home_recent_card_title_login,
                recentViewedManager.loadNickName()
            ) else stringResource(R.string.home_recent_card_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ColorPalette.darkSlate,
            style = appTypography.headline2.regular().toDp()
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // showTitle also picks the impression type: home recent card, or the my-page recent
            // card with related set to false.
            itemsIndexed(items = recentList) { index, it ->
                val impressionTraceModels = listOf(
                    if (showTitle) {
                        TraceModelImpression.impressionHomeRecentCard(card = it, index = index)
                    } else {
                        TraceModelImpression.impressionMyWadizRecent(
                            card = it,
                            index = index,
                            related = false
                        )
                    }
                )

                // The click payload is the recent item itself, not a HorizontalCurationData, and
                // setting lastIndex changes that shared list element in place before it is sent.
                HorizontalCurationCard(
                    model = it.toCurationCard(),
                    impressionTraceModels = impressionTraceModels,
                    onClick = {
                        // 클릭된 카드에 목록 내 위치를 기록해 전달
                        onAction?.invoke(CardAction.CLICK, it.also { card -> card.lastIndex = index })
                    }
                )
            }
        }
    }
}
