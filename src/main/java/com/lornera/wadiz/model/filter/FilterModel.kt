/*
 * Base filter item: a title, an observable selection flag that starts false, a diff key taken from
 * the title, and viewType 0.
 */
package com.lornera.wadiz.model.filter

import app.ui.base.DiffableItem
import kotlinx.coroutines.flow.MutableStateFlow

open class FilterModel(open val title: String) : DiffableItem<String> {
    val selectedStateFlow =
        MutableStateFlow(false)

    fun setSelected(isSelected: Boolean) {
        selectedStateFlow.value = isSelected
    }

    /**
     * Items with equal titles match when diffed, whatever their selection state.
     */
    override fun diff() = title

    override val viewType: Int
        get() = 0
}
