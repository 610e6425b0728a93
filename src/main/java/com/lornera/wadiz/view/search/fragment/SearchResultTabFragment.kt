/*
 * Shows one tab of search results as a paged card list and keeps it in step with the search view
 * model that the activity shares with every tab. Search requests arrive through the activity's
 * request parameters or through searchKeyword, which runs this fragment's own view model on the IO
 * dispatcher. A request made before the view exists is parked in arguments and replayed by
 * onViewCreated. Impression retries, keyword data loading and result tracking mostly run only when
 * the activity's current tab equals tabPosition, while scroll listeners toggle the two header
 * floating buttons and custom events from list items open links, dialogs and new searches.
 */
package com.lornera.wadiz.view.search.fragment

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewModel
import app.ui.base.setUseCaseListCallback
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.ui.base.BindingListAdapter
import app.ui.base.WadizListAdapter as WadizTypePagedListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.common.widget.ImpressionRecyclerView
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.ext.collectVisibleItems
import com.lornera.wadiz.ext.setOnScrollIdleListener
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject
import com.lornera.wadiz.network.dto.search.SearchResultCardDto
import com.lornera.wadiz.network.dto.search.SearchResultItemsDto
import com.lornera.wadiz.network.dto.search.SearchResultProjectCardDto
import com.lornera.wadiz.network.dto.vo.SearchCardInfo
import com.lornera.wadiz.view.personal.UiEvent
import com.lornera.wadiz.view.search.SearchActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchBinding
import app.binding.SearchResultBinding
import fab.FabInterfaceProvider
import app.fab.FabProvider
import app.ui3.FundingSoonFragment2 as FundingSoonFragment
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.browser.LinkContract
import app.browser.LinkRouter
import tracking.SearchTracker
import app.ext.viewLifecycleScopeOrNull

@AndroidEntryPoint
class SearchResultTabFragment : HiltSearchFragment<SearchBinding>(R.layout.fragment_search_result_tab), FabProvider,
    FabInterfaceProvider, TraceImpressionInterface {

    /**
     * Injected paged adapter for the outer card list; onViewCreated wires its view model,
     * lifecycle owner, impression builder and nested-list binder before attaching it to
     * rvSearchList.
     */
    @Inject
    lateinit var searchAdapter: WadizTypePagedListAdapter<SearchResultCardDto>
    /**
     * Declared lateinit to satisfy TraceImpressionInterface; nothing in this class assigns it, so
     * reading it before it is set elsewhere throws.
     */
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late subscriber
     * still sees the last impression event.
     */
    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Scoped to the activity, so every result tab reads the same current tab, request parameters
     * and keyword data.
     */
    private val activityViewModel: SearchActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each tab keeps its own paged list, load state and filters.
     */
    private val resultViewModel: SearchResultViewModel by viewModels()

    @Inject
    lateinit var searchLog: SearchTracker


    /**
     * Tab index this instance serves; every tab-gated step compares it with
     * activityViewModel.currentTab().
     */
    private var tabPosition: Int = 0

    /** Holds the delayed impression retries; cleared with the view. */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field itself is the default, so a position set by newInstance survives when the
        // bundle lacks the key, and a null arguments bundle leaves it unchanged.
        tabPosition = arguments?.getInt("tabPosition", tabPosition) ?: tabPosition
    }

    override fun onDestroyView() {
        // Clearing before super drops pending delayed impression retries while the binding they
        // touch still exists; clear keeps the container usable for the next view.
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Assigned only in onAttach and only when the host context implements LinkContract.Usecase;
     * with any other host, event 1000 reads it uninitialised and Kotlin throws.
     */
    private lateinit var openLinkImpl: LinkContract

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LinkContract.Usecase) {
            openLinkImpl = LinkRouter(context)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Converts the window width from pixels to dp by dividing by density, for example 1080 px
        // at density 2.625 gives about 411.4 dp; with no activity it passes 0f.
        resultViewModel.setScreenWidthDp(activity?.let { WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() / it.resources.displayMetrics.density } ?: 0f)
    }


    override fun onResume() {
        super.onResume()
        // Impressions are retried only for the visible tab so hidden tabs do not report cards the
        // user cannot see; refresh below runs for every tab.
        if (activityViewModel.currentTab().value == tabPosition) {
            retryImpression()
        }
        resultViewModel.refresh()
    }


    /**
     * Called from the apiState observer with this fragment as the argument; isLoaded is nullable,
     * so null is treated as not loaded.
     */
    private fun handleSearchState(fragment: SearchResultTabFragment, state: SearchCardDataSource.SearchApiState) {
        if (fragment.activityViewModel.currentTab().value == fragment.tabPosition) {
            fragment.delayImpression(fragment.disposable)
        }
        fragment.resultViewModel.setLoaded(state.isLoaded == true)
    }

    private fun scrollListToTop(impressionRecyclerView: ImpressionRecyclerView) {
        impressionRecyclerView.scrollToPosition(0)
    }

    private fun observeSearchMainViewModel() {

        // Each new request parameter set updates the keyword and either clears the list or rebinds
        // the layout, as onRequestParamsChanged shows.
        activityViewModel.requestParams().observe(viewLifecycleOwner) {
            onRequestParamsChanged(this, it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged stops repeated emissions of the same tab from re-triggering;
            // combine re-emits whenever either the tab or the load flag changes.
            activityViewModel.currentTab().asFlow().distinctUntilChanged()
                .combine(resultViewModel.loadCompleted()) { tab, loaded -> tab to loaded }
                .filter { it.first == tabPosition && it.second }
                .collectLatest {
                    if (resultViewModel.isEmpty.value) {
                        // An empty result is tracked with the current parameters and a false flag
                        // instead of loading keyword data.
                        searchLog.trackSearchResult(resultViewModel.currentParams(), "검색_결과_빈값", false, "")
                    } else if (resultViewModel.loadCompleted().value) {
                        val keyword = activityViewModel.requestParams().value?.keyword ?: ""
                        // Keyword data is requested only when the activity reports it is not
                        // already observing this keyword; a missing keyword becomes the empty
                        // string.
                        if (!activityViewModel.getZenroTia().observeKeyword(keyword).value) {
                            resultViewModel.requestKeywordData(keyword)
                        }
                    }
                    // Runs on every passing emission, empty or not, so impressions are
                    // re-collected after each completed load on the visible tab.
                    retryImpression()
                }
        }
    }

    private fun onRequestParamsChanged(fragment: SearchResultTabFragment, it: SearchCardDataSource.RequestParams) {
        fragment.resultViewModel.keyword().value = it.keyword
        // For a non-searchable request the results are cleared, the paged source invalidated and
        // the adapter redrawn so stale cards vanish; otherwise the layout is rebound to this
        // fragment's view model and view lifecycle.
        if (!it.isSearchable) {
            fragment.resultViewModel.clearResults()
            fragment.invalidateAdapterPages()
            (fragment.binding.rvSearchList.adapter as? WadizTypePagedListAdapter<*>)?.notifyDataSetChanged()
        } else fragment.binding.apply {
            searchResultViewModel = fragment.resultViewModel
            lifecycleOwner = fragment.viewLifecycleOwner
        }
    }

    /**
     * Requires rvSearchList to hold the paged adapter set in onViewCreated, because the cast here
     * is unchecked; invalidating the data source makes the paged list reload from scratch.
     */
    private fun invalidateAdapterPages() {
        (binding.rvSearchList.adapter as WadizTypePagedListAdapter<*>).currentList?.dataSource?.invalidate()

    }

    fun resetSearchRequest() {
        // Replaces the factory's parameters with defaults first, so the invalidation that follows
        // reloads with the reset request rather than the old one.
        resultViewModel.dataSourceFactory().requestParams = SearchCardDataSource.RequestParams()
        resultViewModel.pagedList().value?.dataSource?.invalidate()
    }

    fun refreshIfAdded() {
        if (isAdded) {
            // Marking the tab not loaded only while attached lets the load-completed flow fire
            // again once the next load finishes.
            resultViewModel.setLoaded(false)
        }
    }

    override fun impressionView(): RecyclerView = binding.rvSearchList
    override fun getFabInterface() = resultViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = activityViewModel
        // The same search-mode value goes to the tracker and the result view model so logged
        // filter parameters match the list's mode.
        val dto = activityViewModel.isSearchMode()
        searchLog.withFilterParams = dto
        resultViewModel.setSearchMode(dto)
        resultViewModel.setScreenWidthDp(activity?.let { WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() / it.resources.displayMetrics.density } ?: 0f)
        binding.apply {
            rvSearchList.apply {
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                ).apply {
                    // Lets the layout manager recycle its children when the list is detached, so
                    // their views return to the pool.
                    recycleChildrenOnDetach = true
                }                }
            val searchAdapter = this@SearchResultTabFragment.searchAdapter
            searchAdapter.apply {
                setViewModel(resultViewModel)
                setLifecycleOwner(viewLifecycleOwner)
                // Builds the impression models for one outer position; it returns an empty list
                // when the position has no item or the card cannot be converted.
                setCreateImpressions { pos, b ->
                    ArrayList<TraceModel>().apply {
                        searchAdapter.currentList?.getOrNull(pos)?.let {
                            when (it) {
                                is SearchResultProjectCardDto -> it.content?.let { content ->
                                    SearchCardInfo.convertToSearchCardInfo(content)?.also { dto ->


                                        add(
                                            dto.createImpression(
                                                resultViewModel.currentParams(),
                                                pos,
                                                activityViewModel.isSearchMode()
                                            )
                                        )
                                        // Only cards with advertisement exactly true get a second,
                                        // promotional model, so a null flag counts as false.
                                        if (dto.advertisement == true)
                                            add(
                                                dto.createPromoGA(
                                                    resultViewModel.currentParams(),
                                                    pos,
                                                    "promoImpression",
                                                    activityViewModel.isSearchMode()
                                                )
                                            )

                                    }


                                }
                                is SearchResultItemsDto -> {
                                    // Nested lists are measured only when the row binding is a
                                    // SearchResultBinding; other bindings add nothing for this
                                    // item type.
                                    if (b is SearchResultBinding) {
                                        b.recyclerView.apply {

                                            // Once the nested horizontal list stops scrolling,
                                            // impressions are retried so newly shown inner cards
                                            // are counted.
                                            setOnScrollIdleListener {
                                                retryImpression()

                                            }

                                            // Only the nested items collectVisibleItems reports
                                            // are converted, each labelled with the row title and
                                            // the outer position pos, not its own index.
                                            addAll(collectVisibleItems { index ->
                                                ArrayList<TraceModel>().apply {
                                                    it.content?.getOrNull(index)?.let { card ->
                                                        SearchCardInfo.convertToSearchCardInfo(card)
                                                            ?.also { dto ->
                                                                dto.createImpression(
                                                                    resultViewModel.currentParams(), pos,
                                                                    activityViewModel.isSearchMode(),
                                                                    "검색_결과_환기메뉴_${it.title}"
                                                                )?.let { impression -> add(impression) }

                                                            }
                                                    }
                                                }


                                            })
                                        }

                                    }


                                }

                            }


                        }

                    }


                }

                setBindAdapter { b, p ->
                    when (b) {
                        is SearchResultBinding -> {
                            b.recyclerView.apply {
                                // Each SearchResultBinding row gets a fresh nested adapter sharing
                                // this fragment's view model, view lifecycle and use case
                                // callback.
                                adapter = BindingListAdapter<BaseSearchResultProject>(0).apply {


                                    setViewModel(resultViewModel)
                                    setLifecycleOwner(viewLifecycleOwner)
                                    setUseCaseListCallback {
                                        resultViewModel.useCase()
                                    }
                                }
                            }

                        }

                    }
                }
                // Routes the adapter's unused-card action to the result view model's use case.
                setUnusedCardAction {
                    resultViewModel.useCase()
                }
            }
            rvSearchList.apply {

                adapter = searchAdapter


                // Toggles the floating buttons with the scroll direction
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private val unknownState = "STATE_UNKNOWN"
                    private val hideState = "STATE_HIDE"
                    private val showState = "STATE_SHOW"
                    // Starts as unknown, so scrolling down does nothing until an upward scroll has
                    // first set the show state.
                    private var currentState = unknownState
                    private val scrollThreshold = 300

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Total vertical scroll offset; zero means the list is at its very top.
                        val dY = recyclerView.computeVerticalScrollOffset()
                        // A downward step of more than 70 px while shown hides both buttons; for
                        // example dy 80 switches to hide, while dy 40 keeps them.
                        if (dy > 70 && currentState == showState) {
                            currentState = hideState
                            setHeaderVisibility(true)
                        }
                        // Any upward step shows only fabTop, because setTabVisibility(false)
                        // leaves fabScrollTop hidden.
                        if (dy < 0) {
                            if (currentState != showState) {
                                currentState = showState
                                setTabVisibility(false)
                            }
                        }
                        // At the top of the list fabTop is hidden but fabScrollTop is left as it
                        // was, and the state becomes hide.
                        if (dY == 0) {
                            setHeaderVisibility(false)
                            currentState = hideState
                        }

                    }
                })

            }

        }

        // Scroll-to-top requests from the view model jump straight to position 0 without
        // animation.
        resultViewModel.scrollTopEvent().observe(viewLifecycleOwner) {
            scrollListToTop(binding.rvSearchList)
        }

        binding.apply {
            // The list-reset observer and the scroll-state listener are registered only if the
            // binding already has a lifecycle owner at this point.
            lifecycleOwner?.let { lifeCycle ->
                resultViewModel.listResetEvent().apply {
                    observe(lifeCycle) {
                        rvSearchList.run { scrollToPosition(0) }
                    }
                }
                rvSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Dragging or settling, not idle, triggers the pending keyword load, but
                        // only while the result list is not empty.
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            if (!resultViewModel.isEmpty.value) {
                                retryPendingSearch()
                            }

                        }
                    }
                })
            }

        }
        // Every API state change goes through handleSearchState, which delays impressions for the
        // visible tab and updates the loaded flag.
        resultViewModel.apiState().observe(viewLifecycleOwner) {
            handleSearchState(this, it)
        }

        observeSearchMainViewModel()
        // API 33 and later use the typed getParcelable; older versions read the untyped parcelable
        // and safe-cast it, yielding null on a type mismatch.
        if (arguments != null) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelable(
                "initKeyword", SearchCardDataSource.RequestParams::class.java
            ) else (requireArguments().getParcelable<Parcelable>("initKeyword") as? SearchCardDataSource.RequestParams))?.let {
                // Removing the key means the parked request is replayed once, not again when the
                // view is recreated.
                requireArguments().remove("initKeyword")
                // A parked request runs only if this tab is current when the view is created;
                // otherwise it is dropped.
                if (tabPosition == activityViewModel.currentTab().value) {
                    searchKeyword(it, tabPosition)
                }


            }
        }
        // Both header buttons start hidden until scrolling reveals them.
        setHeaderVisibility(true)
        bindLiveEvent(resultViewModel)
    }

    /**
     * Always hides fabTop; fabScrollTop is hidden only when hideAll is true.
     */
    override fun setHeaderVisibility(hideAll: Boolean) {
        binding.run {
            header.fabTop.hide()
            if (hideAll) {
                header.fabScrollTop.hide()
            }

        }
    }


    private fun SearchResultTabFragment.retryPendingSearch() {
        // Skips the load when detached or when the activity already holds data for the current
        // keyword; an empty keyword is never loaded.
        if (isAdded && !activityViewModel.hasKeywordData(resultViewModel.currentParams().keyword)) {
            if (resultViewModel.currentParams().keyword.isNotEmpty()) {
                // The view lifecycle scope is passed to the load, so no load starts without a view
                // and any in-flight one follows the view's lifetime.
                viewLifecycleScopeOrNull()?.apply {
                    activityViewModel.loadKeywordData(resultViewModel.currentParams().keyword, resultViewModel.filterValue().value, this)

                }

            }
        }
    }

    /**
     * Always shows fabTop; fabScrollTop is shown only when showAll is true.
     */
    override fun setTabVisibility(showAll: Boolean) {
        binding.run {
            if (showAll) {
                header.fabScrollTop.show()
            }
            header.fabTop.show()

        }

    }

    override fun onCustomEvent(event: Int, data: Any?) {
        when (event) {
            // A String payload becomes a new request; it is tracked with a true flag and the
            // keyword, then sent through the activity so all tabs see it.
            1002 -> {
                (data as? String)?.let {
                    activityViewModel.let { model ->
                        SearchCardDataSource.RequestParams(it).apply {

                            searchLog.trackSearchResult(
                                this, "검색_결과_빈값_인기검색어", true, it
                            )
                            model.requestSearch(this, "")


                        }

                    }
                }
            }
            // Forces the outer paged list to reload from its data source.
            1001 -> invalidateAdapterPages()


            // A String payload is opened as a link; the pending keyword load is retried even when
            // the payload is not a String.
            1000 -> {
                (data as? String)?.let {
                    openLinkImpl.openLink(
                        it, "",
                    )
                }
                retryPendingSearch()
            }
            else -> {
            }
        }
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        super.onNewCustomEvent(event, data)
        when (event) {
            "EVENT_MOVE_TO_LOGIN" -> {
                // Opens the login web path through the result view model.
                resultViewModel.openWebPath("/web/waccount/wAccountLogin")

            }

            "EVENT_CLICK_ALARM" -> {
                (data as? Pair<String, String?>)?.let {
                    // Only the Pair type is checked at run time, so the element types are trusted
                    // as they arrive.
                    activityViewModel.clickAlarm(it.first, it.second)
                }

            }


            "SHOW_MOBILE_AUTH_DIALOG" -> {

                // A payload of another type leaves both bundle values null, and the dialog is
                // still shown.
                val es: UiEvent.ShowMobileAuthDialog? = data as? UiEvent.ShowMobileAuthDialog
                val bundle = bundleOf(
                    "PROJECT_NUMBER_KEY" to es?.id,
                    "EVENT_DATA_KEY" to es?.eventData
                )
                FundingSoonFragment().apply {
                    arguments = bundle
                }.show(parentFragmentManager, "알림신청")
            }

            "SHOW_ACCUSE_PROJECT_DIALOG" -> {
                val title = getString(R.string.default_dialog_title)
                val message = getString(R.string.accuse_project_message)
                val buttonText = getString(R.string.confirm)

                // Shows the report-project notice through the injected dialog provider with a
                // single confirm button.
                dialog.get().show(

                        DialogModel(
                            message,
                            title,
                            type = 10,
                            positiveButtonText = buttonText
                        )

                )


            }
            "SHOW_NOTI_CANCEL_DIALOG" -> {
                // A payload that is not a Long yields null, which is still passed to
                // cancelNotification on confirm.
                val pId = data as? Long
                resultViewModel.showDialog(

                        DialogDataModel(
                            modal = DialogStyle(ModalType.INFO, false),
                            title = getString(R.string.default_noti_cancel_msg),
                            message = getString(R.string.default_noti_cancel_sub_msg),
                            onPositiveClickListener = {
                                resultViewModel.cancelNotification(pId)

                            },
                            negativeButtonText = getString(R.string.cancel)
                        )

                )
            }
            "SHOW_CONSENT_CANCEL_DIALOG" -> {
                (data as? ConsentDialogModel)?.let {
                    // The message lists the consents joined by commas, for example a and b become
                    // "a, b"; confirming cancels consent for that project with true.
                    resultViewModel.showDialog(

                            DialogDataModel(
                                modal = DialogStyle(ModalType.INFO, false),
                                title = getString(R.string.default_noti_cancel_msg),
                                message = getString(
                                    R.string.consent_cancel_message,
                                    it.consentList.joinToString(", ")
                                ),
                                onPositiveClickListener = {
                                    resultViewModel.cancelConsent(it.projectId, true)
                                },
                                negativeButtonText = getString(R.string.cancel)

                            ))
                }

            }




            else -> {


            }
        }

    }

    /**
     * Requests for other tab positions are ignored, so callers can broadcast to every tab.
     */
    fun searchKeyword(requestParam: SearchCardDataSource.RequestParams, position: Int) {
        if (tabPosition == position) {

            // When the fragment is not added, is detached or has no view, the request is parked in
            // arguments under "initKeyword" for onViewCreated to replay. The new bundle replaces
            // the whole arguments, so the "project" entry set by create is not kept.
            if (!(isAdded && !isDetached && view != null)) {
                val bundle = Bundle()
                bundle.putParcelable("initKeyword", requestParam)
                bundle.putInt("tabPosition", tabPosition)
                arguments = bundle
                return
            }

            viewLifecycleScopeOrNull()?.launch {
                // The loaded flag is cleared on the main thread before the search starts on IO, so
                // the load-completed flow can fire again for this result.
                resultViewModel.setLoaded(false)

                withContext(Dispatchers.IO) {
                    searchKeywordRequest(requestParam)
                }

            }
        }
    }

    private suspend fun searchKeywordRequest(requestParam: SearchCardDataSource.RequestParams) {
        // A non-searchable request skips the search but still resets the header and product type.
        if (requestParam.isSearchable) {
            resultViewModel.search(requestParam)
        }
        // UI updates go back to the main dispatcher; a null product type is sent as the empty
        // string.
        withContext(Dispatchers.Main) {
            setHeaderVisibility(true)
            resultViewModel.setProductType(requestParam.productType ?: "")
        }
    }

    companion object {

        /**
         * tabPosition is held in the field and in the bundle. Every tab check compares it
         * with the activity's currentTab.
         */
        fun newInstance(projectType: String = "", position: Int) = SearchResultTabFragment().apply {
            // Setting the field directly makes tabPosition right before onCreate reads the bundle,
            // which holds the same position.
            val bundle = Bundle()

            bundle.putString("project", projectType)
            bundle.putInt("tabPosition", position)
            arguments = bundle
            this.tabPosition = position

        }


    }



}
