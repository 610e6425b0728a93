/*
 * Shows the early-bird sections in a RecyclerView and routes link, trace, refresh and impression
 * events for that page. onViewCreated subscribes to two view model streams on the main thread. The
 * full section list replaces the adapter items and schedules impressions. A combined stream only
 * pushes per-position payload updates for ProjectItem entries. The view model is built lazily by a
 * custom factory from injected fields, so it must not be touched before injection has run.
 * Impression and screen-view behaviour come from interface defaults that this class selects
 * explicitly with qualified super calls.
 */
package com.lornera.wadiz.view.main.home.earlybird

import timber.log.Timber
import adapters.earlybird.EarlyBirdAdapter as HomeEarlyBirdRecyclerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.banner.EventBannerRepository
import app.browser.LinkRouter
import app.campaign.DataCampaignRepository
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsImpl
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.ext.setupGridLayout
import com.lornera.wadiz.view.main.TabMenuItem
import com.lornera.wadiz.view.main.MainPage
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EarlyBirdBinding3 as EarlyBirdBinding
import androidx.navigation.Navigation
import com.lornera.wadiz.view.main.MainViewItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.decoration.BoxSpacingDecoration
import app.ui.base.UiEvents
import javax.inject.Inject
import app.marketing.banner.MarketingBannerRepository
import home.refresh.FlagPresenter

@AndroidEntryPoint
class HomeEarlyBirdFragment: BaseEarlyBirdFragment<EarlyBirdBinding>(R.layout.fragment_home_early_bird), ScreenViewInterface, EarlyBirdEvents, TraceImpressionInterface {

    /**
     * A single router, built with this fragment, serves direct link opens and is also handed to
     * the view model and its analytics contents.
     */
    private val linkRouter = LinkRouter(this)
    override fun impressionView(): RecyclerView {
        return binding.recyclerView
    }
    /**
     * These path and title values are the same ones stamped onto custom trace events in
     * onNewCustomEvent.
     */
    override val screenViewData = ScreenViewData("/web/main/earlybird", "얼리버드")

    @Inject
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>
    /**
     * A fresh subject per fragment instance, so impression timing events never carry over between
     * instances.
     */
    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    override fun onEarlyBirdSelected() {
        linkRouter.openLink(serverMode.get().getAbsoluteUrl("/web/winvest/comingsoon"),"")
    }

    /**
     * Handles trace and clear-adapter events here and passes every other event name to the base
     * class.
     */
    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_CUSTOM_TRACE" -> {
                (data as? TraceModel)?.let {
                    // Overwrites whatever page title and path the tag carried with this page's
                    // values before it is tracked.
                    it.gaTag?.apply {
                        dt("얼리버드")
                        dl("/web/main/earlybird")
                    }
                    it.wadiModel?.apply {
                        pageUrl = "/web/main/earlybird"
                    }
                    tracer.get().tracking(it)
                }
            }
            "EVENT_CLEAR_ADAPTER" -> {
                (binding.recyclerView.adapter as HomeEarlyBirdRecyclerAdapter).reset()
            }
            else -> {
                super.onNewCustomEvent(event, data)
            }
        }
    }

    override fun onLoad() {
        Timber.d("onMoveToTop")
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun retryImpression() {
        Timber.d("[TRACE] EARLYBIRD RETRY")
        // Retrying needs both checks. Example: selected tab is HomeTab and clicked tab is
        // EarlyBirdTab, so it retries. If HomeTab is selected but another page was clicked, or
        // another tab is selected, nothing is sent.
        val isHeaderTabActive = mainViewModel.selectedTab.value == TabMenuItem.HomeTab
        val filter = isHeaderTabActive && mainViewModel.clickedTab.value == refreshFilter

        if (isHeaderTabActive && filter) {
            super<TraceImpressionInterface>.retryImpression()
        }
    }

    /**
     * Kotlin requires these overrides because more than one supertype supplies the member. Each
     * one picks the TraceImpressionInterface default.
     */
    override fun delayImpression(disposable: CompositeDisposable, delayTime: Long) {
        super<TraceImpressionInterface>.delayImpression(disposable, delayTime)
    }

    override fun observeImpression(disposable: CompositeDisposable, tracer: TracerInterface, duration: Long) {
        super<TraceImpressionInterface>.observeImpression(disposable, tracer, duration)
    }

    /**
     * Uses the screen-view rule for sending rather than another supertype's version.
     */
    override fun canSend(): Boolean {
        return super<ScreenViewInterface>.canSend()
    }

    /**
     * Releases the adapter's holders before the base teardown runs.
     */
    override fun onDestroyView() {
        (binding.recyclerView.adapter as HomeEarlyBirdRecyclerAdapter).clearHolders()
        super.onDestroyView()
    }

    /**
     * Compared against mainViewModel.clickedTab in retryImpression to decide whether this page is
     * the one in view.
     */
    override val refreshFilter: MainViewItem get() = MainPage.EarlyBirdTab

    override fun onRefresh() {
        Timber.d("onRefresh")
        // A refresh only turns the skeleton on. The reload itself is driven elsewhere.
        viewModel.setSkeletonVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setViewModel(this@HomeEarlyBirdFragment.viewModel)
            val recyclerView = this.recyclerView

            val adapter = HomeEarlyBirdRecyclerAdapter(this@HomeEarlyBirdFragment.viewModel, this@HomeEarlyBirdFragment)
            // Each full emission replaces the adapter items, then calls reset2 and schedules
            // impressions with the default delay.
            disposables.add(viewModel.getEarlyBirdSections().observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        adapter.setItems(it)
                        viewModel.reset2()
                        delayImpression(disposables)
                    },
                    {
                        Timber.e(it)
                    })
            )

            disposables.add(viewModel.getCombinedSections()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The index is used directly as the adapter position, so the combined list
                    // must keep the same order as the adapter items. Entries that are not
                    // ProjectItem are skipped.
                    it.forEachIndexed { index, combinedItem ->
                        when (combinedItem){
                            is ProjectItem ->{
                                // RecyclerView throws if notified during a layout pass, so the
                                // update is posted to run after the pass instead.
                                if (recyclerView.isComputingLayout) {
                                    recyclerView.post {
                                        adapter.notifyItemChanged(index, combinedItem)
                                    }
                                } else{
                                    adapter.notifyItemChanged(index, combinedItem)
                                }
                            }
                            else ->{}
                        }
                    }
                 },{
                   Timber.e(it)
                }))

            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(marginDecoration)
            // Hides the floating buttons while scrolling down and shows them again on scrolling up
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private val STATE_UNKNOWN = "STATE_UNKNOWN"
                private val STATE_HIDE = "STATE_HIDE"
                private val STATE_SHOW = "STATE_SHOW"
                // Starting as unknown means the first downward scroll hides nothing. The first
                // upward scroll shows the buttons.
                private var currentState = STATE_UNKNOWN
                private val SCROLL_THRESHOLD = 300
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val scrollOffset = recyclerView.computeVerticalScrollOffset()
                    // Example: dy = 80 while shown hides them. dy = 40 leaves them shown. Any dy
                    // below 0 while hidden or unknown shows them.
                    if (dy > 70 && currentState == STATE_SHOW) {
                        currentState = STATE_HIDE
                            onHideFABs(true)
                    } else if (dy < 0 && currentState != STATE_SHOW) {
                        currentState = STATE_SHOW
                        onShowFABs()
                    }
                    // Reaching the very top always hides the buttons, called with false, and
                    // resets the state to hidden. The next upward scroll then shows them again.
                    if (scrollOffset == 0) {
                            onHideFABs(false)
                        currentState = STATE_HIDE
                    }
                }
            })
            includedLayout.list.setupGridLayout()
            viewModel.setSkeletonVisible(true)

            bindLiveEvent(viewModel)
        }
    }

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * The factory ignores the requested class and always builds EarlyBirdViewModel. It is passed
     * the injected repositories, banner repositories keyed "EARLYBIRD", the shared router, the
     * swipe-refresh presenter and the UI event bus.
     */
    private val viewModel: EarlyBirdViewModel by viewModels {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(aClass: Class<T>): T {
                        return EarlyBirdViewModel(
                        this@HomeEarlyBirdFragment,
                        dataManager,
                        remoteConfigRepository,
                        EventBannerRepository(dataManager, "EARLYBIRD"),
                        MarketingBannerRepository(dataManager, "EARLYBIRD"),
                        DataCampaignRepository(dataManager),
                        linkRouter,
                        swipeRefresh = onSwipeRefreshInterface,
                        analyticsContentsInterface = AnalyticsContentsImpl(linkRouter, serverMode.get()),
                        liveEventInterface =  liveEvent
                            ) as T
                        }
                }
        }

    @Inject
    lateinit var marginDecoration: BoxSpacingDecoration


    @Inject
    lateinit var liveEvent: UiEvents

    @Inject
    lateinit var onSwipeRefreshInterface: FlagPresenter

    /**
     * Navigates to this same destination to rebuild the page. Navigation failures, such as no
     * controller on the root view, are only logged.
     */
    override fun onEarlyBirdRefresh() {
        try {
            Navigation.findNavController(this@HomeEarlyBirdFragment.binding.root)
                .navigate(R.id.action_homeEarlyBirdFragment_self)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
