/*
 * Declares one entry point for starting a search from request parameters and an event category,
 * with optional trace and related-click inputs.
 */
package com.lornera.wadiz.view.search.fragment

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource.RequestParams

interface SearchHandler {

    fun requestSearch(
        requestParams: RequestParams,
        eventCategory: String,
        traceModel: TraceModel? = null,
        isRelatedClick: Boolean = false
    )
}
