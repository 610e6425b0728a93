/*
 * Search header contract: title and subtitle strings, StateFlow empty and loading flags, a
 * LiveData keyword list, and a callback for a chosen keyword.
 */
package app.recent

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.LiveData
import com.lornera.wadiz.model.search.SearchKeywordModel

interface SearchHeader {
    fun getTitle(): String
    fun getSubtitle(): String
    fun isEmpty(): StateFlow<Boolean>
    fun getKeywords(): LiveData<List<SearchKeywordModel>>
    fun isLoadingKeywords(): StateFlow<Boolean>
    fun onKeywordSelected(keyword: String)
}
