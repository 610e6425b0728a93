package com.lornera.wadiz.model.alarm.keyword

import app.ui.base.DiffableItem

data class KeywordModel(
    val keyword : String
) : DiffableItem<String> {
    /**
     * Every keyword shares view type 0; diffing keys on the text.
     */
    override fun getViewType(): Int = 0
    override fun diff(): String = keyword
}
