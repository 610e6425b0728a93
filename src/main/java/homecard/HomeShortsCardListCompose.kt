/*
 * Renders a home-screen shorts section: a header with a view-all link, a row of filter chips, and
 * a horizontal carousel of short-video cards that share one YouTube web player.
 * HomeShortsCardListCompose reads shorts, filters and player state from the view model, builds a
 * single web view and controller that survive recomposition, and destroys the web view when the
 * section leaves composition. HomeShortsList keeps a current index that advances on a 5-second
 * timer and after forward scrolls. Each card uses that index and the player state to choose
 * between the live player, a thumbnail cover and a loading indicator. Clicks and tracking all
 * leave through one (BridgeActions, Any?) callback.
 */
package homecard

import app.ui.ext.toDp

import app.ui.theme.appTypography

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lornera.wadiz.analytics.TraceModel
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.filter.FilterModel
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.network.dto.home.HomeShortsCardListModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import com.lornera.wadiz.view.video.YoutubeShortsWebView
import app.contacts.LoadingIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import app.ui.ext2.findCenterItemIndex as centerItemIndex
import app.ui.ext2.scrollToCenterItem
import video.PlayerState
import video.YoutubePlayerController
import app.ui.theme.ColorPalette
import app.ui.theme.bold
import app.ui.theme.regular
import app.compose.floating.YoutubeComponent
import homecard.ShortsClickAction as HomeShortsUiEvent
import java.lang.ref.WeakReference

// ── Compose ───────────────────────────────────────────────────────────────────

@Composable
fun HomeShortsCardListCompose(
    model: HomeShortsCardListModel,
    viewModel: HomeViewModel
) {
	// Collected as state so the section recomposes when the list changes; an empty list renders
	// nothing and returns before the web view is built.
	val shortsState = viewModel.shorts.collectAsState()
	if (shortsState.value.isEmpty()) return
	val filters = viewModel.filters.collectAsState()
	val context = LocalContext.current
	// Built once per time this section enters composition and kept by remember; every card
	// receives this same instance, and only the current card places it.
	val webView = remember {
		YoutubeShortsWebView(context = context).apply {
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			// Swallow all touches so the player can't be operated directly
			setOnTouchListener { _, _ -> true }
		}
	}

	val lifecycleOwner = LocalLifecycleOwner.current
	// Keyed on nothing, so the controller is built once and keeps the web view, through a
	// WeakReference, and the first lifecycle owner it saw.
	val webViewRef = remember {
		YoutubePlayerController(WeakReference(webView), lifecycleOwner, 0, false, true, viewModel.playerState).apply {
		}
	}
	// Runs on every recomposition, not only the first.
	viewModel.playerState.isVisible = true
	// The LiveData is turned into a flow and read as state, reading INIT until the first value
	// arrives.
	val playerState = viewModel.playerState.state.asFlow().collectAsState(initial = PlayerState.INIT)

	// Keyed on Unit, so cleanup runs once, when the section leaves composition.
	DisposableEffect(Unit) {
		onDispose {
			webView.destroyWebView()
		}
	}

	HomeShortsListContent(
		model = model,
		shorts = shortsState.value,
		shortFilterList = filters.value,
		view = webView,
		webViewRef = webViewRef,
		playerState = playerState.value,
		onSelectedFilter = viewModel::selectFilter,
		uiEvent = viewModel::onComposeEvent)
}

@Composable
fun HomeShortsListContent(
	model: HomeShortsCardListModel,
	shorts: List<ShortsModel>,
	shortFilterList: List<FilterModel>,
	view: YoutubeShortsWebView?,
	webViewRef: YoutubePlayerController?,
	playerState: PlayerState,
	onSelectedFilter: (FilterModel) -> Unit,
	uiEvent : (BridgeActions, Any?) -> Unit
) {

	// Stateless layout that only stacks header, filters and list with 8dp between them.
	Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
		HomeShortsListHeader(
			modifier = Modifier.fillMaxWidth(),
			title = model.title,
			moreClickModel = model.moreClickModel,
			uiEvent = uiEvent
		)
		HomeShortsFilterList(
			modifier = Modifier,
			shortFilterList = shortFilterList,
			onSelectedFilter = onSelectedFilter
		)
		HomeShortsList(
			shorts = shorts,
			view = view,
			webViewRef = webViewRef,
			playerState = playerState,
			uiEvent = uiEvent
		)

	}
}

@Composable
fun HomeShortsListHeader(
	modifier: Modifier,
	title: String,
	moreClickModel: TraceModel,
	uiEvent: (BridgeActions, Any?) -> Unit,
	) {
	Row(
		modifier = modifier.fillMaxWidth()
			.padding(start = 16.dp, top = 16.dp, end = 16.dp),
		verticalAlignment = Alignment.CenterVertically) {
		// weight(1f) gives the title all width left after the view-all text.
		Text(
			modifier = Modifier.fillMaxWidth().weight(1f),
			text = title,
			color = ColorPalette.pureWhite,
			style = appTypography.title5.bold().toDp()
		)
		Text(
			stringResource(com.lornera.wadiz.R.string.common_view_all),
			modifier = Modifier.rippleClickable(color = ColorPalette.pureWhite) {
				// Navigation is sent before the trace event, in that order, on each tap.
				uiEvent.invoke(BridgeActions.clickWish, "/web/video/main")
				uiEvent.invoke(BridgeActions.traceEvent, moreClickModel)
			}, color = ColorPalette.mediumGrey,
			style = appTypography.body1.toDp()
		)
	}
}

@Composable
fun HomeShortsFilterList(
	modifier: Modifier,
	shortFilterList: List<FilterModel>,
	onSelectedFilter: (FilterModel) -> Unit
) {
	val lazyScrollState = rememberLazyListState()
	// Selection is local and unkeyed: it starts at the first filter, or null for an empty list,
	// and is not reset when a new list arrives.
	val shortFilter = remember {
		mutableStateOf(shortFilterList.firstOrNull())
	}
	val selectedFilter = shortFilter.value

	// Runs on the first composition and on each selection change; a selection absent from the list
	// yields index -1, which is passed on unchanged.
	LaunchedEffect(selectedFilter) {
		val index = shortFilterList.indexOf(shortFilter.value)
		lazyScrollState.scrollToCenterItem(index)
	}
	LazyRow(
		modifier = modifier.fillMaxWidth(),
		state = lazyScrollState,
		contentPadding = PaddingValues(horizontal = 16.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Selection is matched by FilterModel equality; local state is set first so the chip
		// restyles at once, then the caller is told.
		items(shortFilterList) { item ->
			val isSelected = shortFilter.value == item
			HomeShortsFilter(
				modifier = Modifier.padding(bottom = 8.dp),
				model = item, selected = isSelected, onSelectedFilter = { filter ->
					shortFilter.value = filter
					onSelectedFilter.invoke(filter)

				})
		}
	}
}

@Composable
fun HomeShortsList(
	shorts : List<ShortsModel>,
	view: YoutubeShortsWebView?,
	webViewRef: YoutubePlayerController?,
	playerState: PlayerState,
	uiEvent: (BridgeActions, Any?) -> Unit
) {

	val lazyListState = rememberLazyListState()
	// Holds the ids from the first list and is replaced each time the playlist is reloaded below.
	val youtubeIds = remember {
		mutableStateOf(shorts.map { it.youtubeId })
	}
	// derivedStateOf means readers see a change only when scrolling starts or stops, not on every
	// frame.
	val isScrolling = remember { derivedStateOf { lazyListState.isScrollInProgress } }
	// Starts at the centered item, or 0 when none can be found.
	val currentIndexState = remember { mutableStateOf(lazyListState.centerItemIndex() ?: 0) }
	// Loads the playlist, then moves on to the next short every 5 seconds unless the user is scrolling
	LaunchedEffect(shorts) {
		// Keyed on shorts, so a new list cancels the old loop and starts over; the scroll reset
		// runs before the empty check, so even an empty list returns to the start.
		lazyListState.scrollToItem(0)
		if (shorts.isEmpty()) return@LaunchedEffect
		currentIndexState.value = 0
		webViewRef?.unMute()
		youtubeIds.value = shorts.map { it.youtubeId }
		view?.loadPlayList(youtubeIds.value)
		// Runs until the effect is cancelled. With 3 shorts the index goes 0, 1, 2 on successive
		// ticks; at 2, 2 + 1 >= 3, so it stays at 2 and unMute is called on each later tick.
		while (true){
			delay(5000)
			// A tick that lands during a scroll is skipped, not postponed; the next check comes 5
			// seconds later.
			if (!isScrolling.value){
				when (currentIndexState.value + 1 >= shorts.size) {
					true -> {
						webViewRef?.unMute()
						currentIndexState.value = currentIndexState.value
					}

					false -> {
						currentIndexState.value += 1
					}
				}
			}
		}
	}

	// After a manual scroll ends, take the centered item as the current index
	LaunchedEffect(isScrolling.value) {
		// The effect restarts each time the flag flips, and the filter keeps only the change to
		// not-scrolling.
		snapshotFlow { isScrolling.value }
			.distinctUntilChanged()
			.filter { !isScrolling.value }
			.collectLatest {
				// A scroll that ended moving backward leaves the index as it was; a null center
				// index also keeps it.
				if (lazyListState.lastScrolledForward) {
					currentIndexState.value = lazyListState.centerItemIndex() ?: currentIndexState.value
				}
			}
	}

	// Pause playback and scroll to the item whenever the current index changes
	LaunchedEffect(currentIndexState.value) {
		// A repeated value causes no pause and no scroll.
		snapshotFlow { currentIndexState.value }
			.distinctUntilChanged()
			.collect { index ->
				webViewRef?.pause()
				// Brings the current card to the first visible position, inside the 16dp content
				// padding.
				lazyListState.animateScrollToItem(index)
			}
	}
	LazyRow(
		state = lazyListState,
		contentPadding = PaddingValues(horizontal = 16.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp)
	) {
		// isDisplay holds only for the current card once the player state is READY or any state
		// declared after it; isScroll holds for every card whenever the player is not PLAYING;
		// isNotice shows loading only on the current card while UNSTARTED.
		itemsIndexed(shorts) { index, item ->
			HomeShortsCard(
				index,
				item,
				view,
				webViewRef,
				currentIndexState.value == index && playerState.ordinal >= PlayerState.READY.ordinal,
				playerState != PlayerState.PLAYING,
				currentIndexState.value == index && playerState == PlayerState.UNSTARTED,
				uiEvent
			)

		}
	}
}

@Composable
fun HomeShortsCard(
	index : Int,
	model: ShortsModel,
	view: YoutubeShortsWebView?,
	webViewRef: YoutubePlayerController?,
	isDisplay: Boolean,
	isScroll: Boolean,
	isNotice: Boolean,
	uiEvent: (BridgeActions, Any?) -> Unit
) {
	// Height 256dp with aspect 0.5625 gives a width of 144dp.
	Box(
		modifier = Modifier
			.height(256.dp)
			.aspectRatio(0.5625f)
			.clip(RoundedCornerShape(8.dp))
			.rippleClickable(color = ColorPalette.pureWhite) {
				// model.dto may be null, and then both events are sent with null data.
				uiEvent.invoke(HomeShortsUiEvent.CLICK_SHORTS, model.dto)
				uiEvent.invoke(BridgeActions.traceEvent, model.dto?.clickSingleProjectTraceModel)
			}
	){
		// Player and overlay are drawn first, so the thumbnail and the loading indicator added
		// later in this Box sit on top of them.
		if (isDisplay){
			YoutubeComponent(index = index, controller = webViewRef, view = view)
			// Clickable overlay on top of the player
			HorizontalDivider(
				modifier = Modifier
					.fillMaxSize()
					.rippleClickable(color = ColorPalette.pureWhite) {
						uiEvent.invoke(HomeShortsUiEvent.CLICK_SHORTS, model.dto)
						uiEvent.invoke(BridgeActions.traceEvent, model.dto?.clickSingleProjectTraceModel)
					}
			)
		}

		// The thumbnail covers the card unless it is the current, ready card and the player is
		// PLAYING, so live video shows only during playback.
		if (!isDisplay || isScroll){
			ThumbnailAndText(model.thumbnailUrl, model.title)
		}
		if (isNotice){
			LoadingIndicator()
		}
	}
}

/**
 * The BoxScope receiver lets the caption align to the bottom-start of the card.
 */
@Composable
fun BoxScope.ThumbnailAndText(
	thumbnailUrl: String?,
	title: String
) {
	// Crop fills the whole card, cutting off whatever falls outside its 0.5625 shape.
	AsyncImage(
		model = ImageRequest.Builder(LocalContext.current)
			.data(thumbnailUrl)
			.crossfade(300)
			.build(),
		contentDescription = title,
		modifier = Modifier.fillMaxSize(),
		contentScale = ContentScale.Crop
	)
	// The gradient runs from fully transparent to 20% black, darkening only behind the caption.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.align(Alignment.BottomStart)
			.background(
				Brush.verticalGradient(
					listOf(0f, 0.2f).map { ColorPalette.black.copy(alpha = it) }
				)
			)
	) {
		// minLines and maxLines are both 2, so caption height stays the same for short and long
		// titles.
		Text(
			text = title,
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp, vertical = 8.dp),
			color = ColorPalette.white,
			overflow = TextOverflow.Ellipsis,
			maxLines = 2,
			minLines = 2,
			style = appTypography.body1
		)
	}
}

@Composable
fun HomeShortsFilter(
	modifier: Modifier,
	model: FilterModel,
	selected: Boolean,
	onSelectedFilter: (FilterModel) -> Unit
) {
	val title = model.title
	val baseStyle = appTypography.body1
	// The selected chip is bold on a pureWhite background with white text; the others are regular
	// on snowGrey with pureWhite text.
	val style = if (selected) baseStyle.bold() else baseStyle.regular()
	Text(
		modifier = modifier
			.rippleClickable(shape = RoundedCornerShape(8.dp), color = ColorPalette.pureWhite) {
				// Clickable comes before background and padding in the chain, so the tap area and
				// ripple cover the padded chip.
				onSelectedFilter.invoke(model)
			}
			.background(if (selected) ColorPalette.pureWhite else ColorPalette.snowGrey)
			.padding(
				horizontal = 12.dp,
				vertical = 6.dp,
			),
		text = title,
		color = if (selected) ColorPalette.white else ColorPalette.pureWhite,
		textAlign = TextAlign.Center,
		style = style.toDp()
		)
}
