/*
 * Shows a bottom sheet of recommended videos for one video id and reports each way it closes to a
 * callback supplied by the caller. newInstance puts the id in the arguments and keeps the callback
 * both on the new instance and in a static weak slot, which onCreate empties. onCreateView binds
 * the layout to the view model. onViewCreated starts the view model's timer, fills the list, hooks
 * the sheet's drag behaviour, observes view-model events and posts a view trace. String events
 * close the sheet, while int events either send a trace or leave the sheet for a native screen or
 * a URL. Taps above the sheet, releasing the back key, sliding and hiding each pass "ONLY_DISMISS"
 * to the callback.
 */
package video.recommend

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.VideoRecommendBottomSheetBinding
import app.deeplink.DeepLinkRouter
import app.ext.appendQueryParam
import app.ext.viewLifecycleScopeOrNull
import app.ui.base.BindingListAdapter
import app.ui.base.EventObserver
import app.ui.base.UiEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.navigation.ContentActivityContract
import app.navigation.Navigator
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.view.video.dialog.VideoRecommendBottomSheetViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import app.hilt.fragment.HiltBottomSheetDialogFragment

@AndroidEntryPoint
class VideoRecommendBottomSheetDialogFragment : HiltBottomSheetDialogFragment() {

    /**
     * Shared by the layout binding, the list adapter and the event observers, so item views and
     * the sheet act on the same fragment-scoped instance.
     */
    private val viewModel: VideoRecommendBottomSheetViewModel by viewModels()

    private lateinit var binding: VideoRecommendBottomSheetBinding

    /**
     * Wrapped in a Provider, so the tracer is obtained only when a type 4 event carries a
     * TraceModel.
     */
    @Inject
    lateinit var tracer: Provider<TracerInterface>

    /** Opens the pages that no native screen handles. */
    @Inject
    lateinit var navigator: Provider<Navigator>

    /** The contents screen opened from a recommended video; its result needs no handling here. */
    private val resultListener = registerForActivityResult(ContentActivityContract()) { }

    /**
     * Lazy, so the argument is read on first use, after newInstance has set it; it is null when no
     * id was passed.
     */
    private val videoId by lazy {
        getVideoIdArgument()
    }

    /**
     * Stays null after the system recreates the fragment, because neither newInstance nor the
     * static slot supplies it then; every call site uses a null-safe invoke, so closing still
     * works without a callback.
     */
    private var dismissCallback: ((String) -> Unit)? = null

    companion object {
        private const val VIDEO_ID = "VIDEO_ID"

        fun newInstance(
            videoId: String?,
            dismissCallback: (String) -> Unit,
        ): VideoRecommendBottomSheetDialogFragment {
            // A lambda can't go into a Bundle, so it is held statically until onCreate and also
            // kept on the new instance. Only the latest newInstance call's callback is held
            // statically. After recreation dismissCallback stays null.
            dismissCallbackRef = WeakReference(dismissCallback)
            return VideoRecommendBottomSheetDialogFragment().apply {
                this.dismissCallback = dismissCallback
                arguments = Bundle().apply {
                    putString(VIDEO_ID, videoId)
                }
            }
        }

        // newInstance에서 받은 콜백을 onCreate에서 꺼낼 때까지 보관
        private var dismissCallbackRef: WeakReference<(String) -> Unit>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps a callback already set on this instance and otherwise takes the one held
        // statically; the slot is then emptied, so a later fragment cannot pick up this callback.
        dismissCallback = dismissCallback ?: dismissCallbackRef?.get()
        dismissCallbackRef?.clear()
        dismissCallbackRef = null
    }

    private fun getVideoIdArgument(): String? {
        return arguments?.getString(VIDEO_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_recommend_dialog,
            container,
            false,
        )
        // Ties the LiveData bindings to the view's lifecycle, so they stop updating after
        // onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 뷰가 그려지는 시점에 맞춰 타이머 시작
        binding.root.doOnPreDraw {
            // doOnPreDraw fires only once, so the timer starts a single time, just before the
            // first frame is drawn.
            viewModel.startTimer(7)
        }

        // RecyclerView 어댑터 설정
        val adapter = BindingListAdapter<VideoYoutubeDataResponse>(R.layout.item_video_recommend)
        adapter.lifecycleOwner = viewLifecycleOwner
        adapter.viewModel = viewModel
        binding.recommendList.adapter = adapter

        // Without the dialog or its sheet view the method ends here, so no drag callback, event
        // observers or view trace are set up.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return

        BottomSheetBehavior.from(bottomSheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // Any drag movement of the sheet reports "ONLY_DISMISS" and then dismisses at
                    // once.
                    dismissCallback?.invoke("ONLY_DISMISS")
                    dismiss()
                }

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Covers the sheet reaching the hidden state and reports the same value.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissCallback?.invoke("ONLY_DISMISS")
                        dismiss()
                    }
                }
            })
        }

        observeLiveEvent(viewModel)

        trackShortsView()
    }

    private fun observeLiveEvent(liveEvent: UiEvents) {
        liveEvent.getStringEvents().observe(
            viewLifecycleOwner,
            EventObserver { (type, value) ->
                when (type) {
                    "DISMISS_DIALOG" -> {
                        // Runs only while a view lifecycle scope exists; when it is null, neither
                        // the callback nor dismiss happens. A value that is not a String still
                        // dismisses, just without calling back.
                        viewLifecycleScopeOrNull?.launch {
                            if (value is String) {
                                dismissCallback?.invoke(value)
                            }
                            dismiss()
                        }
                    }

                    else -> {}
                }
            },
        )
        liveEvent.getIntEvents().observe(
            viewLifecycleOwner,
            EventObserver { (type, value) ->
                when (type) {
                    // Only a TraceModel value is sent to the tracer; any other value is ignored.
                    4 -> {
                        (value as? TraceModel)?.let {
                            tracer.get().tracking(it)
                        }
                    }

                    // Treats the value as a link. The sheet is dismissed first, then the deep-link
                    // router tries a native screen, and only when that returns false is the link
                    // opened through the navigator with resultListener. With no activity, nothing
                    // happens, not even the dismiss.
                    5 -> {
                        if (value is String) {
                            activity?.let {
                                dismiss()
                                if (!DeepLinkRouter.moveToNativePage(it, value)) {
                                    navigator.get().openUrlForResult(value, resultListener)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            },
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides touch dispatch on the dialog to notice taps above the sheet content, while
        // still passing every event on.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    // View가 화면에서 차지하는 절대 좌표 구하기
                    val location = IntArray(2)
                    // view is the fragment's root view; if it is null the location stays at 0,0
                    // and rawY is never below 0, so no close is reported.
                    view?.getLocationOnScreen(location)

                    // Y 좌표를 비교하여 View의 시작점(top)보다 작은지 확인
                    if (ev.rawY.toInt() < location[1]) {
                        // 시트 바깥 위쪽을 터치함
                        viewModel.trackEvent("닫기")
                        // For example, with the view's top at y 600, a down event at rawY 450
                        // tracks the close and reports "ONLY_DISMISS", while a tap at 700 falls
                        // inside and does nothing extra here.
                        dismissCallback?.invoke("ONLY_DISMISS")
                    }
                }
                // Every event continues to the dialog, so its own outside-touch handling still
                // runs.
                return super.dispatchTouchEvent(ev)
            }
        }.apply {
            setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
                // 뒤로 가기 버튼을 놓으면 닫힘 콜백 전달
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismissCallback?.invoke("ONLY_DISMISS")
                }
                // Returning false leaves the key unconsumed, so the dialog still handles back on
                // its own.
                false
            }
        }
    }

    /**
     * Builds a view trace whose location carries the video id as a query parameter, using an empty
     * value when the id is null, and hands it to the view model.
     */
    private fun trackShortsView() {
        viewModel.postTrace(
            TraceModel(
                GaTag().apply {
                    dl("/web/video/shorts".appendQueryParam("videoId", videoId ?: ""))
                    dt("숏폼_상세($videoId)")
                    ea("노출")
                    ec("숏폼(상세)_탐색유도모달")
                },
            ),
        )
    }
}
