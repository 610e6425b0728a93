/*
 * Category node that builds a search request and analytics trace data from its code and name. The
 * request params are built once, at construction, and returned unchanged on every call.
 * getTraceModel assembles a GA tag from the event, URL and page title, and derives a Wadi click
 * event from that tag.
 */
package com.lornera.wadiz.model.category

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.view.category.CategoryEvent

data class CategoryModel(
    val categoryCode: String,
    val categoryName: String,
    val imageUrl: String? = null,
    val parentCategoryCode: String? = null,
    val children: List<CategoryModel>? = null,
    val ordinal: Int = 0,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var parentOrdinal: Int = 0

    private val searchParam: SearchCardDataSource.RequestParams =
        SearchCardDataSource.RequestParams(categoryCode = categoryCode, bubble = categoryName)

    fun getSearchParam(
    ): SearchCardDataSource.RequestParams =
        searchParam

    fun getTraceModel(
        event: CategoryEvent,
        url: String,
        pageTitle: String,
    ): TraceModel {
        // Example: a MAIN_CATEGORY_CLICK on a category named X gets the label '대분류_X'. Any other
        // event gets '중분류_X'.
        val categoryTag = if (event == CategoryEvent.MAIN_CATEGORY_CLICK)
            "대분류_$categoryName"
        else
            "중분류_$categoryName"
        // The event category depends only on whether the URL contains the search path.
        val eventCategory = if (url.contains("/web/wcampaign/search"))
            "검색_기본_카테고리"
        else
            "카테고리모달"

        val gaTagInterface = GaTag()
            .dt(pageTitle)
            .dl(url)
            .ec(eventCategory)
            .el(categoryTag)
            .ea("클릭")
        val wadiModel =
            WadiTagEvent.clickCommon(
                gaTagInterface
            )
        return TraceModel(
            gaTag = gaTagInterface,
            wadiModel = wadiModel
        )
    }
}
