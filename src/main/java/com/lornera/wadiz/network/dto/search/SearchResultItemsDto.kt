/*
 * Groups a titled list of search result projects into one card, which always renders as a vertical
 * list.
 */
package com.lornera.wadiz.network.dto.search

import share.widget.CardContract

data class SearchResultItemsDto(
    override val cardType: String,
    val title: String,
    val content: List<BaseSearchResultProject>?
) : CardContract, SearchResultCardDto(cardType) {
    override val viewType: Int get() = SearchResultViewType.VIEW_TYPE_VERTICAL_LIST.ordinal
}
