/*
 * Drives a category modal: on creation it loads categories from the repository, finds the child
 * matching the saved selected code, publishes both through state, and posts an exposure trace.
 * Click actions arrive through eventHandlers and become trace posts and close events, while a
 * retry reruns the same load. Screen title and URL read from the saved state are passed to every
 * trace built here.
 */
package com.lornera.wadiz.view.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.base.UiEvents
import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.data.datasource.search.CategoryRepository
import com.lornera.wadiz.model.category.CategoryModel
import app.error.ErrorAction
import app.events.EventHandler
import app.ext.delayRemaining
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.platform.ServerErrorState

class CategoryModalViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val categoryRepository: CategoryRepository,
    private val liveEventInterface: UiEvents,
    private val serverError: ServerErrorState,
) : ViewModel(), UiEvents by liveEventInterface, ServerErrorState by serverError, EventHandler {

    /**
     * Read once at construction; when absent, traces get empty strings for both title and URL.
     */
    private val screenViewData: ScreenViewData? = savedStateHandle["OPEN_PAGE_SCREEN_DATA_KEY"]

    /**
     * Items arrive as Any?; the close and retry handlers ignore them, while the category handlers
     * cast them to CategoryModel.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> = mapOf(
        CategoryEvent.SUB_CATEGORY_CLICK to ::onSubCategoryClick,
        CategoryEvent.MAIN_CATEGORY_CLICK to ::onMainCategoryClick,
        CategoryModalEvent.MODAL_CLOSE_CLICK to ::onModalCloseClick,
        ErrorAction.RETRY_CLICK to ::onRetryClick,
    )

    private val _state = MutableStateFlow<CategoryViewState>(CategoryViewState.Empty)
    val state: StateFlow<CategoryViewState> = _state.asStateFlow()

    /**
     * Fixed at construction, so a retry searches for the same code again.
     */
    private val selectedCategoryCode: String? = savedStateHandle["SELECTED_CATEGORY_KEY"]

    init {
        // The load runs inside viewModelScope.launch, so the exposure trace below is posted
        // without waiting for the categories.
        loadCategoryList()
        postTrace(buildTraceModel(false))
    }

    private fun reloadCategories() {
        loadCategoryList()
    }

    private fun sendCloseEvent(categoryModel: CategoryModel) {
        // The clicked category's search parameter travels with the close event.
        trackEvent("SEND_EVENT_CLOSE", categoryModel.getSearchParam())
    }

    private fun loadCategoryList() {
        // Taken before the coroutine starts; it and 500 go to delayRemaining to size the wait
        // before the loaded state is published.
        val startTime = System.currentTimeMillis()
        viewModelScope.launch {
            try {
                // Reset first, so a retry after a failure clears the previous state while
                // fetching.
                _state.value = CategoryViewState.Empty
                val result = categoryRepository.getCategory()
                // Holds the matching child CategoryModel or null, not a code string; e.g. parents
                // A with children a1, a2 and B with b1, where a2 and b1 both match, gives b1.
                val selectedCode = findSelectedCategory(result)
                delay(startTime.delayRemaining(500))
                _state.value = CategoryViewState.DataLoaded(result, selectedCode)
            } catch (e: Throwable) {
                Timber.e(e)
                // A failure in the fetch, the search or the delay is logged and the state set to
                // Loading.
                _state.value = CategoryViewState.Loading
            }
        }
    }

    // The last child whose code matches the selected category wins.
    private fun findSelectedCategory(result: List<CategoryModel>) =
        result.foldIndexed(null) { index, acc: CategoryModel?, parent ->
            parent.children?.fold(acc) { found, child ->
                if (child.categoryCode == selectedCategoryCode) child else found
            } ?: acc
        }

    /**
     * Sends the close event first, then the sub-category trace; an item that is not a
     * CategoryModel triggers neither.
     */
    private fun onSubCategoryClick(item: Any?) {
        (item as? CategoryModel)?.let {
            sendCloseEvent(it)

            postTrace(
                it.getTraceModel(
                    event = CategoryEvent.SUB_CATEGORY_CLICK,
                    url = screenViewData?.screenUrl ?: "",
                    pageTitle = screenViewData?.screenTitle ?: "",
                )
            )
        }
    }

    private fun onMainCategoryClick(item: Any?) {
        // An item that is not a CategoryModel makes postTrace receive null.
        postTrace((item as? CategoryModel)?.getTraceModel(
            event = CategoryEvent.MAIN_CATEGORY_CLICK,
            url = screenViewData?.screenUrl ?: "",
            pageTitle = screenViewData?.screenTitle ?: "",
        ))
    }

    private fun onModalCloseClick(item: Any?) {
        closeModal()
    }

    private fun onRetryClick(item: Any?) {
        reloadCategories()
    }

    private fun closeModal() {
        // The close trace goes out before the empty-string close event.
        postTrace(buildTraceModel(true))
        postEmptyStringEvent("SEND_EVENT_CLOSE")
    }

    /**
     * With isClose false the tag carries the exposure action and no label; with true it carries
     * the click action plus the close label, as closeModal uses it.
     */
    fun buildTraceModel(isClose: Boolean): TraceModel {
        val gaTag = GaTag()
            .dt(screenViewData?.screenTitle ?: "")
            .dl(screenViewData?.screenUrl ?: "")
            .ec("카테고리모달")
            .ea(if (isClose) "클릭" else "노출")

        if (isClose) {
            gaTag.el("모달닫기")
        }

        // The same tag feeds both the common click event and the returned TraceModel.
        val wadiModel = WadiTagEvent.clickCommon(gaTag)

        return TraceModel(gaTag, wadiModel = wadiModel)
    }

    companion object
}
