/*
 * Holds the filter tabs, the full item list and the filtered result list as state flows, and
 * narrows the items by the chosen filter. Selecting a filter marks the tabs by title and
 * recomputes the results through the per-type matching, which caps every result except All at the
 * current limit. The limit has no cap until it is set, and selectedIndex reports which tab is
 * marked.
 */
package app.filter

import androidx.lifecycle.MutableLiveData
import app.ui.base.SingleLiveEvent
import com.lornera.wadiz.model.filter.AllFilterModel
import com.lornera.wadiz.model.filter.DisplayTagFilterModel
import com.lornera.wadiz.model.filter.DynamicFilterInterface
import com.lornera.wadiz.model.filter.FilterModel
import com.lornera.wadiz.model.filter.ZenroTiaFilterModel
import com.lornera.wadiz.model.filter.PriceFilterModel
import com.lornera.wadiz.model.filter.RecentCategoryFilterModel
import com.lornera.wadiz.model.filter.RecentKeywordFilterModel
import kotlinx.coroutines.flow.MutableStateFlow

class FilterManager :
    FilterSource {

    override val filterModels: MutableStateFlow<List<FilterModel>> = MutableStateFlow(emptyList())

    /**
     * Int.MAX_VALUE means take() never shortens the results until setLimit is called.
     */
    private var limitCount: Int = Int.MAX_VALUE

    val limit: Int
        get() = limitCount

    override fun setLimit(limit: Int) {
        limitCount = limit
    }

    override val allItems: MutableStateFlow<List<DynamicFilterInterface>> =
        MutableStateFlow(emptyList<DynamicFilterInterface>())
    override val resultItems: MutableStateFlow<List<DynamicFilterInterface>> =
        MutableStateFlow(emptyList<DynamicFilterInterface>())

    override val keywords: SingleLiveEvent<String> = SingleLiveEvent()
    private val titleHistory: MutableLiveData<String> = MutableLiveData()

    /**
     * Tabs are matched by title, so every tab with the chosen title is marked selected and each
     * match recomputes resultItems; if no title matches, all tabs are deselected and resultItems
     * keeps its old value.
     */
    override fun selectFilter(filter: FilterModel) {
        filterModels.value.forEach { model ->
            if (filter.title == model.title) {
                model.setSelected(true)
                resultItems.value = filterItems(filter, limit)
            } else {
                model.setSelected(false)
            }
        }
    }

    // The item count is capped by the current limit, not by the limitCount argument.
    override fun filterItems(
        filter: FilterModel,
        limitCount: Int
    ): List<DynamicFilterInterface> {
        // All returns allItems uncapped; tag filters keep an item if any of its tags matches;
        // category, keyword and ZenroTia filters match on the filter title; price filters test the
        // item against the min and max of the range; any other type yields an empty list.
        return when (filter) {
            is AllFilterModel -> allItems.value
            is DisplayTagFilterModel -> allItems.value.asSequence().filter { dfi ->
                filter.displayTagFilterItem.tags.any { tag ->
                    dfi.filterKeyword(
                        tag
                    )
                }
            }.take(limit).toList()

            is RecentCategoryFilterModel -> allItems.value.asSequence().filter { filterItem ->
                filterItem.filterKeyword(
                    filter.title
                )
            }.take(limit).toList()

            is RecentKeywordFilterModel -> allItems.value.asSequence().filter { filterItem ->
                filterItem.filterKeyword(
                    filter.title
                )
            }.take(limit).toList()

            is ZenroTiaFilterModel -> allItems.value.asSequence().filter { filterItem ->
                filterItem.filterKeyword(
                    filter.title
                )
            }.take(limit).toList()

            is PriceFilterModel -> allItems.value.asSequence().filter { filterItem ->
                filterItem.filterPrice(
                    filter.priceFilterItem.rangeMin,
                    filter.priceFilterItem.rangeMax
                )
            }.take(limit).toList()

            else -> emptyList()
        }
    }

    override val selectedIndex: Int
        get() {
            // Returns the first selected tab, so flags [false, true, true] give 1; with no tab
            // selected or an empty list the getter returns 0.
            val index = filterModels.value.indexOfFirst { it.selectedStateFlow.value }
            return if (index >= 0) {
                index
            } else 0
        }

    companion object
}
