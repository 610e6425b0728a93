/*
 * Runs the coming-soon reward screen: a vertical product list that mixes banner, category-row,
 * empty and product items, plus a floating category strip laid over it. onViewCreated sets up the
 * floating strip, then the product list, then observers, and passes saved scroll state into both
 * setup steps. The category row inside the list and the floating strip mirror each other's
 * horizontal scrolling through the shared isSyncingCategoryScroll flag and the categoryView
 * reference, which is set when the row is bound. String events from onEvent and integer codes from
 * onAction open dialogs, send tracking data, or move both category lists to a chosen position.
 */
package com.lornera.wadiz.view.main.reward.soon

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import category.FundingCategory
import category.StickyCategoryScrollListener
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionDepthInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.ext.addOnScrolledListener
import com.lornera.wadiz.ext.visibleItemRange
import com.lornera.wadiz.model.FundingSoonProductItemModel
import com.lornera.wadiz.model.FundingSoonProductModel
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.view.dialog.MobileAuthDialogFragment
import app.ui.base.BindingListAdapter
import common.PagingBindingAdapter
import databinding.FragmentFundingSoonBinding
import databinding.ItemFundingSoonCategoryBinding
import databinding.ItemFundingSoonEmptyBinding
import databinding.ItemFundingSoonImageBannerBinding
import databinding.ItemFundingSoonProductBinding
import databinding.ItemFundingSoonSlidingBannerBinding
import decoration.CategoryItemDecoration
import deeplink.DeepLinkData
import dimen.dpIntToPx
import app.ext.dpToPx
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.compose.MainScreen
import app.codes.Screen
import state.FundingSoonEvent
import viewext.doOnMeasuredHeight
import viewext.dpToPixel

// 펀딩예정 화면
class FundingSoonFragment : BaseRewardFragment<FragmentFundingSoonBinding>(
    R.layout.fragment_funding_soon
), TraceImpressionInterface, TraceImpressionDepthInterface, ScreenViewInterface {

    /**
     * Injected impression stream that the impression-tracking interface uses; each pair carries
     * two Int values.
     */
    @Inject
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>

    /**
     * Created fresh for each fragment instance, so its subscribers never see another screen's
     * events.
     */
    override var impressionEventSubject: PublishSubject<Long> = PublishSubject.create()

    @Inject
    lateinit var fundingSoonProductAdapter: PagingBindingAdapter<FundingSoonProductModel>

    @Inject
    lateinit var slidingBannerRatioAdapter: BindingListAdapter<SydaTraBanner>

    @Inject
    lateinit var imageBannerAdapter: BindingListAdapter<SydaTraBanner>

    @Inject
    lateinit var categoryAdapter: BindingListAdapter<FundingCategory>

    @Inject
    lateinit var categoryDecoration: CategoryItemDecoration

    @Inject
    lateinit var impressionTag: GaTagInterface

    @Inject
    lateinit var brazeInterface: BrazeInterface

    /**
     * Path and page title reported as this screen's view; the same path is written into traces,
     * web views and tags further down.
     */
    override val screenViewData: ScreenViewData = ScreenViewData("/web/wreward/comingsoon", "펀딩예정")

    private val viewModel: FundingSoonViewModel by viewModels()

    // 상품 목록 안의 카테고리 리스트
    private var categoryView: RecyclerView? = null

    // 카테고리 리스트 간 스크롤 동기화 중인지 여부
    private var isSyncingCategoryScroll = false

    /**
     * Impression tracking reads visibility from the main product list, not from the floating
     * category strip.
     */
    override fun impressionView(): RecyclerView = bindingOf().rvFundingSoon

    override fun screenType(): Screen = MainScreen.Reward.COMING_SOON

    /**
     * The base class handles the event first, and then the branches below run; an event name that
     * matches no branch gets no extra handling here.
     */
    override fun onEvent(event: String, data: Any?) {
        super.onEvent(event, data)
        when (event) {
            "SHOW_ACCUSE_PROJECT_DIALOG" -> {
                val title = getString(R.string.accuse_project_dialog_title)
                val msg = getString(R.string.accuse_project_dialog_msg)
                val model = DialogModel(
                    message = msg,
                    title = title,
                    dialogType = 10,
                    confirmText = getString(R.string.ok),
                )
                (dialogInterfaceLazy().get() as WadizDialogInterface).show(model)
            }
            "SHOW_MOBILE_AUTH_DIALOG" -> {
                // A safe cast, so data of any other type still opens the dialog, with null project
                // number and event data in the bundle.
                val authData = (data as? FundingSoonEvent.MobileAuth)
                val safeData = bundleOf(
                    "PROJECT_NUMBER_KEY" to authData?.projectNo,
                    "EVENT_DATA_KEY" to authData?.eventData
                )
                MobileAuthDialogFragment().also {
                    it.arguments = safeData
                    // The dialog is shown on the parent fragment manager under a fixed tag.
                    it.safeShow(parentFragmentManager, "알림신청")
                }
            }
            "EVENT_CUSTOM_TRACE" -> {
                (data as? TraceModel)?.let { safeData ->
                    safeData.gaTag?.apply {
                        this.dt("오픈예정")
                        this.dl("/web/wreward/comingsoon")
                    }
                    // Before forwarding to the tracer, the page URL is forced to this screen's
                    // path; data that is not a TraceModel is dropped without tracking.
                    safeData.wadiModel?.pageUrl = "/web/wreward/comingsoon"
                    (tracerLazy().get() as TracerInterface).tracking(safeData)
                }
            }
            "SHOW_NOTI_CANCEL_DIALOG" -> {
                // Null when data is not a Long; the null value is still passed to
                // cancelNotification if the user confirms.
                val projectNumber = (data as? Long)
                // Dialog 생성
                val title = getString(R.string.funding_soon_notification_dialog_title)
                val msg = getString(R.string.funding_soon_notification_dialog_message)
                val model = DialogModel(
                    message = msg,
                    title = title,
                    dialogType = 10,
                    confirmText = getString(R.string.do_cancellation),
                    cancelableOnTouchOutside = true,
                    isShowCancelButton = true,
                    btnConfirmListener = {
                        viewModel.cancelNotification(projectNumber)
                    }
                )
                (dialogInterfaceLazy().get() as WadizDialogInterface).show(model)
            }
            "onOpenRewardCollection" -> {
                (data as? Pair<*, *>)?.let { pair ->
                    val banner = pair.first as? SydaTraBanner ?: return@let
                    // A missing or non-Boolean second element counts as false; a first element
                    // that is not a SydaTraBanner skips the call.
                    openRewardCollection(banner, (pair.second as? Boolean) ?: false)
                }
            }
        }
    }

    /**
     * Builds a single-choice list dialog from the category option names; the current selection is
     * preselected (or index 0 when none is selected), and picking an entry calls selectCategory
     * with its index.
     */
    private fun showCategoryDialog() {
        (dialogInterfaceLazy().get() as WadizDialogInterface).also { dialogInterface ->
            val messages = viewModel.categoryOptions.map { it.name }
            val index = viewModel.selectedCategory.value?.index ?: 0
            val selectItemEvent = { position: Int ->
                viewModel.selectCategory(position)
            }
            val model = DialogModel(
                dialogType = 4,
                selectList = Triple(messages, index, selectItemEvent)
            )
            dialogInterface.show(model)
        }
    }

    // 카테고리 설정
    private fun setupCategoryRecycler(savedFloatingTransY: Float?) {
        // viewLifecycleOwner throws IllegalStateException when no view exists, so the adapter then
        // gets a null owner instead of crashing.
        categoryAdapter.also { adapter ->
            adapter.lifecycleOwner = try {
                viewLifecycleOwner
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                null
            }
            adapter.viewModel = viewModel
        }
        bindingOf().rvCategoryFloating.also {
            it.adapter = categoryAdapter
            it.addItemDecoration(categoryDecoration)
            // Forwards the floating strip's horizontal scroll to the in-list row. The flag stops
            // ping-pong: if the user drags the floating strip by 40px, the row scrolls by 40px,
            // and the row's own listener sees the flag set and does not scroll the strip back.
            it.addOnScrolledListener { dx, _ ->
                if (!isSyncingCategoryScroll) {
                    isSyncingCategoryScroll = true
                    categoryView?.scrollBy(dx, 0)
                    isSyncingCategoryScroll = false
                }
            }
            // Only a positive saved offset reaches this point, because onViewCreated filters the
            // value, so a fresh screen keeps the layout's translation.
            savedFloatingTransY?.also { _ ->
                it.translationY = savedFloatingTransY
            }
        }
    }

    // 상품 아이템 설정
    private fun setupProductRecycler(savedCategoryScroll: Int?) {

        bindingOf().rvFundingSoon.also {
            // Item animations are turned off, so updates to the list do not animate and do not
            // shift the sticky category position while they run.
            it.itemAnimator = null
        }
        fundingSoonProductAdapter.also { adapter ->
            adapter.lifecycleOwner = viewLifecycleOwner
            adapter.viewModel = viewModel
            // Maps an adapter position to impression trace models. Position 1 reports the first
            // banner with the "RCA" code. Any other position looks up productList at that
            // position, and only FundingSoonProductItemModel entries produce a model; other items
            // give null.
            adapter.traceViewPositionTracker = { position ->
                if (position == 1) {
                    // 배너
                    viewModel.sydaTraBanners.value?.firstOrNull()?.let { banner ->
                        listOf(
                            ProductHomeTraceModel.promoProductHomeBanner(
                                banner,
                                "/web/wreward/comingsoon",
                                ProductClassType.ComingSoon,
                                EventActionType.Impression,
                                "RCA",
                            )
                        )
                    }
                } else {
                    viewModel.productList.value?.get(position)?.let { model ->
                        when (model) {
                            is FundingSoonProductItemModel -> ProductHomeTraceModel.productItemEvent(
                                model,
                                viewModel.listTitle,
                                EventActionType.Impression,
                            )
                            else -> null
                        }
                    }
                }
            }
            adapter.customOnComplete = { _ ->
                viewModel.productHandler
            }
            // Pauses auto-sliding on the sliding-banner items passed in; resumption happens in the
            // bind listener below.
            adapter.trackerOf = { itemBinding ->
                if (itemBinding is ItemFundingSoonSlidingBannerBinding) {
                    itemBinding.rvSlidingBanner.pauseSliding()
                }
            }
            // Runs for every bound item and configures it by binding type; the first line gives
            // each item the view lifecycle owner, or null when no view exists.
            adapter.setOnBindListener { itemBinding, position ->
                itemBinding.lifecycleOwner = try {
                    viewLifecycleOwner
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    null
                }
                when (itemBinding) {
                    is ItemFundingSoonSlidingBannerBinding -> {
                        itemBinding.rvSlidingBanner.also { recyclerView ->
                            if (recyclerView.adapter == null) {
                                val productRecycler = bindingOf().rvFundingSoon
                                val lifecycleOwner = try {
                                    viewLifecycleOwner
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                    null
                                }
                                val autoSlidingAdapter = slidingBannerRatioAdapter.apply {
                                    this.lifecycleOwner = try {
                                        viewLifecycleOwner
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                        null
                                    }
                                    this.viewModel = this@FundingSoonFragment.viewModel
                                }
                                // The sliding banner is given the outer product list, the value 0,
                                // the lifecycle owner, the shared adapter and the view model in
                                // one setup call.
                                recyclerView.setup(
                                    productRecycler,
                                    0,
                                    lifecycleOwner,
                                    autoSlidingAdapter,
                                    viewModel
                                )
                            } else {
                                recyclerView.resumeSliding()
                            }
                        }
                    }
                    is ItemFundingSoonImageBannerBinding -> {
                        itemBinding.rvImageBanner.also { recyclerView ->
                            if (recyclerView.adapter == null) {
                                // The image banner adapter is configured and attached only when
                                // the nested list has none yet, for the same reason as above.
                                imageBannerAdapter.apply {
                                    this.setItemEventHandler { binding, _ ->
                                        binding.lifecycleOwner = try {
                                            viewLifecycleOwner
                                        } catch (e: IllegalStateException) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                    this.viewModel = this@FundingSoonFragment.viewModel
                                }
                                recyclerView.adapter = imageBannerAdapter
                            }
                        }
                    }
                    is ItemFundingSoonCategoryBinding -> {
                        itemBinding.srvCategory.also { recyclerView ->
                            recyclerView.setHasFixedSize(true)
                            // Reassigned on every bind, so sync and smooth-scroll calls always
                            // reach the row view that was bound most recently.
                            categoryView = recyclerView
                            recyclerView.itemAnimator = null
                            // The decoration, adapter and sync listener are added once per row
                            // view; adding them again would stack decorations and listeners.
                            if (recyclerView.adapter == null) {
                                recyclerView.addItemDecoration(categoryDecoration)
                                categoryAdapter.also {
                                    it.setItemEventHandler { binding, _ ->
                                        binding.lifecycleOwner = try {
                                            viewLifecycleOwner
                                        } catch (e: IllegalStateException) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                    it.viewModel = viewModel
                                }

                                recyclerView.adapter = categoryAdapter
                                // The mirror of the floating strip's listener, sharing the same
                                // flag so that only the list the user touched drives the other.
                                recyclerView.addOnScrolledListener { dx, _ ->
                                    if (!isSyncingCategoryScroll) {
                                        isSyncingCategoryScroll = true
                                        bindingOf().rvCategoryFloating.scrollBy(dx, 0)
                                        isSyncingCategoryScroll = false
                                    }
                                }
                                // The saved offset comes from the floating strip. It is applied to
                                // this row once it is laid out, and the listener above then passes
                                // the same scroll on to the floating strip.
                                savedCategoryScroll?.also { scroll ->
                                    itemBinding.srvCategory.doOnPreDraw {
                                        recyclerView.scrollBy(scroll, 0)
                                    }
                                }
                            }
                        }
                    }
                    is ItemFundingSoonEmptyBinding -> {
                        // INVISIBLE hides the empty-state image but keeps its space in the layout.
                        itemBinding.layoutEmpty.ivEmpty.visibility = View.INVISIBLE
                    }
                    is ItemFundingSoonProductBinding -> {
                        itemBinding.also {
                            // Click analytics labels shift the position down by one, so the item
                            // at adapter position 3 is tagged "RCP_2".
                            it.analytics = ContentsAnalytics(
                                "contents_reward_click",
                                "RCP_${position - 1}"
                            )
                            it.executePendingBindings()
                        }
                    }
                }
            }
            bindingOf().rvFundingSoon.also {
                it.adapter = adapter
                // Shows or hides the bottom bar based on vertical scroll direction.
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private val STATE_UNKNOWN = "STATE_UNKNOWN"
                    private val STATE_HIDE = "STATE_HIDE"
                    private val STATE_SHOW = "STATE_SHOW"

                    // Starts as UNKNOWN, so a first downward scroll does nothing until an upward
                    // scroll has set SHOW.
                    private var state = STATE_UNKNOWN
                    private var isShow = true
                    private val distance = 300

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val scrollOffset = recyclerView.computeVerticalScrollOffset()
                        // Hides only on a downward step of more than 70px while the bar counts as
                        // shown. For example, after an upward move sets SHOW, a step with dy = 80
                        // switches the state to HIDE.
                        if (dy > 70 && state == STATE_SHOW) {
                            state = STATE_HIDE
                            hideBottomBar(true)
                        }
                        if (dy < 0 && state != STATE_SHOW) {
                            state = STATE_SHOW
                            toggleBottomBar(false)
                        }
                        // At offset 0 (the very top), this branch always runs last and leaves the
                        // state at HIDE, whatever the branches above did.
                        if (scrollOffset == 0) {
                            hideBottomBar(false)
                            state = STATE_HIDE
                        }
                    }
                })
            }
        }
        // Called after the adapter is attached, because the sticky listener asks
        // fundingSoonProductAdapter for view types.
        setupCategoryFloatingScroll(bindingOf().rvFundingSoon)
    }

    /**
     * Position 2 is treated as the category row. If that row is not visible, the list jumps so the
     * row sits at the top, and the floating strip's translation is reset to 0.
     */
    private fun moveToCategoryTop(position: Int, finishCallback: (suspend () -> Unit)?) {
        val isSlide = (bindingOf().rvFundingSoon.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition() != 2
        val isShow =
            bindingOf().rvFundingSoon.visibleItemRange()?.let { (first, last) -> 2 in first..last } ?: false
        if (!isShow) {
            (bindingOf().rvFundingSoon.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(2, 0)
            bindingOf().rvCategoryFloating.translationY = 0f
        }
        // Waits 200ms unless the category row is already the first visible item, so the jump can
        // settle first. The callback runs right after both smooth scrolls are requested, not when
        // they finish.
        lifecycleScope.launch {
            if (isSlide) {
                delay(200)
            }
            categoryView?.smoothScrollToPosition(position)
            bindingOf().rvCategoryFloating.smoothScrollToPosition(position)
            finishCallback?.invoke()
        }
    }

    /**
     * The footer flag is computed on IO and stored before the list moves, so the view model knows
     * whether short content needs extra room at the end.
     */
    private fun clickCategory(position: Int) {
        lifecycleScope.launch(context = Dispatchers.Main) {
            viewModel.showFooter.value = isNeedShowFooter()
            moveToCategoryTop(
                position = position,
                finishCallback = {
                    viewModel.onCategoryScrolled()
                }
            )
        }
    }

    // 헤더와 플로팅 카테고리의 높이가 정해지면 플로팅 카테고리 스크롤 리스너를 붙인다
    private fun setupCategoryFloatingScroll(productRecycler: RecyclerView) {
        // The listener needs real pixel heights, so it is built only after both the header and the
        // floating strip have been measured.
        bindingOf().layoutHeader.doOnMeasuredHeight { headerHeight ->
            bindingOf().rvCategoryFloating.doOnMeasuredHeight { floatingHeight ->
                val floatingView = bindingOf().rvCategoryFloating
                // View type 3 counts as a product, 2 as the category row, and anything below 2 as
                // a header.
                val itemTypeChecker = object : StickyCategoryScrollListener.ItemTypeChecker {
                    override fun isProduct(position: Int): Boolean =
                        fundingSoonProductAdapter.getItemViewType(position) == 3

                    override fun isHeader(position: Int): Boolean =
                        fundingSoonProductAdapter.getItemViewType(position) < 2

                    override fun isCategory(position: Int): Boolean =
                        fundingSoonProductAdapter.getItemViewType(position) == 2
                }
                // A 1dp offset, converted to pixels for this list, is passed to the sticky
                // listener together with both measured heights.
                val offset = productRecycler.dpToPixel(1)
                productRecycler.addOnScrollListener(
                    StickyCategoryScrollListener(itemTypeChecker, floatingView, floatingHeight, headerHeight, offset)
                )
            }
        }
    }

    /**
     * Waits 300ms, then smooth-scrolls both category lists to the same position; the product list
     * itself does not move.
     */
    private fun moveToIndexCategoryFloatingView(position: Int) {
        lifecycleScope.launch {
            delay(300)
            categoryView?.smoothScrollToPosition(position)
            bindingOf().rvCategoryFloating.smoothScrollToPosition(position)
        }
    }

    /**
     * Returns true when the list cannot scroll far enough to show one banner, a 17dp margin and
     * one product below it; returns false without a context or activity, or on any exception.
     */
    private suspend fun isNeedShowFooter(): Boolean = withContext(context = Dispatchers.IO) {
        try {
            val context = this@FundingSoonFragment.context ?: return@withContext false
            // The maximum window width in dp; for example, 1080px at density 3 gives 360dp, which
            // dpToPx turns back into about 1080px for the estimates below.
            val mWidthDp: Float = activity?.let { act ->
                val mWidthPixel =
                    WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(act)
                        .bounds
                val mDensity = act.resources.displayMetrics.density
                mWidthPixel.width() / mDensity
            } ?: return@withContext false
            val bannerEstimatedHeight = context.dpToPx(mWidthDp)
            // 배너 높이 + 마진값 + 상품 높이 만큼 더하여 스크롤 끝범위로 인식한다
            val experienceHeight =
                (viewModel.bannerHeightRatio * bannerEstimatedHeight / viewModel.bannerWidthRatio) +
                        (context.dpIntToPx(17) + (bannerEstimatedHeight * viewModel.productHeightRatio / viewModel.productWidthRatio))
            // 실제 스크롤 가능한 범위
            val realScrollHeight =
                bindingOf().rvFundingSoon.computeVerticalScrollRange() - bindingOf().rvFundingSoon.height
            // Negated so the result is true exactly when the real scroll range is shorter than the
            // estimated height.
            return@withContext (realScrollHeight >= experienceHeight).not()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext false
    }

    /**
     * Bound to the view lifecycle; every emission asks the host to refresh.
     */
    private fun observeRefreshEvent() {
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            hostInterface().refresh()
        }
    }

    /**
     * Dispatches on integer action codes; for the two category actions, data that is not an Int
     * falls back to position 0.
     */
    override fun onAction(action: Int, data: Any?) {
        when (action) {
            65284 -> {
                retryImpression()
            }
            65285 -> {
                showCategoryDialog()
            }
            65288 -> {
                clickCategory((data as? Int) ?: 0)
            }
            65289 -> {
                // The host opens this screen's path in a web view.
                hostInterface().openWebView("/web/wreward/comingsoon")
            }
            65296 -> {
                moveToIndexCategoryFloatingView((data as? Int) ?: 0)
            }
        }
    }

    /**
     * Jumps without animation; the bottom-bar listener then sees offset 0.
     */
    override fun scrollToTop() {
        bindingOf().rvFundingSoon.scrollToPosition(0)
    }

    /**
     * Errors from the host while opening the deep link are printed and swallowed, so a bad link
     * does not crash the screen.
     */
    override fun onDeepLink(model: DeepLinkData) {
        try {
            hostInterface().openDeepLink(model.url, model.params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recomputes the width in dp after a rotation or resize; 0f is reported when the fragment has
     * no activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.screenSize.updateWidthDp(
            activity?.let { act ->
                WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(act)
                    .bounds.width() / act.resources.displayMetrics.density
            } ?: 0f
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    /**
     * Stores the floating strip's horizontal offset and vertical translation; if reading them
     * throws, the error is printed and the state is saved without these keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putInt(KEY_SAVE_CATEGORY_SCROLL, bindingOf().rvCategoryFloating.computeHorizontalScrollOffset())
            outState.putFloat(STATE_CATEGORY_FLOATING_TRANS_Y, bindingOf().rvCategoryFloating.translationY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setup order matters: the floating strip first, then the product list (which also attaches
     * the sticky listener), then the observers and view-model binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingOf().also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        // 카테고리 설정
        val savedCategoryProductScrollY =
            savedInstanceState?.getFloat(STATE_CATEGORY_FLOATING_TRANS_Y)
                ?.takeIf { it > 0f }
        setupCategoryRecycler(
            savedFloatingTransY = savedCategoryProductScrollY
        )
        // Same filtering for the horizontal offset: a missing key or 0 gives null, so nothing is
        // scrolled.
        val savedCategoryScroll = savedInstanceState?.getInt(KEY_SAVE_CATEGORY_SCROLL)
            .takeIf { it != null && it > 0 }
        // 아이템 설정
        setupProductRecycler(savedCategoryScroll = savedCategoryScroll)
        // 새로고침 이벤트 구독
        observeRefreshEvent()
        bindViewModel(viewModel)

        // Reports the starting screen width in dp to the view model, just as after configuration
        // changes.
        viewModel.screenSize.updateWidthDp(
            activity?.let { act ->
                WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(act)
                    .bounds.width() / act.resources.displayMetrics.density
            } ?: 0f
        )
        // The custom event is sent on every view creation, including recreation after rotation.
        brazeInterface.customEvent("wadiz_re_comingsoon_main_pv")
    }

    /**
     * Impression-depth tracking uses the injected tag.
     */
    override fun impressionDepthTag(): GaTagInterface {
        return this.impressionTag
    }

    /**
     * Left empty, so a refresh request does nothing here; refreshes come through refreshEvent
     * instead.
     */
    override fun onRefresh() {}

    /**
     * Bundle keys for the floating strip's scroll offset and translation, written in
     * onSaveInstanceState and read in onViewCreated.
     */
    companion object {
        // 카테고리 스크롤 세이브 키
        private const val KEY_SAVE_CATEGORY_SCROLL: String = "KEY_SAVE_CATEGORY_SCROLL"
        private const val STATE_CATEGORY_FLOATING_TRANS_Y: String =
            "STATE_CATEGORY_FLOATING_TRANS_Y"
    }
}
