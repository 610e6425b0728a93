/*
 * Shows the funding main tab: a paged product list with a banner row and a horizontal category
 * row, plus a floating copy of the category row that is kept over the list. The same category
 * adapter feeds both category rows, and a shared flag mirrors horizontal scrolls between them so
 * they stay aligned. onViewCreated wires the floating bar first, then the product list, then the
 * banner ratio, the view-model events and impression tracking. Action codes and bus events from
 * bindings are routed to dialogs, category moves, search and tracking. The floating bar's
 * horizontal offset and vertical translation are saved with the instance state and restored on the
 * next view creation.
 */
package com.lornera.wadiz.view.main.funding

import am.a_2
import am.d_2
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import ce.ViewAnimationHelper
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.ext.doOnScrolled
import com.lornera.wadiz.ext.visibleItemRange
import com.lornera.wadiz.model.SydaTraBanner
import app.ui.base.BindingListAdapter
import ed.FundingPagingAdapter
import javax.inject.Inject
import app.category2.CategoryItem
import jg.FloatingCategoryScrollListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import od.BindingAdapters
import od.CategoryItemBinding
import od.FragmentFundingBinding
import od.FundingBannerBinding
import od.FundingProductBinding
import of.FloatingDecoration
import vd.ModelChange
import zf.MainTab
import zf.TabType

class FundingFragment : BaseFragment<FragmentFundingBinding>(R.layout.fragment_funding),
    TraceImpressionInterface, ScreenViewInterface {
    companion object {
        /**
         * Bundle key for the floating bar's horizontal scroll offset, written in
         * onSaveInstanceState and read back in onViewCreated.
         */
        private const val KEY_SAVE_CATEGORY_SCROLL = "KEY_SAVE_CATEGORY_SCROLL"
        //카테고리 바의 transY 상태 저장
        private const val STATE_CATEGORY_FLOATING_TRANS_Y = "STATE_CATEGORY_FLOATING_TRANS_Y"
    }

    /**
     * Screen path and title reported for screen views; the same path is stamped on custom traces
     * and passed to search.
     */
    override val screenViewData: ScreenViewData = ScreenViewData("/web/wreward/main", "펀딩")

    override lateinit var impressionSubject: d_2<Pair<Int, Int>>

    override var impressionEventSubject: a_2<Long> = a_2.v0()

    /**
     * Impressions are measured on the main funding list, not on either category row.
     */
    override fun impressionView(): RecyclerView {
        return binding.rvFunding
    }

    @Inject
    lateinit var fundingProductAdapter: FundingPagingAdapter<FundingListItem>

    @Inject
    lateinit var slidingBannerRatioAdapter: BindingListAdapter<SydaTraBanner>

    @Inject
    lateinit var categoryAdapter: BindingListAdapter<CategoryItem>

    @Inject
    lateinit var categoryFloatingDecoration: FloatingDecoration

    //카테고리 리스트
    private var recyclerView: RecyclerView? = null

    //스크롤 동기화 진행 중 여부
    private var isSyncingCategoryScroll = false


    @Inject
    lateinit var brazeInterface: BrazeInterface

    private val viewModel: FundingViewModel by viewModels()

    /**
     * Routes action codes from bindings; for the two category actions a missing or non-Int payload
     * falls back to position 0.
     */
    override fun handleAction(code: Int, data: Any?) {
        when (code) {
            65284 -> retryImpression()
            65285 -> showPreorderDialog()
            65286 -> showCategoryDialog()
            65288 -> clickCategory(data as? Int ?: 0)
            65289 -> mainViewModel.openSearch("/web/wreward/main")
            65296 -> moveToIndexCategoryFloatingView(data as? Int ?: 0)
        }
    }

    override fun onEventReceived(e: String, data: Any?) {
        super.onEventReceived(e, data)
        when (e) {
            "EVENT_CUSTOM_TRACE" -> {
                (data as? TraceModel)?.run {
                    // Stamps this screen's title and path onto the trace before it is handed to
                    // the tracer.
                    gaTag?.apply {  //set gaTag screen info
                        dt("펀딩")
                        dl("/web/wreward/main")
                    }
                    wadiModel?.setPageUrl("/web/wreward/main")   //set wadiModel screen info
                    tracerProvider.get().tracking(this)
                }
            }
            "onOpenRewardCollection" -> (data as? Pair<*, *>)?.run {
                (first as? SydaTraBanner)?.let {
                    showBanner(it, second as? Boolean ?: false)
                }
            }
        }
    }

    /**
     * Pushes a changed key and value into the shared main view model; any exception it throws is
     * printed and swallowed, so the change is dropped.
     */
    override fun onModelChanged(data: ModelChange) {
        try {
            mainViewModel.updateModel(data.key, data.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the floating category bar and, when a saved value is given, restores its vertical
     * translation.
     */
    private fun setupCategoryList(transY: Float?) {
        //카테고리 상단바
        categoryAdapter.apply {
            try {
                // viewLifecycleOwner throws IllegalStateException when the fragment view is
                // unavailable, so the adapter then runs without an owner.
                setLifecycleOwner(viewLifecycleOwner)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                setLifecycleOwner(null)
            }
            setViewModel(viewModel)
        }
        binding.rvCategoryFloating.apply {
            adapter = categoryAdapter
            addItemDecoration(categoryFloatingDecoration)
            // Forwards the floating bar's horizontal scroll to the category row inside the list,
            // so both rows show the same categories.
            doOnScrolled { dx, _ ->
                //카테고리 플로팅 바와 카테고리 리스트를 동시 동작 처리
                //스크롤 동기화
                if (!isSyncingCategoryScroll) {
                    isSyncingCategoryScroll = true
                    recyclerView?.scrollBy(dx, 0)
                    isSyncingCategoryScroll = false
                }
            }
            transY?.run {
                translationY = this
            }
        }
    }

    /**
     * Configures the funding list adapter and scroll behaviour; scrollX is the saved category
     * offset, passed on to bindItem for the category row.
     */
    private fun setupFundingList(scrollX: Int?) {
        //펀딩 리스트
        binding.rvFunding.apply {
            itemAnimator = null
            fundingProductAdapter.apply {
                setLifecycleOwner(viewLifecycleOwner)
                setViewModel(viewModel)
                // Builds an impression event only for product items, using the current category
                // filter; banners and other rows return null and are not traced.
                setTraceProvider { position: Int ->
                    viewModel.pagingList.value?.get(position)?.run {
                        if (this is FundingProductItemModel) {
                            val filter = viewModel.buildCategoryUri()
                            ProductHomeTraceModel.productItemEvent(
                                this as AnalyticsProductInterface,
                                filter,
                                EventActionType.Impression
                            )
                        } else null
                    }
                }
                setItemKeyProvider { viewModel.pagingKeyProvider() }
                setOnBindingCallback { binding: ViewDataBinding, viewType: Int ->
                    bindItem(binding, viewType, scrollX)
                }
                // Only banner rows react here, by calling onViewRecycled on their inner banner
                // list.
                setLoadStateListener { itemBinding: ViewDataBinding ->
                    if (itemBinding is FundingBannerBinding) {
                        itemBinding.rvBanner.onViewRecycled()
                    }
                }
            }
            adapter = fundingProductAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private val STATE_UNKNOWN = "STATE_UNKNOWN"
                private val STATE_HIDE = "STATE_HIDE"
                private val STATE_SHOW = "STATE_SHOW"
                private var scrollState = STATE_UNKNOWN // 초기 상태

                private val scrollThreshold = 300

                // Drives the search bar and floating bar from vertical scrolling: a downward step
                // over 70 px while showing switches to hide, any upward step shows the floating
                // bar once, and reaching the very top always ends in the hide state.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()

                    // RecyclerView의 y축 스크롤 방향이 아래쪽 && 스크롤 방향이 STATE_SHOW일 때
                    if (dy > 70 && scrollState == STATE_SHOW) {
                        scrollState = STATE_HIDE
                        setSearchBarVisible(true)
                    }

                    // RecyclerView의 y축 스크롤 방향이 위쪽 && 스크롤 방향이 STATE_SHOW가 아닐 때
                    if (dy < 0 && scrollState != STATE_SHOW) {
                        scrollState = STATE_SHOW
                        //플로팅버튼 상태 체크 함수
                        this@FundingFragment.showFloatingBar()
                    }

                    //리사이클러뷰 최상단에서 처리
                    if (verticalScrollOffset == 0) {
                        setSearchBarVisible(false)
                        scrollState = STATE_HIDE
                    }
                }
            })
            // Attaches the floating bar's position listener to this list once header and bar
            // offsets are measured.
            setupCategoryScroll(this)   //카테고리 추가
        }
    }

    /**
     * Called on every item bind; nested lists are set up once, the first time their adapter is
     * null, and later binds only refresh or reuse them.
     */
    private fun bindItem(binding: ViewDataBinding, viewType: Int, scrollX: Int?) {

        try {
            binding.setLifecycleOwner(viewLifecycleOwner)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            binding.setLifecycleOwner(null)
        }


        when (binding) {
            is FundingBannerBinding -> {
                binding.rvBanner.apply {
                    // A null adapter means the banner list is bound for the first time; afterwards
                    // it is only refreshed.
                    if (adapter == null) {
                        val owner = try {
                            viewLifecycleOwner
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            null
                        }
                        setup(
                            this@FundingFragment.binding.rvFunding,
                            0,
                            owner,
                            slidingBannerRatioAdapter.apply {
                                try {
                                    setLifecycleOwner(viewLifecycleOwner)
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                    setLifecycleOwner(null)
                                }
                                setViewModel(viewModel)
                            },
                            viewModel
                        )
                    } else {
                        refreshView()
                    }
                }
            }
            is CategoryItemBinding -> binding.srvCategory.apply {
                setHasFixedSize(true)
                recyclerView = this

                itemAnimator = null
                // Decoration, adapter and scroll mirroring are added only once per view, so
                // rebinding does not stack listeners.
                if (adapter == null) {
                    addItemDecoration(categoryFloatingDecoration)
                    categoryAdapter.apply {
                        // Replaces the adapter's binding callback so each category chip gets the
                        // fragment view as lifecycle owner when available.
                        setOnBindingCallback { categoryItemBinding: ViewDataBinding, _ ->
                            try {
                                categoryItemBinding.setLifecycleOwner(viewLifecycleOwner)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                                categoryItemBinding.setLifecycleOwner(null)
                            }
                        }
                        setViewModel(viewModel)
                    }.also {
                        adapter = it
                    }

                    //카테고리 플로팅 바와 카테고리 리스트를 동시 동작 처리
                    doOnScrolled { dx, _ ->
                        //스크롤 동기화
                        if (!isSyncingCategoryScroll) {
                            isSyncingCategoryScroll = true
                            this@FundingFragment.binding.rvCategoryFloating.scrollBy(dx, 0)
                            isSyncingCategoryScroll = false
                        }
                    }

                    //카테고리 스크롤 동기화
                    scrollX?.run {
                        // Waits until layout so the saved offset applies to measured children,
                        // e.g. a saved 240 px moves the row 240 px right.
                        binding.srvCategory.doOnPreDraw {
                            scrollBy(scrollX, 0)//카테고리 리스트
                        }
                    }
                }
            }
            is FundingProductBinding -> {
                // Wish toggling is always sent to the view model, but the wish animation plays
                // only when the user is logged in.
                BindingAdapters.setOnClick(binding.ivWish) { view ->
                    binding.item?.let {
                        viewModel.clickWished(it)
                        if (viewModel.isLogin.get()) {
                            ViewAnimationHelper.animate(view, R.anim.wish)
                        }
                    }
                }
            }
        }
    }

    /*********************************************
     * TOOLS *
     *********************************************/
    private fun moveToCategoryPosition(position: Int, finishCallback: (suspend () -> Unit)?) {
        // True whenever the list layout manager's r2() result is not 1, and then the category
        // scroll waits 200 ms.
        val isScrollUp =
            (binding.rvFunding.layoutManager as? LinearLayoutManager)?.r2() != 1

        //펀딩 바인딩 리사이클러뷰(카테고리 상단바가 보여야 함.)
        if (binding.rvFunding.visibleItemRange()?.let { it.first <= 1 && 1 <= it.second } != true) {
            (binding.rvFunding.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, 0)
            binding.rvCategoryFloating.translationY = 0f
        }
        // Scrolls both category rows to the same index; the callback runs right after the smooth
        // scrolls start, not after they finish.
        lifecycleScope.launch {
            if (isScrollUp) {
                delay(200L)
            }
            //카테고리 플로팅버튼과 카테고리 리스트
            recyclerView?.apply {
                smoothScrollToPosition(position)
            }
            binding.rvCategoryFloating.apply {
                smoothScrollToPosition(position)
                finishCallback?.invoke()
            }
        }
    }

    /**
     * Opens a type-4 selection dialog with the end-state filter labels, the current choice (0 when
     * none) and a handler that applies the pick.
     */
    private fun showCategoryDialog() {
        val items = viewModel.filterEndYnList.map { it.string }
        val index = viewModel.selectedFilterEndYn.value?.index ?: 0
        val onSelected: (Int) -> Unit = { viewModel.selectFilterEndYn(it) }
        dialogProvider.get().show(
            DialogModel(
                dialogType = 4,
                selectData = Triple(items, index, onSelected)
            )
        )
    }

    /**
     * Same selection dialog for pre-order options, preselecting the current option or index 0.
     */
    private fun showPreorderDialog() {
        val items = viewModel.preorderOptions.map { it.title }
        val index = viewModel.selectedPreorderOption.value?.index ?: 0
        val onSelected: (Int) -> Unit = { viewModel.selectPreorderOption(it) }
        dialogProvider.get().show(
            DialogModel(
                dialogType = 4,
                selectData = Triple(items, index, onSelected)
            )
        )
    }

    /*********************************************
     * FAB *
     *********************************************/
    override fun onRefresh() {
    }

    override fun getTabType(): TabType {
        return MainTab.Funding
    }

    /**
     * Jumps without animation, which also resets the vertical offset and so triggers the
     * top-of-list branch of the scroll listener.
     */
    override fun scrollToTop() {
        binding.rvFunding.scrollToPosition(0)
    }

    /*********************************************
     * LOCAL ACTION *
     *********************************************/
    //카테고리 바 클릭했을 때 이벤트 함수
    private fun clickCategory(position: Int) {
        moveToCategoryPosition(position) {
            viewModel.internalClickCategory()
        }
    }

    /**
     * Scrolls both category rows after a fixed 300 ms delay, without repositioning the funding
     * list as a category click does.
     */
    private fun moveToIndexCategoryFloatingView(position: Int) {
        lifecycleScope.launch {
            delay(300L)
            //카테고리 플로팅버튼과 카테고리 리스트
            recyclerView?.apply {
                smoothScrollToPosition(position)
            }
            binding.rvCategoryFloating.apply {
                smoothScrollToPosition(position)
            }

        }
    }

    /**
     * The event payload is ignored; any category event refreshes the main view model.
     */
    private fun onFundingRefresh(data: Unit?) {
        mainViewModel.refresh()
    }


    /**
     * Recomputes the banner ratio from the window width in dp, e.g. 1080 px at density 3.0 gives
     * 360; without an activity the width is 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenWidth = activity?.let {
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() /
                it.resources.displayMetrics.density
        } ?: 0f
        viewModel.updateBannerRatio(screenWidth = screenWidth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setVm(viewModel)
            setLifecycleOwner(viewLifecycleOwner)
        }
        //save instance state restore
        val transY =
            savedInstanceState?.getFloat(STATE_CATEGORY_FLOATING_TRANS_Y)?.run {
                if (this > 0f) this else null
            }
        // Must run before setupFundingList, because both rows share the category adapter and
        // bindItem later replaces its binding callback.
        setupCategoryList(transY)

        // Zero or a missing key yields null, so no offset is applied when the category row is
        // bound.
        val scroll = savedInstanceState?.getInt(KEY_SAVE_CATEGORY_SCROLL)?.run {
            if (this > 0) this else null
        }
        setupFundingList(scroll)

        //init banner size value
        val screenWidth = activity?.let {
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() /
                it.resources.displayMetrics.density
        } ?: 0f
        viewModel.updateBannerRatio(screenWidth = screenWidth)
        observeCategoryEvents()

        //impression
        observeImpressionView(viewModel)
        brazeInterface.customEvent("wadiz_re_funding_main_pv")
    }

    private fun observeCategoryEvents() {
        // Events are observed with the view lifecycle, so they stop when the view is destroyed.
        viewModel.eventFlow.observe(viewLifecycleOwner, ::onFundingRefresh)

    }

    /**
     * Saves the floating bar's horizontal offset and translation; if reading the views throws, the
     * error is printed and nothing is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putInt(
                KEY_SAVE_CATEGORY_SCROLL,
                binding.rvCategoryFloating.computeHorizontalScrollOffset()
            )
            outState.putFloat(STATE_CATEGORY_FLOATING_TRANS_Y, binding.rvCategoryFloating.translationY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the floating bar's scroll listener only after the header offset and then the floating
     * bar offset are reported, and gives it the offset of item 1.
     */
    private fun setupCategoryScroll(recyclerView: RecyclerView) {
        ViewAnimationHelper.addScrollListener(binding.headerView) { headerOffset ->
            ViewAnimationHelper.addScrollListener(binding.rvCategoryFloating) { floatingOffset ->
                val floatingRecyclerView = binding.rvCategoryFloating

                val scrollList = FloatingCategoryScrollListener(
                    object : FloatingCategoryScrollListener.FloatingTypeChecker {
                        override fun isTypeTwo(position: Int): Boolean =
                            fundingProductAdapter.getItemViewType(position) == 2

                        override fun isTypeZero(position: Int): Boolean =
                            fundingProductAdapter.getItemViewType(position) < 1

                        override fun isTypeOne(position: Int): Boolean =
                            fundingProductAdapter.getItemViewType(position) == 1
                    },
                    floatingRecyclerView,
                    floatingOffset,
                    headerOffset,
                    ViewAnimationHelper.offset(recyclerView, 1)
                )
                recyclerView.addOnScrollListener(scrollList)
            }
        }
    }
}
