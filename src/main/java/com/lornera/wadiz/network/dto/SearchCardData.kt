/*
 * Search card payload: an optional result list and a separate count.
 */
package com.lornera.wadiz.network.dto

data class SearchCardData(
    val list: List<SearchResultDto>? = null,
    val count: Int
)
