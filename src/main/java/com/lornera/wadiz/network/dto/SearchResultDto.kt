/*
 * Base search result that holds a type string; diff and viewType default to -1.
 */
package com.lornera.wadiz.network.dto

import app.ui.base.DiffableItem

open class SearchResultDto(
    open val type: String
) : DiffableItem<Int> {
    override fun diff(): Int = -1
    override val viewType: Int = -1

    enum class SearchCardResultType {
        AD, PROJECT
    }
}
