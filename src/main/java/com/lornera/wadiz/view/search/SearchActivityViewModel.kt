/*
 * Holds the state of the search screen: the search home cards, the search history, the related
 * keywords and the current search params, with the deep-link inputs kept in the SavedStateHandle.
 * UI and bridge events come in as keys in eventHandlers, and each handler casts its Any? payload
 * and ignores payloads of the wrong type. Most search paths end in requestSearch, which logs the
 * search, passes the params and event category to trackCode and refreshes the related keywords.
 * Each emission of the history keywords reloads the home cards through fetchData. That reload also
 * starts one search from the saved category or curated tag, so those values must be saved before
 * the load runs. Typed text goes into keywordText, which feeds the debounced related-keyword
 * lookup and the search button.
 */
package com.lornera.wadiz.view.search

import app.ext.appendQueryParam

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.filter.ZenroTiaUseCase
import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.Ga4Tag
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.search.SearchAiDataSource
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.data.datasource.search.SearchDataSource
import com.lornera.wadiz.data.repository.RecentCategorySearchRepository
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.category.CategoryInfo
import com.lornera.wadiz.model.category.CategoryModel
import com.lornera.wadiz.model.search.BaseSearchCard
import com.lornera.wadiz.model.search.SearchHomeCategoryCard
import com.lornera.wadiz.model.search.SearchHomePopularCard
import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.network.remoteconfig.WebViewReuse
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.category.CategoryEvent
import com.lornera.wadiz.view.search.fragment.SearchHandler
import com.lornera.wadiz.view.search.fragment.SearchWadiTag
import app.deeplink.ServerEnvironment
import app.events.EventHandler
import app.search2.SearchHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search.SearchUiEvent as SearchEventType
import tracking.SearchTracker
import timber.log.Timber
import app.ui.base.UiEvents
import java.util.Collections

/**
 * The UI events, the search history and the recent-category store are delegated to the injected
 * objects, so calls such as addHistory, removeKeyword, postEmptyStringEvent and addCategory go to
 * those instances.
 */
class SearchActivityViewModel(
    val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val tracer: TracerInterface,
    private val stateHandle: SavedStateHandle,
    private val liveEventInterface: UiEvents,
    private val keywordHistory: SearchHistory,
    private val datasource: SearchDataSource,
    private val searchLog: SearchTracker,
    private val serverMode: ServerEnvironment.ServerMode,
    private val zenroTia: ZenroTiaUseCase,
    private val searchAiDataSource: SearchAiDataSource,
    private val recentCategorySearchRepository: RecentCategorySearchRepository,
) :
    BaseRxViewModel(),
    SearchHandler,
    UiEvents by liveEventInterface,
    SearchHistory by keywordHistory,
    EventHandler,
    RecentCategorySearchRepository by recentCategorySearchRepository {
        companion object {}

        /**
         * Pairs the params of a search with the tracking category it was started under, and is
         * passed to trackCode by requestSearch.
         */
        data class SearchEvent(
            val param: SearchCardDataSource.RequestParams,
            val type: String,
        )

        /**
         * Uses a synchronized wrapper because fetchData fills it from an IO coroutine while
         * changeCategory and categoryCardsFlow read it on other threads. Entries are only added or
         * overwritten, never removed.
         */
        private val categoryInfoMap: MutableMap<String, CategoryInfo> =
            Collections.synchronizedMap(mutableMapOf<String, CategoryInfo>())
        /**
         * Each key maps to a handler that takes the raw payload. A handler whose cast fails does
         * nothing, so a payload of the wrong type is dropped without an error.
         */
        override val eventHandlers = mapOf<BridgeActions, (Any?) -> Unit>(
            BridgeActions.sendEvent to ::handleKeywordSelected,
            BridgeActions.sendEvent to ::handleTrackingEvent,
            SearchEventType.POPULAR_CLICK to ::onPopularCardClick,
            SearchEventType.HISTORY_CLICK to ::onHistoryClick,
            SearchEventType.REMOVE_HISTORY_CLICK to ::onRemoveHistoryClick,
            SearchEventType.REMOVE_ALL_HISTORY_CLICK to ::onRemoveAllHistoryClick,
            SearchEventType.RECOMMENDATION_CLICK to ::onRecommendationClick,
            SearchEventType.SEARCH_RELATED_KEYWORD_CLICK to ::onRelatedKeywordClick,
            SearchEventType.SEND_SEARCH_RELATED_IMPRESSION to ::sendRelatedImpression,
            CategoryEvent.SUB_CATEGORY_CLICK to ::onSubCategoryClick,
            CategoryEvent.MAIN_CATEGORY_CLICK to ::onMainCategoryClick,
            SearchEventType.REMOVE_BUBBLE to ::onRemoveBubble,
            SearchEventType.TEXT_CHANGES to ::onTextChanged,
            SearchEventType.FOCUS_CHANGES to ::onFocusChanged,
            SearchEventType.CLICK_SEARCH to ::onClickSearch,
            SearchEventType.CATEGORY_CLICK to ::onCategoryClick,
        )
        /**
         * Holds the typed search text. It drives the related-keyword lookup in collectParam and is
         * the keyword that onClickSearch submits.
         */
        private val keywordText = MutableStateFlow("")
        /**
         * Null means no keyword, category or curated tag was saved when the home was loaded.
         * toggleSearchVisible turns null into false.
         */
        private val searchVisible = MutableStateFlow<Boolean?>(true)
        val searchVisibleFlow = searchVisible.asStateFlow()
        private val focused = MutableStateFlow(false)
        val focusedFlow = focused.asStateFlow()
        /**
         * searchCardsFlow exposes this same mutable flow. It holds the cards of the last home
         * load, or an empty list when both loads failed.
         */
        private val searchCards = MutableStateFlow<List<BaseSearchCard>>(emptyList())
        val searchCardsFlow = searchCards
        /**
         * Starts at -1 and only changes through setSelectedIndex.
         */
        private val selectedIndex = MutableLiveData(-1)
        val selectedIndexLive = selectedIndex
        val searchInput = ObservableField<String>()
        val directInput = ObservableField<String>()
        val sourceTag = MutableLiveData("gnb_click")

        /**
         * Kept in the SavedStateHandle under "LAST_PARAM", so the last params come back after the
         * process is recreated. The same LiveData is exposed as requestParamsLive and
         * requestParams().
         */
        val requestParams = stateHandle.getLiveData<SearchCardDataSource.RequestParams>("LAST_PARAM")

        private val searchableState = MutableStateFlow(false)
        private val relatedKeywords = MutableStateFlow<List<String>>(emptyList())
        val relatedKeywordsFlow: StateFlow<List<String>> = relatedKeywords
        val headerVisible = ObservableBoolean(true)
        val headerTitle = MutableLiveData<String>("Navigation_검색창")
        private val selectedCategory = MutableStateFlow<CategoryModel?>(null)
        /**
         * Maps the selected category to the child list cached for its code. A parent yields its
         * children and a child yields its siblings, including itself. A null or uncached code
         * yields an empty list. It is recomputed only when selectedCategory changes, and it starts
         * eagerly with an empty list.
         */
        val categoryCardsFlow = selectedCategory
            .map { category -> category?.let { categoryInfoMap[it.categoryCode]?.categoryList }.orEmpty() }
            .distinctUntilChanged()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList(),
            )

        /**
         * The history is set up first with sendWadiTag as its tag callback. Then each history
         * change reloads the home, non-empty search input starts a keyword-only search, and the
         * debounced related-keyword lookup starts.
         */
        init {
            keywordHistory.initSearchKeyword(disposables, ::sendWadiTag)
            viewModelScope.launch {
                // fetchData launches its own coroutine, so collectLatest does not cancel a load
                // already in progress when the history changes again.
                keywordHistory.keywords2.collectLatest { fetchData() }
            }
            viewModelScope.launch {
                // Empty values are filtered out, so clearing the input starts no search. Every
                // other value searches with only the keyword set, which drops any category or
                // curated tag.
                searchInputFlow
                    .filter { it.isNotEmpty() }
                    .collectLatest { keyword -> search(SearchCardDataSource.RequestParams(keyword = keyword)) }
            }
            collectParam()
        }

        /**
         * A null card, or a card with no category list, leaves the map unchanged.
         */
        private fun cacheCategories(card: SearchHomeCategoryCard?) {
            card?.categoryModelList?.forEach { parent ->
                // Each code maps to its model and the child list it belongs to
                val children = parent.children ?: emptyList()
                // Parents are stored as they come. Each child is stored with its
                // parent's full child list, so the list includes the child itself.
                categoryInfoMap[parent.categoryCode] = CategoryInfo(parent, children)
                parent.children?.forEach { child ->
                    categoryInfoMap[child.categoryCode] = CategoryInfo(child, parent.children)
                }
            }
        }

        // Looks up related keywords once typing has paused
        private fun collectParam() {
            viewModelScope.launch {
                // debounce(700) emits only after 700 ms without a change. If "ab" then "abc" are
                // typed 300 ms apart, only "abc" is looked up. The initial empty text also comes
                // through, and searchRelatedKeywords turns it into an empty list without a
                // request. flowOn(IO) moves only the upstream debounce onto IO.
                keywordText.debounce(700L).flowOn(Dispatchers.IO).collectLatest { keyword ->
                    searchRelatedKeywords(SearchCardDataSource.RequestParams(keyword = keyword))
                }
            }
        }

        /**
         * Builds a GA tag and a Wadi tag with the same category, action and label and posts them
         * as one TraceModel. clickZenroTia calls it after registration.
         */
        private fun trackKeywordRegistration(actionName: String) {
            val ga4 = GaTag().apply {
                ec("키워드알림_검색결과")
                ea("키워드등록")
                el(actionName)
                dt("검색_결과")
                dl("/web/wcampaign/search")
            }
            val wadiModel = WadiTag().apply {
                url("/web/wcampaign/search")
                action("키워드등록")
                tagId("키워드알림_검색결과")
                tagLabel(actionName)
            }.build()
            postTrace(
                TraceModel(
                    gaTag = ga4,
                    wadiModel = wadiModel,
                ),
            )
        }

        /**
         * Same shape as trackKeywordRegistration but with the "보러가기" action, and labelled with the
         * keyword. It runs when the alarm's open-URL callback fires.
         */
        private fun trackKeywordViewClick(keyword: String) {
            val ga4 = GaTag().apply {
                ec("키워드알림_검색결과")
                ea("보러가기")
                el(keyword)
                dt("검색_결과")
                dl("/web/wcampaign/search")
            }
            val wadiModel = WadiTag().apply {
                url("/web/wcampaign/search")
                action("보러가기")
                tagId("키워드알림_검색결과")
                tagLabel(keyword)
            }.build()
            postTrace(
                TraceModel(
                    gaTag = ga4,
                    wadiModel = wadiModel,
                ),
            )
        }

        private fun setFocused(isFocused: Boolean) {
            focused.value = isFocused
        }

        /**
         * A list payload is tracked only if it holds at least one TraceModel, and other element
         * types are skipped. A String payload is forwarded as a UI event instead.
         */
        private fun handleTrackingEvent(data: Any?) {
            (data as? List<*>)
                ?.filterIsInstance<TraceModel>()
                ?.takeIf { it.isNotEmpty() }
                ?.let { tracer.tracking(it) }
            (data as? String)?.let { postEmptyStringEvent(it) }
        }

        private fun handleKeywordSelected(data: Any?) {
            (data as? String)?.let { postEmptyStringEvent(it) }
        }

        private fun onPopularCardClick(data: Any?) {
            (data as? SearchHomePopularCard.SearchKeyword)?.let {
                // Searches with the card keyword's params under the popular-keyword category.
                requestSearch(it.toRequestParam(), "검색_기본_인기검색어")
            }
        }

        /**
         * Passes no trace model, so requestSearch only logs the history category.
         */
        private fun onHistoryClick(data: Any?) {
            (data as? SearchKeywordModel)?.let {
                requestSearch(it.toRequestParam(), "검색_기본_최근검색어", null)
            }
        }

        private fun onRemoveHistoryClick(data: Any?) {
            (data as? SearchKeywordModel)?.let {
                removeKeyword(it.keyword, "검색")
            }
        }

        private fun onRemoveAllHistoryClick(data: Any?) {
            // Clears the whole history. The payload is ignored.
            removeAllKeywords("Search_recent_delete_all")
        }

        /**
         * The tracking category is chosen in order. Any curated tag wins, then the advertisement
         * flag, then the popular default. For example, an option with both a curated tag and
         * advertisement = true is logged as "검색_기본_운영태그". The trace model is built from the option
         * with the absolute search URL of the current server mode.
         */
        private fun onRecommendationClick(data: Any?) {
            (data as? SearchHomeRecommendTagCard.SearchOption)?.let { option ->
                requestSearch(
                    option.toRequestParam(),
                    when {
                        option.curatedTag != null -> "검색_기본_운영태그"
                        option.advertisement -> "검색_기본_광고태그"
                        else -> "검색_기본_인기태그"
                    },
                    option.getADTraceModel(true, serverMode.getAbsoluteUrl("/web/wcampaign/search")),
                )
            }
        }

        private fun onRelatedKeywordClick(data: Any?) {
            (data as? Pair<*, *>)?.let { pair ->
                val keyword = pair.first as String
                // The payload must be a Pair of a String keyword and a Number position, or these
                // casts throw.
                val position = (pair.second as Number).toInt()
                // Changes the keyword of the held params object in place and searches with it.
                // Nothing happens when no params are held. isRelatedClick keeps the keyword even
                // when a curated tag is set. The empty category skips the log in requestSearch,
                // and the click is logged just below with its position and keyword URL.
                requestParams.value?.let { params ->
                    params.keyword = keyword
                    requestSearch(params, "", isRelatedClick = true)
                    searchLog.trackEvent(
                        "검색_결과",
                        "검색_결과_연관검색어",
                        false,
                        position.toString(),
                        "/web/wcampaign/search".appendQueryParam("keyword", keyword),
                    )
                }
            }
        }

        private fun sendRelatedImpression(data: Any?) {
            // Uses the current params' keyword, or an empty string when no params are held, in the
            // impression URL. The payload is ignored.
            val keyword = requestParams.value?.keyword ?: ""
            searchLog.trackEvent(
                title = "검색_결과",
                category = "검색_결과_연관검색어",
                isImpression = true,
                url = "/web/wcampaign/search".appendQueryParam("keyword", keyword),
            )
        }

        /**
         * Starts a fresh search with only the category code and its name as bubble, so any
         * previous keyword is dropped. The trace is posted whether or not the cast succeeded, and
         * it is null when the cast failed.
         */
        private fun onSubCategoryClick(data: Any?) {
            (data as? CategoryModel)?.let {
                search(SearchCardDataSource.RequestParams(categoryCode = it.categoryCode, bubble = it.categoryName))
            }
            postTrace(
                (data as? CategoryModel)?.getTraceModel(
                    CategoryEvent.SUB_CATEGORY_CLICK,
                    "/web/wcampaign/search",
                    "샘플앱 검색",
                ),
            )
        }

        /**
         * Only posts a trace and starts no search.
         */
        private fun onMainCategoryClick(data: Any?) {
            postTrace(
                (data as? CategoryModel)?.getTraceModel(
                    CategoryEvent.MAIN_CATEGORY_CLICK,
                    "/web/wcampaign/search",
                    "샘플앱 검색",
                ),
            )
        }

        private fun onRemoveBubble(data: Any?) {
            removeBubble()
        }

        /**
         * Marks the input as direct typing and updates keywordText, which feeds the debounced
         * related-keyword lookup.
         */
        private fun onTextChanged(data: Any?) {
            (data as? String)?.let {
                directInput.set("직접입력")
                keywordText.value = it
            }
        }

        private fun onFocusChanged(data: Any?) {
            (data as? Boolean)?.let { setFocused(it) }
        }

        /**
         * An empty text does nothing. Otherwise the keyword is added to the history, and the
         * current params are copied with the new keyword, which keeps their category, bubble and
         * curated tag. Fresh keyword-only params are used when none are held.
         */
        private fun onClickSearch(data: Any?) {
            val value = keywordText.value
            if (value.isNotEmpty()) {
                addHistory(value, null, viewModelScope)
                val params = requestParams.value?.copy(keyword = value)
                    ?: SearchCardDataSource.RequestParams(keyword = value)
                requestSearch(params, "")
            }
        }

        /**
         * Unlike onSubCategoryClick, this copies the current params, so a keyword already searched
         * is kept next to the new category.
         */
        private fun onCategoryClick(data: Any?) {
            (data as? CategoryModel)?.let { category ->
                val params = requestParams.value?.copy(categoryCode = category.categoryCode, bubble = category.categoryName)
                    ?: SearchCardDataSource.RequestParams(categoryCode = category.categoryCode, bubble = category.categoryName)
                search(params)
                val ga4 = Ga4Tag()
                    .category("B_검색_결과_카테고리필터")
                    .action("클릭")
                    .label(category.categoryName)
                // The Wadi model comes from the GA4 tag, and the TraceModel carries a Firebase
                // model instead of the GA tag used elsewhere in this class.
                val wadiModel = ga4.asUaEventWadiModel("/web/wcampaign/search")
                postTrace(
                    TraceModel(
                        firebaseModel = ga4.asFireBaseModel(),
                        wadiModel = wadiModel,
                    ),
                )
            }
        }

        fun getRemoteConfig(): RemoteConfigRepository = remoteConfigRepository

        /**
         * The cycle is null → false, true → false and false → true. The new value is saved under
         * "searchVisible", which savedViewState reads back.
         */
        fun toggleSearchVisible() {
            searchVisible.value = searchVisible.value?.not() ?: false
            stateHandle["searchVisible"] = searchVisible.value
        }

        /**
         * Runs on IO. It loads the home cards, caches their categories and publishes the cards. It
         * may then start one search from the saved deep-link values.
         */
        fun fetchData() {
            viewModelScope.launch(Dispatchers.IO) {
                // Only a home opened with none of keyword, category or curated tag sets the
                // visibility to null.
                if (getKeyword().value == null && getCategory().value == null && getCuratedTag().value == null) {
                    searchVisible.value = null
                }

                // Falls back to the default search home when the request fails
                val homeCards = runCatching { datasource.getSearchHome().data }
                    .onFailure { Timber.e(it) }
                    .getOrElse {
                        // A failed default load is not logged and yields an empty list, which
                        // still clears the cards.
                        runCatching { datasource.getDefaultSearchHome().data }
                            .getOrElse { emptyList() }
                    }
                // Only the first category card is cached. The cache must be filled before the
                // saved category is looked up below.
                cacheCategories(homeCards.firstOrNull { it is SearchHomeCategoryCard } as? SearchHomeCategoryCard)

                try {
                    searchCards.value = homeCards
                    // A saved category takes precedence, but only if its code was cached. Example:
                    // a saved category "C1" cached with the name "Tech" gives params(categoryCode
                    // = "C1", bubble = "Tech") under "검색_기본_카테고리". Otherwise the saved curated tag
                    // is matched against the recommend-tag card's options.
                    val param = run {
                        getCategory().value?.let { code ->
                            categoryInfoMap[code]?.categoryModel?.let { category ->
                                SearchCardDataSource.RequestParams(
                                    categoryCode = code,
                                    bubble = category.categoryName,
                                ) to "검색_기본_카테고리"
                            }
                        } ?: getCuratedTag().value?.let { tag ->
                            (homeCards.firstOrNull { it is SearchHomeRecommendTagCard } as? SearchHomeRecommendTagCard)
                                ?.searchOptions?.mapNotNull { o ->
                                    if (o.curatedTag == tag) {
                                        // The option's title becomes the bubble. When several
                                        // options share the tag, only the first is used.
                                        SearchCardDataSource.RequestParams(
                                            curatedTag = tag,
                                            bubble = o.title,
                                        ) to "검색_기본_운영태그"
                                    } else {
                                        null
                                    }
                                }?.firstOrNull()
                        }
                    } ?: return@launch
                    delay(300)
                    // Only the search itself runs on the main dispatcher. Exceptions from building
                    // the params or from the search are logged in the catch and not rethrown.
                    withContext(Dispatchers.Main) {
                        requestSearch(param.first, param.second)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        fun getCampaignType(): LiveData<String> = stateHandle.getLiveData("campaignType")

        /**
         * False when no value was ever saved.
         */
        val isDeeplink: Boolean
            get() = stateHandle.getLiveData<Boolean>("isDeeplink").value ?: false

        /**
         * The keys read here are the keys written by the save functions below. fetchData reads
         * "category" and "curatedTag" to choose the initial search.
         */
        fun getKeyword(): LiveData<String> = stateHandle.getLiveData("keyword")

        fun getCategory(): LiveData<String> = stateHandle.getLiveData("category")

        fun getCuratedTag(): LiveData<String> = stateHandle.getLiveData("curatedTag")

        fun saveCampaignType(tab: String?) {
            stateHandle["campaignType"] = tab
        }
        fun saveDeeplink(isDeeplink: Boolean) {
            stateHandle["isDeeplink"] = isDeeplink
        }
        fun saveKeyword(keyword: String) {
            stateHandle["keyword"] = keyword
        }
        fun saveCategory(category: String) {
            stateHandle["category"] = category
        }
        fun saveCuratedTag(tag: String) {
            stateHandle["curatedTag"] = tag
        }

        /**
         * Passes an empty event category, so requestSearch logs no search event for these calls.
         */
        fun search(param: SearchCardDataSource.RequestParams) {
            requestSearch(param, "")
        }

        /**
         * The optional lambda customizes a fresh tag. If it returns null, the uncustomized tag is
         * sent.
         */
        fun sendWadiTag(wadiTagId: String, targetUrlParamMethod: (SearchWadiTag.() -> SearchWadiTag?)? = null) {
            val tag = SearchWadiTag()
            tracer.tracking(
                TraceModel(
                    wadiModel = (targetUrlParamMethod?.invoke(tag) ?: tag).toWadiModel("2020", tagId = wadiTagId),
                ),
            )
        }

        /**
         * Posts the remove-bubble event, then searches again with only the current keyword,
         * dropping any category or curated tag. With no params held, only the event is posted.
         */
        fun removeBubble() {
            postEmptyStringEvent("EVENT_REMOVE_BUBBLE")
            requestParams.value?.keyword?.let { keyword ->
                requestSearch(SearchCardDataSource.RequestParams(keyword = keyword), "")
            }
        }

        // Registers an alarm for the keyword unless one already exists
        fun clickZenroTia(keyword: String, actionName: String) {
            // Any exception is swallowed. onSuccess also runs when the keyword was already
            // registered and nothing was added, so the registration tag is sent in both cases.
            viewModelScope.launch {
                runCatching {
                    if (!zenroTia.observeKeyword(keyword).value) {
                        zenroTia.addKeyword(
                            keyword = keyword,
                            openUrlCallback = { url ->
                                trackKeywordViewClick(keyword)
                                openUrl(url)
                            },
                            callback = { customToastModel ->
                                showCustomToast(customToastModel)
                            },
                        )
                    }
                }.onSuccess {
                    trackKeywordRegistration(actionName)
                }
            }
        }

        /**
         * Failures from opening the list are ignored.
         */
        fun requestBeforeLoginZenroTia() {
            viewModelScope.launch {
                runCatching {
                    zenroTia.openZenroTiaList(this@SearchActivityViewModel::openUrl) { customToastModel ->
                        showCustomToast(customToastModel)
                    }
                }
            }
        }

        /**
         * An empty keyword gives an empty list without a request, and a failed request also gives
         * an empty list. Each call launches its own coroutine.
         */
        fun searchRelatedKeywords(params: SearchCardDataSource.RequestParams) {
            viewModelScope.launch {
                relatedKeywords.value = runCatching {
                    if (params.keyword.isNotEmpty()) {
                        searchAiDataSource.searchRelatedKeywords(params.keyword)
                    } else {
                        emptyList()
                    }
                }.getOrDefault(emptyList())
            }
        }


        fun getZenroTia(): ZenroTiaUseCase = zenroTia

        override fun requestSearch(
            params: SearchCardDataSource.RequestParams,
            eventCategory: String,
            traceModel: TraceModel?,
            isRelatedClick: Boolean,
        ) {
            // Changes the caller's params object in place. A curated-tag search drops the keyword
            // unless it came from a related-keyword click. For example, params(keyword = "lamp",
            // curatedTag = "t1") are searched with keyword "".
            if (!params.curatedTag.isNullOrEmpty() && !isRelatedClick) {
                params.keyword = ""
            }
            // Labelled with the bubble when one is set, otherwise with the keyword.
            if (eventCategory.isNotEmpty()) {
                searchLog.trackEvent(category = eventCategory, isImpression = false,
                    label = params.bubble ?: params.keyword)
            }
            trackCode(1005, SearchEvent(params, eventCategory))
            if (traceModel != null) {
                tracer.tracking(traceModel)
            }
            // Runs for every search, so the related keywords follow the searched keyword. After
            // the step above, curated-tag searches clear them.
            searchRelatedKeywords(params)
        }

        fun setSelectedIndex(position: Int) {
            selectedIndex.value = position
        }

        fun getSearchableState(): StateFlow<Boolean> = searchableState

        fun getWebViewCfg(): WebViewReuse? = remoteConfigRepository.webViewReuse()

        fun getKeywordText() = keywordText

        fun getSelectedCategory() = selectedCategory

        /**
         * Stores the params, then derives the searchable flag from them. The header is shown only
         * while the params are not searchable.
         */
        fun setRequestParams(params: SearchCardDataSource.RequestParams) {
            requestParams.value = params
            searchableState.value = params.isSearchable

            val isSearchable = searchableState.value
            headerVisible.set(!isSearchable)
        }

        /**
         * A null or uncached code clears the selection, which empties categoryCardsFlow. A cached
         * code also records the category in the recent-category store from a coroutine.
         */
        fun changeCategory(categoryCode: String?) {
            val categoryModel = categoryInfoMap[categoryCode]?.categoryModel
            selectedCategory.value = categoryModel
            if (categoryModel != null) {
                viewModelScope.launch {
                    addCategory(categoryModel.categoryCode, categoryModel.categoryName)
                }
            }
        }

        // ---- The names the search fragments use for this view model's state ----

        /** Set once the search main fragment is detached; its back handler then does nothing. */
        val isDetached = ObservableBoolean(false)

        /** The search bar's text. */
        val searchText: MutableStateFlow<String> get() = keywordText

        /** The keyword a deep link opened the search with. */
        val deepLinkKeyword: LiveData<String> get() = getKeyword()

        /** The result tab a deep link asked for ("rwd", "store", "ivt"). */
        val pendingTabType: LiveData<String> get() = getCampaignType()

        /** The search home's visibility as last toggled, kept in the saved state. */
        val savedViewState: LiveData<Boolean?> get() = stateHandle.getLiveData("searchVisible")

        /** Restores the search home's visibility (the main fragment does so on resume). */
        val viewState = object : MutableLiveData<Boolean?>() {
            // Non-null values are copied into searchVisible. postValue also reaches this override,
            // because LiveData applies posted values through setValue on the main thread. Null is
            // stored in this LiveData but leaves searchVisible unchanged.
            override fun setValue(value: Boolean?) {
                super.setValue(value)
                if (value != null) searchVisible.value = value
            }
        }

        /** Whether tracking URLs carry the filter params: searches a deep link opened. */
        val withFilterParams: Boolean get() = isDeeplink

        val searchHomeCards: StateFlow<List<BaseSearchCard>> get() = searchCards

        /** The search home's cards and the keyword history, for the Compose search home. */
        fun searchHomeList(): StateFlow<List<BaseSearchCard>> = searchCards

        /**
         * Exposes the delegated history's keyword flow, the same flow whose changes trigger
         * fetchData.
         */
        fun historyKeywordList(): StateFlow<List<SearchKeywordModel>> = keywords2

        val selectedCategoryFlow: StateFlow<CategoryModel?> get() = selectedCategory

        val categoryListFlow get() = categoryCardsFlow

        /** The tracking category of the search in progress. */
        val eventCategory = ObservableField<String>()

        /** The keyword of the search in progress, for the bound search bar. */
        val searchKeyword = ObservableField<String>()

        /**
         * Returns the same LiveData as requestParams, so writes through it skip the searchable and
         * header updates in setRequestParams.
         */
        val requestParamsLive: MutableLiveData<SearchCardDataSource.RequestParams> get() = requestParams

        fun requestParams(): MutableLiveData<SearchCardDataSource.RequestParams> = requestParams

        /**
         * Comes from the delegated UiEvents.
         */
        val liveEvents get() = getStringEvents()

        /** The result page shown (set by the result pager). */
        fun currentTab(): LiveData<Int> = selectedIndex

        /**
         * Same value as isDeeplink and withFilterParams.
         */
        fun isSearchMode(): Boolean = isDeeplink

        fun clearSearchFocus() = setFocused(false)

        /** A keyword alarm asked for before login is registered once the user is back logged in. */
        fun onScreenResumed() = requestBeforeLoginZenroTia()

        /**
         * Delegates to addHistory with the given scope, unlike onClickSearch, which uses
         * viewModelScope.
         */
        fun saveSearchKeyword(keyword: String, category: String?, scope: CoroutineScope) =
            addHistory(keyword, category, scope)

        /** Whether the keyword is already the latest entry of the search history. */
        fun hasKeywordData(keyword: String): Boolean = isLastSearchKeyword(keyword)

        /** Puts the keyword at the top of the search history. */
        fun loadKeywordData(keyword: String, wadiTagId: String?, scope: CoroutineScope) =
            addHistory(keyword, wadiTagId, scope)

        /** The category chip follows the searched params' category. */
        fun onRequestParamsChanged(params: SearchCardDataSource.RequestParams) =
            changeCategory(params.categoryCode?.takeIf { it.isNotEmpty() })

        /** Searches again with the category chosen in the category sheet. */
        fun applyCategoryFilter(params: SearchCardDataSource.RequestParams) =
            requestSearch(params, "검색_결과_카테고리")

        /**
         * A null action name is sent as an empty string.
         */
        fun clickAlarm(keyword: String, actionName: String?) = clickZenroTia(keyword, actionName.orEmpty())
    }
