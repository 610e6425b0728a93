package com.lornera.wadiz.view.search.fragment.dialog

import androidx.lifecycle.ViewModel

import com.lornera.wadiz.data.datasource.search.SearchCardDataSource

import event.ViewEvents

import filter.Filterable

/**
 * The filter always reports itself as enabled. On search it forwards the request params to the
 * injected liveEvent under slot 0, where observers of that slot pick them up.
 */
class SearchCategoryFilterViewModel(private val liveEvent: ViewEvents) : ViewModel(), ViewEvents by liveEvent, Filterable {
    /**
     * Fixed at true, so this model never turns the filter off.
     */
    override fun isEnabled() = true

    // Hands the chosen search parameters back through event slot 0
    override fun search(param: SearchCardDataSource.RequestParams, eventCategory: String) {
        setValue(0, param)
    }

    companion object
}
