/*
 * Shows the planned-exhibition tab of the home screen as a RecyclerView whose data comes from an
 * ExhibitionViewModel. The view model is built lazily by a factory that uses injected
 * dependencies. In onViewCreated, two streams are read on the main thread: the first sends full
 * lists to the adapter and ends any skeleton or refresh state, and the second updates
 * ExhibitionItem rows in place by their index. Refresh callbacks all go to refreshWithSkeleton. A
 * scroll listener tracks whether the floating buttons are shown and calls onShowFABs or
 * onHideFABs. Trace events are rewritten with this page's title and path before they are sent to
 * the tracker.
 */
package com.lornera.wadiz.view.main.home.exhibition

import timber.log.Timber
import app.binding.ExhibitionListBinding
import app.browser.LinkRouter
import app.banner.EventBannerRepository
import app.campaign.DataCampaignRepository
import app.decoration.BoxSpacingDecoration
import app.deeplink.ServerEnvironment
import app.exhibition.ExhibitionBannerPresenter
import app.home.exhibition.HomeListAdapter
import app.marketing.banner.MarketingBannerRepository
import app.ui.base.UiEvents
import com.lornera.wadiz.view.main.MainViewItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import home.refresh.FlagPresenter
import home.refresh.FlagPresenterImpl

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsCollectionImpl
import com.lornera.wadiz.analytics.AnalyticsContentsImpl
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.ext.setupGridLayout
import com.lornera.wadiz.ext.setupLinearLayout
import com.lornera.wadiz.view.main.MainPage

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeExhibitionFragment : BaseExhibitionFragment<ExhibitionListBinding>(R.layout.fragment_home_exhibitions), FlagPresenter.FlagPresenterListener,
    TraceImpressionInterface, ScreenViewInterface {

    /**
     * The same LinkRouter and presenter instances are given both to the analytics helpers and to
     * the view model.
     */
    private val exhibitionAdapter = LinkRouter(this)
    private val tracker = ExhibitionBannerPresenter(this)
    /**
     * The factory reads the injected dataManager and liveEvent, so viewModel must not be accessed
     * before injection. Here it is first accessed in onViewCreated.
     */
    private val viewModel: ExhibitionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                val eventBannerRepository = EventBannerRepository(dataManager, "FEATURED")
                val marketingBannerRepository = MarketingBannerRepository(dataManager, "FEATURED")
                val dataCampaignRepository = DataCampaignRepository(dataManager)
                val presenter = FlagPresenterImpl(this@HomeExhibitionFragment)
                // serverMode.get() is cast to ServerEnvironment.ServerMode each time; any other
                // runtime type throws ClassCastException.
                val analyticsContents = AnalyticsContentsImpl(exhibitionAdapter,
                    serverMode.get() as ServerEnvironment.ServerMode
                )
                val analyticsCollection = AnalyticsCollectionImpl(tracker,
                    serverMode.get() as ServerEnvironment.ServerMode
                )
                // aClass is ignored: the factory always returns an ExhibitionViewModel, cast to
                // whatever T was requested.
                @Suppress("UNCHECKED_CAST")
                return ExhibitionViewModel(
                    dataManager,
                    eventBannerRepository,
                    marketingBannerRepository,
                    dataCampaignRepository,
                    exhibitionAdapter,
                    presenter,
                    tracker,
                    analyticsContents,
                    analyticsCollection,
                    liveEvent
                ) as T
            }
        }
    }

    override val screenViewData: ScreenViewData = ScreenViewData("/web/main/planned", "기획전")


    /**
     * As a BehaviorSubject, it replays the latest value to each new subscriber.
     */
    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var marginDecoration: BoxSpacingDecoration

    @Inject
    lateinit var liveEvent: UiEvents


    /**
     * Only "EVENT_CUSTOM_TRACE" is handled here; every other event goes to super. A trace event
     * whose data is not a TraceModel is dropped.
     */
    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_CUSTOM_TRACE" -> {
                val model = data as? TraceModel
                if (model != null) {
                    // The tag's title and path are overwritten so the tracked event is credited to
                    // this page. If gaTag or wadiModel is null, that step is skipped, but tracking
                    // still runs.
                    model.gaTag?.also {
                        it.dt("기획전")
                        it.dl("/web/main/planned")
                    }
                    model.wadiModel?.pageUrl = "/web/main/planned"
                    tracer.get().tracking(model)
                }
            }
            else -> super.onNewCustomEvent(event, data)
        }
    }

    /**
     * Smoothly scrolls the list back to position 0.
     */
    override fun onLoad() {
        Timber.d("onMoveToTop")
        binding.rvHomeExhibitions.smoothScrollToPosition(0)
    }

    /**
     * onActivate and onRefresh differ only in the flag they pass to refreshWithSkeleton: false
     * here, true in onRefresh.
     */
    override fun onActivate() {
        Timber.d("onSwipeRefresh")
        viewModel.refreshWithSkeleton(false)
    }

    override fun onRefresh() {
        Timber.d("onRefresh")
        viewModel.refreshWithSkeleton(true)
    }

    override val refreshFilter: MainViewItem get() {
        return MainPage.PlannedTab
    }

    override fun impressionView(): RecyclerView = binding.rvHomeExhibitions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        val recyclerView = binding.rvHomeExhibitions
        recyclerView.setupLinearLayout()
        val adapter = HomeListAdapter(viewModel)
        // On each emission, the list is submitted first and the skeleton and refresh state are
        // then cleared. On error, only that state is cleared, and the list shown stays as it was.
        disposables.add(
            viewModel.getExhibitionsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    adapter.submitList(items)
                    viewModel.hideSkeletonAndStopRefresh()
                    delayImpression(disposables)
                }) { throwable ->
                    Timber.e(throwable)
                    viewModel.hideSkeletonAndStopRefresh()
                }
        )

        // Indexes in the combined list are used directly as adapter positions, so it must keep the
        // same order as the list submitted above. Items that are not ExhibitionItem are skipped.
        disposables.add(
            viewModel.getCombinedExhibitionsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    items.forEachIndexed { index, earlyBirdItem ->
                        if (earlyBirdItem is ExhibitionItem) {
                            // Changing items during a layout pass is not allowed, so defer it
                            if (!recyclerView.isComputingLayout) {
                                // The item is passed as the change payload, so the adapter can
                                // bind a partial update.
                                adapter.notifyItemChanged(index, earlyBirdItem)
                            } else {
                                recyclerView.post {
                                    adapter.notifyItemChanged(index, earlyBirdItem)
                                }
                            }
                        }
                    }
                }) { throwable ->
                    Timber.e(throwable)
                }
        )

        // This must be called before setAdapter, because RecyclerView throws once the adapter has
        // observers.
        adapter.setHasStableIds(true)
        recyclerView.setHasFixedSize(false)
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(marginDecoration)
        // The state starts as unknown, so a downward scroll alone never hides the buttons. An
        // upward scroll first shows them, and after that a downward step larger than 70 pixels
        // hides them.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val STATE_UNKNOWN = "STATE_UNKNOWN"
            private val STATE_HIDE = "STATE_HIDE"
            private val STATE_SHOW = "STATE_SHOW"
            private var currentState = STATE_UNKNOWN

            private val hideDelay = 300

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePos = recyclerView.computeVerticalScrollOffset()
                // A downward step of exactly 70 or less never hides the buttons; for example, a dy
                // of 80 hides them, but a dy of 70 does not.
                if (dy > 70/* bottom */ && currentState == STATE_SHOW) {
                    currentState = STATE_HIDE
                    onHideFABs(true)
                } else if (dy < 0 /* top */ && currentState != STATE_SHOW) {
                    currentState = STATE_SHOW
                    onShowFABs()
                }
                // The offset is in pixels, so this runs only when the list is exactly at its top.
                // If an upward scroll reaches the top, the buttons are shown and then hidden again
                // with false during the same call.
                if (firstVisiblePos == 0) {
                    // 滑到第一个位置
                    onHideFABs(false)
                    currentState = STATE_HIDE
                }
            }
        })

        val skeletonRecyclerView = binding.stateView.list
        skeletonRecyclerView.setupGridLayout()
        // The first load is requested only after both subscriptions, the adapter and the scroll
        // listener are in place.
        viewModel.refreshWithSkeleton(true)
        bindLiveEvent(viewModel)
    }

}
