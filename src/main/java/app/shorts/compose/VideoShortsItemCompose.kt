/*
 * Renders one full-screen video shorts page, stacking a still-image backdrop, a top control bar
 * and a bottom info panel with a playback progress bar. VideoShortsItemCompose collects mute,
 * current page index, player state and progress from the view model and passes them down as plain
 * values, so the composables below it hold no view-model reference. Each tap is reported through a
 * single action callback, which the entry point binds to viewModel::onComposeEvent. The backdrop
 * and the progress bar each compare the item's own progressIndex with the pageIndex being played,
 * so only the item being played shows live progress and hides its still image.
 */
package app.shorts.compose

import app.ui.theme.ColorPalette
import popper2.PopperDefaults
import popper.PopperComponent
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.view.video.shorts.VideoShortsEvent
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel
import video.PlayerState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.lifecycle.asFlow
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * [VideoShortsItemCompose] - 개별 쇼츠 아이템을 캡슐화한 컴포저블
 *
 * [목적]
 * - [VideoShortsPlayViewModel]로부터 뮤트, 재생 위치, 플레이어 상태, 진행률을 수집해 [VideoShortsItemScreen]에 전달
 *
 * @param model 쇼츠 데이터
 * @param progressIndex 현재 아이템 위치
 * @param viewModel 뮤트 등 영상 상태 관리용
 */
@Composable
fun VideoShortsItemCompose(
    model: ShortsModel,
    progressIndex: Int,
    viewModel: VideoShortsPlayViewModel,
) {
    // Each collected value triggers recomposition of this item when it changes; muted and
    // pageIndex use the state flows' current values rather than a supplied initial value.
    val muted by viewModel.muted.collectAsState()
    val pageIndex by viewModel.youtubePlayer.currentIndex.collectAsState()
    // The player state is observed through asFlow and starts as null until the first emission;
    // null counts as not playing further down, so the still image shows first.
    val playState by viewModel.youtubePlayer.playerState.asFlow().collectAsState(null)
    val progressPercent by viewModel.progressPercent.collectAsState(0f)

    // Keyed on model, so handleItem runs once when the item enters composition and again only if a
    // different model is bound, not on every recomposition.
    LaunchedEffect(model) {
        viewModel.personalItemUseCase.handleItem(model)
    }

    // The method reference lets every child send events to the view model without holding the view
    // model itself.
    VideoShortsItemScreen(model, muted, progressIndex, pageIndex, progressPercent, playState, viewModel::onComposeEvent)
}

@Composable
fun VideoShortsItemScreen(
    model: ShortsModel,
    isMuted: Boolean = false,
    progressIndex: Int = 0,
    pageIndex: Int = 0,
    progress: Float = 0f,
    playerState: PlayerState? = null,
    action: (BridgeActions, Any?) -> Unit,
) {
    // Children of a Box are drawn in order, so the image sits at the bottom, and the header and
    // bottom content are drawn over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // 1. 배경 레이어(첫 프레임 이미지)
        ShortsLoadingImage(model, progressIndex, pageIndex, playerState)

        // 2. 상단 메뉴
        VideoShortsItemHeader(model, isMuted, action)

        // 3. 하단 콘텐츠(정보 + 진행률)
        ShortsItemContent(model, progressIndex, pageIndex, progress, action)
    }
}

/**
 * [ShortsItemContent] - 하단 그라데이션 영역
 * 쇼츠 정보와 재생 진행률 바를 배치
 */
@Composable
fun ShortsItemContent(
    model: ShortsModel,
    progressIndex: Int = 0,
    pageIndex: Int = 0,
    progress: Float = 0f,
    action: (BridgeActions, Any?) -> Unit,
) {
    // This inner full-size Box exists so the Column can be aligned to the bottom-start corner.
    Box(modifier = Modifier.fillMaxSize()) {
        // The gradient runs from fully transparent at the top to 80% black at the bottom,
        // darkening the area behind the text and cards.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            ColorPalette.black.copy(alpha = 0f),
                            ColorPalette.black.copy(alpha = 0.8f)
                        )
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ShortsBody(Modifier.fillMaxWidth().padding(bottom = 8.dp), model, action)
            ShortsProjectCardListCompose(model, action)
            // The 1dp height sets the bar's thickness, and the 50dp bottom padding lifts it above
            // the screen's bottom edge.
            ShortsProgressIndicator(modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 50.dp)
                .height(1.dp), progressIndex, pageIndex, progress)
        }
    }
}

@Composable
fun ShortsLoadingImage(model: ShortsModel, progressIndex: Int?, pageIndex: Int?, playerState: PlayerState?) {
    // 현재 아이템이 재생(또는 사용자 일시정지) 중이 아니면 첫 프레임 이미지를 보여준다
    val showImage = remember(progressIndex, pageIndex, playerState) {
        // For example, with progressIndex 2, pageIndex 2 and PLAYING, this is false and the video
        // shows through; with the same indexes but a null or other state, or with pageIndex 3, it
        // is true.
        progressIndex != pageIndex || (playerState != PlayerState.PLAYING && playerState != PlayerState.USER_PAUSED)
    }

    // When showImage is false nothing is emitted here, so the player drawn behind this composable
    // becomes visible.
    if (showImage) {
        Image(
            modifier = Modifier
                .fillMaxSize(),
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(model.firstFrame ?: model.thumbnailUrl)
                    .build()
            ),
            contentDescription = "intro",
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
        )
    }
}

/**
 * [ShortsProgressIndicator] - 영상 재생 진행률을 표시하는 바
 * 현재 재생 중인 아이템일 때만 진행률을 애니메이션으로 표시
 */
@Composable
fun ShortsProgressIndicator(modifier: Modifier, progressIndex: Int = 0, pageIndex: Int = 0, progress: Float = 0f) {
    // Kept without remember keys, so it survives recomposition and serves as the animation target
    // rather than feeding progress directly.
    var progressState by remember { mutableStateOf(0f) }

    LaunchedEffect(progressIndex, pageIndex, progress) {
        // An item that is not the current page is forced to 0, so a page swiped away shows an
        // empty bar instead of keeping its last progress.
        progressState = if (progressIndex == pageIndex) progress else 0f
    }

    // Each new target animates linearly over 300ms from the value shown, for example from 0.2 to
    // 0.4 when progress updates, and back down to 0 when the page changes.
    val animatedProgress by animateFloatAsState(
        targetValue = progressState,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "영상 프로그래스바 애니메이션",
    )

    LinearProgressIndicator(
        progress = { animatedProgress },
        modifier = modifier,
        color = ColorPalette.white,
        trackColor = ColorPalette.translucentWhite
    )
}

@Composable
fun VideoShortsItemHeader(model: ShortsModel, isMuted: Boolean, action: (BridgeActions, Any?) -> Unit) {
    Column {
        // The 56dp top bar fades from 20% black to transparent so the white-tinted icons stay
        // readable over bright frames.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            ColorPalette.black.copy(alpha = 0.2f),
                            ColorPalette.black.copy(alpha = 0f)
                        )
                    )
                )
                .padding(horizontal = 16.dp)
        ) {

            Image(
                modifier = Modifier
                    .rippleClickable {
                        // Two events are sent in order: first the open-contents bridge action with
                        // the fixed path, then the home-button trace event with the model's dto.
                        action(BridgeActions.openContents, "/web/video/main")
                        action(VideoShortsEvent.EVENT_TRACE_HOME_BUTTON, model.dto)
                    }
                    .align(Alignment.CenterStart)
                    .height(24.dp),
                painter = painterResource(R.drawable.img_navi_bar_back),
                contentDescription = "비디오 홈 이동.",
                colorFilter = ColorFilter.tint(ColorPalette.translucentWhite),
            )

            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {

                // The icon is chosen from isMuted, but the click only sends the toggle event, so
                // the icon changes only after the view model updates muted.
                Image(
                    modifier = Modifier
                        .rippleClickable { action(VideoShortsEvent.EVENT_CLICK_MUTE_TOGGLE_BUTTON, model.dto) },
                    painter = painterResource(id = if (isMuted) R.drawable.ico_video_feed_mute else R.drawable.ico_video_feed_demute),
                    contentDescription = "음소거"
                )

                Image(
                    modifier = Modifier
                        .rippleClickable { action(VideoShortsEvent.EVENT_CLICK_CLOSE_BUTTON, model.dto) },
                    painter = painterResource(id = R.drawable.img_navi_bar_close),
                    contentDescription = "닫기",
                    colorFilter = ColorFilter.tint(ColorPalette.translucentWhite)
                )
            }
        }

        // The badge row, with its image and the popper hint, is drawn only when badgeUrl is not
        // null.
        model.badgeUrl?.let {
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    modifier = Modifier
                        .size(56.dp)
                        .rippleClickable {
                            // The path is built from collectionId, and the open action is sent
                            // before the click trace event.
                            action(BridgeActions.openContents, "/web/wevent/${model.collectionId}")
                            action(VideoShortsEvent.EVENT_TRACE_SHORTS_CLICK, model.dto)
                        },
                    model = it,
                    contentDescription = "기획전 아이콘",
                    placeholder = ColorPainter(ColorPalette.snowGrey),
                    contentScale = ContentScale.Crop,
                )

                PopperComponent(
                    popper = PopperDefaults.DEFAULT,
                    text = "클릭해보세요!"
                )
            }
        }
    }
}
