/*
 * Renders a carousel of promotional banners that scrolls itself every five seconds, with a thin
 * progress bar showing how far through the set the viewer is. The binding entry point observes the
 * view model's banner LiveData and hands a list-returning lambda to the pager. The pager turns
 * that list into pager pages and picks a wide or narrow layout from the screen width. Each page is
 * drawn by the item composable, which loads a size-fitted image and reports clicks back through
 * the same event callback the view model supplied.
 */
package app.rewards

import app.ui.theme.regular
import app.ui.theme.bold
import app.ui.ext.toDp
import app.ui.theme.appTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.ScreenSize
import app.compose.floating.HorizontalAutoScrollPager
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import app.events.traceImpression as impressionTrace
import app.ext.safeRemainder
import app.ext.sizeWeight
import app.ui.base.ScreenStateHolder.screenSizeState as LocalScreenSize
import app.ui.ext2.pageOffset as pageOffsetFraction
import app.ui.ext2.resizeImageUrl
import app.ui.ext2.getWindowWidthSizeDp
import app.ui.ext2.thenOnTrue
import app.ui.theme.ColorPalette
import homecard.AsyncImageWithPlaceholder as homeBannerCarouselView
import rewards.header.ServiceHomeUiEvent
import rewards.header.ServiceHomeView
import kotlin.math.abs

@Composable
private fun SydaTraBannerItem(
    modifier: Modifier = Modifier,
    banner: SydaTraBanner,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // Measured size of the image, used to request a fitting image resolution
    val size = remember { mutableStateOf(IntSize(0, 0)) }
    // Keyed on the banner so a new banner rebuilds the derivation; derivedStateOf reads
    // size.value, so once the image view writes a measured size the URL is re-derived for that
    // width and height.
    val imageUrl by remember(banner) {
        derivedStateOf { banner.image.resizeImageUrl(viewWidth = size.value.width.toFloat(), viewHeight = size.value.height.toFloat()) }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .impressionTrace(banner.impressionTraceModel)
            .rippleClickable(color = ColorPalette.darkSlate) {
                // Clicks send the key-visual event with the whole banner as payload, so the
                // receiver can tell which banner was tapped.
                uiEvent(ServiceHomeUiEvent.KEY_VISUAL_CLICK, banner)
            }
    ) {
        // The same size state is passed in here. The gradient runs from transparent at the top to
        // 64% black at the bottom, darkening the area behind the white text column.
        homeBannerCarouselView(
            Modifier.fillMaxSize(),
            imageUrl,
            size,
            brush = Brush.verticalGradient(listOf(0f, 0.64f).map { ColorPalette.black.copy(alpha = it) })
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp, end = 24.dp, bottom = 58.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = banner.flatTitle,
                color = ColorPalette.white,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = appTypography.headline2.bold().toDp()
            )
            // A null subCopy renders as an empty line, so the column keeps its spacing.
            Text(
                text = banner.subCopy ?: "",
                color = ColorPalette.white,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.body1.regular().toDp()
            )
        }
        // isAd is nullable; only an explicit true shows the badge, while null and false both hide
        // it.
        if (banner.isAd == true) {
            BadgeComponent(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                text = "AD",
                badgeStyle = BadgeStyles.ad
            )
        }
    }
}

@Composable
fun SydaTraBannerPager(model: () -> List<SydaTraBanner>, uiEvent: (BridgeActions, Any?) -> Unit) {
    // The page count comes from sizeWeight of the current list rather than its plain size, and is
    // re-read through the lambda whenever the list changes.
    val pagerState = rememberPagerState(initialPage = 30, pageCount = { model().sizeWeight() })
    // Share of the banners already shown, for the progress indicator
    val progress by remember {
        derivedStateOf {
            // An empty list returns 0f, which avoids dividing by zero. Otherwise, if safeRemainder
            // gives 1 for a 4-banner list at offset 0, progress is (1 + 0 + 1) / 4 = 0.5.
            if (model().isEmpty()) 0f else
            (pagerState.currentPage.safeRemainder(model().size) + pagerState.currentPageOffsetFraction + 1) /
                    model().size
        }
    }
    val screenSize: ScreenSize? = LocalScreenSize.current
    // A missing screen size counts as width 0, so it falls back to the mobile layout.
    val isMobile = (screenSize?.width ?: 0f) < 600f
    val screenWidth = getWindowWidthSizeDp().dp
    val isWide by remember(isMobile) { derivedStateOf { !isMobile } }
    Box(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .thenOnTrue(!isWide) {
                // In the narrow layout the whole pager is inset and rounded, while in the wide
                // layout each page is clipped on its own (see the clip on each page below).
                padding(horizontal = 16.dp).clip(RoundedCornerShape(8.dp))
            }
            .thenOnTrue(model().isEmpty()) {
                // With no banners, a grey background keeps the empty area visible.
                background(ColorPalette.snowGrey)
            }
    ) {
        val pageSize = if (isWide) PageSize.Fixed(288.dp) else PageSize.Fill
        HorizontalAutoScrollPager(
            modifier = Modifier,
            items = model(),
            pagerState = pagerState,
            contentPadding = if (isWide) {
                // This centres one fixed 288dp page: for an 800dp window each side gets (800 -
                // 288) / 2 = 256dp, leaving room for the neighbouring pages to peek in.
                PaddingValues(horizontal = (screenWidth - 288.dp) / 2)
            } else {
                PaddingValues(0.dp)
            },
            pageSize = pageSize,
            autoScrollInterval = 5000L
        ) { item, page ->
            val pageOffset = pagerState.pageOffsetFraction(page)
            SydaTraBannerItem(
                modifier = Modifier
                    .height(360.dp)
                    .clipToBounds()
                    .graphicsLayer {
                        if (isWide) {
                            // Off-centre pages shrink and fade: at offset 0.5 the scale is lerp(1,
                            // 0.8, 0.5) = 0.9 and the alpha is lerp(0.5, 1, 0.5) = 0.75. The
                            // offset is clamped so pages further away stay at a scale of 0.8 and
                            // an alpha of 0.5.
                            val scale = lerp(1f, 0.8f, abs(pageOffset).coerceIn(0f, 1f))
                            scaleX = scale
                            scaleY = scale
                            alpha = lerp(0.5f, 1f, 1f - abs(pageOffset).coerceIn(0f, 1f))
                        } else {
                            // The page shifts by half its width per unit of offset; a 720px-wide
                            // page at offset 0.5 moves 180px.
                            translationX = size.width / 2f * pagerState.pageOffsetFraction(page)
                        }
                    }
                    .thenOnTrue(isWide) {
                        clip(RoundedCornerShape(8.dp))
                    },
                banner = item,
                uiEvent = uiEvent
            )
        }
        // The progress lambda reads the derived value during drawing. On wide screens the bar
        // matches the 288dp page width; otherwise it spans the full width.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .then(if (isWide) Modifier.width(288.dp) else Modifier.fillMaxWidth())
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .height(2.dp)
                .align(Alignment.BottomCenter),
            color = ColorPalette.white,
            trackColor = ColorPalette.translucentWhite
        )
    }
}

/**
 * 키비주얼 배너
 */
@Composable
fun SydaTraBannerPagerForBinding(viewModel: ServiceHomeView<*>) {
    // Starts from an empty list until the LiveData emits, so the pager first shows its empty, grey
    // state.
    val sydaTraBanners by viewModel.sydaTraBanners.observeAsState(emptyList())
    SydaTraBannerPager(
        model = { sydaTraBanners },
        uiEvent = viewModel::onComposeEvent
    )
}
