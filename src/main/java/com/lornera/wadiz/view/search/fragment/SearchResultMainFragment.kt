/*
 * Shows search results in a four-page pager (combined, reward, coming soon, store) with matching
 * tabs and two Compose areas, all fed by the view model shared with the activity. When the
 * request-params LiveData emits a searchable value, the pager is sent back to page 0 and that page
 * searches. Selecting any page makes it search with a copy of the params typed for its position,
 * and resets the others. The "moveTab" and "SEND" fragment results switch pages or refresh the
 * tabs. Every analytics call goes through logSearchEvent, which stamps the product type of the
 * page shown.
 */
package com.lornera.wadiz.view.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lornera.wadiz.R
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource.RequestParams
import com.lornera.wadiz.network.dto.SearchProjectType
import com.lornera.wadiz.view.search.SearchActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchActivityBinding2
import timber.log.Timber
import app.pager.LazyFragmentAdapter
import app.search.SearchResultCategory
import app.search.SearchResultScreen
import tracking.SearchTracker
import javax.inject.Inject

@AndroidEntryPoint
class SearchResultMainFragment : HiltSearchResultFragment<SearchActivityBinding2>(R.layout.fragment_search_result_main) {

    companion object {
        /**
         * The type strings are matched against the "tabType" value of a "moveTab" result, which
         * selects the page of the same product type. A type without its own page selects page 0.
         */
        enum class SearchProjectTab(val type: String) {
            FUNDING_TYPE("rwd"),
            STORE_TYPE("store"),
            INVEST_TYPE("ivt")
        }
    }

    /**
     * Scoped to the activity, so this fragment and the Compose screens it hosts read and write the
     * same state.
     */
    private val viewModel: SearchActivityViewModel by activityViewModels()

    @Inject
    lateinit var searchLog: SearchTracker

    /**
     * Stays true until the observer has handled the first searchable params; until then, page
     * selections are not logged as tab clicks.
     */
    private var isInitialLoad = true
    private var requestParams: RequestParams? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // Inflation is left to the base class. The category composable is then bound into the top
        // compose view and disposed when the view tree's lifecycle is destroyed.
        baseComposable.bindContent(binding.topComposeView, ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
            SearchResultCategory(viewModel = viewModel)
        }
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            this.viewModel = this@SearchResultMainFragment.viewModel
            this.lifecycleOwner = this@SearchResultMainFragment.viewLifecycleOwner

            // Each Triple holds the page fragment, the tab title and the product-type string that
            // logSearchEvent writes into productType. List order must match pager positions,
            // because onPageSelected and the tab mediator index this list by position.
            val searchResultTabs = listOf(
                Triple(
                    SearchResultTabFragment.newInstance(position = 0),
                    getString(R.string.search_result_total),
                    ""
                ),
                Triple(
                    SearchResultTabFragment.newInstance("REWARD", 1),
                    getString(R.string.search_result_reward),
                    "REWARD"
                ),
                Triple(
                    SearchResultTabFragment.newInstance("COMING_SOON", 2),
                    getString(R.string.search_result_coming_soon),
                    "COMING_SOON"
                ),
                Triple(
                    SearchResultTabFragment.newInstance("STORE", 3),
                    getString(R.string.search_result_store),
                    "STORE"
                )
            )

            resultPager.apply {
                // Stays null when the fragment has no activity, in which case no pages are shown.
                adapter = activity?.let { LazyFragmentAdapter(it, searchResultTabs) }
                // The pager does not restore its own current page, so after recreation it starts
                // from its default position.
                isSaveEnabled = false
                // With four pages, a limit of 4 keeps every page alive whichever one is selected,
                // so each tab fragment exists when it is told to search or reset.
                offscreenPageLimit = 4

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        if (!isInitialLoad) {
                            this@SearchResultMainFragment.viewModel.requestParamsLive.value?.let { params ->
                                if (params.isSearchable) {
                                    // The label is the selected tab's title, for example the
                                    // reward title when position is 1.
                                    logSearchEvent("검색_결과_탭", true, searchResultTabs[position].second)
                                }
                            }
                        }

                        // The selected page searches with a clone, so the shared params keep their
                        // own productType. For position 3, page 3 gets getType(3) and pages 0 to 2
                        // are reset.
                        this@SearchResultMainFragment.viewModel.setSelectedIndex(position)
                        this@SearchResultMainFragment.viewModel.requestParamsLive.value?.let { params ->
                            searchResultTabs.forEachIndexed { index, tab ->
                                if (index == position) {
                                    tab.first.searchKeyword(
                                        params.clone().apply { productType = SearchProjectType.getType(position) },
                                        position
                                    )
                                } else {
                                    tab.first.resetSearchRequest()
                                }
                            }
                        }
                    }
                })
            }

            TabLayoutMediator(resultTabs, resultPager) { tab: TabLayout.Tab, position: Int ->
                tab.text = searchResultTabs[position].second
            }.attach()

            // Filter params go into the tracker only when the view model reports a deeplink entry.
            searchLog.withFilterParams = this@SearchResultMainFragment.viewModel.isDeeplink

            bottomComposeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    SearchResultScreen(viewModel = this@SearchResultMainFragment.viewModel)
                }
            }
        }

        observeViewModel()
        bindFragmentListeners()
    }

    private fun bindFragmentListeners() {
        // A missing "tabType" does nothing. For "store", STORE_TYPE maps to page 3. "ivt" and any
        // unknown string fall through to page 0. The jump is not animated, and a change of page
        // triggers that page's search through onPageSelected.
        setFragmentResultListener("moveTab") { _, result: Bundle ->
            result.getString("tabType")?.let { type ->
                val searchConf = SearchProjectTab.values().find { type == it.type }
                // Page 0 is the combined result; page 1 is reward and page 3 is store.
                val page = when (searchConf) {
                    SearchProjectTab.FUNDING_TYPE -> 1
                    SearchProjectTab.STORE_TYPE -> 3
                    else -> 0
                }
                binding.resultPager.setCurrentItem(page, false)
            }
        }

        // Every tab fragment in the adapter is asked to refresh. The category is then logged as a
        // click with an empty label, which is non-null and so replaces the toLabel fallback.
        setFragmentResultListener("SEND") { _, result: Bundle ->
            (binding.resultPager.adapter as? LazyFragmentAdapter)?.let { lazyFragmentAdapter ->
                lazyFragmentAdapter.getItems().forEach { (item, _) ->
                    (item as? SearchResultTabFragment)?.refreshIfAdded()
                }
            }
            result.getString("category")?.let {
                logSearchEvent(it, true, "")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("SAVE_REQUEST_PARAM", requestParams)
    }

    private fun observeViewModel() {
        viewModel.requestParamsLive.observe(viewLifecycleOwner) { params ->
            val categoryCode = params.categoryCode
            // A null or empty category code is passed on as null.
            viewModel.changeCategory(if (categoryCode.isNullOrEmpty()) null else categoryCode)

            if (params.isSearchable) {
                val adapter = binding.resultPager.adapter as? LazyFragmentAdapter
                adapter?.let {
                    val currentItem = binding.resultPager.currentItem
                    // Moving to the page already shown does not re-select it, so page 0 is
                    // searched here directly with the uncloned params. From any other page,
                    // setCurrentItem(0) fires onPageSelected, which runs the search instead.
                    if (currentItem == 0) {
                        logSearchEvent("검색_결과")
                        val fragment = adapter.getItems()[currentItem].first
                        (fragment as? SearchResultTabFragment)?.searchKeyword(params, 0)
                    }
                    // isInitialLoad is cleared only if the page change completes. An exception is
                    // logged and the flag stays set.
                    try {
                        binding.resultPager.setCurrentItem(0, false)
                        isInitialLoad = false
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
        viewModel.liveEvents.observe(viewLifecycleOwner) {
            // The content is read with peekContent and must be a Pair whose first element is the
            // String event name.
            val event = it.peekContent() as Pair<*, *>
            onNewCustomEvent(event.first as String, event.second)
        }
    }

    /**
     * Nothing is logged while no params have been posted. Otherwise a clone gets the current
     * page's type string (for example "REWARD" on page 1), and a null label falls back to the
     * params' own toLabel().
     */
    fun logSearchEvent(category: String, isClick: Boolean = false, label: String? = null) {
        viewModel.requestParamsLive.value?.let {
            val params = it.clone()
            (binding.resultPager.adapter as? LazyFragmentAdapter)?.let { lazyFragmentAdapter ->
                val currentItem = binding.resultPager.currentItem
                params.productType = lazyFragmentAdapter.getItems()[currentItem].third
            }
            searchLog.trackSearchResult(params, category, isClick, label ?: it.toLabel())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs a non-click result view again.
        logSearchEvent("검색_결과")
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        // Two bubble/keyword removal events are logged as clicks with fixed labels. Any other
        // event goes to the base handler.
        when (event) {
            "EVENT_REMOVE_BUBBLE" -> logSearchEvent("검색_결과_검색블록", true, "삭제")
            "EVENT_REMOVE_ALL_KEYWORD" -> logSearchEvent("검색_결과_검색어", true, "전체삭제")
            else -> super.onNewCustomEvent(event, data)
        }
    }
}
