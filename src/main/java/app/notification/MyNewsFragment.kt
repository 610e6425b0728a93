/*
 * Shows the inbox as a RecyclerView fed by MyNewsViewModel: each page list the view model emits is
 * submitted to the adapter, and items report impressions through buildItems. onViewCreated wires
 * the view model binding and FAB hooks, then the adapter, then load-state observation that starts
 * delayed impression tracking. Refresh and retry both reactivate the view model, and a result from
 * the launcher passed to openNotificationSettings resyncs login state. When the view is destroyed,
 * the unread count is refreshed and pending Rx work is cleared.
 */
package app.notification

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import app.hilt.fragment.HiltLiveEventFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.WadizListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.ext.scrollToTop
import com.lornera.wadiz.network.dto.inbox.BaseInboxMessageType
import com.lornera.wadiz.network.dto.inbox.InboxMessageData
import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel
import app.fab.FabInterface
import app.fab.FabProvider
import fab.FabScrollController
import app.binding.MyNewsBinding

class MyNewsFragment : HiltLiveEventFragment<MyNewsBinding>(R.layout.fragment_wadiz_my_news), TraceImpressionInterface,
    ScreenViewInterface, FabInterface.FabActions, Reloadable {

    override lateinit var impressionSubject: Subject<Pair<Int, Int>>
    /**
     * Must be assigned before onViewCreated, because setupAdapter and the page list observer read
     * it and reading it unset throws.
     */
    lateinit var adapter: WadizListAdapter<BaseInboxMessageType>
    override val screenViewData = ScreenViewData("/web/wmypage/notification", "알림센터")

    private val viewModel: MyNewsViewModel by viewModels()
    private val disposable = CompositeDisposable()
    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Registered as a property so it exists before the fragment is created, as the activity result
     * API requires; result codes other than OK and CANCELED are ignored.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK, Activity.RESULT_CANCELED -> viewModel.syncLoginState()
        }
    }

    private fun observeEvents() {
        binding.setViewModel(viewModel)
        (activity as? FabProvider)?.getFabInterface()?.let { fabInterface ->
            fabInterface.inquireClicks.observe(viewLifecycleOwner) {
                refreshOnEvent(it)
            }
        }
        (activity as? FabScrollController)?.let { fabScrollController ->
            binding.rvMyNews.addOnScrollListener(
                MyNewsScrollListener(
                    true,
                    fabScrollController,
                    fabScrollController,
                ),
            )
        }
        observeViewModel(viewModel)
    }

    private fun observeLoadState() {
        viewModel.initLoaded.observe(viewLifecycleOwner) {
            // Every emission, whatever its value, schedules delayed impression tracking on the
            // shared disposable.
            delayImpressionOnLoad(it)
        }
    }

    private fun delayImpressionOnLoad(loaded: Boolean?) {
        delayImpression(disposable)
    }

    private fun setupAdapter() {
        with(binding.rvMyNews) {
            adapter = this@MyNewsFragment.adapter.apply {
                // The view lifecycle owner ties item bindings to the view rather than to the
                // longer-lived fragment.
                lifecycleOwner = this@MyNewsFragment.viewLifecycleOwner
                viewModel = this@MyNewsFragment.viewModel
                impressionItemCallback = ::buildItems
            }
        }
    }

    // Only inbox messages carry an impression trace model
    private fun buildItems(position: Int, item: BaseInboxMessageType?, itemBinding: ViewDataBinding?) =
        runCatching {
            // runCatching turns any exception into null, so a failing item reports no impressions
            // instead of crashing; a message yields a one-element list.
            if (item is InboxMessageData) {
                listOf(item.impressionTraceModel)
            } else {
                null
            }
        }.getOrNull()

    override fun onShow() {}

    override fun onHide() {}

    override fun handleEvent(event: String, data: Any?) {
        super.handleEvent(event, data)
        // Only this exact event name opens settings, and every event reaches super first.
        if (event == "EVENT_OPEN_NOTIFICATION") {
            viewModel.openNotificationSettings(activityLauncher)
        }
    }

    override fun refresh() {
        viewModel.activate()
    }

    override fun impressionView(): RecyclerView {
        return binding.rvMyNews
    }

    private fun refreshOnEvent(event: Unit) {
        scrollToTop()
    }

    fun scrollToTop() {
        binding.rvMyNews.scrollToTop()
    }

    override fun retry() {
        reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.refreshUnreadCount()
        // clear() rather than dispose() keeps the container usable when the view is recreated.
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        setupAdapter()
        observeLoadState()
    }

    /**
     * Live events of the view model reach this fragment, and each new page list goes to the adapter.
     */
    private fun observeViewModel(viewModel: MyNewsViewModel) {
        bindViewModel(viewModel)
        viewModel.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    /** Clears a shown server error and loads the list again. */
    private fun reload() {
        viewModel.activate()
    }

    companion object {
        fun create() = MyNewsFragment()
    }
}
