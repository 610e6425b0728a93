/*
 * Default search card. Unless a subclass overrides them, cards report the unknown view type and
 * all share diff key -1.
 */
package com.lornera.wadiz.network.dto.search

import com.lornera.wadiz.model.cardconverter.ModelConvertible
import app.ui.base.DiffableItem

open class SearchResultCardDto(open val cardType: String):ModelConvertible,DiffableItem<Int> {
    override val viewType: Int get() = SearchResultViewType.VIEW_TYPE_UNKNOWN.ordinal
    override fun diff(): Int {
        return -1
    }
}
