/*
 * Keeps recent search keywords newest first in a StateFlow, backed by a JSON string stored through
 * DataManager. The list is read from storage once, at construction. Each add or single removal
 * updates the flow at once and then writes the JSON on an RxJava io thread through the disposable
 * passed to initSearchKeyword, so that call must come before addHistory or removeKeyword, or the
 * lateinit property throws. Removal events go to one of two trackers, chosen by whether a tag id
 * is given. getLastKeywordSearchResult loads up to 12 project cards for the newest keyword into
 * LiveData.
 */
package app.search2

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.data.datasource.search.SearchDataSource
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.network.dto.PopularInfo
import com.lornera.wadiz.network.dto.search.SearchResultProjectCardDto
import com.lornera.wadiz.network.dto.vo.HomeSearchCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking.SearchTracker

class SearchKeywordHistory (
    private val dataManager: DataManager,
    private val tracer: WadizTracer,
    private val braze: BrazeInterface,
    val searchDataSource: SearchDataSource,
    private val searchLog: SearchTracker
): SearchHistory {
    private val _keywords = MutableStateFlow<List<SearchKeywordModel>>(listOf())

    /**
     * Property initializers and init blocks run in source order, so _keywords already exists here.
     * Parsing happens synchronously on the thread that builds the object.
     */
    init {
        _keywords.value = loadKeywordHistory()
    }

    lateinit var disposable: CompositeDisposable
    private var sendWadiTag: ((String) -> Unit)? = null

    private fun loadKeywordHistory(): List<SearchKeywordModel> {
        val keywordHistory = dataManager.keywordsHistory
        val result = ArrayList<SearchKeywordModel>()
        // An empty stored string skips parsing and gives an empty list, and that empty string is
        // what removeAllKeywords stores. A null result or null list from parsing also gives an
        // empty list.
        if (keywordHistory.isNotEmpty()) {
            val popularInfo = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(PopularInfo::class.java)
                .fromJson(keywordHistory)
            // Ranks loaded here start at 1, so stored ["a","b"] becomes (a,1),(b,2).
            popularInfo?.popularList
                ?.forEachIndexed { index, s -> result.add(SearchKeywordModel(s, index + 1)) }
        }
        return result
    }

    /**
     * Always drops every entry equal to keyword first. With a null func that is a plain removal.
     * Otherwise func receives the remaining strings, and the result is cut to 10 and re-ranked
     * from 0. For example, [b,a,c] plus an add of "a" filters to [b,c], the prepend gives [a,b,c],
     * and the ranks are 0,1,2.
     */
    private fun updateKeywords(keyword: String, func: ((List<String>) -> List<String>)? ) {
        val oldKeywords = _keywords.value
        var updatedKeywords = oldKeywords.filter { keyword != it.keyword }
        if (func != null) {
            val oldWords = updatedKeywords.map { it.keyword }
            updatedKeywords = func(oldWords).take(10).mapIndexed { index, s ->
                SearchKeywordModel(s, index)
            }
        }
        // The flow changes before the write. The Single reads keywords2.value only when it runs on
        // the io thread, so it saves whatever list is current at that moment.
        _keywords.value = updatedKeywords
        disposable.add(
            Single.create<Unit> {
                val adapter = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(PopularInfo::class.java)
                val saveKeywords = keywords2.value.map { it.keyword }
                val json = adapter.toJson(PopularInfo(saveKeywords))
                dataManager.setKeywordHistory(json)
            }
                .subscribeOn(Schedulers.io())
                .doOnError(Timber::e)
                .subscribe())
    }

    override fun removeKeyword(keyword: String, wadiTagId: String?) {
        updateKeywords(keyword, null)
        // A null wadiTagId goes to the click tracer, and a non-null one to the search log. The id
        // value itself is not sent.
        if (wadiTagId == null) {
            tracer.tracking(TraceModelClick.clickRecentSearchDelete())
        } else {
            searchLog.trackEvent(
                category = "검색_기본_최근검색어",
                isImpression = false,
                label = "삭제"
            )
        }
    }

    override fun removeAllKeywords(wadiTagId: String?) {
        // Writes the empty string synchronously on the caller's thread without using the
        // disposable, so this works even before initSearchKeyword.
        dataManager.setKeywordHistory("")
        _keywords.value = listOf()
        if (wadiTagId == null) {
            tracer.tracking(TraceModelClick.clickRecentSearchAllDelete())
        } else {
            searchLog.trackEvent(
                category = "검색_기본_최근검색어",
                isImpression = false,
                label = "전체삭제"
            )
        }
    }
    /**
     * Read-only view of _keywords. It is declared after the init block, which only touches
     * _keywords directly.
     */
    override val keywords2: StateFlow<List<SearchKeywordModel>> = _keywords.asStateFlow()

    private val _searchCards = MutableLiveData<List<HomeSearchCard>?>()
    override val searchCardsLive: LiveData<List<HomeSearchCard>?>
        get() = _searchCards

    private val _searchInput = MutableStateFlow("")
    /**
     * The override narrows the type to MutableStateFlow, so holders of SearchKeywordHistory can
     * set the input directly, while the SearchHistory interface exposes it read-only.
     */
    override val searchInputFlow: MutableStateFlow<String>
        get() = _searchInput

    /**
     * Must run before addHistory or removeKeyword, because updateKeywords reads the lateinit
     * disposable.
     */
    override fun initSearchKeyword(disposable: CompositeDisposable, sendWadiTag: ((String) -> Unit)?) {
        this.sendWadiTag = sendWadiTag
        this.disposable = disposable

    }

    private fun trackKeyword(keyword: String, wadiTagId: String?) {
    }

    override fun addHistory(keyword: String, wadiTagId: String?, coroutineScope: CoroutineScope) {

        // Adds only when the keyword is not already first. With history [a,b], adding "a" changes
        // nothing, while adding "b" gives [b,a].
        if (keywords2.value.isEmpty() || !isLastSearchKeyword(keyword)) {
            updateKeywords(keyword) {
                val result = ArrayList<String>(it)
                result.add(0, keyword)
                // Runs inside the update function. The emission is launched in the given scope
                // only for logged-in users, so it can happen after the list has already changed.
                if (dataManager.loadIsLogIn()) {
                    coroutineScope.launch {
                        _searchInput.emit(keyword)
                    }
                }
                result
            }
        }

        trackKeyword(keyword, wadiTagId)
    }

    override fun getLastKeywordSearchResult(scope: CoroutineScope, callback: (() -> Unit)?) {
        // 가장 최근의 검색어로 검색한다.
        val searchKeyword = keywords2.value.firstOrNull()?.keyword ?: return
        scope.launch {
            // Covers both the network call and the mapping. On failure the cards become an empty
            // list, the error is logged and the callback is skipped.
            runCatching {
                val result =searchDataSource.search(
                    SearchCardDataSource.RequestParams(
                        keyword = searchKeyword,
                        size = 12,
                    )
                )
                // Keeps only project cards and drops those with null content. A null data or
                // contents posts null to the LiveData.
                result.data?.contents
                    ?.filterIsInstance<SearchResultProjectCardDto>()
                    ?.mapNotNull {  it.content?.let { item -> HomeSearchCard(item) } }
            }.onFailure { _searchCards.value = emptyList() }
                .onSuccess { cards ->
                    _searchCards.value = cards
                    callback?.invoke()
                }
                .onFailure { Timber.e(it) }
        }
    }

    override fun isLastSearchKeyword(keyword: String): Boolean {
        // Compares only against the newest entry, so it is false for an empty history.
        return keywords2.value.firstOrNull()?.keyword == keyword
    }
}
