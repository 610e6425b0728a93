package com.lornera.wadiz.data.datasource.search

/**
 * Any label other than the three listed gives a null filter.
 */
data class RequestParams(private val _filter: String?) {
    // Maps the displayed tab label to the API filter value
    val filter: String?
        get() = when (_filter) {
            "펀딩+" -> "funding"
            "스토어" -> "store"
            "오픈예정" -> "comingSoon"
            else -> null
        }
}
