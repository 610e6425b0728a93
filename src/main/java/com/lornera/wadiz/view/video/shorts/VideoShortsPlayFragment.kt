/*
 * Plays a vertically paged list of short videos through one YouTube web view, which is moved into
 * whichever page is selected. onViewCreated reads the video list from the arguments, or asks the
 * view model for one when none was passed, and hides the system bars. It then calls initWebView,
 * which builds the web view and YoutubePlayerController and calls initViewPager; the pager binds
 * Compose items and registers its page callback only after the first layout. Item buttons reach
 * onNamedEvent as named events. Playback index and state live in viewModel.youtubePlayer, which
 * the controller receives as its stateProvider and this fragment also reads and writes.
 * onDestroyView unregisters the callback, drops the controller and web view, and restores the
 * system bars.
 */
package com.lornera.wadiz.view.video.shorts

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewModel
import app.ui.base.setViewDataBindingCallback
import app.ui.base.setImpressionItemCallback
import app.ui.base.setUseCaseListCallback
import app.ui.base.setViewDataBindingItemCallback
import app.ui.base.setViewTypeCallback
import javax.inject.Inject
import app.ui3.BaseBindingFragment

import app.ui.base.BindingListAdapter
import app.ui.base.WadizViewHolder
import app.ui.base.BaseComposable
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.main.MainHomeViewModel
import com.lornera.wadiz.view.video.YoutubeShortsWebView
import com.lornera.wadiz.view.video.dialog.VideoCollectionDialogFragment
import app.deeplink.CrashReporter
import app.binding.ShortsPlayBinding2 as ItemShortFormBinding
import app.binding.ShortFormBinding as ItemShortFormComposeBinding
import app.binding.VideoShortsBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import navigation.NavigateModel
import video.PlayerListener
import video.PlayerState
import video.YoutubePlayerController
import app.hilt.fragment.ShortFormFragment as ProjectCardFragment
import video.recommend.VideoRecommendBottomSheetDialogFragment as VideoRecommendBottomSheetFragment
import app.shorts.compose.VideoShortsItemCompose as VideoShortsItem
import app.ext.appendQueryParam
import util.launchDelayed
import videomore.VideoMoreBottomSheetDialogFragment
import java.lang.ref.WeakReference

class VideoShortsPlayFragment : BaseBindingFragment<VideoShortsBindingBase>(R.layout.fragment_video_shorts_play),
    ScreenViewInterface {


    /**
     * Created in initWebView and set back to null in onDestroyView; every call goes through ?., so
     * outside that window the calls do nothing.
     */
    private var youtubePlayerController: YoutubePlayerController? = null

    /**
     * Read from the arguments in onViewCreated; when true, showStatusBar leaves the navigation and
     * status bar styling untouched on exit.
     */
    private var mainPagerOpen = false

    /**
     * Kept in a field so onDestroyView can unregister the same instance that doOnPreDraw
     * registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Must be assigned before initViewPager runs, since that method configures it and reading a
     * lateinit field before assignment throws.
     */
    lateinit var videoShortsPlayAdapter: BindingListAdapter<ShortFormDataResponse> // 어댑터를 멤버 변수로 유지

    lateinit var projectAdapter: BindingListAdapter<ShortFormDataResponse.Project> // 어댑터를 멤버 변수로 유지


    /**
     * Built once, on first access, from the "videoId" argument; a missing argument becomes an
     * empty string. For example, videoId "abc" gives the title 숏폼_상세(abc) and "/web/video/shorts"
     * with videoId=abc added by appendQueryParam.
     */
    override val screenViewData: ScreenViewData by lazy {
        val videoId = arguments?.getString("videoId") ?: ""
        ScreenViewData(
            screenUrl = "/web/video/shorts".appendQueryParam("videoId", videoId),
            screenTitle = "숏폼_상세($videoId)"
        )
    }

    /**
     * Scoped to this fragment, so the list, index and player state outlive a recreated view as
     * long as the fragment itself stays.
     */
    private val viewModel: VideoShortsPlayViewModel by viewModels()

    /** Draws the Compose items of the pager. */
    @Inject
    lateinit var composeHost: BaseComposable
    /**
     * Shared at activity scope; this screen writes its pageTitle, calls hideDot and observes its
     * live events.
     */
    private val mainHomeViewModel by activityViewModels<MainHomeViewModel>()

    /**
     * Called from onDestroyView. It makes the navigation visible and restores light status bar
     * icons on the white card colour, but only when the screen was not opened from the main pager.
     * Any exception is printed and swallowed, so the teardown continues.
     */
    private fun showStatusBar() {
        try {
            if (!mainPagerOpen) {
                (activity as? MainActivity)?.setNavigationVisible(true)
                activity?.window?.let { window ->
                    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
                    window.statusBarColor = ContextCompat.getColor(window.context, R.color.cardView_white)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called on every resume. It sets a black status bar with dark-mode (non-light) icons to suit
     * full-screen video and asks MainActivity to show its tab bar; exceptions are printed and
     * swallowed.
     */
    private fun hideStatusBar() {
        try {
            (activity as? MainActivity)?.setTabBarVisible(true)
            activity?.window?.let { window ->
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
                window.statusBarColor = ContextCompat.getColor(window.context, R.color.black)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 추천 바텀 시트 다이얼로그 표시
     * @param videoId 재생 중인 비디오 ID
     */
    private fun showRecommendDialog(videoId: String?) {
        // The callback gets a string result. null or "WITH_DISMISS" closes the screen after 300 ms
        // on the view lifecycle scope, and "ONLY_DISMISS" sets a non-PLAYING state so
        // updatePlayIcon takes its play branch. Any other value is passed on as a collection
        // selection.
        VideoRecommendBottomSheetFragment.newInstance(videoId) { result ->
            when (result) {
                null, "WITH_DISMISS" -> {
                    // 잠시 뒤 화면을 닫는다.
                    viewLifecycleOwner.lifecycleScope.launchDelayed(300L) {
                        parentFragmentManager.popBackStack()
                    }
                }
                "ONLY_DISMISS" -> {
                    // 일시 정지만 한다.
                    viewModel.youtubePlayer.playerState.value = PlayerState.USER_PAUSED
                    updatePlayIcon()
                }
                else -> {
                    viewModel.onCollectionSelected(result) // VM으로 위임 (상태 변경이 필요하면 VM에서)
                }
            }
        }.run {
            // Forcing PLAYING makes updatePlayIcon take its pause branch, so the video is paused
            // as the sheet opens.
            viewModel.youtubePlayer.playerState.value = PlayerState.PLAYING
            updatePlayIcon()
            // Added through the child fragment manager, so the sheet belongs to this fragment
            // rather than to its parent.
            show(this@VideoShortsPlayFragment.childFragmentManager.beginTransaction(), "비디오_추천")
            viewModel.youtubePlayer.playerState.value = PlayerState.PLAYING
            updatePlayIcon()
        }
    }

    /**
     * 재생 상태에 따라 아이콘을 바꾸고 재생/일시정지를 전환
     */
    private fun updatePlayIcon() {
        // Toggles based on the current state, which this method reads but never writes. PLAYING
        // shows ic_play and pauses the controller; any other state shows ic_pause and calls play.
        // Callers that need a fixed direction set the state first.
        val isPlaying = viewModel.youtubePlayer.playerState.value == PlayerState.PLAYING
        binding.playPauseIcon.setImageResource(if (isPlaying) R.drawable.ic_play else R.drawable.ic_pause)
        if (isPlaying) {
            youtubePlayerController?.pause()
        } else {
            youtubePlayerController?.play()
        }
        // The icon grows to twice its size while fading out over 500 ms. It is then reset to alpha
        // 0.7 and scale 1 and hidden, so the next tap starts from the same look.
        binding.playPauseIcon.animate()
            .scaleX(2f)
            .scaleY(2f)
            .alpha(0f)
            .withStartAction {
                binding.playPauseIcon.visibility = View.VISIBLE // 애니메이션 시작 시 보이게 설정
            }
            .withEndAction {
                binding.playPauseIcon.alpha = 0.7f // 상태 초기화
                binding.playPauseIcon.scaleX = 1f
                binding.playPauseIcon.scaleY = 1f
                binding.playPauseIcon.visibility = View.INVISIBLE // 애니메이션 종료 후 숨기기
            }
            .setDuration(500)
            .start()
    }

    /**
     * getOrNull gives null when the list is empty or the stored index is out of range. For
     * example, with 3 items and index 3, the result is null rather than an exception.
     */
    private fun getCurrentYoutubeId(): String? {
        // 1. 현재 위치의 아이템이 null이 아닌지 확인
        val response = viewModel.shortFormList.value.getOrNull(viewModel.youtubePlayer.currentIndex.value)
        // 2. null이 아닐 때만 접근
        return response?.youtubeId
    }

    /**
     * viewLifecycleOwner throws IllegalStateException when no view exists; this turns that case
     * into null for the adapter's setLifecycleOwner.
     */
    private fun getSafeViewLifecycleOwner(): LifecycleOwner? =
        try {
            viewLifecycleOwner
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            null
        }

    private fun observeViewModels() {
        observeLiveEvent(viewModel)
        observeLiveEvent(mainHomeViewModel)
        // Each new non-empty list replaces the controller's playlist with the YouTube IDs in the
        // same order, so controller index n matches pager position n. Empty lists are skipped and
        // the previous playlist stays. This runs after initWebView, so the controller already
        // exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shortFormList.collectLatest { videoList ->
                if (videoList.isNotEmpty()) {
                    youtubePlayerController?.loadVideos(videoList.map { it.youtubeId })
                }
            }
        }

    }

    /**
     * Does nothing when the fragment has no context. The controller gets only a WeakReference to
     * the web view, so the youtubeWebView field holds the strong reference until onDestroyView
     * clears it.
     */
    private fun initWebView() {
        context?.let { ctx ->
            this.youtubeWebView = YoutubeShortsWebView(ctx)
            val controller = YoutubePlayerController(
                WeakReference(this.youtubeWebView),
                viewLifecycleOwner,
                56,
                true,
                stateProvider = viewModel.youtubePlayer
            )

            // 플레이어 컨트롤러에 리스너 설정
            controller.setListener(
                object : PlayerListener {
                    override fun onRepeat(playIndex: Int) {
                    }

                    override fun onProgress(
                        progressPercent: Int,
                        currentPlayTime: Float,
                        duration: Float,
                    ) {
                        // Passes the played fraction rather than the percent argument; for
                        // example, 15 s of a 60 s video gives 0.25.
                        viewModel.updateProgressPercent(currentPlayTime / duration)
                    }

                    override fun onMilestone(playIndex: Int, progressPercent: Int) {
                        // Milestone 0 counts as an impression of that index; every other milestone
                        // is sent as a watch percent.
                        if (progressPercent == 0) {
                            viewModel.onPageImpression(playIndex)
                        } else {
                            viewModel.sendWatchPercent(playIndex, progressPercent)
                        }
                    }

                    // At the end of the playlist, the stored index is set back to the page the
                    // pager actually shows.
                    override fun onPlaylistEnd() {
                        super.onPlaylistEnd()
                        // 현재 페이지 인덱스 업데이트
                        viewModel.youtubePlayer.currentIndex.value = binding.vpShortForm.currentItem
                    }
                }
            )
            this.youtubePlayerController = controller

            // 웹뷰를 터치 이벤트 처리를 위해 제스처 디텍터 추가
            val gestureDetector = androidx.core.view.GestureDetectorCompat(
                ctx, object : GestureDetector.SimpleOnGestureListener() {
                    // Fires only for a single tap that is not part of a double tap, so a tap
                    // toggles playback.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        updatePlayIcon()
                        return true
                    }
                }
            )

            // 웹뷰에 터치 리스너 설정
            youtubeWebView?.setOnTouchListener { view, event ->
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every touch on the web view, so only the gesture
                // detector sees them and the page inside never gets taps directly.
                true
            }

            // ViewPager 초기화
            initViewPager()
        }
    }

    private fun initViewPager() {
        with(binding.vpShortForm) {

            videoShortsPlayAdapter.apply {
                // May pass null when no view lifecycle exists yet.
                setLifecycleOwner(getSafeViewLifecycleOwner())
                setViewModel(this@VideoShortsPlayFragment.viewModel)
                setUseCaseListCallback { _ ->
                    this@VideoShortsPlayFragment.viewModel.personalItemUseCase
                }
                // Only Compose-backed item bindings get content. The model takes the badge URL and
                // collection ID from the first project's data, so an item whose projects are null
                // has null projects, badgeUrl and collectionId.
                setViewDataBindingItemCallback { itemBinding, position, item ->
                    if (itemBinding is ItemShortFormComposeBinding) {
                        val model = ShortsModel(
                            id = item.id,
                            dto = item,
                            title = item.title,
                            youtubeId = item.youtubeId,
                            projects = item.projects?.map { it.asShortsProjectCardModel() },
                            thumbnailUrl = item.thumbnailUrl,
                            firstFrame = item.firstFrameUrl,
                            personalCardType = item.personalCardType,
                            badgeUrl = item.projects?.firstOrNull()?.badgeUrls?.firstOrNull(),
                            collectionId = item.projects?.firstOrNull()?.collectionId,
                        )
                        (itemBinding.composeView as? ComposeView)?.let { composeView ->
                            composeHost.bindContent(composeView) {
                                VideoShortsItem(model, position, this@VideoShortsPlayFragment.viewModel)
                            }
                        }
                    }
                }
            }

            this.adapter = videoShortsPlayAdapter
            // Keeps one page built on each side of the current one, so neighbours are ready when
            // swiped.
            offscreenPageLimit = 1
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // This callback fires many times during a drag. The toast appears whenever the
                    // pager rests on the last index with no offset; for example, with 5 items that
                    // is position 4 with 0 px. An empty list gives -1, which no position matches.
                    val listSize = viewModel.shortFormList.value.size

                    // 마지막 페이지이면서, 완전히 정지 상태일 때만
                    if (position == listSize - 1 && positionOffsetPixels == 0) {
                        // context가 null일 수 있으므로 안전하게 접근
                        val appContext = this@VideoShortsPlayFragment.context ?: return

                        // A failure while showing the toast is logged and sent to CrashReporter
                        // instead of crashing the scroll.
                        try {
                            val toastMessage = appContext.getString(R.string.no_more_projects)
                            Toast.makeText(appContext, toastMessage, Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Timber.d("main thread 에서 동작해야 한다.$e")
                            CrashReporter.recordException(e)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Runs on the view lifecycle scope, so the work is tied to the current view
                    // and done on the main thread.
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // 웹뷰를 현재 페이지로 이동
                            youtubeWebView?.attachWebViewInViewPager(
                                binding.vpShortForm,
                                R.id.webViewContainer,
                                position
                            )
                            // ViewPager2's first child is its internal RecyclerView. A page that
                            // is not laid out yet has no holder and is left alone. Only
                            // ShortsPlayBinding2 holders are rebound, and executePendingBindings
                            // applies the data at once. Any exception, such as an index outside
                            // the list, is printed and the rest continues.
                            try {
                                (binding.vpShortForm[0] as? RecyclerView)
                                    ?.findViewHolderForAdapterPosition(position)
                                    ?.let { holder ->
                                        if (holder is WadizViewHolder<*> && holder.binding is ItemShortFormBinding) {
                                            (holder.binding as ItemShortFormBinding).setData(viewModel.shortFormList.value[position])
                                            holder.binding.executePendingBindings()
                                        }
                                    }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // 플레이어에게 비디오 변경 알림
                            youtubePlayerController?.playVideoAt(position)

                            // 페이지 제목 업데이트
                            val currentYoutubeId = viewModel.shortFormList.value.getOrNull(position)?.youtubeId
                            // The title is the YouTube ID of the selected item, or null when the
                            // position is outside the list.
                            mainHomeViewModel.pageTitle.value = currentYoutubeId
                        }
                    }
                }
            }

            // ViewPager에 콜백 등록
            doOnPreDraw {
                // Registered only after the first layout, once the pager shows the restored index.
                // onPageSelected is then called directly so the restored index gets the web view
                // and starts playing.
                binding.vpShortForm.setCurrentItem(viewModel.youtubePlayer.currentIndex.value, false)
                pageChangeCallback?.let { binding.vpShortForm.registerOnPageChangeCallback(it) }
                pageChangeCallback?.onPageSelected(viewModel.youtubePlayer.currentIndex.value) // 현재 아이템으로 이동
            }
        }
    }


    /**
     * Dispatches on the event name; names not listed are ignored. data is cast with as?, so a
     * payload of the wrong type arrives as null.
     */
    override fun onNamedEvent(event: String, data: Any?) {

        when (event) {
            "show_error_dialog" -> {
                // The dialog's confirm button closes this screen; a failure to pop is logged with
                // a tag and recorded.
                dialog.get().show(
                    DialogModel(
                        message = getString(R.string.video_load_failed),
                        positiveCallback = {
                            try {
                                parentFragmentManager.popBackStack()
                            } catch (e: Exception) {
                                CrashReporter.logMessage("EVENT_SHOW_ERROR_DIALOG")
                                CrashReporter.recordException(e)
                            }
                        }
                    )
                )
            }

            "close_button" -> {
                val response = data as? ShortFormDataResponse
                // The close click is traced first. The choice between the recommendation sheet and
                // closing is then made inside a coroutine on the view lifecycle scope.
                viewModel.traceCloseClick(response)
                viewLifecycleOwner.lifecycleScope.launch {
                    if (viewModel.shouldShowDailyDialogOnButtonClick()) {
                        showRecommendDialog(response?.youtubeId)
                    } else {
                        parentFragmentManager.popBackStack()
                    }
                }
            }

            "share_button" -> {
                // Playback is paused before sharing. Only the first project's fullLandingUrl is
                // shared; without one, no chooser opens, but trackShare still runs.
                youtubePlayerController?.pause()
                val response = data as? ShortFormDataResponse
                context?.let { ctx ->
                    val url = response?.projects?.firstOrNull()?.fullLandingUrl
                    url?.let {
                        ShareCompat.IntentBuilder(ctx)
                            .setType("text/plain")
                            .setChooserTitle("Share URL")
                            .setText(it)
                            .startChooser()
                    }
                }
                viewModel.trackShare(response)
            }

            "more_button" -> {
                // This return leaves the whole handler, so neither tracking nor the sheet happens
                // while detached.
                if (!isAdded) return // Fragment가 attach되지 않은 상태에서 다이얼로그 표시 방지

                val response = data as? ShortFormDataResponse
                // A null ID is formatted as "null" inside the page title and path strings, while
                // the label becomes empty.
                tracer.get().tracking(
                    TraceModel(
                        GaTag()
                            .dt("숏폼_상세(${response?.youtubeId})")
                            .dl("/web/video/shorts?videoId=${response?.youtubeId}")
                            .ec("더보기")
                            .ea("클릭")
                            .el(response?.youtubeId ?: "")
                    )
                )
                // The sheet receives the YouTube ID under "YOUTUBE_ID_KEY" and is shown in the
                // child fragment manager.
                VideoMoreBottomSheetDialogFragment().apply {
                    arguments = bundleOf(
                        "YOUTUBE_ID_KEY" to response?.youtubeId
                    )
                }.show(childFragmentManager.beginTransaction(), "VideoMoreBottomSheetDialogFragment")
            }
             "collection_open" -> {
                // The result callback gets actionType, used as a YouTube ID, and an optional list.
                // A list takes priority over an ID, and when both are null only the close trace
                // below runs.
                VideoCollectionDialogFragment.newInstance(
                    getCurrentYoutubeId(),             // 현재 아이템 ID
                ) { actionType, shortFormList ->
                    when {
                        // 1. 목록이 전달되면 선택한 아이템을 맨 앞으로 옮기고 처음부터 재생
                        shortFormList != null -> {
                            // Elements of other types are dropped. The item whose ID equals
                            // actionType moves to the front, so [A, B, C] with "C" becomes [C, A,
                            // B]; with no match, the order is kept.
                            val list = shortFormList.filterIsInstance<ShortFormDataResponse>().toMutableList()

                            list.find { it.youtubeId == actionType }?.let { target ->
                                list.remove(target)
                                list.add(0, target)
                            }

                            // 기존 로직 정리 및 재개
                            youtubePlayerController?.stop()
                            viewModel.youtubePlayer.playerState.value = PlayerState.USER_PAUSED
                            binding.vpShortForm.setCurrentItem(0, false)
                            viewModel.shortFormList.value = list
                            binding.vpShortForm.requestLayout()
                            binding.vpShortForm.setCurrentItem(0, false)
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(500)
                                withContext(Dispatchers.Main) {
                                    binding.vpShortForm.setCurrentItem(0, false)
                                    viewModel.youtubePlayer.currentIndex.value = 0
                                }
                            }
                        }

                        // 2. 해당 ID 위치로 즉시 이동 (0번째로 이동하지 않음)
                        actionType != null -> {
                            viewLifecycleOwner.lifecycleScope.launch {
                                // indexOfFirst gives -1 when the ID is not in the current list,
                                // and then the index and the pager are left as they are.
                                val index = viewModel.shortFormList.value.indexOfFirst { it.youtubeId == actionType }
                                if (index < 0) return@launch
                                viewModel.youtubePlayer.currentIndex.value = index
                                binding.vpShortForm.setCurrentItem(index, false)
                            }
                        }
                    }
                    // Traces the closing of the collection modal each time the callback runs,
                    // after the branch above.
                    tracer.get().tracking(TraceModel(
                        GaTag().apply {
                            dl("/web/video/shorts".appendQueryParam("videoId", getCurrentYoutubeId().toString()))
                            dt("숏폼_상세(${getCurrentYoutubeId()})")
                            ec("숏폼(상세)_재생목록모달")
                            ea(EventActionType.Click.korean)
                            el("닫기")
                        }
                    ))
                }.show(childFragmentManager.beginTransaction(), "비디오_추천")

                // After the modal is shown, the dot is hidden and PLAYING is forced so that
                // updatePlayIcon pauses the video. getCurrentYoutubeId() may be null, and toString
                // then puts "null" into the traced strings.
                mainHomeViewModel.hideDot()
                viewModel.youtubePlayer.playerState.value = PlayerState.PLAYING
                updatePlayIcon()
                tracer.get().tracking(TraceModel(
                    GaTag().apply {
                        dl("/web/video/shorts".appendQueryParam("videoId", getCurrentYoutubeId().toString()))
                        dt("숏폼_상세(${getCurrentYoutubeId()})")
                        ec("재생목록")
                        ea(EventActionType.Click.korean)
                        el(getCurrentYoutubeId().toString())
                    }
                ))

            }
            "project_card" -> {
                // A payload that is not a Project ends the whole handler. Otherwise, its
                // impression trace is posted before the card opens in the parent fragment manager.
                val project = data as? ShortFormDataResponse.Project ?: return
                viewModel.postTrace(project.impressionTraceModel)
                ProjectCardFragment.newInstance(project).show(parentFragmentManager.beginTransaction(), "상품카드")

            }
            "mute_toggle" -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The flag is read before checkMuted is called, so the tracked value is the
                    // inverse of the muted state before the call.
                    val toMuted = !viewModel.muted.value
                    youtubePlayerController?.checkMuted()
                    val response = data as? ShortFormDataResponse
                    viewModel.trackMuteToggle(item = response, isMute = toMuted)

                }
            }

            "EVENT_SHOW_HOME" -> {
                // When the home screen is shown, the controller stops through savedStateStop.
                youtubePlayerController?.savedStateStop()
            }
        }
    }

    /**
     * Opens the URL with its title through the view model; any exception is printed and swallowed.
     */
    fun onNavigate(model: NavigateModel) {
        try {
            viewModel.openUrlWithTitle(model.url, model.title)
        } catch (e : Exception)
        {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // 리스너 및 리소스 정리
        pageChangeCallback?.let {
            // Unregistered before super.onDestroyView, while the binding still reaches the pager.
            binding.vpShortForm.unregisterOnPageChangeCallback(it)
        }

        super.onDestroyView()


        // The bar colours are restored, and then the callback, controller and web view references
        // are dropped. The decor again fits the system windows, reversing onViewCreated, and the
        // bars are shown again only on API 30+, matching the hide.
        showStatusBar()
        pageChangeCallback = null
        this.youtubePlayerController = null
        this.youtubeWebView = null
        // 시스템 바 표시를 위해 원래 상태로 복원
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

            // 상태바 표시
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                windowInsetsController.show(WindowInsets.Type.statusBars())
            }

            // 네비게이션 바 표시
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                windowInsetsController.show(WindowInsets.Type.navigationBars())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the dark bar style returns after another screen was shown
        // on top.
        hideStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // 메인 뷰페이저에서 열렸는지 여부
        mainPagerOpen = arguments?.getBoolean("KEY_MAIN_VIEW_PAGER_OPEN", false) ?: false

        // 전달받은 비디오 목록 처리
        val videoList = mutableListOf<ShortFormDataResponse>()
        // Videos are passed as "videoList_0", "videoList_1" and so on. The loop count is the
        // number of all keys in the bundle, taken once before any removal. For example, two videos
        // plus "videoId" give 3 tries, and the missing "videoList_2" is skipped as null.
        arguments?.let { bundle ->
            val videoCount = bundle.size()
            for (i in 0 until videoCount) {
                val parcelableKey = "videoList_$i"
                val video = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(parcelableKey, ShortFormDataResponse::class.java)
                } else {
                    bundle.getParcelable<ShortFormDataResponse>(parcelableKey)
                }

                // Each list key is removed once read, so a later onViewCreated on this fragment
                // finds no list keys and takes the request path below.
                arguments?.remove("videoList_$i")

                video?.let {
                    // 여기서는 필터링 없이 바로 추가합니다.
                    videoList.add(it)
                }
            }
        }

        // 넘어온 리스트가 비어있다면, 처음으로 숏폼 리스트 데이터를 요청합니다.
        if (videoList.isEmpty()) {
            // videoId 를 전달하여 리스트를 요청합니다.
            viewModel.getSortedShortFormVideoList(arguments?.getString("videoId").orEmpty())
        }
        // 현재 동영상 인덱스 초기화
        viewModel.shortFormList.value = videoList
        viewModel.restoreCurrentIndex()

        // 시스템 바 숨기기
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // On API 30+ both bars are hidden; the swipe behaviour below is set at every API
            // level.
            val windowInsetsController = WindowCompat.getInsetsController(window, view)

            // 상태바 숨기기
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                windowInsetsController.hide(WindowInsets.Type.statusBars())
            }

            // 네비게이션 바 숨기기
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars())
            }

            // 스와이프 시 다시 표시됨
            windowInsetsController.systemBarsBehavior =

                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // 웹뷰 추가
        initWebView()
        // ViewModel 옵저빙
        observeViewModels()
    }

    /**
     * Holds the only strong reference shown to the web view; it is set in initWebView and cleared
     * in onDestroyView.
     */
    private var youtubeWebView: YoutubeShortsWebView? = null

    companion object


}
