/*
 * Renders the intro onboarding screen: a title for the current step, a swipeable pager of Lottie
 * cards with a loading animation under it, and login and home actions. IntroOnboardingScreen holds
 * the selected page index as state and passes it to the title and to the card pager. The pager
 * reports swipes and finished card animations back through onPageChanged, and the parent stores
 * only indices below the IntroViewType count. Each change of the stored index scrolls the pager
 * and sends one exposure TraceModel through sendEvent.
 */
package app.intro.compose

import app.ui.ext.toDp
import app.ui.theme.appTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.view.intro.IntroViewType
import button.ButtonDefaults
import app.designsystem.button.ButtonComponent
import app.ui.theme.ColorPalette
import app.ui.ext2.pagerNestedScroll

@Composable
fun IntroOnboardingScreen(
    sendEvent: (event: TraceModel) -> Unit,
    onClickLogin: () -> Unit,
    onClickHome: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.snowGrey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The single source of truth for the step. Swipes, auto-advance and title selection all go
        // through this value, so the title and pager stay in step.
        var pageIndex by remember { mutableIntStateOf(0) }
        val pageCount = IntroViewType.values().size
        OnboardingTitle(pageIndex)
        // The four raw resources are used by position, so the order of this array decides which
        // animation each pager page shows.
        OnboardingCard(sendEvent, arrayOf(R.raw.onboardingdiscoverfinal, R.raw.onboardingfollowfinal, R.raw.onboardingsubscribefinal, R.raw.onboardingmakefinal),
            pageIndex,
            onPageChanged = { index ->
                if(index < pageCount)
                pageIndex = index
            })
        OnboardingButton(onClickLogin, onClickHome)
    }
}

@Composable
private fun OnboardingButton(
    onClickLogin: () -> Unit,
    onClickHome: () -> Unit
) {
    ButtonComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.login),
        style = ButtonDefaults.defaultButton
            .asSolid()
            .asExtraLarge()
            .asMint(),
        onClick = { onClickLogin() },
    )
    Spacer(
        modifier = Modifier.height(8.dp)
    )
    // The clickable comes before the vertical padding, so the 8dp above and below the text is part
    // of the touch area. The horizontal 16dp stays outside it.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onClickHome() }
            .padding(vertical = 8.dp),
        text = stringResource(R.string.home),
        color = ColorPalette.slateGrey,
        textAlign = TextAlign.Center,
        style = appTypography.headline2.toDp(),
    )
    Spacer(
        modifier = Modifier.height(16.dp)
    )
}

/**
 * Keeps the pager and the parent's index in two-way sync. A swipe flows out through onPageChanged,
 * and an index change from the parent flows back in as a scroll.
 */
@Composable
private fun ColumnScope.OnboardingCard(
    sendEvent: (event: TraceModel) -> Unit,
    cardIds: Array<Int>,
    currentIndex: Int,
    onPageChanged: (Int) -> Unit
) {
    val pagerState = rememberPagerState(pageCount = { cardIds.size })
    // Reports user swipes to the parent. When the change came from the parent's own scroll, the
    // reported index equals the current one, so the loop settles after one round.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }
    // Keyed on the index rather than on pager movement, so one event is sent per accepted step
    // change. This includes the first composition with index 0.
    LaunchedEffect(currentIndex) {
        pagerState.animateScrollToPage(currentIndex)
        TraceModel(
            gaTag = GaTag().apply {
                dt("onboardingScreen")
                dl("")
                ec("온보딩스크린")
                ea("노출")
                // Maps the step index to its label through the enum ordinals, so reordering
                // IntroViewType changes which label goes with which page.
                el(when(currentIndex) {
                    IntroViewType.WaAI.ordinal-> "탐색"
                    IntroViewType.Feed.ordinal -> "친구"
                    IntroViewType.Wish.ordinal -> "구독"
                    IntroViewType.Plus.ordinal -> "만들기"
                    else -> ""
                })
            }
        ).run {
            sendEvent(this)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .weight(1f)
            .pagerNestedScroll(pagerState)
    ) { page ->
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(cardIds[page])
        )
        // Uses settledPage rather than currentPage, so a card's animation plays only after
        // scrolling comes to rest, and pages shown mid-swipe stay paused.
        val isCurrentPage = pagerState.settledPage == page
        val progress by animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = isCurrentPage
        )
        LottieAnimation(
            composition = composition.value,
            progress = { progress },
            modifier = Modifier.fillMaxWidth()
        )
        // Advance to the next card once the current card's animation has finished
        if (progress == 1.0f && isCurrentPage) {
            // Only the page matching the parent's index may advance. For example, page 1 finishing
            // while the index is already 2 requests nothing, so one completion causes at most one
            // step.
            if (currentIndex == page) {
                onPageChanged(currentIndex + 1)
            }
        }
    }

    val loadingComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.loadingfinal)
    )
    LottieAnimation(
        composition = loadingComposition,
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(bottom = 48.dp),
        clipSpec = LottieClipSpec.Progress(pagerState.settledPage / 5.0f, 1.0f)
    )
}

/**
 * The two `when` blocks name every IntroViewType case, so adding an enum value requires a new
 * title and message resource here.
 */
@Composable
private fun OnboardingTitle(index: Int) {
    // When fromOrdinal yields null, the title and both of its spacers are skipped.
    IntroViewType.fromOrdinal(index)?.let { pageType ->
        Spacer(modifier = Modifier
            .height(60.dp))
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            text = stringResource(id = when(pageType) {
                IntroViewType.WaAI -> R.string.onboarding_title_ai
                IntroViewType.Feed -> R.string.onboarding_title_friend
                IntroViewType.Wish -> R.string.onboarding_title_subscribe
                IntroViewType.Plus -> R.string.onboarding_title_like
            }),
            color = ColorPalette.mediumGrey,
            textAlign = TextAlign.Center,
            style = appTypography.headline2.toDp()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(id = when(pageType) {
                IntroViewType.WaAI -> R.string.onboarding_message_title_ai
                IntroViewType.Feed -> R.string.onboarding_message_title_friend
                IntroViewType.Wish -> R.string.onboarding_message_title_subscribe
                IntroViewType.Plus -> R.string.onboarding_message_title_like
            }), color = ColorPalette.darkSlate,
            textAlign = TextAlign.Center,
            style = appTypography.body1.toDp()
        )
    }
}
