/*
 * Plays one YouTube video in a WebView-backed player and lists recommendation cards below it,
 * sending analytics traces for playback, exposure, impressions and clicks. onViewCreated takes the
 * video id from the saved arguments, styles the status bar, wires the recommendation adapter, then
 * builds the YoutubePlayerController, whose progress callbacks drive the slider and the
 * remaining-time text. The duration field is shared by the progress callback and formatTime, so
 * every time label depends on the last reported duration. The companion object holds the adapter
 * callbacks; each takes the fragment as a parameter and reaches its view model and screenViewData
 * through it.
 */
package com.lornera.wadiz.view.video.play

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewModel
import app.ui.base.setImpressionItemCallback
import app.ui.base.setUseCaseListCallback
import app.ui.base.setViewTypeCallback
import app.ui.base.setViewDataBindingItemCallback
import app.ext.appendQueryParam

import timber.log.Timber

import app.binding.ComingSoonBinding
import app.binding.VideoCardBinding
import app.binding.StoreItemBaseBinding
import app.binding.VideoRecommendBinding
import app.binding.VideoRewardItemBinding
import app.binding.VideoShortsBinding
import app.binding.setDebounceClick
import app.ext.animateWithResource
import app.ext.formatDuration
import app.ui.base.BindingListAdapter
import app.ui3.FundingSoonFragment2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.ext.getVisibleRange
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel
import com.lornera.wadiz.network.dto.video.VideoDetailCardModel
import com.lornera.wadiz.network.dto.video.VideoDetailRecommendCardModel
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.personal.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import video.PlayerListener
import video.PlayerState
import video.YoutubePlayerController
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Hilt injects this fragment, and viewModels() scopes VideoPlayDetailViewModel to it; that view
 * model's savedState holds the navigation arguments videoId, item, type and id read throughout.
 */
@AndroidEntryPoint
class VideoPlayDetailFragment : VideoPlayBaseFragment<VideoShortsBinding>(R.layout.fragment_video_detail_play),
    ScreenViewInterface, TraceImpressionInterface {

    private val viewModel: VideoPlayDetailViewModel by viewModels()

    /**
     * Last milestone percent that was traced, so a repeated milestone with the same percent is not
     * sent twice.
     */
    private var progressPercent: Int = 0
    /**
     * Duration from the latest onProgress call, in the units the player reports; it stays 0 until
     * the first progress tick, so earlier time labels show the negated current time.
     */
    private var duration: Float = 0f
    /**
     * Held so the slider and seek listeners can reach the player; it is assigned before
     * loadVideos, so those listeners see it once playback can start.
     */
    private var controller: YoutubePlayerController? = null


    private fun initPlayer(videoId: String?) {
        val webView = binding.shortsWebView
        val playerController = YoutubePlayerController(
            WeakReference(webView),
            viewLifecycleOwner,
            0,
            true,
            stateProvider = viewModel.getYoutubePlayerState(),
        )
        binding.controller = playerController
        binding.videoControls.playPause.setOnClickListener {
            // The view model's player state decides the toggle: PLAYING pauses, and every other
            // state, including null, calls play.
            if (viewModel.getYoutubePlayerState().playerState.value == PlayerState.PLAYING) {
                playerController.pause()
            } else {
                playerController.play()
            }
        }
        val context = webView.context
        if (context != null) {
            // a single tap on the player brings up the controls
            val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    viewModel.showController()
                    return true
                }
            })
            // Returning true consumes every touch, so the WebView's own touch handling never runs
            // and the gesture detector alone reacts, turning single taps into showController.
            webView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }
        // once playback ends the remaining time reads zero
        playerController.setEndedListener {
            binding.videoControls.timeText.text = formatTime(duration.toInt())
        }
        playerController.setListener(object : PlayerListener {
            // Each tick writes the current time into the slider and the remaining time into the
            // text. With duration 120 and currentPlayTime 30, the text is formatTime(30), the dash
            // before the formatted 90.
            override fun onProgress(progressPercent: Int, currentPlayTime: Float, duration: Float) {
                val slider = binding.videoControls.progressSlider
                this@VideoPlayDetailFragment.duration = duration
                slider.value = currentPlayTime
                // The range is set only while valueTo is still near the Slider default of 1.0. The
                // first tick that reports a real duration fixes it, and later ticks leave it
                // alone. A duration of 0 is skipped, so the next tick sets it instead.
                if (slider.valueTo < 1.1f && duration > 0f) {
                    slider.valueTo = duration
                }
                binding.videoControls.timeText.text = formatTime(currentPlayTime.toInt())
            }

            override fun onMilestone(playIndex: Int, progressPercent: Int) {
                super.onMilestone(playIndex, progressPercent)
                // A percent of 0 is never traced, and a percent equal to the last traced one is
                // skipped. If 25 arrives twice and then 50, two traces are posted, for 25 and 50.
                if (progressPercent > 0 && this@VideoPlayDetailFragment.progressPercent != progressPercent) {
                    // The loaded item's youtubeId is preferred; the saved videoId argument is used
                    // only while itemData has no value.
                    val youtubeId = viewModel.itemData.value?.youtubeId
                        ?: viewModel.savedState.get<String>("videoId") ?: ""
                    viewModel.postTrace(
                        TraceModel(
                            GaTag()
                                .title("비디오_상세($youtubeId)")
                                .category("비디오")
                                .action("재생($progressPercent%)")
                                .dl(screenViewData.screenUrl)
                                .label(youtubeId)
                        )
                    )
                    this@VideoPlayDetailFragment.progressPercent = progressPercent
                }
            }
        })
        // Only user drags seek. onProgress also sets slider.value, and without the fromUser check
        // each progress tick would seek the player back to where it already is.
        binding.videoControls.progressSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                controller?.seekTo(value.toDouble())
            }
        }
        binding.videoControls.seekForward.setOnClickListener {
            viewModel.getYoutubePlayerState().playerState.value?.let { state ->
                if (state.ordinal > PlayerState.UNSTARTED.ordinal) {
                    // The slider value mirrors the current play time, so a slider at 42 seeks to
                    // 52.0; the backward button would seek to 32.0.
                    controller?.seekTo(binding.videoControls.progressSlider.value.toDouble() + 10)
                }
            }
        }
        binding.videoControls.seekBackward.setOnClickListener {
            viewModel.getYoutubePlayerState().playerState.value?.let { state ->
                if (state.ordinal > PlayerState.UNSTARTED.ordinal) {
                    controller?.seekTo(binding.videoControls.progressSlider.value.toDouble() - 10)
                }
            }
        }
        controller = playerController
        // The video list holds only this id; a null id leaves nothing to play, so the screen is
        // popped instead.
        if (videoId != null) {
            playerController.loadVideos(listOf(videoId))
        } else {
            // videoId가 없으면 화면 닫기
            binding.root.findNavController().popBackStack()
        }
        // The thumb label shows remaining time rather than position: with duration 120 and the
        // thumb at 100, it reads as the dash before the formatted 20.
        binding.videoControls.progressSlider.setLabelFormatter { value ->
            Timber.d("$duration $value ${duration.toInt() - value.toInt()}")
            formatTime(value.toInt())
        }
        binding.videoControls.progressSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // resume playback once the user releases the slider
            override fun onStopTrackingTouch(slider: Slider) {
                controller?.play()
            }
        })
    }

    private fun setupStatusBar() {
        // Hides MainActivity's bottom bar, switches to dark status-bar icons on a light
        // background, and sets the detail status-bar color; any exception is printed and the
        // screen continues unstyled.
        try {
            (activity as? MainActivity)?.setBottomBarHidden(true)
            activity?.window?.let {
                WindowCompat.getInsetsController(
                    it,
                    it.decorView
                ).isAppearanceLightStatusBars =
                    true
                it.statusBarColor =
                    ContextCompat.getColor(it.context, R.color.detail_video_status_bar)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onWishClicked(view: View, item: BasePersonalCardInterface, title: String) {
        // The wish click always goes to the view model; the heart animation plays only for a
        // logged-in user, so guests get no visual toggle.
        viewModel.clickWished(item, title)
        if (viewModel.dataManager.isLogin.get()) {
            view.animateWithResource(R.anim.reward_heart_scale_animation)
        }
    }

    /**
     * Returns the time left, not the time elapsed, as a leading dash before
     * remaining.formatDuration(). With duration 95.8 truncated to 95 and currentPlayTime 40,
     * remaining is 55.
     */
    private fun formatTime(currentPlayTime: Int): String {
        val remaining = duration.toInt() - currentPlayTime
        return "-${remaining.formatDuration()}"
    }

    private fun setupRecommendList() {
        // videoDetailMainAdapter is lateinit and must be assigned before onViewCreated reaches
        // this call, or accessing it throws. Its callbacks route use-case lookup, impressions and
        // per-row binding to the companion helpers.
        binding.rvRecommend.apply {
            videoDetailMainAdapter.apply {
                setViewModel(this@VideoPlayDetailFragment.viewModel)
                setLifecycleOwner(viewLifecycleOwner)
                setUseCaseListCallback { personalItemUseCaseOfVideo(this@VideoPlayDetailFragment, it) }
                setImpressionItemCallback { position, item, binding ->
                    impressionTraces(this@VideoPlayDetailFragment, position.toInt(), item, binding)
                }
                setViewDataBindingItemCallback { binding, position, item ->
                    bindVideoCard(this@VideoPlayDetailFragment, binding, position.toInt(), item)
                }
                adapter = this
            }
        }
    }



    override fun onCustomEvent(eventId: Int, inputData: Any?) {
        super.onCustomEvent(eventId, inputData)
        // Only event id 8200 is handled here, by popping the back stack; other ids are left to the
        // superclass.
        when (eventId) {
            8200 -> {
                findNavController().popBackStack()
            }
        }
    }

    override fun onNewCustomEvent(event: String, inputData: Any?) {
        super.onNewCustomEvent(event, inputData)
        when (event) {
            "SHOW_NOTI_CANCEL_DIALOG" -> {
                // A non-Long input becomes null and is still passed to
                // cancelFundingSoonNotification when the user confirms.
                val data = inputData as? Long
                viewModel.showDesignSystemDialog(
                    DialogDataModel(
                        headerText = getString(R.string.home_stop_notification),
                        contentText = getString(R.string.video_cancel_notification),
                        dialogStyle = DialogStyle(
                            modalType = ModalType.INFO,
                            isLightTheme = false,
                        ),
                        startButtonText = getString(R.string.cancel),
                        onConfirm = {
                            viewModel.cancelFundingSoonNotification(data)
                        })
                )
            }

            "SHOW_ACCUSE_PROJECT_DIALOG" -> {
                dialog.get().show(
                    DialogModel(
                        title = getString(R.string.accuse_project_title),
                        message = getString(R.string.accuse_project_message),
                        type = 10,
                        positiveButtonText = getString(R.string.report),
                    )
                )
            }

            "SHOW_MOBILE_AUTH_DIALOG" -> {
                val data = inputData as? UiEvent.ShowMobileAuthDialog
                // A missing or mistyped event puts null values under both keys instead of skipping
                // the sheet.
                val args = bundleOf(
                    "PROJECT_NUMBER_KEY" to data?.id,
                    "EVENT_DATA_KEY" to data?.eventData,
                )
                FundingSoonFragment2().apply {
                    arguments = args
                    show(parentFragmentManager, "알림신청")
                }
            }

            "EVENT_CUSTOM_TRACE" -> {
                // The trace is stamped with this screen's title and URL, and its wadiModel page
                // URL is overwritten, before the tracer sends it.
                val data = inputData as? TraceModel ?: return
                data.run {
                    gaTag?.run {
                        dt(screenViewData.screenTitle)
                        dl(screenViewData.screenUrl)
                    }
                    wadiModel?.pageUrl = "/web/video/main"
                    tracer.get().tracking(data)
                }
            }

            "SHOW_CONSENT_CANCEL_DIALOG" -> {
                // The consent names are joined with a comma and space, so a list of A and B reads
                // "A, B" inside the message.
                val data = inputData as? ConsentDialogModel ?: return
                viewModel.showDesignSystemDialog(
                    DialogDataModel(
                        headerText = getString(R.string.home_stop_notification),
                        contentText = getString(R.string.consent_cancel_notification, data.consentList.joinToString(", ")),
                        dialogStyle = DialogStyle(
                            modalType = ModalType.INFO,
                            isLightTheme = false,
                        ),
                        startButtonText = getString(R.string.cancel),
                        onConfirm = { viewModel.cancelConsentNotification(data.projectId, true) })
                )
            }

            "EVENT_MOVE_TO_LOGIN" -> {
                mainViewModel.openLogin(screenViewData.screenUrl)
            }
        }
    }

    /**
     * The impression tracking in TraceImpressionInterface measures visibility on the
     * recommendation list.
     */
    override fun impressionView(): RecyclerView = binding.rvRecommend

    override fun onResume() {
        super.onResume()

        // An exposure trace is posted on every resume, including a return from another screen. Its
        // label is the loaded youtubeId, else the saved videoId; with neither, no label is set.
        viewModel.postTrace(
            TraceModel(
                GaTag().apply {
                    dl(screenViewData.screenUrl)
                    dt(screenViewData.screenTitle)
                    ec("비디오")
                    ea("노출")
                    // apply returns its receiver, so the elvis branch runs only when youtubeId
                    // itself is null, not after el has been called.
                    viewModel.itemData.value?.youtubeId?.apply {
                        el(this)
                    } ?: (viewModel.savedState.get<String>("videoId"))?.let {
                        el(it)
                    }
                }
            )
        )
        // Starts the delayed impression pass with a 1000 ms delay, tied to the view model's
        // disposables.
        delayImpression(viewModel.disposables, 1000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        val savedVideoId = viewModel.savedState.get<String>("videoId")
        val item = viewModel.savedState.get<VideoYoutubeDataResponse>("item")
        // When an item argument exists, its youtubeId is used and the plain videoId argument is
        // ignored.
        val videoId: String? = if (item != null) item.youtubeId else savedVideoId

        setupStatusBar()
        setupRecommendList()
        // The player is set up after the recommendation list, so a missing video id pops the
        // screen only once the adapter has been wired.
        initPlayer(videoId)

        bindLiveEvent(viewModel)

        onMainContainerResult()
    }

    /**
     * setupStatusBar hides MainActivity's tab bar while this screen stands in the main container;
     * when the screen's view goes, the container gets its tab bar back.
     */
    private fun onMainContainerResult() {
        // The observer is registered on the view lifecycle, so onDestroy fires when this view is
        // destroyed, and each new view adds its own observer.
        viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                (activity as? MainActivity)?.setBottomBarHidden(false)
            }
        })
    }



    companion object {

        /**
         * Builds the URL from the loaded item first and the saved arguments second. Only non-null
         * values are appended, so videoId abc, type null and id 12 add videoId and id to
         * /web/video/detail and leave type out.
         */
        private fun screenViewDataOf(fragment: VideoPlayDetailFragment): ScreenViewData {
            
            val videoData = fragment.viewModel.itemData.value
            val videoId = videoData?.youtubeId ?: fragment.viewModel.savedState.get<String>("videoId")
            val type = videoData?.firstProject?.type ?: fragment.viewModel.savedState.get<String>("type")
            val id = videoData?.firstProject?.id?.toString() ?: fragment.viewModel.savedState.get<String>("id")?.toString()

            
            val params = listOf(
                "videoId" to videoId,
                "type" to type,
                "id" to id
            )
            
            val screenUrl = params.fold("/web/video/detail") { acc, (key, value) ->
                if (value != null) {
                    acc.appendQueryParam(key, value)
                } else acc
            }

            // The title uses the same video id as the URL, falling back to the saved argument.
            return ScreenViewData(
                screenUrl = screenUrl,
                screenTitle = "비디오_상세($videoId)",
            )
        }

        private fun bindVideoCard(fragment: VideoPlayDetailFragment, binding: ViewDataBinding?, position: Int, item: BaseVideoDetailCardModel) {
            // Unmatched binding types are left untouched. A video card gets a click trace only
            // when its item is a VideoDetailCardModel; the wish click is wired for every video
            // card.
            when (binding) {
                is VideoCardBinding -> {
                    if (item is VideoDetailCardModel) {
                        binding.setTraceModel(
                            TraceModel(
                                item.product?.clickGaTag(position, fragment.screenViewData.screenTitle, fragment.screenViewData.screenUrl, "비디오(상세)_영상속프로젝트")
                            )
                        )
                    }
                    binding.ivWish.setDebounceClick { onWishClick(binding, fragment, it) }
                }

                is VideoRecommendBinding -> {
                    // Each bind of a recommendation row reattaches the single shared
                    // videoRecommendAdapter with fresh callbacks to that row's list.
                    binding.rvRecommend.apply {
                        fragment.videoRecommendAdapter.apply {
                            setViewModel(fragment.viewModel)
                            setLifecycleOwner(fragment.viewLifecycleOwner)
                            setUseCaseListCallback { personalItemUseCaseOf(fragment, it) }
                            setViewTypeCallback { recommendType(it) }
                            setViewDataBindingItemCallback { binding, position, item ->
                                bindRecommendItem(fragment, binding, position.toInt(), item)
                            }
                            adapter = this
                        }
                    }
                }
            }
        }

        /**
         * The card argument is unused; every card gets the same use case from the view model.
         */
        private fun personalItemUseCaseOfVideo(fragment: VideoPlayDetailFragment, it: BaseVideoDetailCardModel) = fragment.viewModel.personalItemUseCase

        private fun onWishClick(binding: ViewDataBinding, fragment: VideoPlayDetailFragment, view: View) {
            (binding as VideoCardBinding).cardModel?.run {
                fragment.onWishClicked(view, this, title.orEmpty())
            }
        }

        /**
         * Returns one trace for a video card, one per visible product for a recommendation row,
         * and null for any other binding, which yields no impression for that row.
         */
        private fun impressionTraces(fragment: VideoPlayDetailFragment, position: Int, item: BaseVideoDetailCardModel?, binding: ViewDataBinding?): List<TraceModel>? {
            return when (binding) {
                is VideoCardBinding -> ArrayList<TraceModel>().apply {
                    add(
                        TraceModel(
                            binding.cardModel?.product?.impressionGaTag(position, fragment.screenViewData.screenTitle, fragment.screenViewData.screenUrl, "비디오(상세)_영상속프로젝트")
                        )
                    )
                }

                is VideoRecommendBinding -> {
                    binding.run {
                        // When no visible range is available, the whole product list is traced,
                        // since subList's end index is exclusive and the size covers every item.
                        val (firstVisiblePosition, lastVisiblePosition) = rvRecommend.getVisibleRange() ?: Pair(0, cardModel?.products?.size ?: 0)
                        val list = ArrayList<TraceModel>()
                        // forEachIndexed counts from the first visible item, so the offset is
                        // added back. With visible items 3 and 4, their tags get positions 3 and 4.
                        cardModel?.products?.subList(firstVisiblePosition, lastVisiblePosition)?.forEachIndexed { index, item ->
                            list.add(
                                TraceModel(
                                    item.impressionGaTag(firstVisiblePosition + index, fragment.screenViewData.screenTitle, fragment.screenViewData.screenUrl, "비디오(상세)_AI추천")
                                )
                            )
                        }
                        list
                    }
                }

                else -> null
            }
        }

        private fun personalItemUseCaseOf(fragment: VideoPlayDetailFragment, it: BaseProductDto) = fragment.viewModel.personalItemUseCase

        /**
         * The productType string picks the view type ordinal; COMING_SOON and STORE have their own
         * layouts, and any other value, including null, maps to OTHER.
         */
        private fun recommendType(it: BaseProductDto): Int {
            return when {
                it.productType == "COMING_SOON" -> VideoDetailRecommendCardModel.Type.COMING_SOON.ordinal
                it.productType == "STORE" -> VideoDetailRecommendCardModel.Type.STORE.ordinal
                else -> VideoDetailRecommendCardModel.Type.OTHER.ordinal
            }
        }

        private fun bindRecommendItem(fragment: VideoPlayDetailFragment, binding: ViewDataBinding?, position: Int, item: BaseProductDto) {
            // A click trace is built for every item, but only three binding types take it; any
            // other binding drops it.
            val trace =  TraceModel(
                item.clickGaTag(position, fragment.screenViewData.screenTitle, fragment.screenViewData.screenUrl, "비디오(상세)_영상속프로젝트")
            )
            when (binding) {
                is StoreItemBaseBinding -> binding.trace = trace
                is VideoRewardItemBinding -> binding.trace = trace
                is ComingSoonBinding -> {
                    binding.trace = trace
                    // Only coming-soon cards wire the notification button, which asks the view
                    // model to register for the item's launch notice.
                    binding.tvFundingSoonNotification.setDebounceClick { onFundingSoonClick(fragment, item, it) }
                }
            }
        }

        private fun onFundingSoonClick(fragment: VideoPlayDetailFragment, dto: BaseProductDto, view: View) {
            // The clicked view is unused; the item's id and title, with an empty title when none,
            // are all the view model receives.
            fragment.viewModel.clickFundingSoonNotification(dto.id, dto.title.orEmpty())
        }
    }

    /**
     * Computed on first read and cached, so item data that arrives after that first read does not
     * change the URL or title used by later traces.
     */
    override val screenViewData: ScreenViewData by lazy { screenViewDataOf(this) }
    /**
     * lateinit: it must be assigned before any impression code reads it, or the read throws.
     */
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so impression handling
     * that subscribes late still sees the last event.
     */
    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    lateinit var videoDetailMainAdapter: BindingListAdapter<BaseVideoDetailCardModel>
    /**
     * One adapter instance is shared by every recommendation row; bindVideoCard attaches it to
     * whichever row is bound.
     */
    lateinit var videoRecommendAdapter: BindingListAdapter<BaseProductDto>

}
