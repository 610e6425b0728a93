/*
 * Declares a history of recent search keywords. It exposes the list and the typed input as
 * StateFlows and the search cards as LiveData. It also offers calls to add, remove and clear
 * keywords, and to fetch cards for the newest keyword. Every mutator takes a nullable wadiTagId,
 * and initSearchKeyword supplies a CompositeDisposable and an optional tag callback.
 */
package app.search2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.LiveData
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.network.dto.vo.HomeSearchCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface SearchHistory {
    fun removeKeyword(keyword: String, wadiTagId: String?)

    fun removeAllKeywords(wadiTagId: String?)

    val keywords2: StateFlow<List<SearchKeywordModel>>

    val searchCardsLive: LiveData<List<HomeSearchCard>?>

    val searchInputFlow: StateFlow<String>

    fun initSearchKeyword(disposable: CompositeDisposable, sendWadiTag: ((String) -> Unit)? = null)

    fun addHistory(keyword: String, wadiTagId: String?, coroutineScope: CoroutineScope)

    fun getLastKeywordSearchResult(scope: CoroutineScope, callback: (() -> Unit)? = null)

    fun isLastSearchKeyword(keyword: String): Boolean
}
