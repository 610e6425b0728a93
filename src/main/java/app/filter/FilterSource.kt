/*
 * Defines the filtering contract: shared state flows for the tabs, all items and the results, a
 * keyword event, a result limit, and selection by filter model.
 */
package app.filter

import app.ui.base.SingleLiveEvent
import com.lornera.wadiz.model.filter.DynamicFilterInterface
import com.lornera.wadiz.model.filter.FilterModel
import kotlinx.coroutines.flow.MutableStateFlow

interface FilterSource {
    val filterModels: MutableStateFlow<List<FilterModel>>
    fun setLimit(limit: Int)
    val allItems: MutableStateFlow<List<DynamicFilterInterface>>
    val keywords: SingleLiveEvent<String>

    fun filterItems(filter: FilterModel, limitCount: Int): List<DynamicFilterInterface>

    val resultItems: MutableStateFlow<List<DynamicFilterInterface>>

    val selectedIndex: Int
    fun selectFilter(filter: FilterModel)
}
