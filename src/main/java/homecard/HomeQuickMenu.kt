/*
 * Renders the home quick menu: a two-row, horizontally scrolling grid of icon tiles, then a
 * divider and, when a head-up banner exists, a notice card. HomeQuickMenu reads the banner
 * LiveData and the saved scroll index from the view model. It passes plain values and callbacks to
 * HomeQuickMenuView, which never touches the view model directly. The grid's first visible index
 * is written back under "quickMenuScroll", so a recreated grid reopens at the same place. Tile
 * clicks, the banner close icon and the banner link all report through one (event, payload)
 * callback bound to onComposeEvent.
 */
package homecard

import app.ui.ext.toDp

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lornera.wadiz.R
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.RecommendHeadUpBannerModel
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.network.dto.home.QuickMenuCardModel
import com.lornera.wadiz.network.dto.home.QuickMenuType
import com.lornera.wadiz.view.main.home.HomeViewModel
import app.ui.theme.ColorPalette.snowGrey as BackgroundColor
import app.ui.theme.ColorPalette.darkSlate as TextColor
import app.ui.theme.ColorPalette.darkSlate as TitleColor
import homecard.HomeNoticeAction as HomeQuickMenuEvent

/**
 * 홈 퀵메뉴
 */
@Composable
fun HomeQuickMenu(
        viewModel: HomeViewModel,
        model: QuickMenuCardModel,
) {
    // Stays null until the LiveData holds a value, and a null value means no notice banner is
    // drawn.
    val recommendHeadUp by viewModel.homeState.headUpBanner.observeAsState()
    val quickMenuDto = model.dto
    // 퀵메뉴 스크롤 위치를 저장하고 복원
    val initialIndex = viewModel.savedStateHandle.get<Int>("quickMenuScroll") ?: 0
    // The lambda must write the same "quickMenuScroll" key read above, or the restore always falls
    // back to 0.
    HomeQuickMenuView(
            quickMenuDto,
            recommendHeadUp,
            initialIndex,
            { viewModel.savedStateHandle.set("quickMenuScroll", it) },
            viewModel::onComposeEvent,
    )
}

/**
 * One tile: a 56dp art box above a title inside a 78dp-tall column; a click sends QUICK_MENU_CLICK
 * with the item itself as payload.
 */
@Composable
fun HomeQuickMenuItem(
        item: QuickMenuItem,
        uiEvent: (HomeQuickMenuEvent, Any?) -> Unit,
) {
    // Lottie URL, image URL and title come from the collected clone, so emissions on cloneFlow
    // recompose the tile, while badgeUrl and the content description are read from item directly.
    val clone by item.cloneFlow.collectAsState()
    // A null URL is replaced so a composition can always be remembered; whether it is shown is
    // decided separately below.
    val jsonUrl = LottieCompositionSpec.Url(clone.lottieJsonUrl ?: "")
    val lottieComposition = rememberLottieComposition(jsonUrl)

    val badgeJsonUrl = LottieCompositionSpec.Url(item.badgeUrl ?: "")
    val lottieBadgeComposition = rememberLottieComposition(badgeJsonUrl)
    // Width buckets pick the label size, e.g. 360dp is not below 340 but is below 410, giving
    // 10sp; 440dp or wider gives 12sp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth < 340 -> 9
        screenWidth < 410 -> 10
        screenWidth < 440 -> 11
        else -> 12
    }

    Column(modifier = Modifier
            .rippleClickable { uiEvent(HomeQuickMenuEvent.QUICK_MENU_CLICK, item) }
            .padding(horizontal = 7.dp)
            .height(78.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Later children of the Box draw on top, so the badge animation overlays whichever art is
        // shown.
        Box(
                modifier = Modifier.size(56.dp)
        ) {
            // This check and the next are exact opposites, so exactly one of animation or static
            // image is drawn.
            if (!clone.lottieJsonUrl.isNullOrEmpty())
                LottieAnimation(
                        composition = lottieComposition.value,
                        modifier = Modifier.fillMaxHeight(),
                        iterations = LottieConstants.IterateForever
                )
            if (clone.lottieJsonUrl.isNullOrEmpty())
                AsyncImage(
                        model = clone.imageUrl,
                        contentDescription = item.title,
                        modifier = Modifier.fillMaxHeight(),
                        placeholder = ColorPainter(BackgroundColor),
                        contentScale = ContentScale.Crop
                )
            // The badge is independent of the art choice and appears whenever its own URL is
            // non-empty.
            if (!item.badgeUrl.isNullOrEmpty())
                LottieAnimation(
                        composition = lottieBadgeComposition.value,
                        modifier = Modifier.fillMaxHeight(),
                        iterations = LottieConstants.IterateForever
                )
        }
        Text(
                clone.title,
                color = TextColor,
                style = (
                        appTypography.body1.bold().copy(
                                fontSize = fontSize.sp,
                        )
                ),
        )
    }

}


/**
 * 홈 퀵메뉴 그리드와 공지 배너
 */
@Composable
fun HomeQuickMenuView(
        model: QuickMenuType,
        headUp: RecommendHeadUpBannerModel?,
        initialIndex: Int,
        changeFirstIndex: (Int) -> Unit,
        uiEvent: (HomeQuickMenuEvent, Any?) -> Unit,
) {
    // The initial index only applies when the state is first created; later changes to
    // initialIndex do not move a remembered grid.
    val gridState = rememberLazyGridState(initialFirstVisibleItemIndex = initialIndex)
    // Reading the index in composition recomposes on each change of the leading item, and the
    // effect keyed on it saves once per change rather than per scroll pixel; with two rows,
    // scrolling past three columns gives index 6.
    val firstIndex = gridState.firstVisibleItemIndex
    LaunchedEffect(firstIndex) {
        changeFirstIndex(gridState.firstVisibleItemIndex)
    }
    Column(modifier = Modifier
            .fillMaxWidth(),
    ) {
        // 204dp minus 16dp top and bottom leaves 172dp, exactly two 78dp tiles plus the 16dp row
        // spacing.
        Box(modifier = Modifier
                .height(204.dp)
                .padding(vertical = 16.dp)) {
            // Items fill each column top then bottom, so items 0 and 1 share the first column.
            LazyHorizontalGrid(
                    rows = GridCells.Fixed(2),
                    modifier = Modifier
                            .fillMaxWidth(),
                    state = gridState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp))
            {
                // No keys are given, so tiles are identified by position in menus.
                items(model.menus) { item ->
                    HomeQuickMenuItem(item, uiEvent)
                }
            }
        }
        // Drawn whether or not a banner follows.
        Divider(thickness = 8.dp, color = BackgroundColor)
        if (headUp != null)
            NoticeBanner(
                    headUp,
                    uiEvent
            )
    }
}


/**
 * 공지 배너: 제목, 닫기 버튼, 상세 링크
 */
@Composable
private fun NoticeBanner(
        headUpModel: RecommendHeadUpBannerModel,
        onComposeEvent: (HomeQuickMenuEvent, Any?) -> Unit,
) {
    // Padding before background is the outer margin; padding after it is the inner inset, with top
    // and end insets supplied by the title's 16dp top padding and the close icon's 8dp padding.
    Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .background(BackgroundColor, RoundedCornerShape(4.dp))
            .padding(start = 16.dp, bottom = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The title is parsed as HTML, and a null title becomes empty text.
            Text(
                    text = AnnotatedString.fromHtml(headUpModel.title.get() ?: ""),
                    modifier = Modifier
                            .weight(1f)
                            .padding(top = 16.dp, end = 2.dp),
                    color = TitleColor,
                    style = appTypography.title5.toDp()
            )
            // Sends NOTICE_DISMISS with no payload; the card only disappears when a later
            // composition receives a null headUp.
            Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                    contentDescription = "닫기",
                    modifier = Modifier
                            .rippleClickable { onComposeEvent(HomeQuickMenuEvent.NOTICE_DISMISS, null) }
                            .padding(8.dp)
            )
        }
        // Link text is a fixed string resource parsed as HTML; clicking sends NOTICE_CLICK with
        // the banner's url as payload.
        Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.home_head_up_m_banner_title_text)),
                modifier = Modifier
                        .padding(top = 12.dp)
                        .rippleClickable { onComposeEvent(HomeQuickMenuEvent.NOTICE_CLICK, headUpModel.url) },
                color = TextColor,
                style = appTypography.body1.toDp()
        )
    }
}
