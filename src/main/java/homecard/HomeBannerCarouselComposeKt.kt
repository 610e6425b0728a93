/*
 * Renders a horizontally paged carousel of banner cards for one home board, and keeps the current
 * page in the view model's saved state so the position can be restored. HomeBannerCarousel reads
 * the saved index as Compose state and writes each new page back to it. HomeBannerCarouselView
 * drives a pager from that index and reports every change of the current page. Each page is a
 * HomeCarouselCard. The card measures its image area and builds an image URL from that size.
 * AsyncImageWithPlaceholder loads the URL, shows an icon until loading ends, and can draw a
 * gradient on top.
 */
package homecard

import app.ui.ext.toDp

import app.ui.theme.appTypography

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lornera.wadiz.R
import com.lornera.wadiz.model.home.MultiBoardBannerModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import app.ui.base.ScreenStateHolder
import app.ui.theme.ColorPalette
import app.events.traceImpression
import app.ui.ext2.getWindowWidthSizeDp
import app.ui.ext2.resizeImageUrl

@Composable
fun HomeBannerCarousel(
    viewModel: HomeViewModel,
    models: List<MultiBoardBannerModel>,
    boardId: Int
) {
    // The key includes boardId so that each board keeps its own page. It starts at 0 when nothing
    // is saved. The writer in onPageChanged must use exactly the same key string, or the restored
    // page will never change.
    val savedIndexState = viewModel.savedStateHandle
        .getStateFlow("savedHomeCarouselIndex_$boardId", 0)
        .collectAsState()

    // A click opens the banner's link first, then posts its click trace list.
    HomeBannerCarouselView(
        savedIndexState,
        models,
        onPageChanged = { page ->
            viewModel.savedStateHandle["savedHomeCarouselIndex_$boardId"] = page
        },
        onClick = { item ->
            viewModel.openLink(item.linkUrl)
            viewModel.postTraceList(item.clickTraceModel)
        }
    )
}

@Composable
fun HomeBannerCarouselView(
    savedIndexState: State<Int>,
    models: List<MultiBoardBannerModel>,
    onPageChanged: (Int) -> Unit,
    onClick: (MultiBoardBannerModel) -> Unit
) {
    // The pageCount lambda reads models.size on every call, so the pager follows changes in the
    // list length.
    val pagerState = rememberPagerState(
        initialPage = savedIndexState.value,
        pageCount = { models.size }
    )

    // savedIndexState 값 변경 시, 페이저를 해당 인덱스로 스크롤
    LaunchedEffect(key1 = savedIndexState.value) {
        // When a swipe writes the current page back, this effect restarts with the page the pager
        // already shows. Only an outside change to the saved value actually moves the pager.
        pagerState.scrollToPage(savedIndexState.value)
    }

    // 화면 넓이 구하기 - Compact 일 경우 가변, Medium, Expanded 일 경우 Fixed
    val isCompactScreen = (ScreenStateHolder.screenSizeState.current?.width ?: 0.0f) < 600.0f

    // This is the window width in dp, used only to size the pages on non-compact screens.
    val windowWidth = getWindowWidthSizeDp().dp

    // The remember key is isCompactScreen, so the value is rebuilt when the screen crosses the 600
    // width threshold.
    val isFixedPageSize by remember(isCompactScreen) {
        derivedStateOf { !isCompactScreen }
    }

    // The padding applies only when there are banners, so an empty carousel takes up no vertical
    // space.
    val modifier = if (models.isNotEmpty()) {
        Modifier.padding(top = 16.dp, bottom = 16.dp)
    } else {
        Modifier.padding(top = 0.dp, bottom = 0.dp)
    }

    Box(
        modifier = modifier
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp), // 좌우 여백 16으로 설정
            pageSize = isFixedPageSize.let {
                if (it) {
                    // Each page is half the window width minus 20dp. For an 800dp window that is
                    // 380dp, and two pages plus the 8dp spacing plus 32dp of content padding fill
                    // exactly 800dp.
                    PageSize.Fixed(windowWidth / 2 - 20.dp)
                } else {
                    // On compact screens each page fills the pager width minus the 16dp side
                    // padding.
                    PageSize.Fill
                }
            },
            pageSpacing = 8.dp
        ) { page ->
            val item = models[page]
            HomeCarouselCard(
                model = item,
                onClick = onClick
            )
        }
    }

    // 현재 페이지가 변경될 때 (사용자 스크롤 또는 코드에 의해) last Index 저장
    LaunchedEffect(pagerState.currentPage) {
        // This feeds the new page to onPageChanged, which updates savedIndexState and so closes
        // the loop with the scroll effect above.
        onPageChanged.invoke(pagerState.currentPage)
    }
}

@Composable
fun HomeCarouselCard(
    model: MultiBoardBannerModel,
    onClick: (MultiBoardBannerModel) -> Unit
) {
    // The size starts at 0 by 0 and is filled in by AsyncImageWithPlaceholder once its image is
    // laid out.
    val imageSize = remember { mutableStateOf(IntSize(0, 0)) }

    // The URL is recomputed when imageSize changes. The first composition therefore uses a 0 by 0
    // size, and the URL changes after layout.
    val url by derivedStateOf {
        model.imageUrl.resizeImageUrl(
            viewWidth = imageSize.value.width.toFloat(),
            viewHeight = imageSize.value.height.toFloat()
        )
    }

    // The card has a fixed height of 184dp, and an impression trace is attached to it.
    Card(
        onClick = { onClick.invoke(model) },
        modifier = Modifier
            .fillMaxWidth()
            .height(184.dp)
            .traceImpression(model.impressionTraceModel),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box {

            // The verticalGradient goes from fully transparent at the top to 40% darkSlate at the
            // bottom. This darkens the area where the white title sits.
            val gradientColors = listOf(
                ColorPalette.darkSlate.copy(0f),
                ColorPalette.darkSlate.copy(0.4f)
            )

            AsyncImageWithPlaceholder(
                modifier = Modifier.fillMaxSize(),
                url = url,
                imageSize = imageSize,
                brush = Brush.verticalGradient(gradientColors)
            )

            // 광고 배지
            if (model.isAd == true) {
                // The badge appears only when isAd is exactly true, so a null value counts as not
                // an ad.
                BadgeComponent(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp),
                    text = stringResource(id = R.string.m_ad),
                    badgeStyle = BadgeStyles.ad
                )
            }

            // The title is pinned to the bottom start with 24dp padding and cut to two lines.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(24.dp),
                text = model.mainCopy,
                style = appTypography.title5.toDp(),
                color = ColorPalette.white,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun AsyncImageWithPlaceholder(
    modifier: Modifier = Modifier,
    url: String?,
    imageSize: MutableState<IntSize>,
    onSuccess: (() -> Unit)? = null,
    brush: Brush? = null,
    gradientWidth: Int? = null
) {
    // This becomes true on both success and error, so the placeholder also goes away when loading
    // fails. The onSuccess callback is called in both cases too.
    val isLoaded = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
    ) {
        // The image writes its laid-out size into imageSize. In HomeCarouselCard that changes the
        // URL, which produces a new request.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(300)
                .listener(
                    onError = { _, _ ->
                        isLoaded.value = true
                        onSuccess?.invoke()
                    },
                    onSuccess = { _, _ ->
                        isLoaded.value = true
                        onSuccess?.invoke()
                    }
                )
                .build(),
            contentDescription = null,
            modifier = modifier
                .matchParentSize()
                .background(ColorPalette.snowGrey)
                .onGloballyPositioned { coordinates ->
                    imageSize.value = coordinates.size
                },
            contentScale = ContentScale.Crop
        )

        Box(modifier = Modifier.align(Alignment.Center)) {
            // The heart icon is shown only until the request listener reports a result.
            if (!isLoaded.value) {
                Image(
                    painter = painterResource(id = R.drawable.ic_heart_empty),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        // The overlay is drawn only when a brush is passed in.
        brush?.let {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .run {
                        // The overlay is gradientWidth dp wide when that value is given, and
                        // otherwise fills the whole box.
                        gradientWidth?.let { w -> width(w.dp) } ?: fillMaxSize()
                    }
                    .background(it)
            )
        }
    }
}
