/*
 * Loads the category screen's data and turns the view's bridge actions into navigation, tracking
 * and recent-category updates. fetchData requests the category list and the quick menu
 * concurrently and publishes Loading, Error or DataLoaded through uiState; a retry resets the
 * state to Loading and fetches again. Clicks arrive through eventHandlers, which maps each action
 * key to a handler taking an untyped payload. Navigation, tracking and recent-category storage
 * calls such as trackUrl, postTrace, openUrl, addCategory and deleteCategory come from the
 * delegated constructor arguments.
 */
package com.lornera.wadiz.view.category

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.base.UiEvents
import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.Ga4Tag
import com.lornera.wadiz.analytics.Ga4TagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.datasource.search.CategoryRepository
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizPlatformDataSource
import com.lornera.wadiz.data.repository.RecentCategorySearchRepository
import com.lornera.wadiz.model.category.CategoryModel
import com.lornera.wadiz.model.home.search.QuickMenuItem
import app.entity.RecentCategorySearchEntity
import app.events.EventHandler
import homecard.HomeNoticeAction
import app.inbox.InboxUnreadCountUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.platform.ServerErrorState
import app.error.ErrorAction

class CategoryViewModel(
    private val categoryRepository: CategoryRepository,
    liveEventInterface: UiEvents,
    serverError: ServerErrorState,
    private val platformDataSource: WadizPlatformDataSource,
    val unreadCountUseCase: InboxUnreadCountUseCase,
    recentCategorySearchRepository: RecentCategorySearchRepository
) : ViewModel(), UiEvents by liveEventInterface, ServerErrorState by serverError,
    RecentCategorySearchRepository by recentCategorySearchRepository, EventHandler {

    /**
     * Each handler receives its payload as Any? and safe-casts it to the type it expects, so a
     * payload of the wrong type makes the click do nothing.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> = mapOf(
        HomeNoticeAction.QUICK_MENU_CLICK        to ::onQuickMenuClicked, // 카테고리퀵메뉴
        CategoryEvent.RECENT_CATEGORY_CLICK     to ::onRecentCategoryClicked,
        CategoryEvent.DELETE_CATEGORY           to ::onDeleteCategoryClicked,
        CategoryEvent.CATEGORY_CLICK            to ::onCategoryClicked,
        CategoryEvent.SEARCH_CLICK              to ::onSearchClicked,
        CategoryEvent.NOTIFICATION_CLICK        to ::onNotificationClicked,
        ErrorAction.RETRY_CLICK                   to ::onRetryClicked
    )

    /**
     * Starts at Loading, so the screen shows loading until the first fetchData finishes; only
     * fetchData and onRetryClicked write this state.
     */
    private val categoryState = MutableStateFlow<CategoryListState>(CategoryListState.Loading)
    val uiState: StateFlow<CategoryListState> = categoryState.asStateFlow()

    val actionState = MutableStateFlow<Boolean?>(null)


    private fun traceCategory(ga4Tag: Ga4TagInterface) {
        // Every wadi model built here carries the category main page path, so all events traced
        // through this method share that page.
        val wadiModel = ga4Tag.asUaEventWadiModel("/web/category/main")
        postTrace(
            TraceModel(
                firebaseModel = ga4Tag.asFireBaseModel(),
                wadiModel = wadiModel
            )
        )
    }

    private fun openSearch(isClickToolbar: Boolean = false, categoryCode: String? = null) {
        val url = "/web/wcampaign/search"
        // With a code such as "A1", the result is /web/wcampaign/search?category=A1; with a null
        // code the let is skipped, uri stays null and falls back to the bare search path below.
        var uri = categoryCode?.let { Uri.parse(url).buildUpon().appendQueryParameter("category",it)?.toString()}
        if(uri == null){
            uri = url
        }
        trackUrl(uri)

        // Only a toolbar search posts this extra trace; category clicks are traced separately by
        // their own handlers.
        if (isClickToolbar) {
            //상단툴바_검색 스크린
            postTrace(
                TraceModel(
                    firebaseModel = Ga4Tag().category("상단툴바_검색").action("클릭").asFireBaseModel(),
                    wadiModel = WadiTag().url("/web/category/main").action("클릭").tagId("상단툴바_검색").build()
                )
            )
        }
    }

    private fun addRecentCategory(categoryCode: String, categoryName: String) {
        // The save runs in viewModelScope, so the caller doesn't wait for it and it is cancelled
        // if the view model is cleared.
        viewModelScope.launch {
            addCategory(categoryCode, categoryName)
        }
    }

    private fun deleteRecentCategory(categoryCode:String?){
        // A null code, as from a payload that failed the cast in onDeleteCategoryClicked, is
        // ignored without launching anything.
        if(categoryCode == null) return
        viewModelScope.launch {
            deleteCategory(categoryCode)
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            // Fetch both API calls in parallel using async/await
            val categoriesDeferred = async {
                runCatching {
                    categoryRepository.getCategory(false)
                }.onFailure { Timber.e(it) }.getOrNull()
            }
            val quickMenuDeferred = async {
                runCatching {
                    platformDataSource.getQuickMenu()
                }.onFailure { Timber.e(it) }.getOrNull()
            }

            // The category list is required; a missing quick menu falls back to an empty list
            val categories = categoriesDeferred.await()
            // A failed category request shows Error even when the quick menu succeeded, and the
            // quick menu result is then never awaited.
            if (categories == null) {
                categoryState.value = CategoryListState.Error
                return@launch
            }

            // A failed quick menu request or a response with null data both yield an empty list,
            // so the categories still show.
            val quickMenus = quickMenuDeferred.await()?.data ?: emptyList()

            categoryState.value = CategoryListState.DataLoaded(
                CategoryData(
                    categories = categories,
                    quickMenuItems = quickMenus
                )
            )
        }
    }

    private fun onRetryClicked(data: Any?) {
        // Setting Loading first lets the screen show the retry in progress before the new result
        // replaces it.
        categoryState.value = CategoryListState.Loading
        fetchData()
    }

    private fun onNotificationClicked(data: Any?) {
        trackUrl("/web/wmypage/notification")
    }

    private fun onSearchClicked(data: Any?) {
        openSearch(true)
    }

    private fun onCategoryClicked(data: Any?) {
        val item = data as? CategoryModel
        if (item != null) {
            // The category is saved as recent, search opens filtered by its code, then the click
            // is traced with the category name as label.
            addRecentCategory(item.categoryCode, item.categoryName)
            openSearch(categoryCode = item.categoryCode)
            traceCategory(
                Ga4Tag()
                    .category("B_카테고리_홈_카테고리")
                    .action("클릭")
                    .label(item.categoryName)
            )
        }
    }

    private fun onQuickMenuClicked(data: Any?) {
        val menu = data as?QuickMenuItem
        menu?.let {
            traceCategory(
                Ga4Tag()
                    .category("B_카테고리_홈_퀵메뉴")
                    .action("클릭")
                    .label(menu.cloneFlow.value.title)
            )
            // Only an explicit true opens the link plainly; false or null opens it with the menu
            // title.
            if(menu.external == true){
                openUrl(menu.cloneFlow.value.linkUrl)
            }else{
                openUrlWithTitle(menu.cloneFlow.value.linkUrl, menu.cloneFlow.value.title)
            }
        }
    }

    private fun onRecentCategoryClicked(data: Any?) {
        val item = data as? RecentCategorySearchEntity
        if (item != null) {
            addRecentCategory(item.categoryCode, item.categoryName)
            openSearch(categoryCode = item.categoryCode)
            traceCategory(
                Ga4Tag()
                    .category("B_카테고리_홈_최근카테고리탐색")
                    .action("클릭")
                    .label(item.categoryName)
            )
        }
    }

    private fun onDeleteCategoryClicked(data: Any?) {
        val item = data as? RecentCategorySearchEntity
        // A failed cast gives a null code here, which deleteRecentCategory ignores.
        deleteRecentCategory(item?.categoryCode)
    }
}
