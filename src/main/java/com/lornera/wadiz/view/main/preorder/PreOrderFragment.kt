/*
 * Shows the pre-order tab: a paged product list that holds a sliding banner, an in-list category
 * row and wish buttons, plus a floating copy of the category row kept in horizontal sync with the
 * in-list one. onViewCreated binds the view model, sets up the floating row and then the product
 * list, and passes them any saved category scroll and floating offset. Both category rows share
 * one injected adapter and the isSyncingCategoryScroll flag, and categoryRecyclerView is only
 * known once the category item has been bound. Actions from items arrive through handleAction and
 * onCustomEvent, which move the category rows, open dialogs or forward tracing and navigation to
 * the host.
 */
package com.lornera.wadiz.view.main.preorder

import adapter.DataBindingListAdapter
import adapter.DataBindingPagingAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import app.category2.CategoryItem
import category.CategoryScrollListener
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel.productItemEvent
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.ext.doOnScrolled
import com.lornera.wadiz.ext.visibleItemRange
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.view.main.preorder.FragmentPreOrderBinding
import com.lornera.wadiz.view.main.preorder.ItemBannerBinding
import com.lornera.wadiz.view.main.preorder.ItemCategoryBinding
import com.lornera.wadiz.view.main.preorder.ItemWishBinding
import databinding.setOnClick
import decoration.CategoryItemDecoration
import dimension.DisplayUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.MainTab
import navigation.NavigationTarget
import product.ProductLinkModel
import rx.EventSubject
import rx.StreamSubject
import viewutil.doOnMeasured
import viewutil.startAnim
import viewutil.toPixel

/**
 * Binds fragment_pre_order and also serves as the impression-tracing and screen-view source for
 * this tab.
 */
class PreOrderFragment :
    BaseDataBindingFragment<FragmentPreOrderBinding>(
        layoutResId = R.layout.fragment_pre_order
    ),
    TraceImpressionInterface,
    ScreenViewInterface  {

    override lateinit var impressionSubject: StreamSubject<Pair<Int, Int>>
    override var impressionEventSubject: EventSubject<Long> = EventSubject.create()
    /**
     * The same path string is stamped onto trace events in onCustomEvent and passed to moveToPage,
     * so a change here should be made there too.
     */
    private val screenPageUrlUseCase = ScreenViewData("/web/preorder/main", "프리오더")
    override fun getScreenViewData() = screenPageUrlUseCase

    @Inject lateinit var preOrderProductAdapter: DataBindingPagingAdapter<PreOrderItem>
    @Inject lateinit var slidingBannerRatioAdapter: DataBindingListAdapter<SydaTraBanner>
    @Inject lateinit var categoryAdapter: DataBindingListAdapter<CategoryItem>
    @Inject lateinit var categoryDecoration: CategoryItemDecoration
    @Inject lateinit var brazeInterface: BrazeInterface
    /**
     * The in-list category row, captured when its item is bound and cleared in onDestroyView;
     * every use goes through a safe call, so scroll mirroring and smooth scrolling skip it while
     * it is null.
     */
    private var categoryRecyclerView: RecyclerView? = null

    // 카테고리 리스트 간 스크롤 동기화 중인지 여부
    private var isSyncingCategoryScroll = false

    /**
     * The owner is the fragment itself, so the view model is scoped to this fragment's own store
     * rather than to the activity.
     */
    private val owner: ViewModelStoreOwner by lazy(mode = LazyThreadSafetyMode.NONE) { this }
    private val viewModel: PreOrderViewModel by createViewModelLazy(
        PreOrderViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    private fun setupCategoryList(categoryFloatingTranslationY: Float?) {
        // viewLifecycleOwner throws when the fragment has no view, so the failure is logged and
        // null is passed instead.
        categoryAdapter.setLifecycleOwner(runCatching { viewLifecycleOwner }.onFailure { it.printStackTrace() }.getOrNull())
        categoryAdapter.attachViewModel(pagingViewModel = viewModel)
        binding.rvCategoryFloating.apply {
            adapter = categoryAdapter
            addItemDecoration(categoryDecoration)
            // mirror horizontal scrolling onto the category row inside the list
            doOnScrolled { dx, _ ->
                if (!isSyncingCategoryScroll) {
                    // The flag is raised before scrollBy because scrollBy dispatches onScrolled on
                    // the other row at once, and that row's listener would otherwise scroll this
                    // one back, bouncing without end.
                    isSyncingCategoryScroll = true
                    categoryRecyclerView?.scrollBy(dx, 0)
                    isSyncingCategoryScroll = false
                }
            }
            // Only a saved offset above zero reaches here; otherwise the layout's own translation
            // is kept.
            categoryFloatingTranslationY?.let { translationY = it }
        }
    }

    private fun setupProductList(savedCategoryScroll: Int?) {
        binding.rvPreOrder.apply {
            itemAnimator = null
            (preOrderProductAdapter).apply {
                setLifecycleOwner(lifeCycleOwner = viewLifecycleOwner)
                attachViewModel(pagingViewModel = viewModel)
                // Maps an adapter position to an impression event: only product items give one,
                // every other item type, or a null page list, gives null.
                setImpressionTraceMap(impressionTraceMap = { position ->

                    viewModel.pagedProducts.value?.let {
                        when (val item = it[position]) {
                            is PreOrderProductItemModel -> {
                                item.productItemEvent(
                                    pageUrl = viewModel.buildWebUrl(),
                                    actionType = EventActionType.Impression
                                )
                            }

                            else -> null
                        }
                    }
                })
                // Passed as a lambda, so the adapter reads the view model's use case each time it
                // needs it.
                setPersonalItemPageUseCase(getPersonalItemPageUseCase = { viewModel.personalItemUseCase })
                setFinishInflateListener(finishInflateListener = {
                    if (it is ItemBannerBinding) {
                        it.slidingBanner.startSliding()
                    }
                })
                // Runs for each bound item binding: it sets the lifecycle owner and then does
                // per-type setup.
                setStaticBindingAction(setStaticBindingAction = { binding, _ ->
                    binding.setLifecycleOwner(runCatching { viewLifecycleOwner }.onFailure { it.printStackTrace() }.getOrNull())
                    when (binding) {
                        is ItemBannerBinding -> {
                            val slidingBannerRecyclerView = binding.slidingBanner
                            // A null adapter marks a banner view bound for the first time, so
                            // initialize runs once per view with the single injected banner
                            // adapter; a rebound view only resumes sliding.
                            if (slidingBannerRecyclerView.adapter == null) {
                                val productRecyclerView = this@PreOrderFragment.binding.rvPreOrder
                                slidingBannerRecyclerView.initialize(
                                    nestedScrollRecyclerView = productRecyclerView,
                                    nestedScrollScrollerDy = 0,
                                    propertyOwner = runCatching { viewLifecycleOwner }.onFailure { it.printStackTrace() }.getOrNull(),
                                    adapter = slidingBannerRatioAdapter.apply {
                                        setLifecycleOwner(lifeCycleOwner = runCatching { viewLifecycleOwner }.onFailure { it.printStackTrace() }.getOrNull())
                                        attachViewModel(pagingViewModel = viewModel)
                                    },
                                    pagingViewModel = viewModel
                                )
                            } else {
                                slidingBannerRecyclerView.resumeSliding()
                            }
                        }

                        is ItemCategoryBinding -> {
                            binding.srvCategory.apply {
                                setHasFixedSize(true)
                                // Records the row for mirroring and moveToCategoryTop; the same
                                // injected categoryAdapter also backs the floating row, so both
                                // show the same data.
                                categoryRecyclerView = this
                                itemAnimator = null

                                // Decoration, adapter and scroll listener are attached only on the
                                // view's first bind, so rebinding never stacks extra decorations
                                // or listeners.
                                if (adapter == null) {
                                    addItemDecoration(categoryDecoration)
                                    adapter = categoryAdapter.apply {
                                        setStaticBindingAction(setStaticBindingAction = { staticBinding, _ ->
                                            staticBinding.setLifecycleOwner(runCatching { viewLifecycleOwner }.onFailure { it.printStackTrace() }.getOrNull())
                                        })
                                        attachViewModel(pagingViewModel = viewModel)
                                    }

                                    // mirror horizontal scrolling onto the floating category row
                                    doOnScrolled { dx, _ ->
                                        if (!isSyncingCategoryScroll) {
                                            isSyncingCategoryScroll = true
                                            this@PreOrderFragment.binding.rvCategoryFloating.scrollBy(dx, 0)
                                            isSyncingCategoryScroll = false
                                        }
                                    }

                                    // The restore waits for pre-draw because scrollBy before
                                    // layout has nothing to scroll; a saved 240 px becomes
                                    // scrollBy(240, 0), which the listener above also mirrors onto
                                    // the floating row.
                                    savedCategoryScroll?.let {
                                        binding.srvCategory.doOnPreDraw {
                                            scrollBy(
                                                savedCategoryScroll,
                                                0
                                            )
                                        }
                                    }

                                }
                            }
                        }

                        is ItemWishBinding -> {
                            // clickWished runs on every tap, but the wish animation plays only if
                            // loginState is true at that moment.
                            binding.ivWish.setOnClick { view ->
                                viewModel.clickWished(binding.item)
                                if (viewModel.loginState.get()) {
                                    view.startAnim(
                                        R.anim.wish
                                    )
                                }
                            }
                        }
                    }
                })
                adapter = this
            }
            // Hides and shows the navigation from scroll direction, with the state kept inside
            // this listener.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                private val stateUnknown = "STATE_UNKNOWN"
                private val stateHide = "STATE_HIDE"
                private val stateShow = "STATE_SHOW"

                private var currentState = stateUnknown

                private val threshold = 300

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val offset: Int = recyclerView.computeVerticalScrollOffset()

                    // Example: a step of 80 px down while shown hides the navigation; steps of 70
                    // px or less never do.
                    if (dy > 70 && currentState == stateShow) {
                        currentState = stateHide
                        setNavigationHidden(true)
                    }

                    // Any upward step from an unknown or hidden state switches to shown, so from
                    // the starting unknown state the first hide needs an upward scroll before it.
                    if (dy < 0 && currentState != stateShow) {
                        currentState = stateShow
                        updateNavigationState(false)
                    }

                    // At the very top the navigation is unhidden, yet the state becomes hidden, so
                    // a later downward scroll hides nothing until an upward scroll sets shown
                    // again.
                    if (offset == 0) {
                        setNavigationHidden(false)
                        currentState = stateHide
                    }
                }
            })

            // Hooks the floating row's scroll behaviour to this list once the needed heights are
            // measured.
            bindCategorySelection(this)
        }
    }

    private fun clickCategory(categoryPosition: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The footer decision is taken before the list moves, then the view model is told
            // about the click after the rows start scrolling.
            viewModel.showFooter
                .value = isNeedShowFooter()
            moveToCategoryTop(categoryPosition) {
                viewModel.internalClickCategory()
            }
        }
    }

    /**
     * Converts the window width to dp and back to pixels, scales it by the view model's footer
     * height:width ratio, and returns true when the list's remaining scrollable distance (range
     * minus visible height) is smaller than that footer. Example: a 1080 px width with a 1:3 ratio
     * gives 360 px, and a 3000 px range in a 2000 px list leaves 1000, so the result is false. No
     * context, no activity or any exception also gives false.
     */
    private suspend fun isNeedShowFooter(): Boolean = withContext(Dispatchers.Main) {
        try {
            val context = context ?: return@withContext false
            val windowWidthDp = activity?.run {
                WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(this)
                    .bounds
                    .width() / resources.displayMetrics.density
            } ?: return@withContext false
            val footerSize = DisplayUtil.dpToPx(context, windowWidthDp) *
                    viewModel.footerRatioHeight / viewModel.footerRatioWidth
            binding.rvPreOrder.computeVerticalScrollRange() - binding.rvPreOrder.height < footerSize
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun moveToCategoryTop(categoryPosition: Int, finishCallback: (suspend () -> Unit)?) {
        // A delay is needed unless position 1 is exactly the first visible item; a layout manager
        // that is not linear counts as needing it.
        val needStartDelay = (binding.rvPreOrder.layoutManager as? LinearLayoutManager)?.let {
            1 != it.findFirstVisibleItemPosition()
        } ?: true

        // bring the category row (position 1) into view when it is off screen
        if (binding.rvPreOrder.visibleItemRange()
                ?.let { 1 in it.first..it.second } != true
        ) {
            (binding.rvPreOrder.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, 0)
            binding.rvCategoryFloating.translationY = 0f
        }

        lifecycleScope.launch {
            // The 200 ms wait lets the jump lay out before the smooth scrolls start.
            if (needStartDelay) delay(200)
            categoryRecyclerView?.smoothScrollToPosition(categoryPosition)
            binding.rvCategoryFloating.smoothScrollToPosition(categoryPosition)
            // smoothScrollToPosition returns at once, so the callback runs as the scrolls begin,
            // not when they end.
            finishCallback?.invoke()
        }
    }

    private fun moveToIndexCategoryFloatingView(position: Int) {
        lifecycleScope.launch {
            // Unlike moveToCategoryTop, this always waits 300 ms and never jumps the product list.
            delay(300)
            categoryRecyclerView?.smoothScrollToPosition(position)
            binding.rvCategoryFloating.smoothScrollToPosition(position)
        }
    }

    private fun bindCategorySelection(recyclerView: RecyclerView) {
        // The scroll listener is created only after the floating layout and the floating row are
        // both measured, because it needs both heights.
        binding.categoryFloatingLayout
            .doOnMeasured { floatingHeight ->
                binding.rvCategoryFloating.doOnMeasured { categoryHeight ->

                    val itemCheckerUseCase = object : CategoryScrollListener.ItemTypeChecker {

                        // The checks go by the product adapter's view type for each position.
                        override fun isItemTypeTwo(position: Int): Boolean =
                            preOrderProductAdapter.getItemViewType(position) == 2

                        override fun isItemTypeBelowOne(position: Int): Boolean =
                            preOrderProductAdapter.getItemViewType(position) < 1

                        override fun isItemTypeOne(position: Int): Boolean =
                            preOrderProductAdapter.getItemViewType(position) == 1
                    }

                    val statusBarHeight = recyclerView.run {
                        toPixel(1)
                    }

                    recyclerView.addOnScrollListener(
                        CategoryScrollListener(
                            itemCheckerUseCase = itemCheckerUseCase,
                            adapter = binding.rvCategoryFloating,
                            categoryHeight = categoryHeight,
                            categoryFloatingViewHeight = floatingHeight,
                            statusBarHeight = statusBarHeight
                        )
                    )
                }
            }
    }

    /**
     * Both values are written after super; any exception while reading the views is logged, so
     * saving state never throws from here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        try {
            outState.putInt(
                KEY_SAVE_CATEGORY_SCROLL,
                binding.rvCategoryFloating.computeHorizontalScrollOffset()
            )
            outState.putFloat(
                STATE_CATEGORY_FLOATING_TRANS_Y,
                binding.rvCategoryFloating.translationY
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setViewModel(this@PreOrderFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
        }

        setupCategoryList(
            categoryFloatingTranslationY = savedInstanceState?.let {
                // getFloat and getInt give 0 when a key is missing, so a missing value and a zero
                // both mean nothing is restored.
                it.getFloat(STATE_CATEGORY_FLOATING_TRANS_Y).takeIf { it > 0f }
            }
        )
        setupProductList(
            savedCategoryScroll = savedInstanceState?.let {
                it.getInt(KEY_SAVE_CATEGORY_SCROLL).takeIf { it > 0 }
            }
        )
        observeScrollToTop()

        // Runs after both lists are set up and the scroll-to-top observer is in place.
        registerViewModel(viewModel)

        // The value passed is the window width in dp (1080 px at density 3 gives 360), or 0f with
        // no activity.
        viewModel.updateBannerRatio(
            bannerRatio = activity?.run {
                WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(this)
                    .bounds
                    .width() / resources.displayMetrics.density
            } ?: 0f
        )

        // Sent once for each view creation, so recreating the view sends it again.
        brazeInterface.customEvent("wadiz_preorder_main_pv")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the in-list row with the view so it is not held past the view's life.
        categoryRecyclerView = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Recomputes the same width after a configuration change so the banner follows the new
        // window.
        viewModel.updateBannerRatio(
            bannerRatio = activity?.run {
                WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(this)
                    .bounds
                    .width() / resources.displayMetrics.density
            } ?: 0f
        )
    }

    private fun observeScrollToTop() {
        viewModel.scrollToTopEvent
            .observeEvent(viewLifecycleOwner) {
                onRefreshEvent(refresh = it)
            }
    }

    /**
     * The event payload is ignored; only the host's scroll-to-top is triggered.
     */
    private fun onRefreshEvent(refresh: Unit) {
        getHostViewModel().onScrollToTopEvent()
    }


    private fun showSortDialog() {
        // Options, the selected index (0 when no order is set) and the selection callback are
        // bundled for the option dialog.
        val orderOption = Triple(
            viewModel.orderOptions.map { it.title },
            viewModel.orderState.value?.index ?: 0,
            { position: Int ->
                viewModel.selectOrderTab(position = position)
            }
        )
        getDialogLazy().get().show(
            dialogModel = DialogModel(
                type = 4,
                optionDataModel = orderOption
            )
        )
    }

    private fun showFilterEndDialog() {
        // Falls back to the first option when no filter value is set yet.
        val selectedFilterEndYnIndex = viewModel.filterEndYnLive.value?.index ?: 0
        val filterEndYnOption = Triple(
            viewModel.endYnOptions.map { it.string },
            selectedFilterEndYnIndex,
            { index: Int ->
                viewModel.selectEndYnFilter(index)
            }
        )
        getDialogLazy().get().show(
            dialogModel = DialogModel(
                type = 4,
                optionDataModel = filterEndYnOption
            )
        )
    }

    override fun onCustomEvent(event: String, obj: Any?) {
        super.onCustomEvent(event, obj)
        // Unknown events only reach the base class.
        when (event) {
            "EVENT_CUSTOM_TRACE" -> {
                if (obj is TraceModel) {
                    // Page name and path are stamped on the trace before it goes to the tracer; a
                    // payload that is not a TraceModel is dropped.
                    obj.gaTag?.let {
                        it.dt("프리오더")
                        it.dl("/web/preorder/main")
                    }
                    obj.wadiModel?.pageUrl = "/web/preorder/main"
                    getTracerLazy().get()
                        .tracking(obj)
                }
            }
            "onOpenRewardCollection" -> {
                (obj as? Pair<*, *>)?.run {
                    (first as? SydaTraBanner)?.let {
                        openRewardCollection(
                            sydaTraBanner = it,
                            isFundingCategory = second as? Boolean ?: false
                        )
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // nothing to refresh on this screen
    }

    override fun handleAction(action: Int, data: Any?) {
        // Codes not listed are ignored; non-Int data for the category actions falls back to index
        // 0.
        when (action) {
            65288 -> {
                clickCategory(
                    categoryPosition = data as? Int ?: 0
                )
            }
            65296 -> {
                moveToIndexCategoryFloatingView(
                    position = data as? Int ?: 0
                )
            }

            65285 -> {
                showSortDialog()
            }

            65286 -> {
                showFilterEndDialog()
            }

            65284 -> retryImpression()

            65289 -> getHostViewModel().moveToPage(
                pageUrl = "/web/preorder/main"
            )
        }
    }

    override fun bindModel(model: ProductLinkModel) {
        try {
            // A failure while opening the product is only logged.
            getHostViewModel().openProduct(model.productId, model.productType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Impression tracing watches the product list.
     */
    override fun impressionView(): RecyclerView = binding.rvPreOrder


    override fun scrollToTop() {
        binding.rvPreOrder.scrollToPosition(0)
    }

    override fun getNavigationTarget(): NavigationTarget = MainTab.PreOrder

    companion object {
        /**
         * The scroll key is public while the translation key stays private; both name Bundle
         * entries written in onSaveInstanceState.
         */
        const val KEY_SAVE_CATEGORY_SCROLL = "KEY_SAVE_CATEGORY_SCROLL"
        private const val STATE_CATEGORY_FLOATING_TRANS_Y = "STATE_CATEGORY_FLOATING_TRANS_Y"
    }
}
