/*
 * Hosts the search home screen by binding a header search bar and a body Compose view to a
 * SearchActivityViewModel shared with the activity. Searches can start from a deep-link keyword,
 * custom event 1005, "EVENT_SEARCH" or a category pick. Each of these ends in
 * publishRequestParams, which updates the view model and hands the params to child fragments
 * through the "searchKeyword" fragment result. Back presses reset the search only while the shared
 * isDetached flag is false; onDetach sets that flag and registerBackPressHandler clears it.
 * onViewCreated registers the back handler, applies pending deep-link or tab state, then binds
 * events, and analytics go to searchLog, tracer and braze along the way.
 */
package com.lornera.wadiz.view.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SearchActivityBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard
import com.lornera.wadiz.network.remoteconfig.SearchFeatures
import com.lornera.wadiz.view.category.CategoryBottomSheetDialog
import com.lornera.wadiz.view.search.SearchActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ext.Optional
import app.ext.urlEncode
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.search.SearchBarRoute
import app.search.SearchMainScreen
import tracking.SearchTracker

@AndroidEntryPoint
class SearchMainFragment : HiltSearchMainFragment<SearchActivityBinding>(R.layout.fragment_search_main),
    ScreenViewInterface {

    /**
     * onViewCreated copies the view model's withFilterParams into this tracker before any event
     * can fire.
     */
    @Inject
    lateinit var searchLog: SearchTracker
    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var braze: BrazeInterface


    /**
     * Scoped to the activity, so deepLinkKeyword, requestParams and savedViewState outlive this
     * fragment's view and are shared with sibling fragments.
     */
    private val viewModel by activityViewModels<SearchActivityViewModel>()
    override val screenViewData: ScreenViewData = ScreenViewData("/web/wcampaign/search", "검색_기본")
    /**
     * Clears isDetached first so a fragment that was detached and re-attached handles back presses
     * again. The callback is tied to viewLifecycleOwner, so it is removed with the view and a
     * recreated view does not stack a second one.
     */
    private fun registerBackPressHandler() {
        viewModel.isDetached.set(false)
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback stays enabled, so a press arriving when the fragment is not
                    // added or is flagged detached does nothing here.
                    if (isAdded && !viewModel.isDetached.get()) {
                        viewModel.searchText.value = ""
                        // A default RequestParams stands for "no query", which makes isSearchable
                        // not true when onResume next checks it.
                        viewModel.setRequestParams(SearchCardDataSource.RequestParams())
                        sendCategory("검색_결과_뒤로가기")
                        searchLog.trackEvent()
                        this@SearchMainFragment.screenViewObserver.sendPageView()
                    }
                }
            },
        )
    }

    private fun applyPendingState() {
        // A deep-link keyword runs a full search with "딥링크" as the activity id, so it is also
        // saved as history if it is non-empty.
        viewModel.deepLinkKeyword.value?.let { keyword ->
            startSearch(SearchCardDataSource.RequestParams(keyword = keyword), "딥링크")
        }

        viewModel.pendingTabType.value?.let { tabType ->
            sendMoveTab(tabType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // super inflates the layout and creates binding, so both compose views exist before
        // content is bound. DisposeOnViewTreeLifecycleDestroyed ties each composition to the
        // view's lifecycle rather than the fragment's.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            baseComposable.bindContent(
                binding.composeViewBody,
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            ) {
                SearchMainScreen(viewModel = viewModel)
            }

            baseComposable.bindContent(
                binding.composeViewHeader,
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            ) {
                SearchBarRoute(viewModel = viewModel)
            }
        }
    }

    /**
     * Child fragments listening for "moveTab" read the tab under the "tabType" key.
     */
    private fun sendMoveTab(tabType: String) {
        childFragmentManager.setFragmentResult(
            "moveTab",
            bundleOf(
                "tabType" to tabType,
            ),
        )
    }

    override fun onDetach() {
        super.onDetach()
        // From here on the back callback ignores presses until registerBackPressHandler runs
        // again.
        viewModel.isDetached.set(true)
    }


    override fun onPause() {
        super.onPause()
        viewModel.clearSearchFocus()
    }

    override fun onResume() {
        super.onResume()
        // bindLiveEvent runs on every resume, in addition to the call in onViewCreated.
        bindLiveEvent(viewModel)
        viewModel.viewState.postValue(viewModel.savedViewState.value)

        val requestParams = viewModel.requestParams.value
        // The != true test also matches a null value, so the screen event is tracked both when no
        // params exist and when the params are not searchable.
        if (requestParams?.isSearchable != true) {
            searchLog.trackEvent()
        }
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        searchLog.withFilterParams = viewModel.withFilterParams
        registerBackPressHandler()
        applyPendingState()
        bindLiveEvent(viewModel)
        observeSearchMain()
    }

    private fun observeSearchMain() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels work on an older list when a newer one arrives. Only the first
            // SearchHomeRecommendTagCard is read, and an option whose trace model is null is
            // skipped without stopping the loop.
            viewModel.searchHomeCards.collectLatest { searchHomeList ->
                searchHomeList
                    .firstOrNull { item -> item is SearchHomeRecommendTagCard }
                    ?.let { item -> (item as SearchHomeRecommendTagCard).searchOptions }
                    ?.forEach { searchOption ->
                        val eventData =
                            searchOption.getADTraceModel(
                                false,
                                "/web/wcampaign/search",
                            ) ?: return@forEach

                        // 트래킹 전송
                        tracer.get().tracking(eventData)
                    }
            }
        }
    }

    override fun onCustomEvent(eventId: Int, data: Any?) {
        when (eventId) {
            // The safe cast drops payloads that are not a SearchEvent instead of throwing.
            1005 -> (data as? SearchActivityViewModel.SearchEvent)?.let { event ->
                startSearch(event.param, event.type)
            }

            1006 -> (data as? String)?.let { searchKeyword ->
                remoteConfigRepository.getSearchFeatureControls().doOnSuccess { searchFeatures ->
                    trackSearchKeywordAttributes(searchKeyword, searchFeatures)
                }.subscribe()
            }
        }
    }

    override fun onNewCustomEvent(eventId: String, data: Any?) {
        when (eventId) {
            "EVENT_REMOVE_BUBBLE" -> {
                searchLog.trackEvent()
                this@SearchMainFragment.screenViewObserver.sendPageView()
            }

            "EVENT_SEARCH" -> (data as? SearchCardDataSource.RequestParams)?.apply {
                // Unlike startSearch, this path leaves searchText and eventCategory unchanged and
                // saves no history.
                publishRequestParams(this)
            }

            "EVENT_ACTIVITY_FINISH" -> activity?.onBackPressed()

            "EVENT_OPEN_CATEGORY_MODAL" -> {
                viewModel.clearSearchFocus()
                // The current params rendered as a URL serve as both the GA url and the dialog's
                // screen data; this is empty when there are no params.
                val keyword = viewModel.requestParams.value?.toUrl(viewModel.withFilterParams) ?: ""

                val categoryGaTag: GaTagInterface = GaTag()
                    .dt("예시앱 검색")
                    .url(keyword)
                    .ec("검색_결과_카테고리")
                    .ea("전체카테고리")
                tracer.get().tracking(
                    TraceModel(
                        categoryGaTag,
                        wadiModel = WadiTagEvent.clickCommon(categoryGaTag),
                    ),
                )

                val categoryDialog = CategoryBottomSheetDialog().apply {
                    // A picked category goes through applyCategoryParams, so the typed keyword is
                    // kept.
                    setOnCategorySelectedListener { requestParams ->
                        applyCategoryParams(requestParams)
                    }
                    arguments = bundleOf(
                        "OPEN_PAGE_SCREEN_DATA_KEY" to ScreenViewData(
                            keyword,
                            "예시앱 검색",
                        ),
                        "SELECTED_CATEGORY_KEY" to viewModel.requestParams.value?.categoryCode,
                    )
                }
                // The dialog is shown on the parent fragment manager, not on this fragment's
                // children.
                categoryDialog.show(parentFragmentManager.beginTransaction(), "CategoryBottomSheetDialog")
            }

            else -> super.onNewCustomEvent(eventId, data)
        }
    }

    private fun startSearch(params: SearchCardDataSource.RequestParams, activityId: String) {
        // eventCategory is set before publishing so anything reacting to the new params already
        // sees the source id.
        viewModel.eventCategory.set(activityId)
        viewModel.searchText.value = params.keyword
        publishRequestParams(params)
        // A category-only search with keyword "" is published but not saved as history.
        if (params.keyword.isNotEmpty()) {
            viewModel.saveSearchKeyword(params.keyword, activityId, viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun publishRequestParams(requestParams: SearchCardDataSource.RequestParams) {
        viewModel.setRequestParams(requestParams)
        viewModel.onRequestParamsChanged(requestParams)
        // The view model is updated first, so child fragments that receive "REQUEST_PARAM" can
        // rely on its state already matching.
        childFragmentManager.setFragmentResult(
            "searchKeyword",
            bundleOf(
                "REQUEST_PARAM" to requestParams,
            ),
        )
        viewModel.searchKeyword.set(requestParams.keyword)
        // notifyChange forces a change notification after set, regardless of whether set sent one.
        viewModel.searchKeyword.notifyChange()
    }

    private fun applyCategoryParams(requestParams: SearchCardDataSource.RequestParams) {
        val searchKeyword = viewModel.requestParams.value?.keyword.orEmpty()
        // For example, if the current keyword is "lamp" and the dialog returns params whose
        // keyword is "", the filter is applied with keyword "lamp". With no current params the
        // keyword becomes "".
        viewModel.applyCategoryFilter(requestParams.copy(keyword = searchKeyword))
    }

    private fun trackSearchKeywordAttributes(
        searchKeyword: Any?,
        searchFeatures: Optional<SearchFeatures>,
    ) {
        // Runs only when remote config is present and searchKeywordLast is true. A non-String
        // keyword returns without setting either attribute, and both the URL-encoded and raw forms
        // are stored.
        searchFeatures.value?.takeIf { it.searchKeywordLast }?.let {
            val keyword = searchKeyword as? String ?: return
            braze.customAttribute("search_keyword_last_encode", keyword.urlEncode())
            braze.customAttribute("search_keyword_last", keyword)
        }
    }

    private fun sendCategory(category: String) {
        // Child fragments read the value under "category" from the "SEND" result.
        childFragmentManager.setFragmentResult("SEND", bundleOf("category" to category))
    }

    companion object
}
