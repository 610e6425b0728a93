/*
 * Shows a video home screen: a collapsing app bar holding a ViewPager2 of short videos above a
 * RecyclerView of horizontal shorts rows and video cards. One web view player is moved into
 * whichever pager page is selected. onViewCreated sets up, in order, the window look, the player
 * and list, status bar insets, LiveData observers, the pager, and then events and a redirect
 * query. The view model's playerState is shared by the player, the pager items and the segment
 * progress bars. App bar offset drives colours, pager alpha and play or pause through
 * appBarExpanded. Every list row and pager page carries GaTag data for impression and click
 * tracking.
 */
package com.lornera.wadiz.view.video.main

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewLifecycleOwner
import app.ui.base.setViewModel
import app.ui.base.setViewDataBindingCallback
import app.ui.base.setViewDataBindingItemCallback
import app.ui.base.setImpressionItemCallback
import app.ui.base.setViewTypeCallback
import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.VideoHorizontalBinding
import app.binding.VideoItemBinding
import app.binding.VideoMainBinding
import app.binding.VideoMainCardBinding
import app.binding.VideoYoutubeBinding
import app.binding.setVisibleOrInvisible as setVisibilityInvisible
import com.google.android.material.appbar.AppBarLayout
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.ext.getVisibleRange
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.video.VideoMainCardModel
import com.lornera.wadiz.network.dto.video.VideoMainModel
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.MainViewItem
import com.lornera.wadiz.view.main.VideoMainViewItem
import com.lornera.wadiz.view.video.YoutubeShortsWebView
import app.ui.base.BindingListAdapter
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.ui.ext.dpToPx
import util.parseUrlOrNull
import app.ext.setTint
import app.ext.urlDecode
import app.ext.viewLifecycleScopeOrNull
import video.PlayerListener
import video.YoutubePlayerController

/**
 * Screen-view data and impression tracing come from the two interfaces, and impressionView points
 * impression tracing at the main list.
 */
class VideoMainFragment : VideoMainBaseFragment<VideoMainBinding>(
    R.layout.fragment_video_main
), ScreenViewInterface, TraceImpressionInterface {

    companion object {}

    @Inject
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>
    /**
     * Created with the fragment rather than injected; a BehaviorSubject replays its latest value
     * to each new subscriber.
     */
    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * A new VideoMainViewItem is built on every read.
     */
    override val refreshFilter: MainViewItem get() {
        return VideoMainViewItem()
    }

    private val viewModel: VideoMainViewModel by viewModels()

    /**
     * Adapter for rvShortformMain, the main list of horizontal shorts rows and video cards.
     */
    @Inject
    lateinit var videoMainPagingAdapter: BindingListAdapter<VideoMainModel>

    /**
     * Adapter for vpShortformMain; its item order must match the video id order given to
     * shortsPlayer, so that pager position i is player index i.
     */
    @Inject
    lateinit var videoMainSydaTraViewPagerAdapter: BindingListAdapter<VideoYoutubeDataResponse>

    /**
     * A single injected instance, set as the inner adapter of every VideoHorizontalBinding row
     * that has none yet.
     */
    @Inject
    lateinit var videoMainShortsHorizontalAdapter: BindingListAdapter<VideoYoutubeDataResponse>

    /**
     * Strong reference to the player's web view, since the controller only gets it through a
     * WeakReference; cleared in onDestroyView.
     */
    private var shortsWebView: YoutubeShortsWebView? = null
    private var shortsPlayer: YoutubePlayerController? = null
    /**
     * Kept so onDestroyView can unregister it, because viewModel.emptyState lives in the view
     * model and would keep calling into a destroyed view.
     */
    private var emptyStateCallback: BooleanPropertyCallback? = null

    /**
     * Returns the list to its top and opens the app bar with animation, which runs the offset
     * listener set in setupToolbar.
     */
    override fun onLoad() {
        binding.rvShortformMain.scrollToPosition(0)
        binding.appBar.setExpanded(true, true)
    }

    /**
     * Undoes the window flags of applyWindowAppearance, detaches the emptyState callback and drops
     * the player and web view references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        restoreWindowFlags()
        emptyStateCallback?.let { viewModel.emptyState.removeOnPropertyChangedCallback(it) }
        emptyStateCallback = null
        shortsPlayer = null
        shortsWebView = null
    }

    /**
     * setupShortsPlayer runs before observeLiveData and setupViewPager, so the homeCurationList
     * observer and the pager item callback find shortsPlayer already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        applyWindowAppearance()     // 창 모양
        setupShortsPlayer()         // 플레이어 설정
        applyStatusBarInset()
        observeLiveData()           // LiveData 관찰

        setupViewPager()            // ViewPager 설정

        bindLiveEvent(viewModel)

        // 이벤트
        observeVideoFinished()

        // Query
        handleRedirectQuery()
    }

    /**
     * Notification bar.
     */
    private fun applyWindowAppearance() {
        // Unless the config flag returns true, the window may draw beyond the system bars, and the
        // decor gets bottom padding equal to the platform navigation_bar_height dimension. If that
        // resource is absent, getIdentifier returns 0 and the padding is 0.
        try {
            // 창 설정
            if (viewModel.config.videoHomeGoneSydaTra() != true) {
                viewLifecycleOwner.lifecycleScope.launch {
                    activity?.let { activity ->
                        try {
                            activity.window?.apply {
                                // 전체 화면 플래그 추가
                                setFlags(
                                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                )

                                // window decor
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    WindowCompat.setDecorFitsSystemWindows(this, false)
                                }

                                decorView.setPadding(
                                    0,
                                    0,
                                    0,
                                    context.resources.getIdentifier(
                                        "navigation_bar_height",
                                        "dimen",
                                        "android"
                                    )
                                        .takeIf { it > 0 }
                                        ?.let { resourceId ->
                                            context.resources.getDimensionPixelSize(
                                                resourceId
                                            )
                                        }
                                        ?: 0
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            (activity as? MainActivity)?.apply {
                setStatusBarVisible(true)
            }

            activity?.let { act ->
                act.window?.let { window ->
                    // InsetsControllerCompat를 통해 status bar 텍스트 색상 변경
                    WindowCompat.getInsetsController(
                        window,
                        window.decorView
                    ).isAppearanceLightStatusBars = true
                    window.statusBarColor =
                        ContextCompat.getColor(window.context, R.color.white)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupShortsPlayer() {
        // Without a context nothing below is set up: no toolbar listener, player or list adapter.
        val context = context ?: return

        setupToolbar()

        shortsWebView = YoutubeShortsWebView(context)
        // The controller shares viewModel.playerState, whose currentIndex and progress flows also
        // drive the segment bars in bindProgressBar.
        shortsPlayer = YoutubePlayerController(
            WeakReference(shortsWebView),
            viewLifecycleOwner,
            0,
            false,
            stateProvider = viewModel.playerState
        ).apply {
            setListener(
                object : PlayerListener {

                    override fun onProgress(progressPercent: Int, currentPlayTime: Float, duration: Float) {}

                    // A milestone of 0 percent marks a start, e.g. (2, 0) calls onPlayStarted(2);
                    // any other percent is reported as progress, e.g. (2, 50) calls
                    // onPlayProgress(2, 50).
                    override fun onMilestone(playIndex: Int, progressPercent: Int) {
                        if (progressPercent == 0) {
                            viewModel.onPlayStarted(playIndex)
                        } else {
                            viewModel.onPlayProgress(playIndex, progressPercent)
                        }
                    }

                    // When a video ends, playNext either moves the pager on or, after the last
                    // video, collapses the bar.
                    override fun onPlaylistEnd() {
                        playNext()
                    }
                }
            )
        }

        binding.viewModel = viewModel
        binding.eventHandler = viewModel.playerState

        // WebView 터치 무시
        shortsWebView?.setOnTouchListener { _, _ -> true }

        binding.rvShortformMain.apply {
            adapter = videoMainPagingAdapter.apply {
                setViewLifecycleOwner(getViewLifecycleOwnerOrNull())
                setViewModel(this@VideoMainFragment.viewModel)
                // 노출 추적용 TraceModel 목록
                setImpressionItemCallback { index, item, itemBinding ->
                    with(itemBinding) {
                        when (itemBinding) {
                            is VideoHorizontalBinding -> {
                                val impressionList = mutableListOf<TraceModel>()
                                // Without a visible range the whole inner list is taken, from 0 to
                                // videos.size.
                                val visibleRange =
                                    itemBinding.rvVideoMainShortsHorizontal.getVisibleRange()

                                val max = visibleRange?.second
                                    ?: itemBinding.model?.videos?.size ?: 0

                                val min = visibleRange?.first ?: 0

                                var count = 0

                                // subList takes min inclusive and max exclusive. For a range (3,
                                // 6), videos 3, 4 and 5 are tagged with el "3", "4" and "5". count
                                // grows even for a video without a trace model, so el stays equal
                                // to the video's position.
                                itemBinding.model?.videos?.subList(min, max)?.forEach { m ->
                                    m.impressionTraceModel.firstOrNull()?.let {
                                        // The GaTag of the model's own trace model is changed in
                                        // place, so the model keeps these values after the
                                        // callback.
                                        it.gaTag?.apply {
                                            category("비디오(홈)_메뉴01_숏폼")
                                            dt("비디오(홈)")
                                            dl("/web/video/main")
                                            el(
                                                (min + count).toString()
                                            )
                                        }
                                        impressionList.add(it)
                                    }
                                    count += 1
                                }
                                return@setImpressionItemCallback impressionList
                            }

                            is VideoMainCardBinding -> {
                                // Every impression trace model of the card's video gets the card's
                                // index as el. A card without a model or video falls through to
                                // the null below.
                                itemBinding.model?.video?.let {
                                    return@setImpressionItemCallback mutableListOf<TraceModel>().apply {
                                        // 아이템 순회
                                        it.impressionTraceModel.forEach {
                                            it.gaTag?.apply {
                                                category("비디오(홈)_메뉴02_비디오")
                                                dt("비디오(홈)")
                                                dl("/web/video/main")

                                                el(
                                                    itemBinding.model?.index.toString()
                                                )
                                            }
                                            add(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    null
                }

                // The inner adapter is set only once per row binding. Every child of that adapter
                // is VideoYoutubeBinding view type 0, and its click trace uses the child's
                // position as el.
                setViewDataBindingItemCallback { itemBinding, index, item ->
                    if (itemBinding is VideoHorizontalBinding) {
                        if (itemBinding.rvVideoMainShortsHorizontal.adapter == null) {
                            itemBinding.rvVideoMainShortsHorizontal.adapter =
                                videoMainShortsHorizontalAdapter.apply {
                                    setViewLifecycleOwner(getViewLifecycleOwnerOrNull())
                                    setViewModel(this@VideoMainFragment.viewModel)
                                    setViewTypeCallback {
                                        0
                                    }
                                    setViewDataBindingItemCallback { childBinding, childIndex, _ ->
                                        if (childBinding is VideoYoutubeBinding) {
                                            childBinding.traceModel = TraceModel(
                                                gaTag = GaTag().apply {
                                                    category("비디오(홈)_메뉴01_숏폼")
                                                    dt("비디오(홈)")
                                                    el(childIndex.toString())
                                                    action("클릭")
                                                    dl("/web/video/main")
                                                }
                                            )
                                        }
                                    }
                                }
                        }
                    } else if (itemBinding is VideoMainCardBinding && item is VideoMainCardModel) {
                        // Card clicks carry the card's index as both el and label.
                        itemBinding.traceModel = TraceModel(
                            gaTag = GaTag().apply {
                                category("비디오(홈)_메뉴02_비디오")
                                el(item.index.toString())
                                dt("비디오(홈)")
                                action("클릭")
                                label(item.index.toString())
                            }
                        )
                    }
                }
            }
            // ScrollListener
            addOnScrollListener(ShortsScrollListener())
        }
    }

    private fun observeLiveData() {
        bindLiveEvent(viewModel)
        // An empty list is ignored, so the previous pages, bars and loaded videos stay. A list of
        // 5 gives 5 pages, 5 segments and 5 ids, all in the same order.
        viewModel.homeCurationList.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) {
                videoMainSydaTraViewPagerAdapter.submitList(items)
                setupProgressBars(items.size)
                shortsPlayer?.loadVideos(videoIds = items.map { it.youtubeId })
            }
        }

        // distinctUntilChanged keeps the offset listener, which sets this value on every frame,
        // from calling play or pause again while the value stays the same.
        viewModel.appBarExpanded.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                shortsPlayer?.play()
            } else {
                shortsPlayer?.pause()
            }
        }

        // When emptyState turns false while videoList is still empty, another page is loaded.
        // Nothing happens if the view is gone and viewLifecycleScopeOrNull returns null.
        viewModel.emptyState.addOnPropertyChangedCallback(
            BooleanPropertyCallback { ob ->
                viewLifecycleScopeOrNull()?.launch {
                    if (!ob.get() && viewModel.videoList.value.isEmpty()) {
                        viewModel.loadMore()
                    }
                }
            }.also { emptyStateCallback = it }
        )
    }

    /**
     * Clears tabBar and adds one segment per video. Width 0 with weight 1 makes the segments share
     * the width equally, so 4 videos give 4 quarter-width bars, each 2dp high with 1dp on each
     * side.
     */
    private fun setupProgressBars(videoCount: Int) {
        val context = context ?: return
        binding.tabBar.removeAllViews()

        val margin = context.dpToPx(1)    // margin 1dp
        val segmentColor = Color.parseColor("#66FFFFFF")      // 흰색 40%
        val segmentActiveColor = Color.parseColor("#B3FFFFFF") // 흰색 70%

        for (i in 0 until videoCount) {
            ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    margin * 2,  // 2dp 두께
                    1f
                ).apply {
                    setMargins(margin, 0, margin, 0)  // margin 1dp 적용
                }
                // Every segment starts full; the collector in bindProgressBar then sets its real
                // value.
                setProgress(100, false)
                setBackgroundColor(segmentColor)
                progressTintList = ColorStateList.valueOf(segmentActiveColor)
            }.let { progressBar ->
                bindProgressBar(progressBar, i)
                binding.tabBar.addView(progressBar)
            }
        }
    }

    /**
     * Combines the current index with the current video's progress. Segments before the current
     * one are full, segments after it are empty, and the current one shows the progress. With
     * index 2 at 40 percent, bars 0 and 1 are at 100, bar 2 is at 40 and bars 3 and up are at 0.
     * Collection lasts until the view lifecycle scope ends. Nothing is collected if shortsPlayer
     * is null at launch.
     */
    private fun bindProgressBar(progressBar: ProgressBar, index: Int) {
        viewLifecycleScopeOrNull()?.launch(Dispatchers.Default) {
            (this@VideoMainFragment).let {
                val progressValue = it.viewModel.playerState.currentIndex
                shortsPlayer?.let {
                    // currentIndex StateFlow와 progress StateFlow 결합 => ProgressBar 업데이트.
                    progressValue.combine(viewModel.playerState.progress) { i, value ->
                        when {
                            index == i -> progressBar.setProgress(value, false)
                            index < i -> progressBar.setProgress(100, false)
                            else -> progressBar.setProgress(0, false)
                        }
                    }.collect()
                }
            }
        }
    }

    private fun playNext() {
        viewLifecycleScopeOrNull()?.launch(Dispatchers.Main) {
            val currentItem = binding.vpShortformMain.currentItem
            // With 4 ids and the pager on page 3, the next step is past the end, so the bar
            // collapses instead.
            if (currentItem + 1 == (viewModel.playerState.videoIds?.size ?: 0)) {
                collapseAfterLastPlay()
            } else {
                // The smooth page change runs onPageSelected, which moves the web view and plays
                // the new index.
                binding.vpShortformMain.setCurrentItem(currentItem + 1, true)
            }
        }
    }

    /**
     * The jump to page 0 runs onPageSelected(0), so video 0 is loaded into the first page. After
     * half a second the bar collapses, and once it is fully collapsed the offset listener sets
     * appBarExpanded to false and the observer pauses the player.
     */
    private suspend fun collapseAfterLastPlay() {
        binding.vpShortformMain.setCurrentItem(0, false)
        delay(500)
        binding.appBar.setExpanded(false, true)
    }

    /**
     * On the first page this does nothing.
     */
    private fun playPrevious() {
        val currentItem = binding.vpShortformMain.currentItem - 1
        if (currentItem >= 0) {
            binding.vpShortformMain.setCurrentItem(currentItem, true)
        }
    }

    private fun setupViewPager() {
        // The adapter is configured only once per ViewPager2 instance.
        if (binding.vpShortformMain.adapter == null) {
            binding.vpShortformMain.adapter = videoMainSydaTraViewPagerAdapter.apply {
                setViewLifecycleOwner(getViewLifecycleOwnerOrNull())
                setViewModel(this@VideoMainFragment.viewModel)
                setViewTypeCallback {
                    0
                }
                setViewDataBindingItemCallback { itemBinding, index, item ->
                    itemBinding?.setLifecycleOwner(getViewLifecycleOwnerOrNull())
                    if (itemBinding is VideoItemBinding) {
                        // Each page binds the shared playerState and the player itself, so every
                        // page reflects the same playback.
                        itemBinding.videoItem = this@VideoMainFragment.viewModel.playerState
                        itemBinding.traceItem = shortsPlayer
                        itemBinding.traceModel = TraceModel(
                            gaTag = GaTag().apply {
                                category("비디오(홈)_키비주얼_숏폼")
                                dt("비디오(홈)")
                                el(item.youtubeId.toString())
                                action("클릭")
                                dl("/web/video/main")
                            }
                        )
                        // Tapping the thumbnail goes back one page and tapping the bottom divider
                        // goes forward.
                        itemBinding.thumbnail.setOnClickListener {
                            playPrevious()
                        }
                        itemBinding.bottomDivider.setOnClickListener {
                            playNext()
                        }
                    }
                }
            }
        }

        // Keeps one page on each side of the current one created.
        binding.vpShortformMain.offscreenPageLimit = 1

        val pageChangeCallback = PageChangeCallback()

        // Waits until the pager is laid out so its pages exist. If the saved index differs from
        // the pager, moving the pager triggers onPageSelected, which attaches the web view and
        // plays. Otherwise no page change would fire, so the web view is attached directly at that
        // index, without calling playVideoAt.
        binding.vpShortformMain.doOnPreDraw {
            binding.vpShortformMain.apply {
                registerOnPageChangeCallback(pageChangeCallback)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // index
                    if (viewModel.playerState.currentIndex.value != binding.vpShortformMain.currentItem) {
                        binding.vpShortformMain.setCurrentItem(
                            viewModel.playerState.currentIndex.value,
                            false
                        )
                    } else {
                        val start = viewModel.playerState.currentIndex.value
                        shortsWebView?.attachWebViewInViewPager(
                            binding.vpShortformMain,
                            R.id.page_prev,
                            start
                        )
                    }
                }
            }
        }
    }

    /**
     * Video Finished Event
     */
    private fun observeVideoFinished() {
        viewModel.videoFinishedEvent.observe(viewLifecycleOwner, Observer {
            // Each finished-video event asks mainViewModel to refresh the screen.
            mainViewModel.refreshScreen()
        })
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        super.onNewCustomEvent(event, data)
        // Only this event is handled here, and only when the data is a VideoMainCardModel with a
        // video; anything else is left to super.
        if (event == "event_open_detail") {
            (data as? VideoMainCardModel)?.video?.let {
                openVideoDetail(it)
            }
        }
    }

    // 동영상 상세페이지 Redirect.
    private fun openVideoDetail(item: VideoYoutubeDataResponse) {
        // projectLink
        val url = item.videDetailPath

        // Nothing opens when the path is null or parseUrlOrNull cannot parse it.
        if (url == null || parseUrlOrNull(url) == null) {
            return
        }
        (activity as? MainActivity)?.let { activity ->
            val bundle = Bundle().apply {
                // The whole item is passed as a Parcelable under "item". Outside MainActivity no
                // navigation happens.
                putParcelable("item", item)
            }
            activity.navigateToUrl(url, bundle)
        }
    }

    /**
     * Toolbar Blocks
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            // Removes the toolbar's insets and padding so its content spans the full width.
            setContentInsetsAbsolute(0, 0)
            setPadding(0, 0, 0, 0)
        }

        // offset
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val progress = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
            val maxScroll = -appBarLayout.totalScrollRange.toFloat()

            // With the config flag true the toolbar keeps a fixed white background and black
            // icons, whatever the offset.
            if (viewModel.config.videoHomeGoneSydaTra() == true) {
                binding.root.context
                binding.container.setBackgroundColor(Color.WHITE)
                binding.divider.setBackgroundColor(Color.WHITE)
                binding.tvTitle.setTextColor(Color.BLACK)
                binding.tvTitle.setVisibilityInvisible(true)
                binding.ivContentsHome.setVisibilityInvisible(true)
                binding.ivContentsHome.setTint(Color.BLACK)
                binding.ivContentsSearch.setVisibilityInvisible(true)
                binding.ivContentsSearch.setTint(Color.BLACK)

                viewModel.playerState.isVisible = false
            } else {
                if (progress >= 0.7f) {
                    // Maps progress 0.7 to 1 onto 0 to 1, so at 0.85 the factor is 0.15 × 3.33 =
                    // 0.5 and the background is half-way from transparent to white.
                    val fadeProgress = (progress - 0.7f) * (1f / 0.3f)
                    val startColor = Color.TRANSPARENT  // alpha = 0
                    val endColor = Color.WHITE  // alpha = 255
                    val interpolatedColor = evaluateColor(fadeProgress, startColor, endColor)
                    binding.container.setBackgroundColor(interpolatedColor)
                    binding.divider.setBackgroundColor(interpolatedColor)

                    val titleStartColor = Color.WHITE
                    val titleEndColor = Color.BLACK
                    // The title uses the raw progress, so at 0.7 it is already 70 percent of the
                    // way from white to black.
                    val titleInterpolatedColor =
                        evaluateColor(progress, titleStartColor, titleEndColor)

                    binding.tvTitle.setTextColor(titleInterpolatedColor)
                    binding.tvTitle.setVisibilityInvisible(true)
                    binding.ivContentsHome.setVisibilityInvisible(true)
                    binding.ivContentsHome.setTint(titleInterpolatedColor)
                    binding.ivContentsSearch.setVisibilityInvisible(true)
                    binding.ivContentsSearch.setTint(titleInterpolatedColor)
                } else {
                    binding.container.setBackgroundColor(Color.TRANSPARENT) // alpha = 0
                    binding.divider.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvTitle.setTextColor(Color.WHITE)
                    // Below 0.7 the title and icons are passed false; above it they are passed
                    // true.
                    binding.tvTitle.setVisibilityInvisible(false)
                    binding.ivContentsHome.setVisibilityInvisible(false)
                    binding.ivContentsSearch.setVisibilityInvisible(false)
                }

                // setAppBarCollapsed gets true only when progress reaches 1, that is, fully
                // collapsed.
                val isCollapsed = progress < 1f
                viewModel.setAppBarCollapsed(!isCollapsed)
                binding.ivBack.setTint(
                    evaluateColor(
                        progress,
                        Color.WHITE,
                        Color.BLACK
                    )
                )
                // Gives 1 − progress: at an offset of -300 out of -600, the pager is at alpha 0.5.
                binding.vpShortformMain.alpha = 1f - verticalOffset / maxScroll

            }

            // True only when verticalOffset equals -totalScrollRange, the fully collapsed state.
            // So appBarExpanded and playerState.isVisible are false only then, and play resumes as
            // soon as the bar opens at all. Both values are whole numbers, so the exact float
            // comparison holds.
            val isAppbarExpanded = maxScroll - verticalOffset == 0f

            viewModel.playerState.isVisible = !isAppbarExpanded
            viewModel.appBarExpanded.value = !isAppbarExpanded
            // Fully open, so rows hidden under the bar may now be seen.
            if (progress == 0f) {
                onAppBarExpanded()
            }
        })
    }

    /**
     * Interpolates each ARGB channel: a factor of 0 returns start and 1 returns end.
     */
    private fun evaluateColor(factor: Float, start: Int, end: Int): Int {
        // factor: 계수
        return ArgbEvaluator().evaluate(factor, start, end) as Int
    }

    /**
     * Lifecycle
     */
    override fun onResume() {
        // EventLog
        super.onResume()
        // The screen trace is sent on every resume, not only the first, and the pending
        // impressions follow with a delay of 1000.
        viewModel.sendTrace(
            TraceModel(
                gaTag = GaTag().apply {
                    dl("/web/video/main")
                    dt("비디오(홈)")
                    ec("비디오(홈)")
                    ea("노출")
                }
            )
        )
        delayImpression(viewModel.impressionTraces, 1000)
    }

    /**
     * PageChangeCallback
     */
    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * Pauses first so the old video stops before the web view moves. Progress is reset before
         * playVideoAt, so the new page's bar does not show the last video's percent. The work runs
         * in a coroutine because emit suspends.
         */
        override fun onPageSelected(position: Int) {
            viewLifecycleScopeOrNull()?.launch(Dispatchers.Main) {
                shortsPlayer?.pause()

                // 다음 페이지의 플레이어 컨테이너를 가져와 WebView 재부착
                shortsWebView?.attachWebViewInViewPager(
                    binding.vpShortformMain,
                    R.id.page_prev,
                    position
                )
                // progress 초기화
                viewModel.playerState.progress.emit(0)
                shortsPlayer?.playVideoAt(position)
            }
        }
    }

    /**
     * ScrollListener Block.
     */
    private inner class ShortsScrollListener : RecyclerView.OnScrollListener() {

        private val STATE_UNKNOWN = "STATE_UNKNOWN"
        private val STATE_HIDE = "STATE_HIDE"
        private val STATE_SHOW = "STATE_SHOW"
        /**
         * Starts as STATE_UNKNOWN, so the first upward scroll shows the FABs, while a downward
         * scroll hides them only from STATE_SHOW.
         */
        private var currentState = STATE_UNKNOWN
        private val hideDelayMs = 300

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 0부터 ~ currentState 변경.
            val scrollOffset = recyclerView.computeVerticalScrollOffset()
            with(dy) {
                // A step of 80px down while shown hides the FABs; any upward step shows them
                // again.
                if (this > 70 && currentState == STATE_SHOW) {
                    currentState = STATE_HIDE
                    onHideFABs(false)
                }
                if (this < 0 && currentState != STATE_SHOW) {
                    currentState = STATE_SHOW
                    onShowFABs(false)
                }
            }

            // At the very top of the list the FABs are always hidden, whatever the direction.
            if (scrollOffset == 0) {
                onHideFABs(false)
                currentState = STATE_HIDE
            }
        }
    }

    private fun handleRedirectQuery() {
        viewModel.savedStateHandle
            .get<String>("QUERY_REDIRECT_URL")
            ?.let {
                // The key is removed before it is handled, so a recreated view does not redirect
                // twice.
                viewModel.savedStateHandle.remove<String>("QUERY_REDIRECT_URL")
                viewModel.handleRedirect(it.urlDecode())
            }
    }

    // view가 없으면 null
    private fun getViewLifecycleOwnerOrNull() = try {
        // viewLifecycleOwner throws IllegalStateException while no view exists; adapters then get
        // null.
        viewLifecycleOwner
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        null
    }

    override val screenViewData: ScreenViewData get() {
        // Uses the same path and title as the click and impression traces.
        return ScreenViewData(
            "/web/video/main",
            "비디오(홈)",
        )
    }

    override fun impressionView(): RecyclerView {
        return binding.rvShortformMain
    }

    override fun onRefresh() {}

    /** The fully opened bar shows other rows of the list: their impressions are taken again. */
    private fun onAppBarExpanded() = retryImpression()

    /**
     * Mirrors applyWindowAppearance under the same config check: it clears the no-limits flag,
     * makes the decor fit system windows again on API 30+ and removes the bottom padding.
     */
    private fun restoreWindowFlags() {
        try {
            if (viewModel.config.videoHomeGoneSydaTra() != true) {
                activity?.let { activity ->
                    try {
                        activity.window?.apply {
                            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                WindowCompat.setDecorFitsSystemWindows(this, true)
                            }
                            decorView.setPadding(0, 0, 0, 0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyStatusBarInset() {
        val context = context ?: return
        // getIdentifier returns 0 when the dimension is absent, which gives a height of 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        // Applied only when the flag is exactly false. A null flag still gets the window flags of
        // applyWindowAppearance, which uses != true, but not this inset.
        if (viewModel.config.videoHomeGoneSydaTra() == false) {
            val toolbar = binding.collapsingToolbar
            // Keeps the collapsed toolbar at least as tall as the status bar, with the divider
            // filling that height.
            toolbar.minimumHeight = statusBarHeight

            binding.divider.apply {
                layoutParams = layoutParams.apply {
                    height = statusBarHeight
                }
            }

        }
    }
}

/**
 * Adapts a data binding property callback to a lambda. The observable is cast to
 * ObservableBoolean, so registering it on another Observable type throws ClassCastException.
 * propertyId is not passed on.
 */
class BooleanPropertyCallback(private val listener: (ObservableBoolean) -> Unit) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, propertyId: Int) {
        listener(observable as ObservableBoolean)
    }
}
