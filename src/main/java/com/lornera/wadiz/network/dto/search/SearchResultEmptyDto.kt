/*
 * Represents an empty search result card that keeps its cardType and shows with the empty-result
 * compose view type.
 */
package com.lornera.wadiz.network.dto.search

import app.ui.base.ViewType

data class SearchResultEmptyDto(override val cardType: String) : SearchResultCardDto(cardType) {
    override val viewType: Int
        get() = ViewType.SEARCH_RESULT_EMPTY_COMPOSE_VIEW_TYPE.num
}
