/*
 * Serves as the base Fragment for rewards list screens, with subclasses supplying the views,
 * adapter, view model and trace provider through abstract members. onViewCreated calls bindViews
 * first, then sets up a floating Compose category bar, the product RecyclerView and its adapter
 * callbacks, a sticky header scroll listener and event observers, and finally passes the window
 * width in dp to the view model. The floating bar and the in-list category row receive the same
 * two ScrollState objects. Integer custom events open dialogs, drive impression tracing or start a
 * category click, which sets the footer flag, scrolls to row categoryPosition and then calls
 * internalClickCategory.
 */
package app.rewards

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import app.category2.SectionHeaderDecoration
import app.ext.dpToPxInt
import app.ext.runAfterLayout
import app.navigation.ContentActivityModel
import app.rewards.category.serviceHomeCategory
import app.ui.base.WadizListAdapter
import app.ui.ext.dpFloatToPx
import app.view.base.BaseRefreshFragment
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.ext.getCompletelyVisibleRange
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.rewards.RewardsModel
import com.lornera.wadiz.view.main.BaseWebTab
import com.lornera.wadiz.view.main.MainViewItem
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.ui.base.setComposeViewBindingCallback
import app.ui.base.setImpressionListCallback
import app.ui.base.setLifecycleOwner
import app.ui.base.setUseCaseListCallback
import app.ui.base.setViewDataBindingCallback
import app.ui.base.setViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * MODEL and CARD_MODEL are used only as the type arguments of the view model.
 */
abstract class RewardsBaseFragment<T : ViewDataBinding, MODEL : Any, CARD_MODEL : Any>(@LayoutRes resId: Int) :
    BaseRefreshFragment<T>(resId), TraceImpressionInterface, ScreenViewInterface {

    /**
     * This is lateinit and never assigned in this class, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>

    @Inject
    lateinit var brazeInterface: BrazeInterface

    /**
     * The impression callback calls this inside runCatching, so a thrown exception and a null
     * provider both produce null trace models.
     */
    abstract val traceModelProvider: ((Int) -> List<TraceModel>?)?

    abstract val viewModel: RewardsViewModel<MODEL, CARD_MODEL>
    /**
     * When this is null, initProducts leaves out the adapter and the sticky header, and onLoad
     * does nothing.
     */
    abstract val recyclerView: RecyclerView?
    abstract val floatingView: View?
    abstract val categoryComposeView: ComposeView?

    abstract val rewardsAdapter: WadizListAdapter<RewardsModel>
    /**
     * This runs for each data-binding item after its lifecycle owner has been set.
     */
    abstract val itemBinder: ((ViewDataBinding, Int) -> Unit)?

    // 화면 진입 시 커스텀 이벤트 발생 처리를 위해 사용됨.
    abstract val brazeEventName: String

    /**
     * This runs before every init step in onViewCreated, and those steps read recyclerView,
     * floatingView and categoryComposeView.
     */
    abstract fun bindViews()
    override val refreshFilter: MainViewItem
        get() = BaseWebTab.PreorderTab

    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Order matters here: the views must be bound before the init calls read them, and the ratio
     * and Braze event are sent last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()

        initCategoryFloating()
        initProducts()
        observeScrollEvents()
        bindLiveEvent(viewModel)

        // Window width in px divided by density gives the width in dp, for example 1080 / 2.625 ≈
        // 411.4. With no activity the value falls back to 0f.
        val ratio =
            (activity?.let { WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() / it.resources.displayMetrics.density }
                ?: 0f)
        viewModel.updateAspectRatio(ratio)
        brazeInterface.customEvent(brazeEventName)
    }

    /**
     * The dp width is recomputed here because the window width can change with a configuration
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val ratio =
            (activity?.let { WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() / it.resources.displayMetrics.density }
                ?: 0f)
        viewModel.updateAspectRatio(ratio)
    }

    override fun onLoad() {
        recyclerView?.scrollToPosition(0)
    }

    override fun onRefresh() {}

    /**
     * These are delegated vals that are never reassigned, so one ScrollState instance of each kind
     * is shared by both category composables.
     */
    private val categoryScrollState by mutableStateOf(ScrollState(0))
    private val productScrollState by mutableStateOf(ScrollState(0))
    /**
     * This is the adapter index of the row that renders the category composable. The sticky header
     * callbacks, moveToCategoryTop and the compose binding callback all rely on it.
     */
    private val categoryPosition = 1

    // construct ui

    private fun initCategoryFloating() {
        // Without a compose view there is no floating bar, and initStickyHeader also returns
        // early.
        val composeView = categoryComposeView ?: return
        // The composition is disposed when the view detaches from the window or is released from a
        // recycler pool.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        composeView.setContent {
            serviceHomeCategory(
                viewModel = viewModel,
                categoryScrollState = categoryScrollState,
                productScrollState = productScrollState,
                isFloating = true
            )
        }
    }

    private fun initStickyHeader(listView: RecyclerView) {
        val composeView = categoryComposeView ?: return

        // The Int that runAfterLayout supplies is passed unchanged to SectionHeaderDecoration as
        // its position argument.
        floatingView?.runAfterLayout { pos ->
            addStickyHeader(listView, composeView, this, pos)
        }
    }

    /**
     * With categoryPosition 1, isSectionStart is true only for position 0, isSectionEnd only for 1
     * and isHeader only for 2. The header height is read live from the compose view, and the
     * decoration is registered as a scroll listener.
     */
    private fun addStickyHeader(listView: RecyclerView, composeView: ComposeView, self: RewardsBaseFragment<*, *, *>, pos: Int) {

        val callback = object : SectionHeaderDecoration.SectionCallback {
            override fun isHeader(position: Int): Boolean {
                return position == self.categoryPosition + 1
            }

            override fun isSectionStart(position: Int): Boolean {
                return position < self.categoryPosition
            }

            override fun isSectionEnd(position: Int): Boolean {
                return position == self.categoryPosition
            }

            override fun getHeaderHeight(): Int {
                return composeView.height
            }
        }

        // This is a 1 dp padding converted to px.
        val padding = listView.dpToPxInt(1)
        listView.addOnScrollListener(
            SectionHeaderDecoration(
                callback,
                composeView,
                pos,
                padding
            )
        )
    }

    private fun initProducts() {
        // Each pagingData emission restarts impression tracing. The observer is registered before
        // the null check, so it is active even without a list.
        viewModel.pagingData.observe(viewLifecycleOwner) {
            delayImpression(disposables)
        }
        val productListView = recyclerView ?: return
        with(productListView) {
            // A null item animator turns off change animations for the list.
            itemAnimator = null
        }
        val productsAdapter = rewardsAdapter
        // The adapter has a viewModel of its own; inside with() this name is the screen's.
        val viewModel = viewModel
        with(productsAdapter) {
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(viewModel)
            setImpressionListCallback { pos, _ -> runCatching { traceModelProvider?.invoke(pos) }.getOrNull() }
            setUseCaseListCallback { _ -> viewModel.personalItemUseCase }
            // Only row categoryPosition renders the non-floating category composable. Other
            // positions emit nothing from this callback.
            setComposeViewBindingCallback { pos ->
                if (pos == categoryPosition) {
                    serviceHomeCategory(
                        viewModel = viewModel,
                        categoryScrollState = categoryScrollState,
                        productScrollState = productScrollState,
                        isFloating = false
                    )
                }
            }
            setViewDataBindingCallback { itemBinding, pos ->
                itemBinding.lifecycleOwner = try {
                    viewLifecycleOwner
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    Timber.e(e)
                    null
                }
                itemBinder?.invoke(itemBinding, pos)
            }
        }

        with(productListView) {
            adapter = productsAdapter

            // The sticky header is attached after the adapter is set.
            initStickyHeader(this)
        }
    }

    // ui events

    private fun observeScrollEvents() {
        // Each event triggers refreshScreen, whatever its value.
        viewModel.getEvents().observe(viewLifecycleOwner) {
            mainViewModel.refreshScreen()
        }
    }

    // ui functions

    private suspend fun isNeedShowFooter(): Boolean = withContext(Dispatchers.Default) {
        try {
            val _context = context ?: return@withContext false
            val width = activity?.let {
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() / it.resources.displayMetrics.density
            } ?: return@withContext false
            // The height of one card: the width converted to px, divided by the card ratio
            // (width / height) the view model holds.
            val product = _context.dpFloatToPx(width)
            val grid = product / viewModel.aspectRatio.value
            // This is the scrollable distance: total content height minus the visible height, with
            // 0 used for a missing view.
            val list = (recyclerView?.computeVerticalScrollRange() ?: 0) - (recyclerView?.height ?: 0)
            list < grid
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun moveToCategoryTop(finishCallback: (suspend () -> Unit)?) {
        // No scroll is counted as needed when the first visible item is already the category row.
        val firstVisibleItemPosition = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        val needScroll = firstVisibleItemPosition != categoryPosition

        val range = recyclerView?.run {
            getCompletelyVisibleRange()
        }

        // This is true only when the category row is completely visible.
        val isHeaderInList =
            (range != null && range.first <= categoryPosition && categoryPosition <= range.second)

        viewLifecycleOwner.lifecycleScope.launch {
            // When the row is not fully visible, the floating bar's translation is reset and,
            // after 50 ms, the list scrolls so the row sits at the top with offset 0.
            if (!isHeaderInList) {
                categoryComposeView?.translationY = 0f
                delay(50)
                (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    categoryPosition,
                    0
                )
            }
            // The callback is delayed by 200 ms when the first visible item was not the category
            // row, and otherwise runs without this wait. The coroutine is tied to the view
            // lifecycle.
            if (needScroll) {
                delay(200)
            }

            finishCallback?.invoke()
        }
    }

    private fun showCategoryFilterDialog() {
        // The Triple holds the option labels, the selected index (0 when unset) and a selection
        // handler, and it is shown as a type 4 DialogModel.
        val data = Triple(
            viewModel.endYnOptions.map { it.string },
            viewModel.getEndYn().value?.index ?: 0
        ) { position: Int -> viewModel.onEndYnSelected(position) }

        with(dialog.get()) {
            show(
                DialogModel(
                    type = 4,
                    any = data,
                )
            )
        }
    }

    private fun showOrderDialog() {
        // indexOf gives -1 when the current order is not among the options, and coerceAtLeast
        // turns that into 0.
        val data = Triple(
            viewModel.orderOptions.map { it.string },
            viewModel.orderOptions.indexOf(viewModel.getOrder().value).coerceAtLeast(0)
        ) { position: Int -> viewModel.onSortSelected(position) }

        with(dialog.get()) {
            show(
                DialogModel(
                    type = 4,
                    any = data,
                )
            )
        }
    }

    private fun clickCategory() {
        // The footer flag is set before the scroll starts because isNeedShowFooter suspends on
        // Default and returns its result to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.showFooterLiveData.value = isNeedShowFooter()
            moveToCategoryTop { viewModel.internalClickCategory() }
        }
    }

    // handle custom event

    override fun onCustomEvent(event: Int, data: Any?) {
        // Event codes not matched below are passed to the superclass.
        when (event) {
            65283 -> {
                delayImpression(disposables)
            }
            65284 -> {
                retryImpression()
            }
            65285 -> {
                showOrderDialog()
            }
            65286 -> {
                showCategoryFilterDialog()
            }
            65288 -> {
                clickCategory();
            }
            else -> super.onCustomEvent(event, data)
        }
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_CUSTOM_TRACE" -> {
                // Data that is not a TraceModel is ignored. Otherwise the current screen title and
                // URL are stamped onto the GA tag and the page model before tracking.
                val traceModel = data as? TraceModel
                traceModel?.let {
                    it.gaTag?.let { tag ->
                        tag.dt(screenViewData.screenTitle)
                        tag.dl(screenViewData.screenUrl)
                    }
                    it.wadiModel?.apply {
                        pageUrl = screenViewData.screenUrl
                    }
                    tracer.get().tracking(it)
                }
            }
            "onOpenRewardCollection" -> {
                // This expects a Pair of banner and Boolean, where a non-Boolean second value
                // counts as false. Any other shape is ignored.
                val pair = data as? Pair<*, *>
                pair?.let {
                    val banner = pair.first as? SydaTraBanner
                    banner?.let {
                        showComingSoonBanner(
                            banner,
                            pair.second as? Boolean ?: false
                        )
                    }
                }
            }
            else -> super.onNewCustomEvent(event, data)
        }
    }

    override fun openContentModel(model: ContentActivityModel) {
        try {
            // A null title becomes an empty string. Exceptions are printed and swallowed.
            mainViewModel.openUrlWithTitle(model.url, model.title.orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
