/*
 * Renders home collections as a horizontal pager with one page per collection. Each page holds a
 * banner, made of copy text and a wide image, above a vertical stack of product cards. The list
 * and the view model's onComposeEvent callback pass down through HomeCollectionPager,
 * HomeCollectionList and the banner and card composables. Clicks reach that callback through
 * BannerClickAction or ProductCardClickAction. Each image composable shares a
 * MutableState<IntSize> with CollectionImage, which writes its measured size so that the image URL
 * is rebuilt for that size.
 */
package homecard

import app.ui.ext.toDp

import app.ui.theme.regular

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.home.CollectionCardModel
import com.lornera.wadiz.network.dto.home.HomeCollectionCardListModel
import com.lornera.wadiz.network.dto.home.HomeCollectionCardModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import androidx.compose.foundation.background
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.onGloballyPositioned
import app.ui.ext2.resizeImageUrl
import app.ui.ext2.getWindowWidthSizeDp
import app.ui.base.ScreenStateHolder.screenSizeState as LocalScreenSize
import app.ui.theme.ColorPalette
import app.events.traceImpression

@Composable
fun HomeCollectionCardCompose(
    viewModel: HomeViewModel,
    model: HomeCollectionCardListModel
) {
    // viewModel::onComposeEvent is the single sink for every click and trace event raised below.
    HomeCollectionPager(
        models = model.list,
        uiEvent = viewModel::onComposeEvent
    )
}

@Composable
fun HomeCollectionPager(
    models: List<HomeCollectionCardModel>,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // The page count is read from models.size, so an empty list gives a pager with zero pages.
    val pagerState = rememberPagerState { models.size }
    val screenSize = LocalScreenSize.current
    // A null screen size counts as width 0, which makes the layout compact. For example, a width
    // of 412 is compact and 800 is wide.
    val isCompact = (screenSize?.width ?: 0f) < 600f
    // Used only for wide pages: an 800 dp window gives fixed pages of 800 / 2 - 20 = 380 dp.
    val windowWidth = getWindowWidthSizeDp().dp
    // This is just the negation of isCompact, keyed on it so that it is rebuilt when the size
    // class flips.
    val isWideScreen by remember(isCompact) { derivedStateOf { !isCompact } }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .drawBehind {
                // Paints a full-width band 175 dp tall behind the top of the pager, whatever the
                // height of the pages. The 48 dp top padding in HomeCollectionList places the
                // banner text over this band.
                drawRect(
                    color = ColorPalette.paleGrey,
                    size = Size(size.width, 175.dp.toPx())
                )
            },
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        // on wide screens a page spans about half of the window width
        pageSize = if (isWideScreen) PageSize.Fixed(windowWidth / 2 - 20.dp) else PageSize.Fill,
        pageSpacing = 8.dp
    ) { index ->
        val model = models[index]
        // The pager only asks for indices below the page count, so models[index] stays in range
        // while models is unchanged.
        HomeCollectionList(model, uiEvent)
    }
}

@Composable
fun HomeCollectionList(
    model: HomeCollectionCardModel,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp)
    ) {
        // The banner emits its Text and image straight into this Column, so both get the 16 dp
        // spacing, as do the product cards.
        HomeCollectionBanner(model, uiEvent)
        // Every product card is composed at once, without lazy loading, in list order below the
        // banner.
        model.models.forEach { collectionModel ->
            HomeCollectionProductCard(collectionModel, uiEvent)
        }
    }
}

@Composable
fun HomeCollectionBanner(
    model: HomeCollectionCardModel,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // A new action object is built on each recomposition. It captures the current uiEvent and
    // model.
    val onClickBanner = BannerClickAction(uiEvent, model)
    // Starts at IntSize.Zero, so the first URL is derived for a 0 x 0 view until CollectionImage
    // reports its measured size.
    val imageSize = remember { mutableStateOf(IntSize.Zero) }
    // Reads imageSize.value inside the derivation, so a new measured size yields a freshly resized
    // URL for the image.
    val imageUrl by derivedStateOf {
        model.imageUrl.resizeImageUrl(
            viewWidth = imageSize.value.width.toFloat(),
            viewHeight = imageSize.value.height.toFloat()
        )
    }

    // text
    Text(
        text = model.mainCopy,
        color = ColorPalette.white,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = appTypography.title5.regular().toDp()
    )

    // image
    CollectionImage(
        modifier = Modifier
            .fillMaxWidth()
            .height(148.dp)
            .clip(RoundedCornerShape(8.dp))
            .rippleClickable(color = ColorPalette.darkSlate, onClick = onClickBanner)
            .traceImpression(model.bannerImpressionTraceModel),
        imageUrl = imageUrl,
        imageSize = imageSize
    )
}

@Composable
fun HomeCollectionProductCard(
    model: CollectionCardModel,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // Same click, size and URL pattern as the banner, but the click also sends a trace event.
    val onClickProduct = ProductCardClickAction(uiEvent, model)
    val imageSize = remember { mutableStateOf(IntSize.Zero) }
    val imageUrl by derivedStateOf {
        model.imageUrl.resizeImageUrl(
            viewWidth = imageSize.value.width.toFloat(),
            viewHeight = imageSize.value.height.toFloat()
        )
    }

    // The whole row is the touch target, so a tap on the image or the text runs
    // ProductCardClickAction. The impression trace covers the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(color = ColorPalette.darkSlate, onClick = onClickProduct)
            .traceImpression(model.impressionTraceModel),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CollectionImage(
            modifier = Modifier
                .width(140.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(8.dp)),
            imageUrl = imageUrl,
            imageSize = imageSize
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null cardName still shows a badge, with empty text.
            BadgeComponent(
                text = model.cardName ?: "",
                badgeStyle = BadgeStyles.labelNormal
            )
            // With minLines and maxLines both set to 2, every title takes exactly two lines, so
            // cards keep the same text height whatever the title length.
            Text(
                text = model.title,
                color = ColorPalette.darkSlate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = appTypography.body1.bold().toDp()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The promotion icon appears only when its URL is non-null. It is fixed at 20 dp
                // and cropped.
                if (model.promotionTargetIconUrl != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(model.promotionTargetIconUrl)
                            .crossfade(300)
                            .build(),
                        contentDescription = "\ud504\ub85c\ubaa8\uc158 \uc774\ubbf8\uc9c0",
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                // The coral promotion label appears only when present. If both it and the icon are
                // null, this row has no children.
                if (model.promotionLabel != null) {
                    Text(
                        text = model.promotionLabel,
                        color = ColorPalette.coral,
                        style = appTypography.body1.regular().toDp()
                    )
                }
            }
            // The display text sits last in the column, with 3 dp of extra space below it.
            Text(
                text = model.displayText,
                modifier = Modifier.padding(bottom = 3.dp),
                color = ColorPalette.translucentWhite,
                style = appTypography.body1.regular().toDp()
            )
        }
    }
}

/**
 * A collection's image, cropped to the given modifier; it reports its measured size so the caller
 * can ask for an image of that size.
 */
@Composable
private fun CollectionImage(modifier: Modifier, imageUrl: String?, imageSize: MutableState<IntSize>) {
    // Sizes are in pixels and are written after every layout pass. A changed size makes the caller
    // derive a new URL, which builds a new request with a 300 ms crossfade. The snowGrey
    // background shows until an image is drawn over it.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(300).build(),
        contentDescription = null,
        modifier = modifier
            .background(ColorPalette.snowGrey)
            .onGloballyPositioned { imageSize.value = it.size },
        contentScale = ContentScale.Crop
    )
}
