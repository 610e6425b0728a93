/*
 * Holds one page of search result cards, which may be null, together with its cursor list, size
 * and last-page flag.
 */
package com.lornera.wadiz.network.dto.search

data class SearchResultData (
    val contents: List<SearchResultCardDto>?,
    val cursor: List<SearchResultCursor>,
    val size: Int,
    val isLast: Boolean,
)
