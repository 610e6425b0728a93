/*
 * Builds the supporter section of a my-page screen in Compose. A route composable collects state
 * flows from a view model and passes plain values to a stateless screen. That screen lays out a
 * vertically scrolling column of cards and banners, and some items appear only when their model
 * holds data. Each card reports clicks through one callback that takes an event and a payload. Two
 * tooltips are drawn over the list: a tab hint switched by a state flow in the model, and a card
 * tooltip placed under the participants banner at the position that banner reports during layout.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.bridge.BridgeActions as UiEvent
import app.ui.base.ScreenStateHolder
import belvenor.HorizontalCurationCardListWithTitle
import belvenor.RecentViewedCurationCardList
import home.usecase.HomeRecentUseCase
import homecard.MultiBoardBannerCardView
import popper.PopperComponent
import popper2.PopperDefaults
import com.lornera.wadiz.R
import com.lornera.wadiz.model.mypage.HorizontalCuration
import com.lornera.wadiz.model.mypage.MyWadizSupporterModel
import com.lornera.wadiz.view.main.home.mypage.MyWadizBannerCard
import com.lornera.wadiz.view.main.home.mypage.MyWadizLogoutCard
import com.lornera.wadiz.view.main.home.mypage.MyWadizMenuList
import kotlinx.coroutines.delay

@Composable
fun MyWadizSupporterRoute(
    viewModel: MyWadizSupporterViewModel
) {
    // Kept with no key, so the use case taken in the first composition stays in use for as long as
    // this route remains composed.
    val recentUseCase = remember { viewModel.getRecentUseCase() }
    val modelState= viewModel.getSupporterModelState().collectAsState()
    // Starts as null, so the screen does not scroll until the flow emits its first event.
    val eventFlowState = viewModel.getEventFlow().collectAsState(initial = null)
    val curationState = viewModel.getHorizontalCurationState().collectAsState()
    MyWadizSupporterScreen(
        model = modelState.value,
        recentUseCase = recentUseCase,
        curation = curationState.value,
        scrollToTop = { eventFlowState.value },
        uiEvent = viewModel::onComposeEvent
    )
}

@Composable
fun MyWadizSupporterScreen(
    model: MyWadizSupporterModel,
    recentUseCase: HomeRecentUseCase? = null,
    curation: HorizontalCuration? = null,
    scrollToTop: () -> Any?,
    uiEvent: (UiEvent, Any?) -> Unit
) {
    // Despite its name, this holds the bottom edge of the participants banner in root pixels. It
    // becomes null when that banner leaves composition, and that null hides the card tooltip.
    val cardTooltipWidth = remember {
        mutableStateOf<Int?>(null)
    }

    val scrollState = rememberLazyListState()
    // Reading the value here makes it the key of the effect below. Each new emitted value restarts
    // the effect and scrolls to the first item, while null skips the scroll.
    val scrollToTopFlag = scrollToTop.invoke()
    LaunchedEffect(scrollToTopFlag) {
        if(scrollToTop.invoke() != null) {
            scrollState.animateScrollToItem(0)
        }
    }

    val isTooltipShownFlag = model.isShowChangeTabTooltip.collectAsState()
    // Screens wider than 600 dp align the tab hint to the top end and shift it sideways, while
    // narrower screens center it.
    val isMediumWidth = LocalConfiguration.current.screenWidthDp > 600
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            state = scrollState
        ) {
            item {
                SupporterLoginCard(
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    model = model.loginModel,
                    uiEvent = uiEvent
                )
            }
            item {
                PointCouponBanner(
                    modifier = Modifier.padding(top = 24.dp, start = 16.dp, end = 16.dp),
                    model = model.pointCouponModel,
                    uiEvent = uiEvent
                )
            }
            // The position callback runs again whenever the banner moves, so the tooltip follows
            // it while the list scrolls. For example, a banner whose top sits at y 300 px with a
            // height of 120 px stores 420.
            item {
                ParticipantsInfoBanner(
                    modifier = Modifier
                        .padding(top = 8.dp, start = 16.dp, end = 16.dp)
                        .onGloballyPositioned {
                            // Bottom edge of the card in root coordinates
                            cardTooltipWidth.value = it.positionInRoot().y.toInt() + it.size.height
                        },
                    model.participantCountModel,
                    onDispose = {
                        // Hide the card tooltip
                        cardTooltipWidth.value = null
                    },
                    uiEvent
                )
            }
            // Optional items are left out of the list entirely rather than emitted empty, so the
            // spacing of the items that follow stays unchanged.
            if (model.multiBoardBannerModel != null) {
                item {
                    MultiBoardBannerCardView(
                        modifier = Modifier.padding(top = 23.dp),
                        model.multiBoardBannerModel,
                        onClick = { entity ->
                            uiEvent.invoke(SupporterClickEvent.CLICK_MULTI_BOARD_BANNER, entity)
                        }
                    )
                }
            }
            item {
                SupporterClubCardBanner(
                    modifier = Modifier.padding(top = 24.dp, start = 16.dp, end = 16.dp),
                    model = model.supporterClubModel,
                    uiEvent = uiEvent
                )
            }
            item {
                SignaturePointBanner(
                    modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
                    point = model.signaturePointModel,
                    uiEvent = uiEvent
                )
            }
            if(model.satisfactionBannerModel.isShowSatisfactionBanner) {
                item {
                    SatisfactionBanner(
                        modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
                        uiEvent = uiEvent
                    )
                }
            }
            item {
                FundingMakerBanner(
                    modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
                    model = model.fundingMakerBannerModel,
                    uiEvent = uiEvent
                )
            }
            item {
                RecentViewedCurationCardList(
                    modifier = Modifier.padding(top = 40.dp),
                    recentViewedManager = recentUseCase,
                    onAction = uiEvent
                )
            }
            // If the curation is null, its list is null, or the list is empty, the chain does not
            // equal true and the row is skipped.
            if(curation?.list?.isNotEmpty() == true) {
                item {
                    HorizontalCurationCardListWithTitle(
                        modifier = Modifier.padding(top = 40.dp),
                        curation = curation,
                        onAction = uiEvent
                    )
                }
            }
            if (model.makerFollow.list.isNotEmpty()) {
                item {
                    HorizontalCurationCardListWithTitle(
                        modifier = Modifier.padding(top = 40.dp),
                        curation = model.makerFollow,
                        onAction = uiEvent
                    )
                }
            }
            if (model.bannerModel != null) {
                item {
                    MyWadizBannerCard(
                        modifier = Modifier.padding(top = 40.dp),
                        model = model.bannerModel
                    )
                }
            }
            item {
                MyWadizMenuList(list = model.menuList)
            }
            item {
                MyWadizLogoutCard(
                    model = model.logoutModel,
                    uiEvent = uiEvent
                )
            }
        }
        // The tab hint appears only while the model's flow holds true, and the model decides when
        // to hide it.
        if(isTooltipShownFlag.value) {
            PopperComponent(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(if(isMediumWidth) Alignment.TopEnd else Alignment.TopCenter)
                    .offset {
                        // Shift right on wide screens
                        if(isMediumWidth) {
                            // The offset lambda works in pixels, so this shifts the hint 200 px to
                            // the right after it has been aligned to the top end.
                            IntOffset(
                                x = 200,
                                y = 0
                            )
                        } else {
                            IntOffset(x = 0, y = 0)
                        }
                    },
                popper = PopperDefaults.DEFAULT.withTailLeft().clearIcon(),
                text = stringResource(id = R.string.toast_drag_or_click_multi_board_tab),
            )
        }
        // The card tooltip is always composed, and CardTooltip itself decides whether it is shown.
        CardTooltip(
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.TopCenter),
            text = model.participantCountModel.cardCompanyName,
            anchorWidth = { cardTooltipWidth.value }
        )
    }
}

@Composable
private fun CardTooltip(
    modifier: Modifier = Modifier,
    text: String?,
    anchorWidth: () -> Int?
) {
    // The show flag comes from a composition local, so whichever provider sits above this screen
    // decides whether the tooltip may appear at all.
    val isShowFlag = ScreenStateHolder.flagState.current
    val shakingAnimatable = remember {
        Animatable(0f)
    }
    // The starting value is computed once, and the effect below sets it on every later change.
    val toolTipFlag = remember {
        mutableStateOf(isShowFlag && !text.isNullOrEmpty())
    }
    val showFlag = remember {
        derivedStateOf { toolTipFlag.value }
    }
    // The effect restarts whenever the flag or the text changes, which cancels any shake still
    // running. When shown, the tooltip waits 200 ms, runs six 200 ms tweens (1200 ms in total),
    // waits another 200 ms and then hides, about 1.6 s overall. If the flag is off or the text is
    // empty, it hides at once.
    LaunchedEffect(isShowFlag, text) {
        if(isShowFlag) {
            if (!text.isNullOrEmpty()) {
                toolTipFlag.value = true
                delay(200)
                // Shake the tooltip with a shrinking amplitude
                shakingAnimatable.animateTo(20f, tween(200))
                shakingAnimatable.animateTo(0f, tween(200))
                shakingAnimatable.animateTo(10f, tween(200))
                shakingAnimatable.animateTo(0f, tween(200))
                shakingAnimatable.animateTo(4f, tween(200))
                shakingAnimatable.animateTo(0f, tween(200))
                delay(200)
            }
        }
        // This line runs on both paths, so the tooltip never stays up after the shake ends or
        // after the conditions turn false.
        toolTipFlag.value = false
    }
    // Visibility needs both the show state and a known anchor, so the tooltip also fades out when
    // the participants banner leaves the screen.
    AnimatedVisibility(
        modifier = modifier,
        visible = showFlag.value && anchorWidth() != null,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        PopperComponent(
            modifier = Modifier
                .offset {
                    // The vertical offset in pixels equals the bottom edge of the banner. The
                    // fallback of 0 applies only while the exit animation still draws after the
                    // anchor has become null.
                    IntOffset(
                        0,
                        anchorWidth() ?: 0
                    )
                }
                .graphicsLayer {
                    // Applying the shake as a drawing translation moves the tooltip up to 20 px
                    // sideways without triggering another layout pass.
                    translationX = shakingAnimatable.value
                },
            popper = PopperDefaults.DEFAULT.withTailRight(),
            text = stringResource(id = R.string.toast_count_stop_card_information_sync),
        )
    }
}
