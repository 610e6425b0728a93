/*
 * Shows a bottom-sheet playlist of short-form videos with a filter row, and reports back to the
 * caller through a dismiss callback. The caller passes the callback to newInstance, which parks it
 * in companion fields for onCreate to claim. onViewCreated wires both RecyclerViews to the shared
 * VideoCollectionViewModel and sends tracking events. The callback fires with nulls on a plain
 * close: a touch above the sheet, a back key release, or the sheet being hidden. When the view
 * model emits a DISMISS_DIALOG string event carrying a video id, the callback gets that id plus an
 * ordered video list.
 */
package com.lornera.wadiz.view.video.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.FilterBinding
import app.binding.VideoCollectionBinding
import app.deeplink.DeepLinkRouter
import app.ext.appendQueryParam
import app.ext.dpToPx
import app.ext.isTablet
import app.ui.base.BindingListAdapter
import app.ui.base.EventObserver
import app.ui.base.UiEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.model.filter.FilterModel
import com.lornera.wadiz.model.video.VideoCollectionModel
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import base.BaseBottomSheetDialogFragment
import video.recommend.SpacingItemDecoration

class VideoCollectionDialogFragment : BaseBottomSheetDialogFragment() {
    private lateinit var binding: VideoCollectionBinding
    private var dismissCallback: ((videoId: String?, videoListData: List<VideoYoutubeDataResponse>?) -> Unit)? = null // null일 경우 그냥 닫기, 데이터 있을 경우 정보 넘기기.
    private val viewModel: VideoCollectionViewModel by viewModels()

    @Inject lateinit var videoCollectionAdapter: BindingListAdapter<VideoCollectionModel>

    @Inject lateinit var tracer: dagger.Lazy<TracerInterface>

    /**
     * Read lazily from the arguments set in newInstance, so it is null when the key is absent or
     * the arguments are missing.
     */
    private val videoId: String? by lazy { arguments?.getString("videoId") }

    companion object {

        /**
         * The companion outlives any single fragment, which is how the lambda crosses from
         * newInstance to onCreate; both fields hold the same callback until onCreate clears them.
         */
        private var pendingDismissCallback: WeakReference<((videoId: String?, videoListData: List<VideoYoutubeDataResponse>?) -> Unit)>? = null
        private var pendingDismissCallbackHolder: ((videoId: String?, videoListData: List<VideoYoutubeDataResponse>?) -> Unit)? = null

        fun newInstance(
            videoId: String?,
            dismissCallback: ((videoId: String?, videoListData: List<VideoYoutubeDataResponse>?) -> Unit)
        ): VideoCollectionDialogFragment {
            // A lambda cannot go into the arguments Bundle, so it is parked here for onCreate to
            // pick up. A strong reference is also held until onCreate takes it.
            pendingDismissCallback = WeakReference(dismissCallback)
            pendingDismissCallbackHolder = dismissCallback

            val instance = VideoCollectionDialogFragment()
            val args = bundleOf(
                "videoId" to videoId,
            )
            instance.arguments = args
            return instance
        }

        private const val SPACING_DP = 8
    }

    // --- Provides dismiss callback set by newInstance() ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The strong holder is checked first and the weak reference is the fallback. If onCreate
        // runs with neither field set, dismissCallback stays null and every dismiss path calls
        // nothing.
        dismissCallback = pendingDismissCallbackHolder ?: pendingDismissCallback?.get()
        // Clearing both fields stops a later fragment instance from picking up this caller's
        // callback.
        pendingDismissCallbackHolder = null
        pendingDismissCallback?.clear()
        pendingDismissCallback = null
    }


    // -----------------------------------------------------------------
    // region DataBinding
    // -----------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_collection_dialog,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // --- bind items recycler view ---
        binding.itemsRecyclerView.apply {
            // Tablets get three staggered columns and other devices get two.
            val spanCount = if (context.isTablet()) 3 else 2
            layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            // SPACING_DP is 8, converted to pixels for the current display density.
            addItemDecoration(SpacingItemDecoration(SPACING_DP.dpToPx(context)))
            // The injected adapter shares this fragment's view model, so item layouts can send
            // their events to the same UiEvents streams observed below.
            adapter = videoCollectionAdapter.apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@VideoCollectionDialogFragment.viewModel
            }
        }

        // 재생목록 모달 노출에 대한 트래킹
        tracer.get().tracking(
            TraceModel(
                GaTag().apply {
                    // When videoId is null, toString() yields the text "null", so that text ends
                    // up in the query parameter and the title.
                    dl("/web/video/shorts".appendQueryParam("videoId", videoId.toString()))
                    dt("숏폼_상세($videoId)")
                    ec("숏폼(상세)_재생목록모달")
                    ea(EventActionType.Impression.korean)
                }
            )
        )

        // --- bind filter recycler view ---
        binding.collectionRecyclerView.apply {

            val adapter: BindingListAdapter<FilterModel> = BindingListAdapter(
                resid = R.layout.item_filter,
                viewModel = viewModel,
                lifecycleOwner = viewLifecycleOwner
            )
            // Each filter row binding is given the view model so that its click handlers can reach
            // it.
            adapter.viewDataBindingItemCallback = { itemBinding, position, _ ->
                if (itemBinding is FilterBinding) {
                    itemBinding.viewModel = viewModel
                }
            }

            viewModel.also { model ->
                model.keywords.observe(viewLifecycleOwner) {
                    // Every keywords emission scrolls the filter row to the view model's
                    // selectedIndex. It also logs a filter click whose label is the emitted value,
                    // so the first emission after observing is logged as a click too.
                    binding.collectionRecyclerView.smoothScrollToPosition(model.selectedIndex)

                    // 카테고리 클릭 트래킹
                    tracer.get().tracking(
                        TraceModel(
                            GaTag().apply {
                                dl("/web/video/shorts".appendQueryParam("videoId", videoId.toString()))
                                dt("숏폼_상세($videoId)")
                                ec("숏폼(상세)_재생목록모달_필터")
                                ea("클릭")
                                el(it)
                            }
                        )
                    )
                }
            }

            this.adapter = adapter
        }

        attachShowListener()
        observeLiveEvent(viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // Compares the touch with the top of the fragment's root view in screen coordinates.
            // With the view top at y=400, a press at y=250 counts as a touch above the sheet and
            // fires the callback with nulls.
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                if(ev.action == MotionEvent.ACTION_DOWN) {
                    val location = IntArray(2)
                    view?.getLocationOnScreen(location)
                    if(ev.rawY.toInt() < location[1]) dismissCallback?.invoke(null, null)
                }

                // The event is always passed on, so the dialog's own outside-touch handling still
                // runs after the callback.
                return super.dispatchTouchEvent(ev)
            }
        }
        // Back key presses go through onBackKey before the dialog's default handling.
        dialog.setOnKeyListener { di, keyCode, event -> onBackKey(di, keyCode, event) }
        return dialog
    }

    private fun onBackKey(di: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release is acted on, so one back press invokes the callback once and not
        // once for down and again for up.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismissCallback?.invoke(null, null)
        }

        // Returning false leaves the back press unconsumed, so the dialog still handles it after
        // the callback.
        return false
    }
    // endregion


    private fun attachShowListener() {
        // This relies on the dialog already existing. It is created in onCreateDialog, which runs
        // before onViewCreated.
        dialog?.setOnShowListener {
            expandBottomSheet(it)
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // This is the Material container that holds the fragment view, and the id
        // BottomSheetBehavior is attached to.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)

            // 80 percent of screen height
            val peekHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()

            // Set the peek height to 80% of the screen height
            behavior.peekHeight = peekHeight

            // Make sure the bottom sheet's height is always 80 percent of the screen height
            it.layoutParams.height = peekHeight
            it.requestLayout()

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Limit sliding beyond the 80% screen height
                    if (bottomSheet.height > peekHeight) {
                        bottomSheet.layoutParams.height = peekHeight
                        bottomSheet.requestLayout()
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A hidden sheet counts as a plain close, so the caller is told with nulls
                    // before the fragment is dismissed.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissCallback?.invoke(null, null)
                        dismiss()
                    }
                }
            })

            // The peek height equals the sheet height, so the collapsed state already shows the
            // whole 80 percent sheet.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            behavior.isHideable = false
        }
    }

    private fun observeLiveEvent(liveEvent: UiEvents) {
        liveEvent.getStringEvents().observe(viewLifecycleOwner, EventObserver { (key, videoIdValue): Pair<String, Any?> ->
            if (key == "DISMISS_DIALOG") {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (videoIdValue is String) {
                        // Entries that are not VideoCollectionModel are dropped before each list
                        // is reduced to its videos.
                        val resultItem = viewModel.resultItems.value
                            .mapNotNull { it as? VideoCollectionModel }
                            .map { it.video }

                        val allItems = viewModel.allItems.value
                            .mapNotNull { it as? VideoCollectionModel }
                            .map { it.video }

                        // resultItem 뒤에 resultItem에 없는 allItems를 이어 붙임
                        dismissCallback?.invoke(videoIdValue, (resultItem + (allItems - resultItem.toSet())).take(199))
                    } else {
                        // A non-String payload is reported as a plain close.
                        dismissCallback?.invoke(null, null)
                    }

                    // The callback always runs before dismiss, so the caller gets its data while
                    // the fragment is still attached.
                    dismiss()
                }
            }
        })

        liveEvent.getIntEvents().observe(viewLifecycleOwner, EventObserver { (code, data): Pair<Int, Any?> ->
            when(code){

                // Tracking
                 4 -> {
                    (data as? TraceModel)?.let { tracer.get().tracking(it) }
                }

                // Open link
                 5 -> {
                    if(data is String) {
                        // With no attached activity, nothing is done and the dialog stays open.
                        activity?.run {
                            dismiss()
                            // The dialog is dismissed first. The link is then tried as a native
                            // page, and the URL is opened for a result only when DeepLinkRouter
                            // returns false.
                            if (!DeepLinkRouter.moveToNativePage(this, data)) {
                                navigatorProvider.get().openUrlForResult(data, webJsInterface())
                            }
                        }
                    }
                }
            }
        })
    }
}
