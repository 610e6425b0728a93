package app.recent

import androidx.lifecycle.H_2
import com.lornera.wadiz.model.search.SearchKeywordModel
import ke.M_2

/**
 * Header contract: fixed texts, observable keyword state, and keyword selection reported as a
 * plain string.
 */
interface SearchHeader {
    fun getTitle(): String
    fun getSubtitle(): String
    fun isEmpty(): M_2<Boolean>
    fun getKeywords(): H_2<List<SearchKeywordModel>>
    fun isLoadingKeywords(): M_2<Boolean>
    fun onKeywordSelected(keyword: String)
}
