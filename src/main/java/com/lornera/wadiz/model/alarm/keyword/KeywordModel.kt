/*
 * Keyword item with a fixed view type of 0, diffed by its keyword text.
 */
package com.lornera.wadiz.model.alarm.keyword

import app.ui.base.DiffableItem

data class KeywordModel(
    val keyword : String
) : DiffableItem<String> {
    override val viewType: Int get() = 0
    override fun diff(): String = keyword
}
