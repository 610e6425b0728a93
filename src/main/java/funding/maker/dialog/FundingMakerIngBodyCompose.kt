/*
 * Renders a funding-maker dialog body from one FundingMakerIngModel as a vertical stack: a list of
 * link rows, a horizontally scrolling row of banner cards, a divider, and a row of collection
 * cards. FundingMakerIngBody gives each part its slice of the model and passes the same uiEvent
 * callback down to every card. No card opens anything by itself. Each click calls uiEvent twice:
 * first traceEvent with a tracking model, then openContents with the card's linkUrl. The only
 * local state is the measured image size inside each CollectionCard, which drives the image URL.
 */
package funding.maker.dialog

import app.ui.ext.toDp

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.bridge.BridgeActions
import app.designsystem.button.BadgeComponent
import app.designsystem.token.badgeStyles
import app.ui.ext2.resizeImageUrl
import app.ui.text.toTextStyle
import app.ui.theme.ColorPalette
import app.ui.theme.bold
import app.ui.theme.medium
import app.ui.theme.regular
import coil3.compose.AsyncImage
import com.lornera.wadiz.analytics.Ga4Tag
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.network.dto.FundingMakerIngCardModel
import com.lornera.wadiz.network.dto.FundingMakerIngListCardModel
import com.lornera.wadiz.network.dto.FundingMakerIngModel

@Composable
fun FundingMakerIngBody(
    model: FundingMakerIngModel,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // spacedBy puts 16dp between each pair of the four children: list, banner row, divider and
    // collection row. Every part except the banner row gets 24dp side padding from its own
    // modifier.
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 리스트 구간
        ListCardColumn(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            models = model.cardList,
            uiEvent = uiEvent
        )

        // 브리지 페이지 구간
        BridgeBannerPager(models = model.bridgePageList, uiEvent = uiEvent)

        // 컬렉션 구간
        Divider(modifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth(),
            thickness = 1.dp,
            color = ColorPalette.snowGrey)

        // align works here because the modifier is built inside the ColumnScope. The section is
        // centred while its cards share the padded width.
        CollectionSection(modifier = Modifier.padding(start = 24.dp, end = 24.dp).align(Alignment.CenterHorizontally),
            collection = model.collectionList, uiEvent = uiEvent)
    }
}

@Composable
fun BridgeBannerPager(
    models: List<FundingMakerIngCardModel>,
    uiEvent: (BridgeActions, Any?) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Items keep a 272dp width from a 360dp-wide screen upward and shrink in proportion below it.
    // For example, a 320dp screen gives 320 * 272 / 360 ≈ 241.8dp per card.
    val itemWidth = if (screenWidth >= 360.dp) 272.dp else screenWidth * 272f / 360f

    // The 24dp side inset is content padding rather than a modifier. The first and last cards line
    // up with the padded sections above, yet scrolled cards still reach the screen edges.
    LazyRow(modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items are addressed by index into models. An empty list composes an empty row that still
        // takes its place in the parent's spacing.
        items(models.size) { index ->
            BridgePageBannerCard(
                modifier = Modifier.width(itemWidth),
                model = models[index],
                uiEvent = uiEvent
            )
        }
    }
}

@Composable
fun BridgePageBannerCard(
    modifier: Modifier,
    model: FundingMakerIngCardModel,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    Card(modifier = modifier.clickable {
        // The whole card is the click target, and it reports through the shared two-step sequence
        // in sendBannerClick.
        sendBannerClick(uiEvent, model)
    }, colors = CardDefaults.cardColors(containerColor = ColorPalette.coral), shape = RoundedCornerShape(8.dp)) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AsyncImage(
                model = model.icon,
                contentDescription = model.title + " 아이콘",
                modifier = Modifier.size(24.dp)
            )

            // Setting minLines and maxLines both to 2 fixes the title height, so one-line and long
            // titles give cards of equal height. Text past two lines is ellipsized.
            Text(
                text = model.title,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                color = ColorPalette.darkSlate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = appTypography.body2.bold().toDp()
            )
            Image(
                painter = painterResource(2131230867),
                contentDescription = "아이콘",
                modifier = Modifier.size(20.dp).align(Alignment.CenterVertically)
            )
        }
    }
}

private fun sendBannerClick(uiEvent: (BridgeActions, Any?) -> Unit, model: FundingMakerIngCardModel) {
    // The tracking event goes out before the navigation event and uses a fixed category, action
    // and label for every banner. All banners are therefore counted alike, whichever link they
    // open.
    uiEvent(BridgeActions.actions.traceEvent(), Ga4Tag()
        .category("만들기모달_질문카드")
        .action("클릭")
        .label("메이커").asUaEventTraceModel())
    // The payload for openContents is the card's linkUrl, passed as is.
    uiEvent(BridgeActions.actions.openContents(), model.linkUrl)
}

@Composable
fun ListCardColumn(modifier: Modifier = Modifier,
                   models: List<FundingMakerIngListCardModel>, uiEvent: (BridgeActions, Any?) -> Unit) {
    Column(modifier = modifier) {
        // The rows are composed directly in a Column, not lazily, so every row in models is built
        // at once.
        for (index in models.indices) {
            val it = models[index]
            ListCard(it, uiEvent)
            // A divider only goes between rows, never after the last. For example, three models
            // give two dividers, and an empty list gives none because the loop never runs.
            if (index < models.size - 1) {
                Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp,
                    color = ColorPalette.snowGrey)
            }
        }
    }
}

@Composable
fun ListCard(
    model: FundingMakerIngListCardModel,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(color = ColorPalette.darkSlate) {
                // Unlike the banner event, the category here is the shared prefix joined with the
                // row's own eventCategory, and no label is set.
                uiEvent(BridgeActions.actions.traceEvent(), Ga4Tag()
                    .category("만들기모달_" + model.eventCategory)
                    .action("클릭")
                    .asUaEventTraceModel())
                uiEvent(BridgeActions.actions.openContents(), model.linkUrl)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = model.icon,
            contentDescription = model.title + " 아이콘",
            modifier = Modifier.size(24.dp),
            placeholder = ColorPainter(ColorPalette.snowGrey)
        )

        Row(
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = model.title,
                modifier = Modifier.padding(vertical = 16.dp),
                color = ColorPalette.darkSlate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.body1.medium().toDp()
            )
            // The badge is drawn only when the model has one. Its 3dp end padding, together with
            // the trailing image's reduced start padding, keeps the gap before the image smaller
            // than the 16dp used without a badge.
            model.badge?.let { badge ->
                BadgeComponent(
                    modifier = Modifier.padding(start = 8.dp, end = 3.dp),
                    text = badge.text,
                    style = badgeStyles.label.small.byColor(badge.color).style
                )
            }
        }

        // The leading padding depends on the same badge check as above. The two places must change
        // together, or the spacing before the trailing image will drift.
        Image(
            painter = painterResource(2131231152),
            contentDescription = "아이콘",
            modifier = Modifier.padding(start = if (model.badge != null) 8.dp else 16.dp)
        )
    }
}

@Composable
fun CollectionSection(
    modifier: Modifier,
    collection: List<FundingMakerIngCardModel>,
    uiEvent: (BridgeActions, Any?) -> Unit,
) {
    // Each card gets weight(1f), so the row's width minus the 8dp gaps is split evenly. For
    // example, two cards each take half of the width left after one gap.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (model2 in collection) {
            // weight is only available in RowScope, so the modifier is built here and then
            // extended with the click handler before being passed in.
            val modifier2 = Modifier.weight(1f)
            CollectionCard(
                modifier2.rippleClickable(color = ColorPalette.darkSlate) {
                    uiEvent(BridgeActions.actions.traceEvent(), Ga4Tag()
                        .category("만들기모달_기획전")
                        .action("클릭")
                        .asUaEventTraceModel())
                    uiEvent(BridgeActions.actions.openContents(), model2.linkUrl)
                },
                cardModel = model2,
            )
        }
    }
}

@Composable
fun CollectionCard(modifier: Modifier = Modifier, cardModel: FundingMakerIngCardModel) {
    // The size starts at IntSize.Zero, so the first composition asks resizeImageUrl for a 0 by 0
    // size until layout reports the real one.
    var imageSize by remember { mutableStateOf(IntSize.Zero) }
    // Image URL follows the measured size of the image area
    val imageUrl by derivedStateOf {
        // The width and height are layout pixels from onGloballyPositioned, not dp. When they
        // change, imageUrl is recomputed and AsyncImage is given the new URL.
        cardModel.icon.resizeImageUrl(
            width = imageSize.width,
            height = imageSize.height
        )
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The height is fixed at 80dp, and Crop fills the clipped rounded area. Only the measured
        // width varies with the card's weighted share of the row.
        AsyncImage(
            model = imageUrl,
            contentDescription = cardModel.title + " 이미지",
            modifier = Modifier
                .height(80.dp)
                .clip(RoundedCornerShape(8.dp))
                .onGloballyPositioned { layoutCoordinates ->
                    imageSize = layoutCoordinates.size
                },
            placeholder = ColorPainter(ColorPalette.snowGrey),
            contentScale = ContentScale.Crop
        )

        Text(
            text = cardModel.title,
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.mediumGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography.body2.regular().toDp()
        )
    }
}
